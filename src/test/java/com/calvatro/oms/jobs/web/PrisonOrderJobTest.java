/*
 * Seeds a PRISON_RECEIVE_INFO dictionary entry for source 110001 and posts a manual order payload
 * with a prisonerCode to the prison create endpoint. It checks that the receiver on the saved so
 * row comes from that entry. It then resends the same payload with another source and expects an
 * error. The payload is built with ManualOrderJobTest.order and item, with a null order code.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W7 监狱平台订单录入 POST /manualOrder/prison/createOrder：收货人取自字典 PRISON_RECEIVE_INFO
 */
class PrisonOrderJobTest extends OmsTestBase {

    @Test
    void receiverComesFromDictionaryAndMissingEntryIsRefused() {
        // The insert ... select from dual where not exists adds the entry only when it is missing,
        // so repeated runs do not duplicate it; the name column holds the receiver JSON read back
        // below.
        jdbc.update("insert into `code`(pool, category, code, name, is_available, is_deleted) select 'oms', 'PRISON_RECEIVE_INFO', '110001', ?, 1, 0 from dual"
                        + " where not exists (select 1 from `code` where category = 'PRISON_RECEIVE_INFO' and code = '110001')",
                "{\"goodReceiverName\":\"T7监区\",\"goodReceiverMobile\":\"13800000073\",\"goodReceiverProvince\":\"上海\",\"goodReceiverAddress\":\"T7监狱1号\"}");
        // A null orderCode, which the HashMap from order allows; the order code used afterwards
        // comes from the response.
        Map<String, Object> order = ManualOrderJobTest.order(null, List.of(ManualOrderJobTest.item(710711L, 1), ManualOrderJobTest.item(710712L, 2)));
        order.put("prisonerCode", "T7-P-" + System.nanoTime());

        JSONObject r = JSON.parseObject(rest.postForObject("/manualOrder/prison/createOrder", order, String.class));

        assertThat(r.getString("code")).isEqualTo("0");
        String orderCode = r.getJSONObject("data").getString("orderCode");
        // out_order_code is expected to equal the generated order code.
        Map<String, Object> so = jdbc.queryForMap("select good_receiver_name, good_receiver_mobile, good_receiver_address, out_order_code from so where order_code = ?", orderCode);
        assertThat(so.get("good_receiver_name")).isEqualTo("T7监区");
        assertThat(so.get("good_receiver_address")).isEqualTo("T7监狱1号");
        assertThat(so.get("out_order_code")).isEqualTo(orderCode);
        assertThat(jdbc.queryForObject("select count(*) from so_item where order_code = ?", Long.class, orderCode)).isEqualTo(2L);

        // This test seeds no entry for 240003, and the refusal message below expects none to
        // exist.
        order.put("orderSysSource", "240003");
        JSONObject refused = JSON.parseObject(rest.postForObject("/manualOrder/prison/createOrder", order, String.class));
        assertThat(refused.getString("code")).isEqualTo("-1");
        assertThat(refused.getString("message")).isEqualTo("没有收件人信息,请联系管理员");
    }
}
