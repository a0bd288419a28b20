/*
 * Contract for ODTS message handlers: each implementation names the OdtsMessageType it serves and
 * processes messages of that type, and may throw any exception.
 */
package com.calvatro.oms.api.business.odts.mq.handler;

import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public interface OdtsMessageHandler {

    /**
     * 消息类型
     *
     * @return 消息类型
     */
    OdtsMessageType messageType();

    /**
     * 处理消息
     *
     * @param message 消息对象
     */
    void process(OdtsMessage message) throws Exception;

    /**
     * 日志记录器
     *
     * @return 日志记录器
     */
    default Logger getLogger() {
        // getClass() resolves to the runtime implementation, so each handler logs under its own
        // class name.
        return LoggerFactory.getLogger(getClass());
    }
}
