/*
 * Posts tracking pushes to /open/delivery/kdn as a form of RequestData and DataSign; DataSign is
 * KdnUtil.encrypt of the data with the configured kdn.appKey. insertDeliveries seeds two
 * so_delivery rows of one order, each with its own express number. The tests check that both
 * pushed rows move to delivery type 3010 but only the one with traces gets a remark, ordered
 * oldest first. They also check that a trace without acceptTime fails the whole push and that a
 * sign made with another key is refused, in both cases leaving every row at type 1.
 */
package com.calvatro.oms.jobs.delivery;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.api.utils.KdnUtil;

/**
 * 快递鸟物流推送回调 POST /open/delivery/kdn
 */
class KdnCallbackJobTest extends OmsTestBase {

    /**
     * The same key the endpoint verifies with, so the one-argument post() always sends a valid
     * sign.
     */
    @Value("${kdn.appKey}")
    String appKey;

    private JSONObject post(String requestData) throws Exception {
        // Signs the exact string that is sent, in UTF-8.
        return post(requestData, KdnUtil.encrypt(requestData, appKey, "UTF-8"));
    }

    /**
     * Takes the sign as a separate argument so a test can send one made with a different key.
     */
    private JSONObject post(String requestData, String dataSign) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("RequestData", requestData);
        form.add("DataSign", dataSign);
        HttpHeaders h = new HttpHeaders();
        h.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return JSON.parseObject(rest.postForObject("/open/delivery/kdn", new HttpEntity<>(form, h), String.class));
    }

    private String insertDeliveries(String run) {
        String orderCode = run + "-SO";
        // Both rows start at delivery_type 1 with carrier YTO; their express numbers run-N1 and
        // run-N2 are what the push matches on.
        jdbc.update("insert into so_delivery(order_code, package_code, delivery_express_nbr, delivery_company_id, delivery_type, is_deleted) values (?,?,?,?,1,0),(?,?,?,?,1,0)",
                orderCode, run + "-P1", run + "-N1", "YTO", orderCode, run + "-P2", run + "-N2", "YTO");
        return orderCode;
    }

    @Test
    void callbackUpdatesTracesByExpressNumber() throws Exception {
        String run = "T3-" + System.nanoTime();
        String orderCode = insertDeliveries(run);
        // N1 carries two traces listed newest first; N2 carries an empty trace list.
        String data = "{\"EBusinessID\":\"oms\",\"data\":["
                + "{\"orderCode\":\"" + orderCode + "\",\"logisticCode\":\"" + run + "-N1\",\"shipperCode\":\"YTO\",\"traces\":["
                + "{\"acceptTime\":\"2026-12-02 08:00:00\",\"acceptStation\":\"派送中\"},{\"acceptTime\":\"2026-12-01 08:00:00\",\"acceptStation\":\"已揽收\"}]},"
                + "{\"orderCode\":\"" + orderCode + "\",\"logisticCode\":\"" + run + "-N2\",\"shipperCode\":\"YTO\",\"traces\":[]}]}";

        JSONObject r = post(data);

        assertThat(r.getBoolean("Success")).isTrue();
        assertThat(r.getString("EBusinessID")).isEqualTo("oms");
        List<Map<String, Object>> rows = jdbc.queryForList("select delivery_type, remark from so_delivery where order_code = ? order by package_code", orderCode);
        // Both rows move from 1 to 3010, including N2, whose trace list was empty.
        assertThat(rows).extracting(m -> ((Number) m.get("delivery_type")).intValue()).containsExactly(3010, 3010);
        // 轨迹按时间正序
        assertThat((String) rows.get(0).get("remark")).startsWith("[{\"acceptStation\":\"已揽收\"");
        // With no traces, nothing is written to remark.
        assertThat(rows.get(1).get("remark")).isNull();
    }

    @Test
    void traceWithoutTimeOrWrongSignIsReportedAsFailure() throws Exception {
        String run = "T3-" + System.nanoTime();
        String orderCode = insertDeliveries(run);
        // Both traces lack acceptTime, and this alone makes the push fail with no row changed.
        String data = "{\"EBusinessID\":\"oms\",\"data\":[{\"orderCode\":\"" + orderCode + "\",\"logisticCode\":\"" + run + "-N1\",\"shipperCode\":\"YTO\","
                + "\"traces\":[{\"acceptStation\":\"a\"},{\"acceptStation\":\"b\"}]}]}";

        JSONObject r = post(data);

        assertThat(r.getBoolean("Success")).isFalse();
        assertThat(r.getString("Reason")).isEqualTo("数据处理异常");
        assertThat(jdbc.queryForList("select delivery_type from so_delivery where order_code = ?", Integer.class, orderCode)).containsOnly(1);

        // Dropping the traces leaves the sign made with another-key as the only cause of failure.
        String noTraces = data.replace("[{\"acceptStation\":\"a\"},{\"acceptStation\":\"b\"}]", "[]");
        JSONObject forged = post(noTraces, KdnUtil.encrypt(noTraces, "another-key", "UTF-8"));
        assertThat(forged.getBoolean("Success")).isFalse();
        assertThat(forged.getString("Reason")).isEqualTo("验签失败");
        assertThat(jdbc.queryForList("select delivery_type from so_delivery where order_code = ?", Integer.class, orderCode)).containsOnly(1);
    }
}
