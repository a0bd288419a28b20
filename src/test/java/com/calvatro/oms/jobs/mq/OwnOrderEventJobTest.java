/*
 * Checks that cancelling orders through the HTTP cancel endpoint emits events on OMQ_OMS only for
 * the channel that is switched on. The test starts its own push consumer, registers channel T5CH
 * in the shared flag sets and in JVM properties carrying the tags, cancels one order of that
 * channel and one of another, and collects every message body in a queue. The assertions run only
 * after the consumer has been shut down and the settings removed.
 */
package com.calvatro.oms.jobs.mq;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;

/**
 * 程序自己的订单事件（OmsSoRocketMQAspectServiceImpl 经 omqOmsProducer 发往主题 OMQ_OMS）：取消订单后由测试自己的
 * 消费组从 broker 读回。事件只发给渠道字典 OMQ_OMS_ORDER_CANCEL_SYNC_FLAG 列出、且有发送设置
 * （页面配置 oms.主题_场景_渠道，tags 为标签）的渠道。
 */
class OwnOrderEventJobTest extends MqJobTestBase {

    @Test
    void cancelEventIsPublishedForConfiguredChannelOnly() throws Exception {
        // The queue is a concurrent one because the listener adds to it from consumer threads
        // while the test thread streams over it.
        Queue<String> events = new ConcurrentLinkedQueue<>();
        // A separate consumer group gets its own copy of each message on the topic instead of
        // sharing delivery with the application's consumers.
        DefaultMQPushConsumer reader = new DefaultMQPushConsumer("T5_TEST_OMQ_READER");
        reader.setNamesrvAddr("127.0.0.1:9876");
        // 主题在第一次发送时才建立：读者要尽快从名称服务取到它的路由
        reader.setPollNameServerInterval(1_000);
        reader.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_TIMESTAMP);
        // For a group with no stored offset, consumption starts at this timestamp, one minute back
        // in yyyyMMddHHmmss form. Events sent while the reader is still starting are therefore
        // still read.
        reader.setConsumeTimestamp(DateFormatUtils.format(System.currentTimeMillis() - 60_000, "yyyyMMddHHmmss"));
        // Only the two tags set in the properties below are subscribed, so other traffic on the
        // topic stays out of the queue.
        reader.subscribe("OMQ_OMS", "T5_CANCEL || T5_STATUS");
        reader.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            // Bodies are decoded as UTF-8 because the Chinese cancel reason is searched for later.
            msgs.forEach(m -> events.add(new String(m.getBody(), StandardCharsets.UTF_8)));
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        reader.start();
        String configured = newOrder(1020);
        String other = newOrder(1020);
        // Only the configured order gets a receiver name, so the last assertion can show that this
        // field is not carried in any event.
        jdbc.update("update so set sys_source = 'T5CH', good_receiver_name = 'T5 收货人' where order_code = ?", configured);
        jdbc.update("update so set sys_source = 'T5OTHER' where order_code = ?", other);
        // The flag sets are static and shared by the whole JVM, so the finally block removes the
        // channel again even when a cancel assertion fails.
        InitializedSoConstant.OMQ_OMS_ORDER_CANCEL_SYNC_FLAG.add("T5CH");
        InitializedSoConstant.OMQ_OMS_ORDER_STATUS_SYNC_FLAG.add("T5CH");
        System.setProperty("oms.OMQ_OMS_ORDER_CANCEL_SYNC_T5CH", "{\"tags\":\"T5_CANCEL\"}");
        System.setProperty("oms.OMQ_OMS_ORDER_STATUS_SYNC_T5CH", "{\"tags\":\"T5_STATUS\"}");
        try {
            assertThat(cancel(configured).getString("code")).isEqualTo("0");
            assertThat(cancel(other).getString("code")).isEqualTo("0");
            // Waits up to 40 seconds, polling every 300 ms, for two bodies that mention the
            // configured order: one under each subscribed tag.
            long end = System.currentTimeMillis() + 40_000;
            while (events.stream().filter(b -> b.contains(configured)).count() < 2 && System.currentTimeMillis() < end) {
                Thread.sleep(300);
            }
            // The extra two seconds give any event for the other order time to arrive before
            // noneSatisfy asserts that there is none.
            Thread.sleep(2_000);
        } finally {
            InitializedSoConstant.OMQ_OMS_ORDER_CANCEL_SYNC_FLAG.remove("T5CH");
            InitializedSoConstant.OMQ_OMS_ORDER_STATUS_SYNC_FLAG.remove("T5CH");
            System.clearProperty("oms.OMQ_OMS_ORDER_CANCEL_SYNC_T5CH");
            System.clearProperty("oms.OMQ_OMS_ORDER_STATUS_SYNC_T5CH");
            reader.shutdown();
        }
        assertThat(events).anySatisfy(b -> assertThat(b).contains(configured).contains("T5 门店取消").contains("T5CH"));
        assertThat(events).noneSatisfy(b -> assertThat(b).contains(other));
        // 订单状态消息只带映射的字段（订单号、状态、渠道…），不带整行订单（收货人等）
        assertThat(events).anySatisfy(b -> assertThat(JSON.parseObject(JSON.parseObject(b).getString("content"))).containsEntry("orderCode", configured)
                .containsEntry("orderStatus", 9000).doesNotContainKey("goodReceiverName"));
        assertThat(events).noneSatisfy(b -> assertThat(b).contains("T5 收货人"));
    }

    /**
     * Posts a body whose data object holds the order code and a fixed reason; that reason is what
     * the events are searched for later. Returns the parsed reply, whose code must be the string
     * 0.
     */
    JSONObject cancel(String code) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        JSONObject data = new JSONObject();
        data.put("orderCode", code);
        data.put("cancelReason", "T5 门店取消");
        JSONObject input = new JSONObject();
        input.put("data", data);
        return JSON.parseObject(rest.postForObject("/soa/MDTService/cancelOrder",
                new HttpEntity<>(input.toJSONString(), headers), String.class));
    }
}
