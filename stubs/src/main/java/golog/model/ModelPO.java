// Stand-in for the maker's operation-log library: the last recorded state of one data row (not served by any registry).
package golog.model;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

/**
 * 数据行的最后记录状态：modelId 为 模型名:主键，entity 为字段（驼峰名）到值
 */
public class ModelPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String modelId;

    private String model;

    private Map<String, Object> entity;

    private Date updateTimestamp;

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public Map<String, Object> getEntity() {
        return entity;
    }

    public void setEntity(Map<String, Object> entity) {
        this.entity = entity;
    }

    public Date getUpdateTimestamp() {
        return updateTimestamp;
    }

    public void setUpdateTimestamp(Date updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }
}
