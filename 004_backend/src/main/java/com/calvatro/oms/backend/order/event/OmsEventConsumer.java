/*
 * Starts test RocketMQ push consumers on demand, one per consumer group, and logs the messages
 * they receive. consumerFunc() first stops any consumer already held for the group. It then either
 * returns, or builds, subscribes and starts a new consumer and records it in the map.
 */
package com.calvatro.oms.backend.order.event;

import com.calvatro.common.utils.log.LogUtils;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.lang3.StringUtils;
import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 事件消费测试: subscribes a consumer group to a topic (and tags) on the broker and logs what it
 * receives, optionally only the messages of one buId; shuts the group's consumer down on request.
 */
@Component
public class OmsEventConsumer {

    private static final Logger logger = LogUtils.getLogger(OmsEventConsumer.class);

    /**
     * Maps each group name to its running consumer; the concurrent map lets calls from different
     * threads add and remove entries.
     */
    private final Map<String, DefaultMQPushConsumer> consumers = new ConcurrentHashMap<>();

    @Value("${rocketmq.namesrv:127.0.0.1:9876}")
    private String namesrvAddr;

    public void consumerFunc(String consumerGroup, String topic, String tags, String buId, Boolean consumerShutDown) throws Exception {
        // Removing before shutting down makes a repeat call with the same group replace the old
        // consumer instead of running a second one.
        DefaultMQPushConsumer old = consumers.remove(consumerGroup);
        if (old != null) {
            old.shutdown();
        }
        if (Boolean.TRUE.equals(consumerShutDown)) {
            logger.info("消费者已关闭: {}", consumerGroup);
            return;
        }
        DefaultMQPushConsumer consumer = new DefaultMQPushConsumer(consumerGroup);
        consumer.setNamesrvAddr(namesrvAddr);
        // Blank tags subscribe to every tag.
        consumer.subscribe(topic, StringUtils.isBlank(tags) ? "*" : tags);
        consumer.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            msgs.forEach(msg -> {
                String body = new String(msg.getBody(), StandardCharsets.UTF_8);
                // The filter is a substring check on the raw body, so a buId of 12 also matches
                // 123.
                if (StringUtils.isBlank(buId) || body.contains(buId)) {
                    logger.info("收到消息 topic={} tags={} msgId={} body={}", msg.getTopic(), msg.getTags(), msg.getMsgId(), body);
                }
            });
            // Every batch is reported as consumed, whether logged or not, so no message is
            // retried.
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        consumer.start();
        // The consumer is stored only after start() succeeds; if start throws, the map holds
        // nothing for the group.
        consumers.put(consumerGroup, consumer);
    }
}
