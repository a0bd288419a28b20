// Stand-in for the maker's messaging framework: base of producer implementations (not served by any registry).
package com.calvatro.mq.producer;

import java.util.Map;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.impl.AsyncRejectionPolicy;

public abstract class AbstractProducerImpl implements Producer {

    protected Destination destination;
    protected ProducerConfig producerConfig;
    protected AsyncRejectionPolicy asyncRejectionPolicy = AsyncRejectionPolicy.ABORT;

    /**
     * @param producerConfig 为 null 时用默认配置（同步发送）
     */
    protected AbstractProducerImpl(Destination destination, ProducerConfig producerConfig) {
        this.destination = destination;
        this.producerConfig = producerConfig == null ? new ProducerConfig() : producerConfig;
    }

    @Override
    public String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType) throws SendFailedException {
        return sendMessage(content, properties, messageType, protocolType, (Boolean) null);
    }

    /**
     * @param isProducerAck 保留参数，是否等待确认由配置的发送模式决定
     */
    public abstract String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType, Boolean isProducerAck) throws SendFailedException;

    @Override
    public AsyncRejectionPolicy getAsyncRejectionPolicy() {
        return asyncRejectionPolicy;
    }

    @Override
    public void setAsyncRejectionPolicy(AsyncRejectionPolicy asyncRejectionPolicy) {
        this.asyncRejectionPolicy = asyncRejectionPolicy;
    }
}
