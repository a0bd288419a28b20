/*
 * Contract for per-type WebSocket handlers. getType decides which messages are routed to the
 * handler, and remove, a no-op by default, drops any state kept for a closed session.
 */
package com.calvatro.oms.api.socket.hanlder.messageHandler;

import com.calvatro.oms.api.socket.dto.WebSocketMessage;
import com.calvatro.oms.api.socket.enums.MessageType;

import org.springframework.web.socket.WebSocketSession;

/**
 * 建议的messageType ： 结合实现的handler进行命名
 */
public interface MessageHandler {

    /**
     * 若定时刷新session信息，废弃的session先从缓存中删除
     */
    default void remove(WebSocketSession session) {
    }

    void processMessage(WebSocketSession session, WebSocketMessage message);

    MessageType getType();
}
