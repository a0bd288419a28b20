/*
 * Creates an order through ManualOrderJobTest.createOrder, then queries the operation log endpoint
 * until the log for that order appears. The loop allows for the log arriving some time after the
 * order call returns. Queries filter by model, modelId, filters and a startDate in epoch
 * milliseconds. The second test checks that an unknown id and a window starting a day ahead return
 * nothing.
 */
package com.calvatro.oms.jobs.web;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.oms.OmsTestBase;

/**
 * W1 操作日志查询 POST /public/log/listOperActionPage，日志由人工下单（@LogOperation）写入
 */
class OperationLogJobTest extends OmsTestBase {

    private JSONObject query(Map<String, Object> args) {
        return JSON.parseObject(rest.postForObject("/public/log/listOperActionPage", args, String.class));
    }

    @Test
    void orderWritesAreFoundByModelAndId() throws Exception {
        // One second back, so a log written in the same second as the order still falls inside the
        // window.
        long start = System.currentTimeMillis() - 1000;
        String orderCode = ManualOrderJobTest.createOrder(rest, "T7-LOG-" + System.nanoTime());
        Long soId = jdbc.queryForObject("select id from so where order_code = ?", Long.class, orderCode);

        JSONObject r = null;
        // Up to 30 tries at 500 ms; r keeps the last answer even if its data stays empty, and the
        // total assertion then fails.
        for (int i = 0; i < 30; i++) {
            r = query(Map.of("page", 1, "limit", 10, "model", "so", "modelId", String.valueOf(soId), "startDate", start));
            if (!r.getJSONArray("data").isEmpty()) {
                break;
            }
            Thread.sleep(500);
        }
        assertThat(r.getLong("total")).isEqualTo(1L);
        JSONObject log = r.getJSONArray("data").getJSONObject(0);
        assertThat(log.getString("note")).isEqualTo("人工下单,insert so id=" + soId);
        // The test request carries no user, and the log's userName is expected to be empty.
        assertThat(log.getString("userName")).isEmpty();
        assertThat(log.getString("timeStr")).matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}");

        // 两行商品各记一条；分页取一条时总数仍为 2
        JSONObject items = query(Map.of("page", 1, "limit", 1, "model", "so_item", "filters", Map.of("operation", "人工下单"), "startDate", start));
        assertThat(items.getJSONArray("data")).hasSize(1);
        // At least 2, not exactly 2, because other orders created since start also write so_item
        // logs with the same operation.
        assertThat(items.getLong("total")).isGreaterThanOrEqualTo(2L);
    }

    @Test
    void unknownIdAndLaterWindowFindNothing() {
        JSONArray none = query(Map.of("page", 1, "limit", 10, "model", "so", "modelId", "T7-none")).getJSONArray("data");
        assertThat(none).isEmpty();
        // 86400000 ms is one day, so startDate lies in the future and total must be zero.
        JSONObject later = query(Map.of("model", "so", "startDate", System.currentTimeMillis() + 86400000L));
        assertThat(later.getLong("total")).isZero();
    }
}
