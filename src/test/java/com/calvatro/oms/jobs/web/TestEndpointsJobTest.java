package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.apache.rocketmq.client.consumer.DefaultMQPushConsumer;
import org.apache.rocketmq.client.consumer.listener.ConsumeConcurrentlyStatus;
import org.apache.rocketmq.client.consumer.listener.MessageListenerConcurrently;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.common.consumer.ConsumeFromWhere;
import org.apache.rocketmq.common.message.Message;
import org.junit.jupiter.api.Test;
import org.slf4j.LoggerFactory;

import ch.qos.logback.classic.Logger;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.read.ListAppender;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 调试接口：/test/orderSync、/soPrescriptionProgressTest/test（SOA 回环）、/order/sendMq、/test/consumerTest
 */
class TestEndpointsJobTest extends OmsTestBase {

    /**
     * Polls the MQ invoke log because it is written asynchronously: up to 60 queries 500 ms apart,
     * about 30 s in all, stopping at the first query that finds rows. After the last failed try it
     * returns the empty list and the caller's size check fails. The code is spliced into a LIKE
     * pattern, which is why the codes built here use only letters, digits and hyphens.
     */
    private List<Map<String, Object>> mqLog(String topic, String code) throws InterruptedException {
        List<Map<String, Object>> rows = List.of();
        for (int i = 0; i < 60 && rows.isEmpty(); i++) {
            rows = jdbc.queryForList("select topic, request_data, response_data, note from oms_log.mq_invoke_log where topic = ? and request_data like ?",
                    topic, "%" + code + "%");
            if (rows.isEmpty()) {
                Thread.sleep(500);
            }
        }
        return rows;
    }

    @Test
    void orderSyncWithoutSysSourceIsAnsweredAndLogged() throws Exception {
        // The code is never created as an order. The request carries only orderCode and no
        // sysSource.
        String code = "T7-EV-" + System.nanoTime();
        JSONObject r = JSON.parseObject(rest.postForObject("/test/orderSync", Map.of("orderCode", code), String.class));

        // The endpoint still answers code "0"; the missing field is reported only in data.
        assertThat(r.getString("code")).isEqualTo("0");
        assertThat(r.getString("data")).contains("sysSource");
        List<Map<String, Object>> log = mqLog("j_z_OMQ_OMS", code);
        // Exactly one log row: a second row written for the same code fails the test just as a
        // missing one does.
        assertThat(log).hasSize(1);
        // The log note must be the body-validation failure text.
        assertThat(log.get(0).get("note")).isEqualTo("body体参数校验不通过");
    }

    @Test
    void prescriptionProgressLoopBackSavesProgress() {
        // A real order is created first, so the progress is saved against an existing order code.
        String orderCode = ManualOrderJobTest.createOrder(rest, "T7-RX-" + System.nanoTime());
        Map<String, Object> req = Map.of("orderCode", orderCode, "prescriptionProgressCode", 1,
                "prescriptionProgressDesc", "T7开方", "prescriptionProgressTime", "2026-12-19 00:00:00");

        assertThat(rest.postForObject("/soPrescriptionProgressTest/test", req, Boolean.class)).isTrue();

        // queryForMap throws unless exactly one row matches, so a duplicate save also fails here.
        // The cast through Number accepts whatever integer type the driver returns for the column.
        Map<String, Object> row = jdbc.queryForMap("select prescription_progress_code, prescription_progress_desc from so_prescription_progress where order_code = ?", orderCode);
        assertThat(((Number) row.get("prescription_progress_code")).intValue()).isEqualTo(1);
        assertThat(row.get("prescription_progress_desc")).isEqualTo("T7开方");

        // 缺少进度说明：不保存
        String other = orderCode + "-2";
        // The reply is read as a String and not checked. Only the absence of a saved row matters
        // here.
        rest.postForObject("/soPrescriptionProgressTest/test", Map.of("orderCode", other, "prescriptionProgressCode", 1), String.class);
        assertThat(jdbc.queryForObject("select count(*) from so_prescription_progress where order_code = ?", Long.class, other)).isZero();
    }

