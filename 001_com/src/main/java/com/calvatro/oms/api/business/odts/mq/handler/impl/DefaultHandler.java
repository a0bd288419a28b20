/*
 * Fallback ODTS handler for the DEFAULT message type: it does no business work and only logs the
 * message at warn level.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;

import org.springframework.stereotype.Component;

/**
 * Explicit bean name replaces Spring's default "defaultHandler", so another class named
 * DefaultHandler elsewhere can register without a name clash.
 */
@Component(value = "odtsDefaultHandler")
public class DefaultHandler implements OdtsMessageHandler {

    @Override
    public OdtsMessageType messageType() {
        return OdtsMessageType.DEFAULT;
    }

    @Override
    public void process(OdtsMessage message) {
        // 不处理
        getLogger().warn("无法处理的消息：{}", message);
    }
}
