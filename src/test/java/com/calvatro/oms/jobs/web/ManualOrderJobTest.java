/*
 * Builds manual order request maps and posts them to the create endpoint, then checks the so,
 * so_item and so_order_rx rows through the jdbc template. order, item and createOrder are static,
 * so the operation log and prison order tests reuse the same payload and the post-and-check step.
 * Merchant, store and warehouse ids 71071 to 71073 and source 110001 are fixed test values
 * repeated in the assertions.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.ResponseEntity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W6 人工下单 POST /manualOrder/createOrder
 */
class ManualOrderJobTest extends OmsTestBase {

    /**
     * Returns a mutable HashMap, not Map.of, so callers can add or replace keys such as
     * soOrderRxVO, prisonerCode or orderSysSource and can pass a null orderCode.
     * productTotalAmount 30 matches two items at price 10 with quantities 1 and 2.
     */
    static Map<String, Object> order(String orderCode, List<Map<String, Object>> items) {
        Map<String, Object> o = new java.util.HashMap<>();
        o.put("orderCode", orderCode);
        o.put("merchantId", 71071);
        o.put("merchantName", "T7商家");
        o.put("storeId", 71072);
        o.put("storeName", "T7店");
        o.put("warehouseId", 71073);
        o.put("warehouseName", "T7仓");
        o.put("mobile", "13800000071");
        o.put("userName", "T7用户");
        o.put("orderSysSource", "110001");
        o.put("consigneeName", "张三");
        o.put("consigneePhone", "13800000072");
        o.put("goodReceiverProvince", "上海");
        o.put("goodReceiverCity", "上海市");
        o.put("goodReceiverArea", "浦东");
        o.put("receiveDetailAddress", "T7路1号");
        o.put("orderPaymentType", 1);
        o.put("orderDeliveryId", 1);
        o.put("productTotalAmount", 30);
        o.put("orderDeliveryFee", 0);
        o.put("orderType", 0);
        o.put("orderPaymentStatus", 1);
        o.put("confirmStatus", 1010);
        o.put("manualOrderItemVOList", items);
        return o;
    }

    /**
     * Map.of gives an immutable item whose id equals mpId; each line amount is expected to be
     * quantity times salePriceWithTax, e.g. 2 × 10 = 20.
     */
    static Map<String, Object> item(long mpId, int num) {
        return Map.of("mpId", mpId, "id", mpId, "merchantId", 71071, "storeId", 71072, "warehouseId", 71073,
                "chineseName", "T7药" + mpId, "code", "T7-" + mpId, "productItemNum", num, "salePriceWithTax", 10);
    }

    /** 经程序的路由建一张两行商品的人工单，返回订单号 */
    static String createOrder(org.springframework.boot.test.web.client.TestRestTemplate rest, String orderCode) {
        // Callers use the order code read from data.orderCode for their database lookups.
        JSONObject r = JSON.parseObject(rest.postForObject("/manualOrder/createOrder",
                order(orderCode, List.of(item(710701L, 1), item(710702L, 2))), String.class));
        assertThat(r.getString("code")).isEqualTo("0");
        return r.getJSONObject("data").getString("orderCode");
    }

    @Test
    void createsOrderWithItemsAndPrescription() {
        String orderCode = "T7-MO-" + System.nanoTime();
        Map<String, Object> o = order(orderCode, List.of(item(710701L, 1), item(710702L, 2)));
        // Adds the prescription block whose three fields are read back from so_order_rx below.
        o.put("soOrderRxVO", Map.of("patientName", "王五", "patientAge", 40, "prescriptionUrl", "http://rx/t7.png"));

        JSONObject r = JSON.parseObject(rest.postForObject("/manualOrder/createOrder", o, String.class));
        assertThat(r.getJSONObject("data").getString("orderCode")).isEqualTo(orderCode);
        Map<String, Object> rx = jdbc.queryForMap("select patient_name, patient_age, prescription_url from so_order_rx where order_code = ?", orderCode);
        assertThat(rx).containsEntry("patient_name", "王五").containsEntry("patient_age", 40).containsEntry("prescription_url", "http://rx/t7.png");

        Map<String, Object> so = jdbc.queryForMap("select order_amount, order_channel, sys_source, merchant_id, good_receiver_name from so where order_code = ?", orderCode);
        // order_amount must equal the 30 sent as productTotalAmount; order_channel is not in the
        // request and is set by the server.
        assertThat(((Number) so.get("order_amount")).intValue()).isEqualTo(30);
        assertThat(((Number) so.get("order_channel")).intValue()).isEqualTo(9);
        assertThat(so.get("sys_source")).isEqualTo("110001");
        assertThat(so.get("good_receiver_name")).isEqualTo("张三");
        // Sorted by mp_id, so index 1 is item 710702 with quantity 2, whose amount is 2 × 10 = 20.
        List<Map<String, Object>> items = jdbc.queryForList("select mp_id, product_item_amount from so_item where order_code = ? order by mp_id", orderCode);
        assertThat(items).hasSize(2);
        assertThat(((Number) items.get(1).get("product_item_amount")).intValue()).isEqualTo(20);
    }

    @Test
    void orderWithoutItemsIsRefused() {
        String orderCode = "T7-MO-" + System.nanoTime();
        // postForEntity keeps the status code, since an empty item list is expected to be answered
        // with HTTP 400.
        ResponseEntity<String> r = rest.postForEntity("/manualOrder/createOrder", order(orderCode, List.of()), String.class);

        assertThat(r.getStatusCodeValue()).isEqualTo(400);
        // No so row may exist for a refused order.
        assertThat(jdbc.queryForObject("select count(*) from so where order_code = ?", Long.class, orderCode)).isZero();
    }
}
