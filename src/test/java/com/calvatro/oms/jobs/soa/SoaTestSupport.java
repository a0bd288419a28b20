/*
 * Base for the SOA tests: builds per-run order codes and user ids, writes a two-item order
 * straight into so and so_item, and posts calls through the inherited rest client, handing back
 * the parsed answer. obj builds request maps whose keys keep insertion order.
 */
package com.calvatro.oms.jobs.soa;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * SOA calls from outside (POST /soa/{interface}/{method}) on orders made here. Order codes are numeric
 * (the query code parses them as Long) and start with 4104 (helper t4).
 */
abstract class SoaTestSupport extends OmsTestBase {

    /**
     * Company id written on every row that insertOrder adds and that the tests insert by hand.
     */
    static final long COMPANY_ID = 2915L;

    /**
     * Counter that keeps codes made in the same millisecond apart, for up to 1000 calls.
     */
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** a fresh numeric order code of this helper */
    static String newOrderCode() {
        // Example: millis ending in 67890123 and counter 5 give 410467890123005; at most 15
        // digits, so the code fits in a Long.
        return "4104" + (System.currentTimeMillis() % 100_000_000L) + String.format("%03d", SEQ.incrementAndGet() % 1000);
    }

    static long newUserId() {
        // Range 4104000001 to 5003999999, since nextLong excludes its upper bound.
        return 4_104_000_000L + ThreadLocalRandom.current().nextLong(1, 900_000_000L);
    }

    /** so row with two items (30 x 2 and 40 x 1), order amount 110 + delivery fee 10 */
    void insertOrder(String orderCode, long userId, int orderStatus, String createTime) {
        // Parent code '0' with is_leaf 1 makes a single top-level order; the same time fills
        // create_time and order_create_time.
        jdbc.update("INSERT INTO so(company_id,order_code,parent_order_code,is_leaf,user_id,merchant_id,store_id,order_amount,"
                        + "product_amount,tax_amount,order_delivery_fee,order_status,order_payment_status,sys_source,order_type,order_source,"
                        + "order_channel,order_delete_status,good_receiver_name,good_receiver_mobile,good_receiver_address,create_time,order_create_time) "
                        + "VALUES (?,?,'0',1,?,1,11,110,100,0,10,?,1,'110001',0,0,1,0,'Zhang','13800000000','Road 1',?,?)",
                COMPANY_ID, orderCode, userId, orderStatus, createTime, createTime);
        String item = "INSERT INTO so_item(company_id,order_code,parent_order_code,user_id,merchant_id,store_id,mp_id,store_mp_id,product_id,"
                + "item_status,product_item_num,product_item_amount,product_price_final,product_price_sale,product_cname,create_time) "
                + "VALUES (?,?,'0',?,1,11,?,?,?,?,?,?,?,?,?,?)";
        // Item columns: mp 501, store mp 601, product 701, quantity 2, amount 60, price 30;
        // item_status mirrors the order status. Tests depend on these ids.
        jdbc.update(item, COMPANY_ID, orderCode, userId, 501, 601, 701, orderStatus, 2, 60, 30, 30, "Aspirin", createTime);
        jdbc.update(item, COMPANY_ID, orderCode, userId, 502, 602, 702, orderStatus, 1, 40, 40, 40, "Vitamin", createTime);
    }

    void insertOrder(String orderCode, long userId, int orderStatus) {
        // Uses a fixed create time for tests that don't care about age.
        insertOrder(orderCode, userId, orderStatus, "2026-01-01 10:00:00");
    }

    /** calls the SOA method with {"data": data}; returns the answer with its HTTP status under "httpStatus" */
    JSONObject soa(String service, String method, Object data) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        JSONObject input = new JSONObject();
        // The service sees the payload under data.
        input.put("data", data);
        ResponseEntity<String> resp = rest.postForEntity("/soa/" + service + "/" + method,
                new HttpEntity<>(input.toJSONString(), headers), String.class);
        JSONObject body = JSON.parseObject(resp.getBody());
        // Puts the HTTP status into the parsed body so callers can assert on it beside the service
        // fields.
        body.put("httpStatus", resp.getStatusCodeValue());
        return body;
    }

    static JSONObject obj(Object... kv) {
        // true makes the JSONObject ordered, so keys serialize in the order given.
        JSONObject o = new JSONObject(true);
        // Arguments are key, value pairs; an odd count ends with an index error on the last key.
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1]);
        }
        return o;
    }
}
