// Stand-in for the maker's messaging framework: sends messages to one destination (not served by any registry).
package com.calvatro.mq.producer;

import java.util.Map;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.producer.impl.AsyncRejectionPolicy;

public interface Producer {

    /**
     * @param properties  随消息传递的属性，可为 null
     * @param messageType 消息类型（RocketMQ tag），可为 null
     * @return 消息id；异步发送时为 null
     */
    String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType) throws SendFailedException;

    default String sendMessage(Object content, ProtocolType protocolType) throws SendFailedException {
        return sendMessage(content, null, null, protocolType);
    }

    AsyncRejectionPolicy getAsyncRejectionPolicy();

    void setAsyncRejectionPolicy(AsyncRejectionPolicy asyncRejectionPolicy);

    void close();
}
