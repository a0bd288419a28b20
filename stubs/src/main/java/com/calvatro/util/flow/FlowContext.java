// Stand-in for the maker's flow engine: data and control of one flow run (not served by any registry).
package com.calvatro.util.flow;

import java.util.HashMap;
import java.util.Map;

public class FlowContext {

    private final String flowCode;
    private final IFlow flow;
    private final FlowContext parent;
    private final Map<String, Object> data = new HashMap<>();
    private String node;
    private FlowTaskStatus pauseStatus;
    private boolean stopped;
    private Throwable error;

    public FlowContext(String flowCode, IFlow flow, FlowContext parent) {
        this.flowCode = flowCode;
        this.flow = flow;
        this.parent = parent;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public IFlow getFlow() {
        return flow;
    }

    public FlowContext getParent() {
        return parent;
    }

    public Object get(String key) {
        return data.get(key);
    }

    public void set(String key, Object value) {
        data.put(key, value);
    }

    public Map<String, Object> getData() {
        return data;
    }

    /**
     * 正在执行（或最后执行）的节点
     */
    public String getNode() {
        return node;
    }

    void setNode(String node) {
        this.node = node;
    }

    /**
     * 本节点结束后暂停流程，任务置为 status；下次从本节点重新执行
     */
    public void pause(FlowTaskStatus status) {
        this.pauseStatus = status;
    }

    FlowTaskStatus getPauseStatus() {
        return pauseStatus;
    }

    /**
     * 本节点结束后终止流程，任务置为 STOP
     */
    public void stop() {
        this.stopped = true;
    }

    boolean isStopped() {
        return stopped;
    }

    /**
     * 节点抛出的异常；没有时为 null
     */
    public Throwable getError() {
        return error;
    }

    void setError(Throwable error) {
        this.error = error;
    }
}