    @Test
    void sendMqPublishesStatusNotifyToBroker() throws Exception {
        String orderCode = ManualOrderJobTest.createOrder(rest, "F4-MQ-" + System.nanoTime());
        // A concurrent queue, because the listener adds from consumer threads while the test
        // thread polls.
        Queue<String> bodies = new ConcurrentLinkedQueue<>();
        DefaultMQPushConsumer reader = new DefaultMQPushConsumer("F4_TEST_STATUS_NOTIFY_READER");
        reader.setNamesrvAddr("127.0.0.1:9876");
        // Refreshes topic routes every second instead of the default interval, so the new consumer
        // finds the topic's queues sooner.
        reader.setPollNameServerInterval(1_000);
        reader.setConsumeFromWhere(ConsumeFromWhere.CONSUME_FROM_TIMESTAMP);
        // Starts one minute back, in RocketMQ's yyyyMMddHHmmss form, so that a message published
        // before this consumer is rebalanced is still delivered to a group without stored offsets.
        // Older messages may arrive too, which is why every check filters on orderCode.
        reader.setConsumeTimestamp(DateFormatUtils.format(System.currentTimeMillis() - 60_000, "yyyyMMddHHmmss"));
        reader.subscribe("OMS_ORDER_STATUS_CHANGE_NOTIFY", "*");
        reader.registerMessageListener((MessageListenerConcurrently) (msgs, context) -> {
            // Bodies are decoded as UTF-8, and every batch is acknowledged as consumed, so nothing
            // is redelivered.
            msgs.forEach(m -> bodies.add(new String(m.getBody(), StandardCharsets.UTF_8)));
            return ConsumeConcurrentlyStatus.CONSUME_SUCCESS;
        });
        reader.start();
        try {
            // operate=3 for the existing order must be answered true.
            assertThat(rest.getForObject("/order/sendMq?orderCode={c}&operate=3", Boolean.class, orderCode)).isTrue();
            // 未知订单：只记日志，不发消息
            assertThat(rest.getForObject("/order/sendMq?orderCode={c}&operate=3", Boolean.class, orderCode + "-X")).isTrue();
            // Waits up to 40 s, checking every 300 ms, for a body mentioning the order.
            long end = System.currentTimeMillis() + 40_000;
            while (bodies.stream().noneMatch(b -> b.contains(orderCode)) && System.currentTimeMillis() < end) {
                Thread.sleep(300);
            }
        } finally {
            // Shutting down in finally stops the consumer even when an assertion or the wait
            // fails.
            reader.shutdown();
        }
        // The Java literal is operate\":3 with a backslash, so the message must carry the payload
        // as a JSON string nested inside the body, where its quotes appear escaped.
        assertThat(bodies).anySatisfy(b -> assertThat(b).contains(orderCode).contains("operate\\\":3"));
        assertThat(bodies).noneSatisfy(b -> assertThat(b).contains(orderCode + "-X"));
    }

    @Test
    void consumerTestSubscribesAndLogsMessagesOfTheBuId() throws Exception {
        // The cast requires logback to be the SLF4J binding. The ListAppender captures what the
        // event consumer logs, so the test can inspect it.
        Logger log = (Logger) LoggerFactory.getLogger("com.calvatro.oms.backend.order.event.OmsEventConsumer");
        ListAppender<ILoggingEvent> seen = new ListAppender<>();
        seen.start();
        log.addAppender(seen);
        String buId = "F4BU" + System.nanoTime();
        DefaultMQProducer producer = new DefaultMQProducer("F4_TEST_CONSUMER_PRODUCER");
        producer.setNamesrvAddr("127.0.0.1:9876");
        producer.start();
        try {
            // Asks the service to start a consumer for topic F4_CONSUMER_TEST with tag F4 that
            // handles only messages of this buId.
            assertThat(rest.getForObject("/test/consumerTest?topic=F4_CONSUMER_TEST&tags=F4&buId={b}", String.class, buId)).isEqualTo("success");
            // Messages are sent to j_z_F4_CONSUMER_TEST, and the check below expects the
            // consumer's log lines to name that prefixed topic.
            long end = System.currentTimeMillis() + 40_000;
            // Sends again every 2 s, for up to 40 s, until a log line mentions the buId. The
            // service's consumer may not be subscribed yet when the first pair goes out, so
            // several copies can be sent.
            while (seen.list.stream().noneMatch(e -> e.getFormattedMessage().contains(buId)) && System.currentTimeMillis() < end) {
                producer.send(new Message("j_z_F4_CONSUMER_TEST", "F4", ("{\"buId\":\"" + buId + "\"}").getBytes(StandardCharsets.UTF_8)));
                // Negative control: the same topic and tag with another buId, which must never be
                // logged.
                producer.send(new Message("j_z_F4_CONSUMER_TEST", "F4", "{\"buId\":\"other\"}".getBytes(StandardCharsets.UTF_8)));
                Thread.sleep(2_000);
            }
        } finally {
            // The endpoint's consumer is stopped first, then the producer. Last the appender is
            // detached, so later tests do not keep feeding this list.
            rest.getForObject("/test/consumerTest?topic=F4_CONSUMER_TEST&consumerShutDown=true", String.class);
            producer.shutdown();
            log.detachAppender(seen);
        }
        assertThat(seen.list).anySatisfy(e -> assertThat(e.getFormattedMessage()).contains("j_z_F4_CONSUMER_TEST").contains(buId));
        assertThat(seen.list).noneSatisfy(e -> assertThat(e.getFormattedMessage()).contains("other"));
    }

    @Test
    void cancelDeliveryOrderAndInvoiceTestAreAnswered() {
        String code = "F4-CD-" + System.nanoTime();
        // The code is never created as an order, yet the endpoint still answers "success".
        assertThat(rest.postForObject("/test/cancelDeliveryOrder", Map.of("orderCode", code), String.class)).isEqualTo("success");
        assertThat(rest.postForObject("/test/invoiceTest", Map.of("buType", 1, "filterRecord", "{}", "channelCode", "110001",
                "orderCode", code, "actionType", 1), String.class)).isEqualTo("success");
        // 缺少 buType：不受理
        assertThat(rest.postForObject("/test/invoiceTest", Map.of("orderCode", code), String.class)).isNotEqualTo("success");
    }
}
