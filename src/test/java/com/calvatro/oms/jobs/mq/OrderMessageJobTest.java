/*
 * Drives three message consumers end to end. Each test seeds rows through jdbc, then publishes one
 * message with publishUntil, giving it a topic, an optional tag, a body and a condition checked
 * against the database. The test requires that call to return true before it reads the written
 * rows in detail. Every seeded row uses company 2915, the same company the groupon message names.
 */
package com.calvatro.oms.jobs.mq;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 自行订阅的消息处理：物流中心轨迹、订单地址修改、促销拼团结果。
 */
class OrderMessageJobTest extends MqJobTestBase {

    @Test
    void logisticsTrackIsSavedAsDeliveryAndPackageStatus() throws Exception {
        // The order starts at status 1060. The package row below is tied to it by order_code and
        // carries the waybill that the message refers to.
        String code = newOrder(1060);
        String waybill = code + "-WB";
        // The package starts at status 3000, so a later value of 3030 can only have come from the
        // message status.
        jdbc.update("insert into so_package (company_id, is_deleted, order_code, package_code, delivery_express_nbr,"
                + " delivery_company_id, delivery_company_name, package_status) values (2915, 0, ?, ?, ?, 'SF', '顺丰', 3000)",
                code, code + "-P1", waybill);
        JSONObject vo = new JSONObject();
        vo.put("waybillCode", waybill);
        // The expected result is 3030 twice: as delivery_type on the new delivery row and as the
        // new package_status.
        vo.put("status", 3030);
        // Traces are given oldest first, so the remark check below can only pass if the consumer
        // reverses them.
        vo.put("traces", Arrays.asList(
                ImmutableMap.of("wayBillTime", "2026-12-01 10:00:00", "wayBillDesc", "已揽收"),
                ImmutableMap.of("wayBillTime", "2026-12-01 18:00:00", "wayBillDesc", "派送中")));
        // No tag is passed. The wait ends once any so_delivery row exists for the order, so the
        // fields are read only after the write.
        boolean saved = publishUntil("LOGISTICS_TO_OMS_CALLBACK", null, vo.toJSONString(), () -> !jdbc.queryForList(
                "select id from so_delivery where order_code = ?", code).isEmpty());
        assertThat(saved).isTrue();
        Map<String, Object> delivery = jdbc.queryForMap("select * from so_delivery where order_code = ?", code);
        assertThat(delivery.get("package_code")).isEqualTo(code + "-P1");
        assertThat(delivery.get("delivery_express_nbr")).isEqualTo(waybill);
        assertThat(delivery.get("delivery_type")).isEqualTo(3030);
        // 轨迹按时间倒序
        assertThat((String) delivery.get("remark")).containsSubsequence("派送中", "已揽收");
        assertThat(jdbc.queryForObject("select package_status from so_package where order_code = ?", Integer.class, code))
                .isEqualTo(3030);
    }

    @Test
    void addressChangeAppliesRecordOrMarksDelivered() throws Exception {
        // Two orders that differ only in status, 1050 and 1060, let the same kind of message show
        // two outcomes.
        String open = newOrder(1050);
        String shipped = newOrder(1060);
        // Both records ask for the same new address and receiver, so the address columns alone
        // show which record was applied.
        long openRecord = addressRecord(open);
        long shippedRecord = addressRecord(shipped);
        // The body carries only the record id. The wait ends when that record reaches
        // address_status 2.
        boolean handled = publishUntil("OMS_ORDER_UPDATE", "ADDRESS_CHANGE", "{\"id\":" + openRecord + "}",
                () -> Integer.valueOf(2).equals(recordStatus(openRecord)));
        assertThat(handled).isTrue();
        assertThat(so(open).get("good_receiver_address")).isEqualTo("T5 新地址 1 号");
        assertThat(so(open).get("good_receiver_name")).isEqualTo("T5 新收货人");

        // 已发货的订单不改地址，记录标为“订单已发货”
        boolean refused = publishUntil("OMS_ORDER_UPDATE", "ADDRESS_CHANGE", "{\"id\":" + shippedRecord + "}",
                () -> Integer.valueOf(5).equals(recordStatus(shippedRecord)));
        assertThat(refused).isTrue();
        // The address of the 1060 order is still null, so nothing from its record reached the
        // order.
        assertThat(so(shipped).get("good_receiver_address")).isNull();

        // 订单不存在：修改失败，记下失败次数和原因
        long unknownRecord = addressRecord("T5-NO-ORDER-" + System.nanoTime());
        // The wait watches fail_times rather than the status, because a failed record keeps
        // address_status 0 and the status alone cannot show that the message was handled.
        boolean failed = publishUntil("OMS_ORDER_UPDATE", "ADDRESS_CHANGE", "{\"id\":" + unknownRecord + "}",
                () -> jdbc.queryForObject("select fail_times from so_address_modify_record where id = ?", Integer.class,
                        unknownRecord) != null);
        assertThat(failed).isTrue();
        Map<String, Object> record = jdbc.queryForMap("select * from so_address_modify_record where id = ?", unknownRecord);
        assertThat(record.get("fail_times")).isEqualTo(1);
        assertThat(record.get("fail_reason")).isNotNull();
        assertThat(record.get("address_status")).isEqualTo(0);
    }

    /**
     * Inserts a pending record with status 0 and returns its id as max(id) for that order code.
     * That is the row just inserted as long as nothing else inserts for the same code in between.
     */
    long addressRecord(String code) {
        jdbc.update("insert into so_address_modify_record (company_id, is_deleted, order_code, address_status,"
                + " new_good_receiver_address, new_good_receiver_name, new_good_receiver_mobile)"
                + " values (2915, 0, ?, 0, 'T5 新地址 1 号', 'T5 新收货人', '13800000000')", code);
        return jdbc.queryForObject("select max(id) from so_address_modify_record where order_code = ?", Long.class, code);
    }

    /**
     * Returns an Integer so callers can use Integer.valueOf(n).equals(...), which gives false
     * rather than failing on null.
     */
    Integer recordStatus(long id) {
        return jdbc.queryForObject("select address_status from so_address_modify_record where id = ?", Integer.class, id);
    }

    @Test
    void grouponSuccessMarksWaitingOrdersOfTheGroup() throws Exception {
        // Millis times 10 plus 5 gives a run-unique number (1234 becomes 12345), which both orders
        // share as source_code.
        long sourceCode = System.currentTimeMillis() * 10 + 5;
        List<String> codes = Arrays.asList(newOrder(1020), newOrder(1020));
        for (String code : codes) {
            // Both orders get the same source_code and order_promotion_status 1006, the state the
            // groupon message is expected to replace.
            jdbc.update("update so set source_code = ?, order_source = 1, order_promotion_status = 1006 where order_code = ?",
                    String.valueOf(sourceCode), code);
        }
        JSONObject msg = new JSONObject();
        msg.put("companyId", 2915);
        msg.put("sourceCode", sourceCode);
        // The message names the group by company and source code, not by order code. Status 1002
        // is the value every order of the group must end with.
        msg.put("status", 1002);
        msg.put("type", 1);
        // allMatch keeps the wait going until every order of the group has changed, not just the
        // first.
        boolean done = publishUntil("PROMOTION_TO_OMS_GROUPON", null, msg.toJSONString(), () -> codes.stream()
                .allMatch(c -> Integer.valueOf(1002).equals(so(c).get("order_promotion_status"))));
        assertThat(done).isTrue();
    }
}
