/*
 * Turns the seeded order back into an unpaid one and sends the same apply request as the success
 * test. It then checks that no return was written and that exactly one callback log names the
 * service method.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 多点售后同步的失败分支：中台申请售后抛错时（未付款订单不能售后）记下无售后单号的回调日志并报失败
 */
class DdjkReturnFallbackJobTest extends AfterSaleTestSupport {

    @Test
    void refusedApplyIsLoggedWithoutReturnCode() {
        String orderCode = seedOrder("110001", null);
        // 1010 replaces the signed-for 1070, and it is the only difference from the success test,
        // so the refusal comes from the status alone.
        jdbc.update("update so set order_status = 1010 where order_code = ?", orderCode);

        JSONObject r = soa(DdjkReturnSyncJobTest.DDJK, ImmutableMap.of("orderCode", orderCode, "type", 1, "channelCode", "110001", "applyReturnAmount", 5));

        assertThat(r.getBoolean("flag")).isFalse();
        assertThat(r.getString("errorMessage")).startsWith("添加售后失败");
        assertThat(jdbc.queryForObject("select count(*) from so_return where order_code = ?", Integer.class, orderCode)).isZero();
        // queryForMap also checks that exactly one log row exists for this order. Zero rows or
        // several rows throw.
        Map<String, Object> log = jdbc.queryForMap("select rep_msg, server_path from ddjk_callback_log_po where business_code = ?", orderCode);
        assertThat(log.get("rep_msg")).isNull();
        assertThat(log.get("server_path")).isEqualTo("addReturnStatus");
    }
}
