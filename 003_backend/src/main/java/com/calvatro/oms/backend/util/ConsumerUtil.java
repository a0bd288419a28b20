package com.calvatro.oms.backend.util;

import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.consumer.MessageFilter;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;

/**
 * Static factory for message-queue consumers, cached by key in a static map so repeated calls
 * reuse one consumer per key. The map is a plain HashMap guarded by the class lock, so only one
 * consumer is built per key.
 */
public class ConsumerUtil {

    private static final Map<String, Consumer> consumerMap = new HashMap<>();

    private ConsumerUtil(){}

    /**
     * 消息过滤
     * @param messageFilterSet
     */
    public static synchronized Consumer getConsumer(OmqTopicSceneEnum TopicSceneEnum, Set<String> messageFilterSet){
        ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
        ConsumerConfig consumerConfig = new ConsumerConfig();
        consumerConfig.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
        consumerConfig.setThreadPoolSize(10);

        // 消息Tag过滤
        if (CollectionUtils.isNotEmpty(messageFilterSet)) {
            MessageFilter messageFilter = MessageFilter.createInSetMessageFilter(messageFilterSet);
            consumerConfig.setMessageFilter(messageFilter);
        }

        // The key joins the topic with itself, e.g. topic "order" gives "order-order". Only the
        // first call for a key builds the consumer; later calls get the cached one and their
        // filter set is ignored.
        String key = TopicSceneEnum.getTopic() + "-" + TopicSceneEnum.getTopic();
        Consumer consumer = consumerMap.get(key);
        if (consumer == null){
            // The topic doubles as the consumer group id here.
            consumer = consumerFactory.createLocalConsumer(Destination.topic(TopicSceneEnum.getTopic()), TopicSceneEnum.getTopic(), consumerConfig);
            consumerMap.put(key, consumer);
        }
        return consumer;
    }

    /**
     * Cache key is the enum code alone, so a second call with a different group id or filter set
     * still returns the consumer first built for that code. A blank group id falls back to the
     * topic name.
     */
    public static synchronized Consumer getConsumer(MqConsumerTopicEnum topicEnum, Set<String> messageFilterSet, String consumerGroupId){
        ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
        ConsumerConfig consumerConfig = new ConsumerConfig();
        consumerConfig.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
        consumerConfig.setThreadPoolSize(10);

        // 消息Tag过滤
        if (CollectionUtils.isNotEmpty(messageFilterSet)) {
            MessageFilter messageFilter = MessageFilter.createInSetMessageFilter(messageFilterSet);
            consumerConfig.setMessageFilter(messageFilter);
        }
        String key = topicEnum.getCode();
        String topic = key;
        Consumer consumer = consumerMap.get(key);
        if (consumer == null){
            consumer = consumerFactory.createLocalConsumer(Destination.topic(topic), StringUtils.isBlank(consumerGroupId)?topic:consumerGroupId, consumerConfig);
            consumerMap.put(key, consumer);
        }
        return consumer;
    }

    public static Consumer getConsumer(MqConsumerTopicEnum topicEnum, Set<String> messageFilterSet){
        return getConsumer(topicEnum,messageFilterSet,null);
    }
    /**
     * Shares the same map and code-only key as the method above, so whichever of the two runs
     * first for a code decides the destination form used afterwards.
     */
    public static synchronized Consumer getConsumerWithOutPrefix(MqConsumerTopicEnum topicEnum, Set<String> messageFilterSet){
        ConsumerFactory consumerFactory = ConsumerFactoryImpl.getInstance();
        ConsumerConfig consumerConfig = new ConsumerConfig();
        consumerConfig.setConsumerType(ConsumerType.CLIENT_ACKNOWLEDGE);
        consumerConfig.setThreadPoolSize(10);

        // 消息Tag过滤
        if (CollectionUtils.isNotEmpty(messageFilterSet)) {
            MessageFilter messageFilter = MessageFilter.createInSetMessageFilter(messageFilterSet);
            consumerConfig.setMessageFilter(messageFilter);
        }
        String key = topicEnum.getCode();
        String topic = key;
        Consumer consumer = consumerMap.get(key);
        if (consumer == null){
            consumer = consumerFactory.createLocalConsumer(Destination.topic("calvatro", topic), topic,  consumerConfig);
            consumerMap.put(key, consumer);
        }
        return consumer;
    }
}
