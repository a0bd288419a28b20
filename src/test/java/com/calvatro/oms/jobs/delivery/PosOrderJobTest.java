/*
 * Drives the POS order endpoints over HTTP with the shared rest client from OmsTestBase and checks
 * their effects with direct SQL through the shared jdbc template. Each test builds its own order
 * code from the nanosecond clock, so rows left by earlier runs do not collide. One test creates
 * and lists an order, then retries the same code. One adds refunds and reads the amount still
 * returnable per payment channel. One seeds an order by SQL and takes delivery of all its goods
 * twice.
 */
package com.calvatro.oms.jobs.delivery;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * POS 订单：创建、列表、退款、剩余可售后、提货（/posOrder/*）
 */
class PosOrderJobTest extends OmsTestBase {

    /**
     * Posts the raw JSON text with a JSON content type and parses the reply body; an empty reply
     * gives null instead of an object.
     */
    private JSONObject post(String path, String body) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        String r = rest.postForObject(path, new HttpEntity<>(body, h), String.class);
        return r == null ? null : JSON.parseObject(r);
    }

    /**
     * Builds one create request whose figures agree: items of 2 × 10 and 1 × 10 give the product
     * amount 30, and payments of 20 on channel 1001 and 10 on channel 1002 add up to it. Channel
     * 1002 also carries an original amount of 12, and the promotion discount of 2 feeds the list
     * test's first payment amount.
     */
    private String createBody(String orderCode, long storeId) {
        return "{\"soDTO\":{\"orderCode\":\"" + orderCode + "\",\"userId\":77,\"companyId\":2915,\"sysSource\":\"110001\",\"storeId\":" + storeId
                + ",\"orderCreateTime\":" + System.currentTimeMillis() + ",\"orderAmount\":30,\"productAmount\":30,\"orderPromotionDiscount\":2},"
                + "\"soItemList\":[{\"mpId\":1,\"code\":\"SKU-A\",\"productName\":\"A\",\"productItemNum\":2,\"productPriceSale\":10,\"productItemAmount\":20},"
                + "{\"mpId\":2,\"code\":\"SKU-B\",\"productName\":\"B\",\"productItemNum\":1,\"productPriceSale\":10,\"productItemAmount\":10}],"
                + "\"soOrderpayFllowDTOList\":[{\"paymentChannel\":1001,\"amount\":20},{\"paymentChannel\":1002,\"amount\":10,\"originalAmount\":12}]}";
    }

    @Test
    void createThenListPosOrder() {
        // Codes start with T3- and carry the nanosecond clock, so each run makes its own order.
        String orderCode = "T3-" + System.nanoTime();
        // The store id also comes from the clock, modulo one billion, so listing by store and
        // today's date finds only this order.
        long storeId = System.nanoTime() % 1_000_000_000L;

        // Expects code "0" and the new order code echoed back in data.
        JSONObject created = post("/posOrder/createPosOrder", createBody(orderCode, storeId));

        assertThat(created.getString("code")).isEqualTo("0");
        assertThat(created.getString("data")).isEqualTo(orderCode);
        // The create is checked in every table it writes: the order row, one row per item, a
        // single package row, and one payment-flow row per entry of soOrderpayFllowDTOList.
        Map<String, Object> so = jdbc.queryForMap("select order_status, order_payment_status, user_id from so where order_code = ?", orderCode);
        assertThat(((Number) so.get("order_status")).intValue()).isEqualTo(1070);
        assertThat(((Number) so.get("user_id")).longValue()).isEqualTo(77L);
        assertThat(jdbc.queryForList("select item_status from so_item where order_code = ?", Integer.class, orderCode)).containsExactly(1070, 1070);
        assertThat(jdbc.queryForObject("select package_status from so_package where order_code = ?", Integer.class, orderCode)).isEqualTo(3000);
        assertThat(jdbc.queryForObject("select count(*) from so_orderpay_fllow where order_code = ?", Integer.class, orderCode)).isEqualTo(2);

        JSONObject list = post("/posOrder/listPosOrder", "{\"storeId\":" + storeId + ",\"currentPage\":1,\"itemsPerPage\":10,\"dateFrom\":\"" + LocalDate.now() + "\"}");
        JSONArray rows = list.getJSONArray("data");
        // hasSize(1) relies on the fresh store id chosen above.
        assertThat(rows).hasSize(1);
        // 首付金额 = 订单金额 + 促销优惠；实收 = 订单金额 - 二渠道(1002)支付
        assertThat(rows.getJSONObject(0).getBigDecimal("firstPaymentAmount")).isEqualByComparingTo("32");
        assertThat(rows.getJSONObject(0).getBigDecimal("paymentAmount")).isEqualByComparingTo("20");

        // 重复的订单号：不再建单
        assertThat(post("/posOrder/createPosOrder", createBody(orderCode, storeId)).getString("code")).isEqualTo("0080060");
        // Resending the same code returns error code 0080060, and the count stays at one, so no
        // second order row is written.
        assertThat(jdbc.queryForObject("select count(*) from so where order_code = ?", Integer.class, orderCode)).isEqualTo(1);
    }

    @Test
    void refundReducesReturnableAmount() {
        String orderCode = "T3-" + System.nanoTime();
        // Store id 1 is enough here because this test never lists by store.
        post("/posOrder/createPosOrder", createBody(orderCode, 1L));

        // The original amount of the channel 1002 payment is stored as sent, 12, and the remaining
        // amounts below start from it.
        assertThat(jdbc.queryForObject("select original_amount from so_orderpay_fllow where order_code = ? and payment_channel = 1002", BigDecimal.class, orderCode))
                .isEqualByComparingTo("12");
        // Two refunds go in one batch: 5 on channel 1001 with no refund code, and 3 with original
        // amount 2 on channel 1002 with an explicit code, which the check below shows is stored
        // unchanged.
        JSONObject added = post("/posOrder/batchAddRefundment",
                "[{\"orderCode\":\"" + orderCode + "\",\"amount\":5,\"channel\":1001,\"refundmentStatus\":2},"
                + "{\"orderCode\":\"" + orderCode + "\",\"refundmentCode\":\"" + orderCode + "-R2\",\"amount\":3,\"originalAmount\":2,\"channel\":1002,\"refundmentStatus\":2}]");
        assertThat(added.getString("code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("select amount from refundment where order_code = ? and channel = 1001", BigDecimal.class, orderCode)).isEqualByComparingTo("5");
        assertThat(jdbc.queryForObject("select refundment_code from refundment where order_code = ? and channel = 1002", String.class, orderCode)).isEqualTo(orderCode + "-R2");

        // The order code goes in the query string and the body is null.
        String r = rest.postForObject("/posOrder/listPosOrderReturnData?orderCode=" + orderCode, null, String.class);
        JSONArray data = JSON.parseObject(r).getJSONArray("data");
        assertThat(data).hasSize(2);
        // Rows are keyed by payment channel so the assertions do not depend on their order.
        Map<Integer, JSONObject> byChannel = new java.util.HashMap<>();
        for (int i = 0; i < data.size(); i++) {
            byChannel.put(data.getJSONObject(i).getInteger("paymentChannel"), data.getJSONObject(i));
        }
        // Channel 1001 paid 20 and refunded 5, leaving 15.
        assertThat(byChannel.get(1001).getBigDecimal("amount")).isEqualByComparingTo("15");
        // 1002：总金额减退款金额，宣传金额减退款原金额
        assertThat(byChannel.get(1002).getBigDecimal("originalAmount")).isEqualByComparingTo("9");
        assertThat(byChannel.get(1002).getBigDecimal("amount")).isEqualByComparingTo("8");
    }

    @Test
    void takeDeliveryGoodsShipsItemsAndKeepsTraceCodes() {
        String orderCode = "T3-" + System.nanoTime();
        // The order and its items are inserted straight into the tables rather than created
        // through the endpoint. Their undelivered and undone counts equal the ordered quantities,
        // 2 and 1.
        jdbc.update("insert into so(order_code, order_status, company_id, is_deleted) values (?,?,?,0)", orderCode, 1050, 2915L);
        jdbc.update("insert into so_item(order_code, code, product_item_num, un_delivery_num, un_do_num, company_id, is_deleted) values (?,?,2,2,2,2915,0),(?,?,1,1,1,2915,0)",
                orderCode, "SKU-A", orderCode, "SKU-B");
        // Each good delivers its whole quantity and lists one trace code per unit, three in all.
        String body = "{\"orderCode\":\"" + orderCode + "\",\"goods\":[{\"mpCode\":\"SKU-A\",\"deliveryNum\":2,\"verCodes\":[\"TC1\",\"TC2\"]},"
                + "{\"mpCode\":\"SKU-B\",\"deliveryNum\":1,\"verCodes\":[\"TC3\"]}]}";

        assertThat(post("/posOrder/takeDeliveryGoods", body).getString("code")).isEqualTo("0");

        // Delivering every unit moves the order to 1060 and brings un_delivery_num to zero on both
        // items.
        assertThat(jdbc.queryForObject("select order_status from so where order_code = ?", Integer.class, orderCode)).isEqualTo(1060);
        List<BigDecimal> unDelivery = jdbc.queryForList("select un_delivery_num from so_item where order_code = ?", BigDecimal.class, orderCode);
        assertThat(unDelivery).allMatch(n -> n.signum() == 0);
        assertThat(jdbc.queryForList("select trace_code from so_trace_code where order_code = ? order by trace_code", String.class, orderCode))
                .containsExactly("TC1", "TC2", "TC3");

        // 已发货的订单不能再提货
        assertThat(post("/posOrder/takeDeliveryGoods", body).getString("code")).isEqualTo("080097");
        // The rejected second attempt, with error code 080097, leaves the trace codes at three, so
        // nothing from it is stored.
        assertThat(jdbc.queryForObject("select count(*) from so_trace_code where order_code = ?", Integer.class, orderCode)).isEqualTo(3);
    }
}
