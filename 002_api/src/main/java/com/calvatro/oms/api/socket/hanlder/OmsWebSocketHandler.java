/*
 * Spring WebSocket endpoint that parses each text frame as a JSON WebSocketMessage. It dispatches
 * the message to the MessageHandler bean registered for its type. Handlers are collected from the
 * application context once, when the context is set, into a static map keyed by MessageType. Open
 * sessions are kept in a static list. When a connection closes or fails, the session is dropped
 * from that list and every handler is told to forget it. Problems with an incoming message are
 * reported back to the same session as plain text.
 */
package com.calvatro.oms.api.socket.hanlder;

import com.alibaba.fastjson.JSON;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.socket.dto.WebSocketMessage;
import com.calvatro.oms.api.socket.enums.MessageType;
import com.calvatro.oms.api.socket.hanlder.messageHandler.MessageHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import org.apache.curator.shaded.com.google.common.collect.Maps;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Component;
import org.springframework.web.socket.CloseStatus;
import org.springframework.web.socket.TextMessage;
import org.springframework.web.socket.WebSocketSession;
import org.springframework.web.socket.handler.AbstractWebSocketHandler;

@Component
public class OmsWebSocketHandler extends AbstractWebSocketHandler implements ApplicationContextAware {

    private static final Logger logger = LoggerFactory.getLogger(OmsWebSocketHandler.class);
    /**
     * Both collections are static, so they are shared by every instance of this class. The session
     * list is only touched while synchronized on the list itself.
     */
    private final static ArrayList<WebSocketSession> USERS;
    private final static Map<MessageType, MessageHandler> MESSAGE_HANDLERS;

    public OmsWebSocketHandler() {
    }

    static {
        USERS = new ArrayList<>();
        MESSAGE_HANDLERS = Maps.newHashMap();
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        Collection<MessageHandler> handlers = applicationContext.getBeansOfType(MessageHandler.class).values();
        for (MessageHandler messageHandler : handlers) {
            // If two handlers report the same type, the one seen last replaces the earlier one.
            MESSAGE_HANDLERS.put(messageHandler.getType(), messageHandler);
        }
    }

    @Override
    public void afterConnectionEstablished(WebSocketSession session) {
        synchronized (USERS) {
            USERS.add(session);
        }
    }


    @Override
    protected void handleTextMessage(WebSocketSession session, TextMessage message) {
        String msg = (String) message.getPayload();
        WebSocketMessage socketMessage = JSON.parseObject(msg, WebSocketMessage.class);
        // fastjson returns null for an empty payload or the literal null, and that case gets a
        // plain-text error reply.
        if (socketMessage == null) {
            sendMessage(session, "请求消息不能为空");
            return;
        }
        // Two failures are reported separately: a type string that matches no enum constant, and a
        // known type that has no registered handler bean.
        MessageType type = MessageType.of(socketMessage.getType());
        if (type != null) {
            MessageHandler handler = MESSAGE_HANDLERS.get(type);
            if (handler != null) {
                handler.processMessage(session, socketMessage);
            } else {
                String response = String
                        .format("消息类型无法处理，类型：%s，内容：%s", socketMessage.getType(), msg);
                sendMessage(session, response);
                logger.warn(response);
            }
        } else {
            String response = String.format("消息类型不存在，类型：%s，内容：%s", socketMessage.getType(), msg);
            sendMessage(session, response);
            logger.warn(response);
        }
        if (logger.isDebugEnabled()) {
            logger.info("收到的消息：{}", msg);
        }
    }

    @Override
    public void handleTransportError(WebSocketSession session, Throwable error) throws Exception {
        // The session is closed first if it is still open, then removed. afterConnectionClosed
        // performs the same removal.
        if (session.isOpen()) {
            session.close();
        }
        logger.error("连接出现错误", error);
        removeSession(session);
    }

    @Override
    public void afterConnectionClosed(WebSocketSession session, CloseStatus closeStatus) {
        removeSession(session);
    }

    @Override
    public boolean supportsPartialMessages() {
        // Partial messages are refused, so handleTextMessage receives each message whole.
        return false;
    }

    //发送消息并处理异常
    private void sendMessage(WebSocketSession session, String message) {
        TextMessage textMessage = new TextMessage(message);
        try {
            session.sendMessage(textMessage);
        } catch (IOException e) {
            OdyExceptionFactory.log(e);
            logger.error("发送websocke消息失败", e);
        }
    }

    private void removeSession(WebSocketSession session) {
        synchronized (USERS) {
            USERS.remove(session);
        }
        // Each handler drops any per-session state it keeps, such as the order subscription held
        // by QueryOrderMessageHandler.
        MESSAGE_HANDLERS.values().forEach(item -> item.remove(session));
    }

}
