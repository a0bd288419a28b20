/*
 * Shared helpers for message handling tests, built on the producer from MqJobTestBase. publish
 * sends one message, while poll and publishUntil30 wait up to 30 seconds for a condition read from
 * the database. odts builds the message body the ODTS handlers expect. seedOrder writes an H3-
 * order with two item rows, and itemIds and value read rows back for conditions and assertions.
 */
package com.calvatro.oms.jobs.mq;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.function.Supplier;

import org.apache.rocketmq.common.message.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * 消息处理测试（H3）的共用部分：订单号以 H3- 开头；发消息后限时 30 秒轮询表。
 */
abstract class H3MqTestSupport extends MqJobTestBase {

    /** 发一次消息 */
    static void publish(String topic, String tag, String body) throws Exception {
        // A null tag is sent as an empty string, so callers can pass null for messages they
        // publish without a tag.
        producer.send(new Message(topic, tag == null ? "" : tag, body.getBytes(StandardCharsets.UTF_8)));
    }

    /** 轮询至条件成立，最多 30 秒 */
    static boolean poll(Supplier<Boolean> done) throws InterruptedException {
        // Checks every 300 ms. After the deadline, one last check decides the result, so a
        // condition met during the final sleep still counts.
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            if (done.get()) {
                return true;
            }
            Thread.sleep(300);
        }
        return done.get();
    }

    /** 发消息，直到条件成立或 30 秒过去（别的程序实例可能取走消息：每 8 秒重发一次） */
    static boolean publishUntil30(String topic, String tag, String body, Supplier<Boolean> done) throws Exception {
        // Sends at once and then every 8 seconds, that is at about 0, 8, 16 and 24 s. A handler
        // may therefore receive the same message several times before the condition holds.
        long end = System.currentTimeMillis() + 30_000;
        long nextSend = 0;
        while (System.currentTimeMillis() < end) {
            if (System.currentTimeMillis() >= nextSend) {
                publish(topic, tag, body);
                nextSend = System.currentTimeMillis() + 8_000;
            }
            if (done.get()) {
                return true;
            }
            Thread.sleep(300);
        }
        return done.get();
    }

    /** ODTS 消息体：data、updates 为 JSON 文本 */
    static String odts(String type, Object data, Object updates) {
        // The true flag keeps keys in insertion order, so the body reads type, data, updates.
        JSONObject msg = new JSONObject(true);
        msg.put("type", type);
        // data and updates are embedded as JSON text, not as nested objects; updates is left out
        // entirely when null.
        msg.put("data", JSON.toJSONString(data));
        if (updates != null) {
            msg.put("updates", JSON.toJSONString(updates));
        }
        return msg.toJSONString();
    }

    /** 已签收（或给定状态）的订单及两个商品行：A 2 件共 10 元（渠道商品 7001）、B 1 件 20 元（7002） */
    String seedOrder(int status) {
        String code = "H3-" + System.nanoTime();
        // out_order_code is the code plus -OUT, and return messages and seedReturn use it to reach
        // the order. The order amount of 30 is A's 10 plus B's 20.
        jdbc.update("insert into so(company_id,is_deleted,order_code,parent_order_code,out_order_code,user_id,merchant_id,store_id,"
                + "order_status,order_type,sys_source,order_amount,product_amount,order_delivery_fee,create_time)"
                + " values (2915,0,?,?,?,9001,10,20,?,0,'110001',30,30,0,now())", code, code, code + "-OUT", status);
        // Both items carry the order's status as item_status. The codes 7001 and 7002 in
        // third_merchant_product_code are what channel item messages match on.
        jdbc.update("insert into so_item(company_id,is_deleted,order_code,mp_id,store_mp_id,merchant_id,product_cname,product_item_num,"
                + "product_price_sale,product_item_amount,un_delivery_num,type,item_status,third_merchant_product_code,create_time)"
                + " values (2915,0,?,501,601,10,'H3药A',2,5,10,0,1,?,'7001',now()),(2915,0,?,502,602,10,'H3药B',1,20,20,0,1,?,'7002',now())",
                code, status, code, status);
        return code;
    }

    List<Long> itemIds(String orderCode) {
        // Returned in ascending id order; the seeding helpers treat the first id as item A and the
        // second as item B.
        return jdbc.queryForList("select id from so_item where order_code = ? order by id", Long.class, orderCode);
    }

    Object value(String sql, Object... args) {
        // Reads a single column and returns null instead of failing when no row matches. This lets
        // poll conditions run before the row exists.
        List<Object> values = jdbc.queryForList(sql, Object.class, args);
        return values.isEmpty() ? null : values.get(0);
    }
}
