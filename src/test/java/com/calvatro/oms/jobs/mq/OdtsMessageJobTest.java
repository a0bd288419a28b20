/*
 * Sends ODTS channel messages for order cancel and order update through publishUntil, then checks
 * the so and so_item rows each handler writes. Each test seeds a fresh T5- order with newOrder and
 * resends until its condition holds.
 */
package com.calvatro.oms.jobs.mq;

import static org.assertj.core.api.Assertions.assertThat;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

/**
 * ODTS 渠道消息（主题 ODTS_TO_OMS，消息体为 OdtsMessage 的 JSON 文本）经 OdtsOmsMQConsumer 和
 * OdtsMessageRegistry 交给各 handler。
 */
class OdtsMessageJobTest extends MqJobTestBase {

    /**
     * Builds the same body shape as H3MqTestSupport.odts but always writes updates. data and
     * updates go in as JSON text, and the true flag keeps the key order.
     */
    static String odts(String type, Object data, Object updates) {
        JSONObject msg = new JSONObject(true);
        msg.put("type", type);
        msg.put("data", JSONObject.toJSONString(data));
        msg.put("updates", JSONObject.toJSONString(updates));
        return msg.toJSONString();
    }

    @Test
    void soCancelClosesOrderAndItems() throws Exception {
        String code = newOrder(1010);
        JSONObject data = new JSONObject();
        data.put("orderCode", code);
        data.put("orderCsCancelReason", "T5 渠道取消");
        // Resent until the order status reaches 9000; updates travels as the text [false,false].
        boolean closed = publishUntil("ODTS_TO_OMS", "SO_CANCEL", odts("SO_CANCEL", data, new boolean[] {false, false}),
                () -> Integer.valueOf(9000).equals(so(code).get("order_status")));
        assertThat(closed).isTrue();
        assertThat(so(code).get("is_cancelled")).isEqualTo(1);
        assertThat(so(code).get("order_cs_cancel_reason")).isEqualTo("T5 渠道取消");
        // Both item rows must follow the order to 9000.
        assertThat(jdbc.queryForList("select item_status from so_item where order_code = ?", Integer.class, code))
                .containsExactly(9000, 9000);
    }

    @Test
    void soUpdateWritesGivenFields() throws Exception {
        String code = newOrder(1050);
        JSONObject data = new JSONObject();
        data.put("orderCode", code);
        data.put("orderRemarkMerchant2user", "T5 商家备注");
        JSONObject updates = new JSONObject();
        // eqFields names the key used to find the row, and updateFields names the columns to
        // write.
        updates.put("eqFields", new String[] {"orderCode"});
        updates.put("updateFields", new String[] {"orderRemarkMerchant2user"});
        boolean updated = publishUntil("ODTS_TO_OMS", "SO_UPDATE", odts("SO_UPDATE", data, updates),
                () -> "T5 商家备注".equals(so(code).get("order_remark_merchant2user")));
        assertThat(updated).isTrue();
        // The status is unchanged, which shows only the named field was written.
        assertThat(so(code).get("order_status")).isEqualTo(1050);
    }
}
