/*
 * Gathers each Spring bean that implements OdtsMessageHandler, after it is initialized, into a
 * static map keyed by the handler's message type, and later resolves a handler for a type. For one
 * type the first handler registered stays, unless a later one's class is declared @Primary.
 * Lookups for a type with no handler fall back to the DEFAULT handler.
 */
package com.calvatro.oms.api.business.odts.mq.registry;

import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;

import java.util.Map;

import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.config.BeanPostProcessor;
import org.springframework.context.annotation.Primary;
import org.springframework.stereotype.Component;

@Component
public class OdtsMessageRegistry implements BeanPostProcessor {

    /**
     * Static, so it is shared by every instance and filled while the context starts its beans.
     */
    public static final Map<OdtsMessageType, OdtsMessageHandler> ODTS_MESSAGE_HANDLER_MAP = Maps.newHashMap();

    @Override
    public Object postProcessAfterInitialization(Object bean, String beanName) throws BeansException {

        if(bean instanceof OdtsMessageHandler) {

            OdtsMessageHandler handler = (OdtsMessageHandler) bean;
            // 同一消息类型已有handler时，优先注册@Primary标识的handler
            if(ODTS_MESSAGE_HANDLER_MAP.containsKey(handler.messageType()) && handler.getClass().getDeclaredAnnotation(Primary.class) != null) {
                ODTS_MESSAGE_HANDLER_MAP.put(handler.messageType(), handler);
            }
            // Adds the first handler seen for a type. After a @Primary replacement this does
            // nothing, so a handler without @Primary never displaces one already stored.
            ODTS_MESSAGE_HANDLER_MAP.putIfAbsent(handler.messageType(), handler);
        }

        return BeanPostProcessor.super.postProcessAfterInitialization(bean, beanName);
    }


    public OdtsMessageHandler getHandler(OdtsMessageType messageType) {

        // The DEFAULT handler is fetched even when the type is present. If neither the type nor
        // DEFAULT is registered, null is returned.
        return ODTS_MESSAGE_HANDLER_MAP.getOrDefault(messageType, ODTS_MESSAGE_HANDLER_MAP.get(OdtsMessageType.DEFAULT));
    }
}
