// Stand-in for the maker's flow engine: Spring event sent when a flow task changes state.
package com.calvatro.util.flow.event;

import com.calvatro.util.flow.FlowTaskStatus;

import org.springframework.context.ApplicationEvent;

/**
 * 流程任务状态变化（由 FlowManager 经 Spring 事件发布，@EventListener 可收）
 */
public class FlowStatusEvent extends ApplicationEvent {

    private static final long serialVersionUID = 1L;

    private final String flow;
    private final String flowCode;
    private final FlowTaskStatus flowTaskStatus;

    public FlowStatusEvent(Object source, String flow, String flowCode, FlowTaskStatus flowTaskStatus) {
        super(source);
        this.flow = flow;
        this.flowCode = flowCode;
        this.flowTaskStatus = flowTaskStatus;
    }

    /**
     * 流程名
     */
    public String getFlow() {
        return flow;
    }

    public String getFlowCode() {
        return flowCode;
    }

    public FlowTaskStatus getFlowTaskStatus() {
        return flowTaskStatus;
    }
}
