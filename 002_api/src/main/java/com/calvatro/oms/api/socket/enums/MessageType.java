/*
 * Lists the WebSocket message types that handlers register for. of matches a name exactly and
 * returns null, not an exception, for null or unknown input.
 */
package com.calvatro.oms.api.socket.enums;

/**
 * QueryOrderMessageHandler
 */
public enum MessageType {
    QUERY_ORDER,


    ;


    public static MessageType of(String type) {
        MessageType[] types = MessageType.values();
        for (MessageType messageType : types) {
            if (messageType.name().equals(type)) {
                return messageType;
            }
        }
        return null;
    }
}
