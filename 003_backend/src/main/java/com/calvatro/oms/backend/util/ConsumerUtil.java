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
 * reuse one consumer per key. The key names the destination, the group id and the filter set.
 * The map is a plain HashMap guarded by the class lock, so only one consumer is built per key.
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

        // The key joins the topic, the group (the topic itself) and the filter set, e.g. topic
        // "order" without a filter gives "order-order-null". Only the first call for a key builds
        // the consumer; later calls get the cached one.
        String key = TopicSceneEnum.getTopic() + "-" + TopicSceneEnum.getTopic() + "-" + messageFilterSet;
        Consumer consumer = consumerMap.get(key);
        if (consumer == null){
            // The topic doubles as the consumer group id here.
            consumer = consumerFactory.createLocalConsumer(Destination.topic(TopicSceneEnum.getTopic()), TopicSceneEnum.getTopic(), consumerConfig);
            consumerMap.put(key, consumer);
        }
        return consumer;
    }

    /**
     * Cache key is the enum code with the group id and filter set, so a call with a different
     * group id or filter set gets a consumer of its own. A blank group id falls back to the topic
     * name.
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
        String topic = topicEnum.getCode();
        String key = topic + "-" + (StringUtils.isBlank(consumerGroupId)?topic:consumerGroupId) + "-" + messageFilterSet;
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
     * Shares the same map as the method above; its key carries the "calvatro" destination prefix,
     * so the two forms of one code never share a consumer.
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
        String topic = topicEnum.getCode();
        String key = "calvatro/" + topic + "-" + topic + "-" + messageFilterSet;
        Consumer consumer = consumerMap.get(key);
        if (consumer == null){
            consumer = consumerFactory.createLocalConsumer(Destination.topic("calvatro", topic), topic,  consumerConfig);
            consumerMap.put(key, consumer);
        }
        return consumer;
    }
}
