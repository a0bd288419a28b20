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

    private JSONObject post(String body, String sign) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("body", body);
        form.add("platform", "mayi");
        form.add("sign", sign);
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return JSON.parseObject(rest.postForObject("/open/mayi/mayiReturn", new HttpEntity<>(form, h), String.class));
    }

    private static String sign(String body) {
        PopSignRequest req = new PopSignRequest();
        req.setBody(body);
        req.setPlatform("mayi");
        return PopSignUtil.getSign(req, "oms");
    }

    @Test
    void applyCreatesReturnForWholeOrder() {
        String outOrderCode = "T2-MY-" + System.nanoTime();
        String orderCode = seedOrder("110001", outOrderCode);
        String body = JSON.toJSONString(ImmutableMap.of("refundStatus", "0", "refundType", "apply", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode, "reason", "不想要了"));

        JSONObject r = post(body, sign(body));

        assertThat(r.getBoolean("success")).as(r.toJSONString()).isTrue();
        Map<String, Object> row = jdbc.queryForMap("select * from so_return where order_code = ?", orderCode);
        assertThat(row.get("sys_source")).isEqualTo("120001");
        assertThat(row.get("out_return_code")).isEqualTo(outOrderCode + "-RF");
        assertThat(jdbc.queryForObject("select count(*) from so_return_item where return_id = ?", Integer.class, row.get("id"))).isEqualTo(2);
    }

    @Test
    void badSignOrUnknownOrderCreatesNothing() {
        String outOrderCode = "T2-MY-" + System.nanoTime();
        String orderCode = seedOrder("110001", outOrderCode);
        String body = JSON.toJSONString(ImmutableMap.of("refundStatus", "0", "refundType", "apply", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode));
        JSONObject badSign = post(body, "0000");
        String unknownBody = JSON.toJSONString(ImmutableMap.of("refundStatus", "0", "refundType", "apply", "platformRefundId", "T2-NONE-RF",
                "platformOrderId", "T2-NONE"));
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
        String done = seedReturn(orderCode, 4020, 1);
        String body = JSON.toJSONString(ImmutableMap.of("refundStatus", "7", "refundType", "cancelRefund", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode));
        // 状态与类型不配时不改
        String wrongBody = JSON.toJSONString(ImmutableMap.of("refundStatus", "7", "refundType", "apply", "platformRefundId", outOrderCode + "-RF",
                "platformOrderId", outOrderCode));
        JSONObject wrong = post(wrongBody, sign(wrongBody));
        assertThat(wrong.getBoolean("success")).isFalse();
        assertThat(((Number) returnRow(open).get("return_status")).intValue()).isEqualTo(4000);

        JSONObject r = post(body, sign(body));

        assertThat(r.getBoolean("success")).as(r.toJSONString()).isTrue();
        assertThat(((Number) returnRow(open).get("return_status")).intValue()).isEqualTo(9000);
        assertThat(((Number) returnRow(done).get("return_status")).intValue()).isEqualTo(4020);
    }
}
