// Stand-in for the maker's messaging framework: consumer handing on to the RocketMQ push consumer (not served by any registry).
package com.calvatro.mq.consumer.impl;

import java.net.InetSocketAddress;
import java.util.UUID;

import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.apache.rocketmq.common.message.MessageExt;
import org.apache.rocketmq.common.topic.TopicValidator;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.rocketmq.RocketMqUtils;

/**
 * 订阅 dest 的主题（按配置的消息类型过滤），一次投递一条；监听器正常返回即确认，
 * 抛出任何异常则由 RocketMQ 稍后重投。新消费组从主题最早的消息开始消费。
 */
public class ConsumerImpl implements Consumer {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConsumerImpl.class);

    /** 主题不存在时创建的队列数 */
    private static final int TOPIC_QUEUE_NUMS = 4;

    private final Destination dest;
    private final String consumerGroup;
    private final ConsumerConfig config;
    private volatile MessageListener listener;
    private volatile DefaultMQPushConsumer pushConsumer;

    public ConsumerImpl(Destination dest, String consumerGroup, ConsumerConfig config) {
        this.dest = dest;
        this.consumerGroup = consumerGroup;
        this.config = config;
    }

    @Override
    public synchronized void start() {
        if (pushConsumer != null) {
            return;
        }
        if (listener == null) {
            throw new IllegalStateException("no listener set for " + dest);
        }
        String topic = dest.getAssembleName();
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(consumerGroup);
        consumer.setNamesrvAddr(RocketMqUtils.getNameServerAddress());
        consumer.setInstanceName(UUID.randomUUID().toString());
        consumer.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_FIRST_OFFSET);
        consumer.setConsumeThreadMin(config.getThreadPoolSize());
        consumer.setConsumeThreadMax(config.getThreadPoolSize());
        consumer.setConsumeMessageBatchMaxSize(1);
        consumer.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            for (MessageExt ext : msgs) {
                try {
                    listener.onMessage(RocketMqUtils.toMessage(ext));
                } catch (Exception e) {
                    LOGGER.warn("消费消息失败，稍后重投, topic:{}, msgId:{}, reconsumeTimes:{}", topic, ext.getMsgId(), ext.getReconsumeTimes(), e);
                    return ConsumeConcurrentlyStatus.RECONSUME_LATER;
                }
            }
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        try {
            consumer.subscribe(topic, config.getMessageFilter() == null ? "*" : config.getMessageFilter().getExpression());
            consumer.start();
        } catch (MQClientException e) {
            throw new IllegalStateException(e);
        }
        // 主题在第一次发送时由 broker 自动创建；订阅时先建好，消费者不必等下一次路由刷新
        try {
            consumer.createTopic(TopicValidator.AUTO_CREATE_TOPIC_KEY_TOPIC, topic, TOPIC_QUEUE_NUMS);
        } catch (MQClientException e) {
            LOGGER.warn("创建主题{}失败，等待发送方自动创建", topic, e);
        }
        pushConsumer = consumer;
        LOGGER.info("消费者已启动, topic:{}, group:{}, {}", topic, consumerGroup, config);
    }

    @Override
    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void close() {
        if (pushConsumer != null) {
            pushConsumer.shutdown();
            pushConsumer = null;
        }
    }

    @Override
    public String getRemoteAddress() {
        return RocketMqUtils.getNameServerAddress();
    }

    @Override
    public InetSocketAddress getConsumerAddress() {
        DefaultMQPushConsumer consumer = pushConsumer;
        return consumer == null ? null : new InetSocketAddress(consumer.getClientIP(), 0);
    }

    @Override
    public synchronized void restart() {
        close();
        start();
    }

    @Override
    public Destination getDest() {
        return dest;
    }
}
