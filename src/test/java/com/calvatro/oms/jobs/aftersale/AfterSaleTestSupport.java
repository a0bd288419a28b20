/*
 * Shared fixtures for the after-sale tests. They write orders and returns straight into so,
 * so_item, so_return and so_return_item for company 2915 through jdbc, then call the running
 * program through rest. seedReturn depends on the two item lines that seedOrder creates, and the
 * tests read results back with returnRow.
 */
package com.calvatro.oms.jobs.aftersale;

import java.util.List;
import java.util.Map;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * 售后任务测试的公共部分：造一张已签收、两个商品行的订单，按 SOA 调用方式 POST /soa/{接口}/{方法}
 */
abstract class AfterSaleTestSupport extends OmsTestBase {

    /**
     * Path prefix for OrderReturnService SOA calls; the method name is appended.
     */
    static final String ORDER_RETURN = "/soa/ody.soa.oms.OrderReturnService/";

    /** 造订单（已签收 1070）及两个商品行：A 2件共10元、B 1件20元；返回订单号 */
    String seedOrder(String sysSource, String outOrderCode) {
        // nanoTime makes each order code distinct between calls, so tests can share one database
        // without clashing.
        String orderCode = "T2-" + System.nanoTime();
        // parent_order_code equals order_code, user is 9001, merchant 10, store 20, and the
        // amounts of 30 match the line totals of 10 + 20.
        jdbc.update("insert into so(company_id,is_deleted,order_code,parent_order_code,out_order_code,user_id,merchant_id,store_id,order_status,order_type,"
                + "sys_source,order_amount,product_amount,order_delivery_fee,create_time) values (2915,0,?,?,?,9001,10,20,1070,0,?,30,30,0,now())",
                orderCode, orderCode, outOrderCode, sysSource);
        // un_delivery_num is 0 on both lines, so everything counts as shipped unless a test
        // changes it.
        jdbc.update("insert into so_item(company_id,is_deleted,order_code,mp_id,store_mp_id,merchant_id,product_cname,product_item_num,product_price_sale,"
                + "product_item_amount,un_delivery_num,type,create_time) values (2915,0,?,501,601,10,'药A',2,5,10,0,1,now()),(2915,0,?,502,602,10,'药B',1,20,20,0,1,now())",
                orderCode, orderCode);
        return orderCode;
    }

    List<Long> itemIds(String orderCode) {
        // Ordered by id, so index 0 is 药A's line and index 1 is 药B's, because they are inserted in
        // that order.
        return jdbc.queryForList("select id from so_item where order_code = ? order by id", Long.class, orderCode);
    }

    /** 直接造一张售后单（两个商品行各退 1 件），返回售后单号 */
    String seedReturn(String orderCode, int status, int type) {
        // Only the last five digits of nanoTime are kept. For example, a nanoTime ending in
        // 1234567 gives the suffix "-R34567".
        String returnCode = orderCode + "-R" + System.nanoTime() % 100000;
        // apply_return_amount 25 is 药A's 5 plus 药B's 20, each for one unit. out_return_code is the
        // return code plus "-OUT".
        jdbc.update("insert into so_return(company_id,is_deleted,order_code,return_code,out_return_code,return_status,type,merchant_id,user_id,"
                + "apply_return_amount,sys_source,create_time,apply_time) values (2915,0,?,?,?,?,?,10,9001,25,'110001',now(),now())",
                orderCode, returnCode, returnCode + "-OUT", status, type);
        Long returnId = jdbc.queryForObject("select id from so_return where return_code = ?", Long.class, returnCode);
        List<Long> items = itemIds(orderCode);
        // items.get(0) and get(1) need at least two so_item rows for the order, which seedOrder
        // provides.
        jdbc.update("insert into so_return_item(company_id,is_deleted,return_id,order_code,so_item_id,store_mp_id,mp_id,product_cname,return_product_item_num,"
                + "apply_return_amount,product_total_amount,product_price_sale,product_pic_path) values (2915,0,?,?,?,601,501,'药A',1,5,10,5,'a.png'),"
                + "(2915,0,?,?,?,602,502,'药B',1,20,20,20,'b.png')",
                returnId, orderCode, items.get(0), returnId, orderCode, items.get(1));
        return returnCode;
    }

    /**
     * The request body is {companyId: 2915, data}. The reply is parsed as a JSON object and is
     * null when the body is empty.
     */
    JSONObject soa(String path, Object data) {
        Map<String, Object> input = new java.util.HashMap<>();
        input.put("companyId", 2915);
        input.put("data", data);
        String body = rest.postForObject(path, input, String.class);
        return JSON.parseObject(body);
    }

    /**
     * The userId header is what the front endpoints read as the caller's identity. The body is
     * sent as a JSON string.
     */
    HttpEntity<String> asUser(long userId, Object body) {
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_JSON);
        h.add("userId", String.valueOf(userId));
        return new HttpEntity<>(JSON.toJSONString(body), h);
    }

    Map<String, Object> returnRow(String returnCode) {
        // queryForMap throws unless exactly one so_return row matches.
        return jdbc.queryForMap("select * from so_return where return_code = ?", returnCode);
    }
}
