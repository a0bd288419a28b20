// Stand-in for the maker's messaging framework: producer handing on to the RocketMQ client (not served by any registry).
package com.calvatro.mq.producer.impl;

import java.util.Map;
import java.util.UUID;

import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.common.message.Message;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.AbstractProducerImpl;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.calvatro.mq.rocketmq.RocketMqUtils;

/**
 * 发往 destination 的主题（getAssembleName），消息类型作 tag，属性和内容在包装消息体中（见 RocketMqUtils）。
 */
public class ProducerImpl extends AbstractProducerImpl {

    private static final Logger LOGGER = LoggerFactory.getLogger(ProducerImpl.class);

    private final DefaultMQProducer producer;

    public ProducerImpl(Destination destination, ProducerConfig producerConfig) {
        super(destination, producerConfig);
        this.producer = new DefaultMQProducer(destination.getAssembleName());
        this.producer.setInstanceName(UUID.randomUUID().toString());
        this.producer.setNamesrvAddr(RocketMqUtils.getNameServerAddress());
        try {
            this.producer.start();
        } catch (MQClientException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType, Boolean isProducerAck) throws SendFailedException {
        try {
            Message msg = new Message(destination.getAssembleName(), messageType == null ? "" : messageType,
                    RocketMqUtils.getMessageBody(content, properties, messageType, protocolType, producerConfig));
            if (properties != null && properties.get("keys") != null) {
                msg.setKeys(properties.get("keys"));
            }
            if (producerConfig.getMode() == SendMode.ASYNC_MODE) {
                try {
                    producer.send(msg, new SendCallback() {
                        @Override
                        public void onSuccess(SendResult sendResult) {
                            LOGGER.debug("异步发送消息成功:{}", sendResult);
                        }

                        @Override
                        public void onException(Throwable e) {
                            LOGGER.error("异步发送消息失败, topic:" + destination.getAssembleName(), e);
                        }
                    });
                    return null;
                } catch (Exception e) {
                    if (asyncRejectionPolicy != AsyncRejectionPolicy.CALLER_RUNS) {
                        throw e;
                    }
                }
            }
            SendResult result = producer.send(msg);
            return result.getMsgId();
        } catch (Exception e) {
            throw new SendFailedException(e);
        }
    }

    @Override
    public void close() {
        producer.shutdown();
    }
}
