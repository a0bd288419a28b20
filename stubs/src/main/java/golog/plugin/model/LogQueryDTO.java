// Stand-in for the maker's operation-log library: filter of an operation-log query (not served by any registry).
package golog.plugin.model;

import golog.model.QueryDTO;

import java.util.Map;

/**
 * 操作日志查询：model 模型名，refid 主键，context 为上下文字段的等值条件（值为列表时为 in）
 */
public class LogQueryDTO extends QueryDTO {

    private static final long serialVersionUID = 1L;

    private String model;

    private String refid;

    private Map<String, Object> context;

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRefid() {
        return refid;
    }

    public void setRefid(String refid) {
        this.refid = refid;
    }

    public Map<String, Object> getContext() {
        return context;
    }

    public void setContext(Map<String, Object> context) {
        this.context = context;
    }
}
