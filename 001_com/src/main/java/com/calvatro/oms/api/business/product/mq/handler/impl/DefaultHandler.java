/*
 * Fallback handler registered as the Spring bean productDefaultHandler: it claims the DEFAULT
 * message type and does not act on the message, only logging it as a warning.
 */
package com.calvatro.oms.api.business.product.mq.handler.impl;

import com.calvatro.oms.api.business.product.mq.ProductMessage;
import com.calvatro.oms.api.business.product.mq.ProductMessageType;
import com.calvatro.oms.api.business.product.mq.handler.ProductMessageHandler;

import org.springframework.stereotype.Component;

@Component(value = "productDefaultHandler")
public class DefaultHandler implements ProductMessageHandler {

    @Override
    public ProductMessageType messageType() {
        return ProductMessageType.DEFAULT;
    }

    /**
     * The warning goes through the interface's getLogger, so its logger is named after this class.
     */
    @Override
    public void process(ProductMessage message) {
        // 不处理
        getLogger().warn("无法处理的消息：{}", message);
    }
}
