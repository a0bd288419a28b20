// Stand-in for the maker's messaging framework: filters a subscription by message type (RocketMQ tag) (not served by any registry).
package com.calvatro.mq.common.consumer;

import java.util.Set;

public class MessageFilter {

    /** RocketMQ 订阅表达式，如 "A || B" */
    private final String expression;

    private MessageFilter(String expression) {
        this.expression = expression;
    }

    /**
     * 只接收消息类型（tag）在集合中的消息
     */
    public static MessageFilter createInSetMessageFilter(Set<String> messageTypes) {
        return new MessageFilter(String.join(" || ", messageTypes));
    }

    public String getExpression() {
        return expression;
    }

    @Override
    public String toString() {
        return "filter=" + expression;
    }
}
