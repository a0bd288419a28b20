/*
 * Base class for message job tests. One producer per test class is started before all of its tests
 * and shut down after them. publishUntil resends a message every 8 seconds until a database
 * condition holds or 40 seconds pass. newOrder and so seed and read the order rows those
 * conditions check.
 */
package com.calvatro.oms.jobs.mq;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.Supplier;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.common.message.Message;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;

import com.calvatro.oms.OmsTestBase;

/**
 * 消息类任务测试的共用部分：向本机 broker 发消息（消息体为 JSON 文本），轮询表看效果。
 * 其他程序实例订阅同一消费组，可能取走消息，所以在限时内每隔几秒重发一次。
 */
abstract class MqJobTestBase extends OmsTestBase {

    /**
     * Static and shared by every test in the class; it is usable only between startProducer and
     * stopProducer.
     */
    static DefaultMQProducer producer;

    @BeforeAll
    static void startProducer() throws Exception {
        producer = new DefaultMQProducer("T5_TEST_PRODUCER");
        producer.setNamesrvAddr("127.0.0.1:9876");
        producer.start();
    }

    @AfterAll
    static void stopProducer() {
        producer.shutdown();
    }

    /** 发消息，直到条件成立或 40 秒过去（每 8 秒重发一次） */
    static boolean publishUntil(String topic, String tag, String body, Supplier<Boolean> done) throws Exception {
        // Sends at about 0, 8, 16, 24 and 32 s, so at most five copies. The tag is passed as
        // given, unlike H3MqTestSupport.publish, which turns null into an empty string.
        long end = System.currentTimeMillis() + 40_000;
        long nextSend = 0;
        while (System.currentTimeMillis() < end) {
            if (System.currentTimeMillis() >= nextSend) {
                producer.send(new Message(topic, tag, body.getBytes(StandardCharsets.UTF_8)));
                nextSend = System.currentTimeMillis() + 8_000;
            }
            if (done.get()) {
                return true;
            }
            Thread.sleep(300);
        }
        return done.get();
    }

    /** 一张订单和两行商品，订单号以 T5- 开头、每次不同 */
    String newOrder(int status) {
        String code = "T5-" + System.nanoTime();
        // Fixed amount of 20, payment status 1 and user 5; only the code and status vary.
        jdbc.update("insert into so (company_id, is_deleted, order_code, user_id, order_status, order_payment_status,"
                + " order_amount) values (2915, 0, ?, 5, ?, 1, 20)", code, status);
        for (int i = 1; i <= 2; i++) {
            // Both items take the order's status as item_status and get quantities 1 and 2.
            jdbc.update("insert into so_item (company_id, is_deleted, order_code, item_status, product_item_num,"
                    + " product_cname) values (2915, 0, ?, ?, ?, ?)", code, status, i, "T5 item " + i);
        }
        return code;
    }

    Map<String, Object> so(String code) {
        // queryForMap expects exactly one row and throws otherwise, so call it only for a code
        // returned by newOrder.
        return jdbc.queryForMap("select * from so where order_code = ?", code);
    }
}
