/*
 * Receives each FlowStatusEvent published in the Spring context and passes it to every
 * FlowTaskEventHandler bean, in the order given by the provider's orderedStream. Each handler call
 * is isolated from the others. An IllegalArgumentException is read as "this event is not for me"
 * and logged at debug level. Any other exception is logged as an error, and the loop goes on to
 * the next handler.
 */
package com.calvatro.oms.backend.order.service.ext;

import com.calvatro.util.flow.event.FlowStatusEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.ObjectProvider;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * 把流程引擎的状态事件分发给各 FlowTaskEventHandler；单个处理器出错不影响其他处理器与流程
 */
@Component
public class FlowTaskEventDispatcher {

    private static final Logger LOGGER = LoggerFactory.getLogger(FlowTaskEventDispatcher.class);

    private final ObjectProvider<FlowTaskEventHandler> handlers;

    public FlowTaskEventDispatcher(ObjectProvider<FlowTaskEventHandler> handlers) {
        this.handlers = handlers;
    }

    @EventListener
    public void onFlowStatus(FlowStatusEvent event) {
        // Handlers are resolved from the provider again on every event. With no handler beans the
        // stream is empty and the event is dropped without any log line.
        handlers.orderedStream().forEach(handler -> {
            try {
                handler.process(event);
            } catch (IllegalArgumentException e) {
                // 处理器只认自己的流程（如 Flow.valueOf 不认 SO_xxx）
                LOGGER.debug("flow event {} {} not for {}", event.getFlow(), event.getFlowCode(), handler.getClass().getSimpleName());
            } catch (Exception e) {
                LOGGER.error("flow event handler " + handler.getClass().getSimpleName() + " failed", e);
            }
        });
    }
}
