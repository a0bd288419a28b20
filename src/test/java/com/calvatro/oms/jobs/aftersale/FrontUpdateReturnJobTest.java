/*
 * Checks that updateReturn changes a return only for its owner, leaving status and owner as they
 * were, and that update without an id gets a fixed check reply.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 前台修改售后申请 POST /order/soReturn/updateReturn（FrontReturnOrderService.updateReturn）；修改售后记录 POST /order/soReturn/update 的参数校验
 */
class FrontUpdateReturnJobTest extends AfterSaleTestSupport {

    @Test
    void updatesOwnReturnOnly() {
        String orderCode = seedOrder("110001", null);
        long userId = 8_000_000L + System.nanoTime() % 1_000_000L;
        String returnCode = seedReturn(orderCode, 4000, 1);
        jdbc.update("update so_return set user_id = ? where return_code = ?", userId, returnCode);
        Long returnId = jdbc.queryForObject("select id from so_return where return_code = ?", Long.class, returnCode);

        // 别的用户改不了这张售后单
        rest.postForObject("/order/soReturn/updateReturn", asUser(userId + 1,
                ImmutableMap.of("id", returnId, "orderCode", orderCode, "returnReason", "别人改的")), String.class);
        // Still null because seedReturn writes no return_reason.
        assertThat(returnRow(returnCode).get("return_reason")).isNull();

        JSONObject ok = JSON.parseObject(rest.postForObject("/order/soReturn/updateReturn", asUser(userId,
                ImmutableMap.of("id", returnId, "orderCode", orderCode, "returnReason", "改成质量问题", "returnRemark", "盒子破了")), String.class));
        assertThat(ok).as("empty body").isNotNull();
        Map<String, Object> row = returnRow(returnCode);
        assertThat(row.get("return_reason")).as(ok.toJSONString()).isEqualTo("改成质量问题");
        assertThat(row.get("return_remark")).isEqualTo("盒子破了");
        // Changing the reason and remark leaves status 4000 and the owning user as they were.
        assertThat(((Number) row.get("return_status")).intValue()).isEqualTo(4000);
        assertThat(row.get("user_id")).isEqualTo(userId);
    }

    @Test
    void updateWithoutIdAnswersTheCheck() {
        // The body has recordContent but no id, which triggers the check's "-1" answer.
        JSONObject answer = JSON.parseObject(rest.postForObject("/order/soReturn/update", asUser(1L, ImmutableMap.of("recordContent", "[]")), String.class));
        assertThat(answer).as("empty body").isNotNull();
        assertThat(answer.getString("code")).isEqualTo("-1");
        assertThat(answer.getString("message")).isEqualTo("参数 id 不能为空");
    }
}
