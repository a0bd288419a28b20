/*
 * Sends one apply request to the SOA path, then checks the new return's reason, its amount and the
 * callback log that stores its code. It sends the identical request again to check that the call
 * is idempotent.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 多点售后同步：DdjkSoReturnService.addReturnStatus（DdjkSoReturnServiceFallBackImpl）
 */
class DdjkReturnSyncJobTest extends AfterSaleTestSupport {

    /**
     * Shared with the fallback test so that both hit the same method.
     */
    static final String DDJK = "/soa/com.calvatro.oms.api.business.soa.ddjk.DdjkSoReturnService/addReturnStatus";

    @Test
    void addReturnStatusCreatesOneReturnAndLogs() {
        String orderCode = seedOrder("110001", null);
        Map<String, Object> req = ImmutableMap.of("orderCode", orderCode, "type", 1, "channelCode", "110001", "applyReturnAmount", 5, "remark", "多点申请");

        JSONObject r = soa(DDJK, req);

        String returnCode = r.getJSONObject("data").getString("returnCode");
        assertThat(returnCode).as(r.toJSONString()).isNotBlank();
        Map<String, Object> row = returnRow(returnCode);
        // The request carries no reason, so "2006" is filled in by the service.
        assertThat(row.get("return_reason")).isEqualTo("2006");
        assertThat(((Number) row.get("apply_return_amount")).intValue()).isEqualTo(5);
        // rep_msg holds the return code that was handed back, which links the log to the return.
        assertThat(jdbc.queryForObject("select count(*) from ddjk_callback_log_po where business_code = ? and rep_msg = ?", Integer.class, orderCode, returnCode)).isEqualTo(1);

        // 重复申请返回已有售后单，不再新建
        JSONObject again = soa(DDJK, req);
        assertThat(again.getJSONObject("data").getString("returnCode")).isEqualTo(returnCode);
        assertThat(jdbc.queryForObject("select count(*) from so_return where order_code = ?", Integer.class, orderCode)).isEqualTo(1);
    }
}
