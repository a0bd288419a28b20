/*
 * Checks the front invoice flow end to end: two orders of one fresh user are seeded with JDBC, one
 * signed (1070) and one unpaid (1010), and the ifInvoice, apply and query endpoints are called
 * with that user in the userId header. The apply step is verified in so_invoice and
 * so_invoice_item, and a second apply with the same body must still leave one invoice row.
 */
package com.calvatro.oms.jobs.front;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 前台发票：可否开票、申请、查询
 */
class FrontInvoiceJobTest extends OmsTestBase {

    /**
     * Assigned at the start of the test and read by headers and insertOrder, so it must be set
     * before either is used.
     */
    private long userId;

    private HttpHeaders headers() {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        h.set("userId", String.valueOf(userId));
        return h;
    }

    private JSONObject post(String uri, String body) {
        String s = rest.exchange(uri, HttpMethod.POST, new HttpEntity<>(body, headers()), String.class).getBody();
        return s == null ? null : JSON.parseObject(s);
    }

    /**
     * Writes an order of amount 30 with the given status and two item lines of 20 and 10 for the
     * current userId; the code is a fixed prefix plus a nanoTime remainder.
     */
    private String insertOrder(int status) {
        String orderCode = "9101" + (System.nanoTime() % 10_000_000_000L);
        jdbc.update("insert into so (company_id,is_deleted,order_code,parent_order_code,is_leaf,user_id,merchant_id,store_id,order_amount,product_amount,"
                + "order_status,order_payment_status,order_delete_status,sys_source,order_source,order_type,create_time,order_create_time,order_delivery_fee)"
                + " values (2915,0,?,'0',1,?,1,1,30,30,?,1,0,'110001',2,0,now(),now(),0)", orderCode, userId, status);
        jdbc.update("insert into so_item (company_id,is_deleted,order_code,user_id,merchant_id,store_id,product_cname,product_item_num,product_price_sale,"
                + "product_item_amount,mp_id,store_mp_id,product_id,parent_order_code,create_time) values"
                + " (2915,0,?,?,1,1,'Aspirin',2,10,20,1,1,1,'0',now()),(2915,0,?,?,1,1,'Zinc',1,10,10,2,2,2,'0',now())",
                orderCode, userId, orderCode, userId);
        return orderCode;
    }

    @Test
    void applyAndQueryInvoice() {
        userId = 9_101_000_000L + (System.nanoTime() % 1_000_000_000L);
        String signed = insertOrder(1070);
        String unpaid = insertOrder(1010);

        assertThat(post("/open/order/ifInvoice", "{\"orderCode\":\"" + signed + "\"}").getJSONObject("data").getBoolean("canInvoice")).isTrue();
        JSONObject no = post("/open/order/ifInvoice", "{\"orderCode\":\"" + unpaid + "\"}").getJSONObject("data");
        assertThat(no.getBoolean("canInvoice")).isFalse();
        assertThat(no.getString("message")).isEqualTo("订单未支付，不能开票");

        String apply = "{\"orderCode\":\"" + signed + "\",\"invoiceTitleType\":1,\"invoiceTitle\":\"个人\",\"invoiceEmail\":\"t1@example.com\"}";
        assertThat(post("/order/invoice/apply", apply).getString("code")).isEqualTo("0");
        Map<String, Object> inv = jdbc.queryForMap("select id, user_id, invoice_value, invoice_status from so_invoice where order_code = ?", signed);
        assertThat(((Number) inv.get("user_id")).longValue()).isEqualTo(userId);
        // invoice_value equals the order amount of 30, the sum of the two item amounts.
        assertThat(((Number) inv.get("invoice_value")).intValue()).isEqualTo(30);
        assertThat(jdbc.queryForList("select product_cname from so_invoice_item where so_invoice_id = ?", String.class, inv.get("id")))
                .containsExactlyInAnyOrder("Aspirin", "Zinc");

        // The query reply carries the order code and one VO per invoiced item line.
        JSONObject query = post("/order/invoice/query", "{\"orderCode\":\"" + signed + "\"}").getJSONObject("data");
        assertThat(query.getString("orderCode")).isEqualTo(signed);
        assertThat(query.getJSONArray("soInvoiceItemVOList")).hasSize(2);

        // 重复申请不再写入
        post("/order/invoice/apply", apply);
        assertThat(jdbc.queryForObject("select count(*) from so_invoice where order_code = ?", Integer.class, signed)).isEqualTo(1);
    }
}
