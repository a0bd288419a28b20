/*
 * Tests the open invoice apply, reopen and lookup endpoints on signed orders seeded with JDBC.
 * Each signedOrder call draws a new userId into a field that post sends in its header, so requests
 * act as the owner of the order made last. Status, reopen count and title are read back from
 * so_invoice after each step, and one test marks the invoice issued by hand to drive the issued
 * path of reopen and lookup.
 */
package com.calvatro.oms.jobs.front;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 前台发票：开放接口申请 /open/order/invoice、重开 /order/invoice/reopen、查看 /order/invoice/lookup
 */
class FrontInvoiceReopenJobTest extends OmsTestBase {

    /**
     * Replaced on each signedOrder call; post reads it, so any call made after a later signedOrder
     * acts for the newer user.
     */
    private long userId;

    private JSONObject post(String uri, String body) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        h.set("userId", String.valueOf(userId));
        String s = rest.exchange(uri, HttpMethod.POST, new HttpEntity<>(body, h), String.class).getBody();
        return s == null ? null : JSON.parseObject(s);
    }

    /** 已签收订单，两个商品行 */
    private String signedOrder() {
        // The user id changes here rather than in the tests, so each new order belongs to a fresh
        // user.
        userId = 9_105_000_000L + ThreadLocalRandom.current().nextInt(1_000_000_000);
        String orderCode = "9105" + (System.nanoTime() % 10_000_000_000L);
        jdbc.update("insert into so (company_id,is_deleted,order_code,parent_order_code,is_leaf,user_id,merchant_id,store_id,order_amount,product_amount,"
                + "order_status,order_payment_status,order_delete_status,sys_source,order_source,order_type,create_time,order_create_time,order_delivery_fee)"
                + " values (2915,0,?,'0',1,?,1,1,30,30,1070,1,0,'110001',2,0,now(),now(),0)", orderCode, userId);
        jdbc.update("insert into so_item (company_id,is_deleted,order_code,user_id,merchant_id,store_id,product_cname,product_item_num,product_price_sale,"
                + "product_item_amount,mp_id,store_mp_id,product_id,parent_order_code,create_time) values"
                + " (2915,0,?,?,1,1,'H5-A',2,10,20,1,1,1,'0',now()),(2915,0,?,?,1,1,'H5-B',1,10,10,2,2,2,'0',now())",
                orderCode, userId, orderCode, userId);
        return orderCode;
    }

    /**
     * queryForMap throws unless exactly one row matches, so each read also checks that no second
     * invoice row was written.
     */
    private Map<String, Object> invoiceRow(String orderCode) {
        return jdbc.queryForMap("select id, invoice_status, reopen_num, invoice_title_content, good_receiver_mail from so_invoice where order_code = ?", orderCode);
    }

    /**
     * Builds the body shared by apply and reopen; only the order code and the title vary.
     */
    private static String apply(String orderCode, String title) {
        return "{\"orderCode\":\"" + orderCode + "\",\"invoiceTitleType\":1,\"invoiceTitle\":\"" + title + "\",\"invoiceEmail\":\"h5@example.com\"}";
    }

    @Test
    void openApplyThenReopenAndLookup() {
        String orderCode = signedOrder();

        assertThat(post("/open/order/invoice", apply(orderCode, "个人")).getString("code")).isEqualTo("0");
        Map<String, Object> row = invoiceRow(orderCode);
        // Applying through the open endpoint leaves the invoice at status 5, the not-yet-issued
        // state the reopen below starts from.
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(5);
        assertThat(jdbc.queryForObject("select count(*) from so_invoice_item where so_invoice_id = ?", Integer.class, row.get("id"))).isEqualTo(2);

        // 未开出的发票重开：改抬头，仍待开票，重开次数 1
        assertThat(post("/order/invoice/reopen", apply(orderCode, "H5公司")).getBoolean("data")).isTrue();
        row = invoiceRow(orderCode);
        assertThat(row.get("invoice_title_content")).isEqualTo("H5公司");
        assertThat(((Number) row.get("reopen_num")).intValue()).isEqualTo(1);
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(5);

        JSONObject lookup = post("/order/invoice/lookup", "{\"orderCode\":\"" + orderCode + "\"}").getJSONObject("data");
        assertThat(lookup.getString("invoiceTitleContent")).isEqualTo("H5公司");
        // Before the invoice is issued, isInvoice is false and the detail list is empty.
        assertThat(lookup.getJSONObject("operations").getBoolean("isInvoice")).isFalse();
        assertThat(lookup.getJSONArray("invoiceDetailVOList")).isEmpty();
    }

    @Test
    void issuedInvoiceShowsItsFilesAndIsReopenedOnlyOnce() {
        String orderCode = signedOrder();
        post("/open/order/invoice", apply(orderCode, "个人"));
        // Marks the invoice issued directly: is_invoice 1, status 1 and a comma-separated pdf_url.
        jdbc.update("update so_invoice set is_invoice = 1, invoice_status = 1, pdf_url = 'h5-a.pdf,h5-b.pdf' where order_code = ?", orderCode);

        JSONObject lookup = post("/order/invoice/lookup", "{\"orderCode\":\"" + orderCode + "\"}").getJSONObject("data");
        assertThat(lookup.getJSONObject("operations").getBoolean("isInvoice")).isTrue();
        // The comma-separated pdf_url is split into one detail entry per file, in stored order.
        assertThat(lookup.getJSONArray("invoiceDetailVOList")).extracting(d -> ((JSONObject) d).getString("pdfUrl")).containsExactly("h5-a.pdf", "h5-b.pdf");

        // 已开出的发票重开：提交开票（开票中），重开次数 1；上限 1 次，再重开不写
        post("/order/invoice/reopen", apply(orderCode, "H5公司"));
        Map<String, Object> row = invoiceRow(orderCode);
        // Reopening an issued invoice moves it to status 0, whereas the unissued case above stays
        // at 5.
        assertThat(((Number) row.get("invoice_status")).intValue()).isEqualTo(0);
        assertThat(((Number) row.get("reopen_num")).intValue()).isEqualTo(1);
        assertThat(row.get("invoice_title_content")).isEqualTo("H5公司");

        JSONObject again = post("/order/invoice/reopen", apply(orderCode, "H5二次"));
        // The second reopen returns no data and the title keeps its first reopened value.
        assertThat(again == null ? null : again.get("data")).isNull();
        assertThat(invoiceRow(orderCode).get("invoice_title_content")).isEqualTo("H5公司");

        // 没有发票的订单：查不到
        JSONObject none = post("/order/invoice/lookup", "{\"orderCode\":\"" + signedOrder() + "\"}");
        // signedOrder inside the call also switched userId, so this lookup runs as the new order's
        // owner.
        assertThat(none == null ? null : none.get("data")).isNull();
    }
}
