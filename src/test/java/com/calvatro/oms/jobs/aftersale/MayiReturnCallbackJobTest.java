/*
 * Posts signed form callbacks with body, platform "mayi" and sign to the open endpoint. It checks
 * which returns are created or closed for a seeded order whose out_order_code matches
 * platformOrderId. Most posts are signed by the test's own sign helper, so they pass the signature
 * check unless a test sends a wrong sign on purpose.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

import ody.soa.oms.request.PopSignRequest;
import ody.soa.util.PopSignUtil;

/**
 * 蚂蚁售后回调 POST /open/mayi/mayiReturn（OpenapiAction）
 */
class MayiReturnCallbackJobTest extends AfterSaleTestSupport {

    /**
     * Form-encoded, with the JSON body as one string field beside platform and sign.
     */
    private JSONObject post(String body, String sign) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("body", body);
        form.add("platform", "mayi");
        form.add("sign", sign);
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return JSON.parseObject(rest.postForObject("/open/mayi/mayiReturn", new HttpEntity<>(form, h), String.class));
    }

    /**
     * Signs with the same body and platform that post sends, using PopSignUtil with the string
     * "oms". Any change to either side breaks the match.
     */
    private static String sign(String body) {
        PopSignRequest req = new PopSignRequest();
        req.setBody(body);
        req.setPlatform("mayi");
        return PopSignUtil.getSign(req, "oms");
    }

    @Test
    void applySplitsShippedAndUnshippedLinesIntoTwoReturnsOnce() {
        String outOrderCode = "T2-MY-" + System.nanoTime();
        String orderCode = seedOrder("110001", outOrderCode);
        // 药B 未出库：仅退款(未收到货)；药A 已出库：仅退款(已收到货)
        jdbc.update("update so_item set un_delivery_num = product_item_num where order_code = ? and mp_id = 502", orderCode);
        String body = JSON.toJSONString(ImmutableMap.of("refundStatus", "0", "refundType", "apply", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode, "reason", "不想要了"));

        JSONObject r = post(body, sign(body));
        // The identical callback is sent twice; the row checks show that the second one adds
        // nothing.
        JSONObject repeated = post(body, sign(body));

        assertThat(r.getBoolean("success")).as(r.toJSONString()).isTrue();
        assertThat(repeated.getBoolean("success")).as(repeated.toJSONString()).isTrue();
        // Groups item names per return and orders by type, so the expected list has one entry per
        // return.
        java.util.List<Map<String, Object>> rows = jdbc.queryForList("select r.type, r.sys_source, r.out_return_code, group_concat(i.product_cname) as items"
                + " from so_return r join so_return_item i on i.return_id = r.id where r.order_code = ? group by r.id order by r.type", orderCode);
        // Exactly two returns: type 1 holds only the unshipped 药B and type 2 holds only the
        // shipped 药A.
        assertThat(rows).extracting(m -> m.get("type") + ":" + m.get("items")).containsExactly("1:药B", "2:药A");
        // Both returns take sys_source 120001, unlike the order's 110001, and both keep
        // platformRefundId as out_return_code.
        assertThat(rows).extracting(m -> m.get("sys_source") + "/" + m.get("out_return_code")).containsOnly("120001/" + outOrderCode + "-RF");
    }

    @Test
    void badSignOrUnknownOrderCreatesNothing() {
        String outOrderCode = "T2-MY-" + System.nanoTime();
        String orderCode = seedOrder("110001", outOrderCode);
        String body = JSON.toJSONString(ImmutableMap.of("refundStatus", "0", "refundType", "apply", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode));
        // This body names the real seeded order, so the zero count below shows that the sign check
        // alone blocked it.
        JSONObject badSign = post(body, "0000");
        String unknownBody = JSON.toJSONString(ImmutableMap.of("refundStatus", "0", "refundType", "apply", "platformRefundId", "T2-NONE-RF",
                "platformOrderId", "T2-NONE"));
        // Correctly signed, but no order has out_order_code "T2-NONE".
        JSONObject unknown = post(unknownBody, sign(unknownBody));

        assertThat(badSign.getBoolean("success")).isFalse();
        assertThat(unknown.getBoolean("success")).isFalse();
        assertThat(jdbc.queryForObject("select count(*) from so_return where order_code = ?", Integer.class, orderCode)).isZero();
    }

    @Test
    void cancelRefundClosesOpenReturnsOnly() {
        String outOrderCode = "T2-MY-" + System.nanoTime();
        String orderCode = seedOrder("110001", outOrderCode);
        String open = seedReturn(orderCode, 4000, 1);
        // 4000 counts as open and 4020 does not, which the statuses after the cancel show.
        String done = seedReturn(orderCode, 4020, 1);
        String body = JSON.toJSONString(ImmutableMap.of("refundStatus", "7", "refundType", "cancelRefund", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode));
        // 状态与类型不配时不改
        String wrongBody = JSON.toJSONString(ImmutableMap.of("refundStatus", "7", "refundType", "apply", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode));
        JSONObject wrong = post(wrongBody, sign(wrongBody));
        // The mismatched request fails and leaves the open return at 4000.
        assertThat(wrong.getBoolean("success")).isFalse();
        assertThat(((Number) returnRow(open).get("return_status")).intValue()).isEqualTo(4000);

        JSONObject r = post(body, sign(body));

        assertThat(r.getBoolean("success")).as(r.toJSONString()).isTrue();
        // The open return moves to 9000 while the one at 4020 stays as it was.
        assertThat(((Number) returnRow(open).get("return_status")).intValue()).isEqualTo(9000);
        assertThat(((Number) returnRow(done).get("return_status")).intValue()).isEqualTo(4020);
    }
}
