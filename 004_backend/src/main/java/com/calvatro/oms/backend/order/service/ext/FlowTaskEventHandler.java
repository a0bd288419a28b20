package com.calvatro.oms.backend.order.service.ext;

import com.calvatro.util.flow.event.FlowStatusEvent;

/**
 * 流程任务状态变化处理（由 FlowTaskEventDispatcher 在流程引擎发布 FlowStatusEvent 时调用）
 */
public interface FlowTaskEventHandler {

    void process(FlowStatusEvent event);
}
