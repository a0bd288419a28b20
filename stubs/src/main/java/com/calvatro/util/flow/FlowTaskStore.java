// Stand-in for the maker's flow engine: reads and writes flow_task rows through FlowTaskMapper.
package com.calvatro.util.flow;

import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.util.flow.core.mapper.FlowTaskMapper;
import com.calvatro.util.flow.core.model.FlowTask;

import java.util.ArrayList;
import java.util.List;

/**
 * flow_task 的一行由 (flow_code, flow) 确定
 */
final class FlowTaskStore {

    private FlowTaskStore() {
    }

    static FlowTask find(FlowTaskMapper mapper, String flowCode, String flow) {
        return mapper.get(new QueryParam<FlowTask>().eq("flowCode", flowCode).eq("flow", flow));
    }

    static void insert(FlowTaskMapper mapper, FlowTask task) {
        mapper.add(new InsertParam<>(task));
    }

    /**
     * 只更新非 null 的 status、node、errorMsg
     */
    static void update(FlowTaskMapper mapper, String flowCode, String flow, Integer status, String node, String errorMsg) {
        List<Object> fields = new ArrayList<>();
        if (status != null) {
            fields.add("status");
            fields.add(status);
        }
        if (node != null) {
            fields.add("node");
            fields.add(node);
        }
        if (errorMsg != null) {
            fields.add("errorMsg");
            fields.add(errorMsg);
        }
        if (fields.isEmpty()) {
            return;
        }
        mapper.updateField(new UpdateFieldParam<FlowTask>(fields.toArray()).eq("flowCode", flowCode).eq("flow", flow));
    }
}
