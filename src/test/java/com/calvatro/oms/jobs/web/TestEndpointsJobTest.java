package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * J15 调试接口：/test/orderSync、/soPrescriptionProgressTest/test（SOA 回环）
 */
class TestEndpointsJobTest extends OmsTestBase {

    private List<Map<String, Object>> mqLog(String topic, String code) throws InterruptedException {
        List<Map<String, Object>> rows = List.of();
        for (int i = 0; i < 60 && rows.isEmpty(); i++) {
            rows = jdbc.queryForList("select topic, request_data, response_data, note from oms_log.mq_invoke_log where topic = ? and request_data like ?",
                    topic, "%" + code + "%");
            if (rows.isEmpty()) {
                Thread.sleep(500);
            }
        }
        return rows;
    }

    @Test
    void orderSyncWithoutSysSourceIsAnsweredAndLogged() throws Exception {
        String code = "T7-EV-" + System.nanoTime();
        JSONObject r = JSON.parseObject(rest.postForObject("/test/orderSync", Map.of("orderCode", code), String.class));

        assertThat(r.getString("code")).isEqualTo("0");
        assertThat(r.getString("data")).contains("sysSource");
        List<Map<String, Object>> log = mqLog("j_z_OMQ_OMS", code);
        assertThat(log).hasSize(1);
        assertThat(log.get(0).get("note")).isEqualTo("body体参数校验不通过");
    }

    @Test
    void prescriptionProgressLoopBackSavesProgress() {
        String orderCode = ManualOrderJobTest.createOrder(rest, "T7-RX-" + System.nanoTime());
        Map<String, Object> req = Map.of("orderCode", orderCode, "prescriptionProgressCode", 1,
                "prescriptionProgressDesc", "T7开方", "prescriptionProgressTime", "2026-12-19 00:00:00");

        assertThat(rest.postForObject("/soPrescriptionProgressTest/test", req, Boolean.class)).isTrue();

        Map<String, Object> row = jdbc.queryForMap("select prescription_progress_code, prescription_progress_desc from so_prescription_progress where order_code = ?", orderCode);
        assertThat(((Number) row.get("prescription_progress_code")).intValue()).isEqualTo(1);
        assertThat(row.get("prescription_progress_desc")).isEqualTo("T7开方");

        // 缺少进度说明：不保存
        String other = orderCode + "-2";
        rest.postForObject("/soPrescriptionProgressTest/test", Map.of("orderCode", other, "prescriptionProgressCode", 1), String.class);
        assertThat(jdbc.queryForObject("select count(*) from so_prescription_progress where order_code = ?", Long.class, other)).isZero();
    }
}
