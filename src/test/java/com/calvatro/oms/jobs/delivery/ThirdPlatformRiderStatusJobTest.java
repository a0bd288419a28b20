/*
 * Checks that a rider status message sent over RocketMQ to topic ODTS_TO_OMS updates the package,
 * the order and the delivery record, and is passed on to the store system. The test seeds an
 * order, two items and a package by SQL and publishes the message with a real producer. It then
 * polls the database and the captured standard output until the application has finished handling
 * it.
 */
package com.calvatro.oms.jobs.delivery;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.client.producer.SendStatus;
import org.apache.rocketmq.common.message.Message;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 三方平台自配送骑手状态：ODTS 消息（ODTS_TO_OMS, SYNC_THIRD_PLATFORM_LOGISTICS_STATUS），状态照原样告知门店通
 */
@ExtendWith(OutputCaptureExtension.class)
class ThirdPlatformRiderStatusJobTest extends OmsTestBase {

    @Test
    void riderPickedUpMessageUpdatesPackageOrderAndDelivery(CapturedOutput output) throws Exception {
        String orderCode = "T3-" + System.nanoTime();
        jdbc.update("insert into so(order_code, order_status, store_id, sys_source, company_id, is_deleted) values (?,1050,5,'110001',2915,0)", orderCode);
        jdbc.update("insert into so_item(order_code, code, product_item_num, un_delivery_num, un_do_num, company_id, is_deleted) values (?,'SKU-A',2,2,2,2915,0),(?,'SKU-B',1,1,1,2915,0)",
                orderCode, orderCode);
        // The package starts at status 3010, so a later 3020 shows the message changed it.
        jdbc.update("insert into so_package(order_code, package_code, package_status, company_id, is_deleted) values (?,?,3010,2915,0)", orderCode, orderCode + "-P");

        JSONObject data = new JSONObject();
        data.put("platformOrderId", orderCode);
        data.put("status", 4);
        data.put("riderName", "李四");
        data.put("riderPhone", "13900000000");
        data.put("updateTime", System.currentTimeMillis());
        JSONObject message = new JSONObject();
        message.put("type", "SYNC_THIRD_PLATFORM_LOGISTICS_STATUS");
        // data goes in as a JSON string, not a nested object, so the message body carries it as
        // text inside the outer JSON.
        message.put("data", data.toJSONString());
        DefaultMQProducer producer = new DefaultMQProducer("T3_TEST_PRODUCER");
        producer.setNamesrvAddr("127.0.0.1:9876");
        // The producer talks to a name server on the local machine and is shut down in the finally
        // block even when sending fails.
        producer.start();
        try {
            SendResult sent = producer.send(new Message("ODTS_TO_OMS", message.toJSONString().getBytes(StandardCharsets.UTF_8)));
            assertThat(sent.getSendStatus()).isEqualTo(SendStatus.SEND_OK);
        } finally {
            producer.shutdown();
        }

        List<Map<String, Object>> delivery = List.of();
        String storeSystemCall = "结束将美团回调物流状态推送给门店通！订单号:" + orderCode;
        // Polls every 500 ms for up to 60 rounds, about 30 seconds, until a so_delivery row exists
        // and the log line for the store-system push has been printed. The assertions run
        // afterwards even if time ran out.
        for (int i = 0; i < 60 && (delivery.isEmpty() || !output.getOut().contains(storeSystemCall)); i++) {
            Thread.sleep(500);
            delivery = jdbc.queryForList("select delivery_type, remark from so_delivery where order_code = ?", orderCode);
        }
        assertThat(delivery).hasSize(1);
        assertThat(((Number) delivery.get(0).get("delivery_type")).intValue()).isEqualTo(3020);
        Map<String, Object> pkg = jdbc.queryForMap("select package_status, deliver_name, deliver_mobile from so_package where order_code = ?", orderCode);
        assertThat(((Number) pkg.get("package_status")).intValue()).isEqualTo(3020);
        assertThat(pkg.get("deliver_name")).isEqualTo("李四");
        assertThat(jdbc.queryForObject("select order_status from so where order_code = ?", Integer.class, orderCode)).isEqualTo(1060);
        // The logged request must carry status 4 unchanged, and the logged reply must begin with
        // success true.
        assertThat(output.getOut()).containsPattern(storeSystemCall + ", 请求参数：.*\"status\":4.*返回结果：\\{\"success\":true");
    }
}
