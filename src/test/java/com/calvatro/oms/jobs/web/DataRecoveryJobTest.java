/*
 * Checks the data-recovery endpoint, which rebuilds so_item rows from the operation log. One test
 * makes an order, waits for its log entries, then changes one item and deletes the other and
 * expects Update, Insert and NotFound for the three ids it sends. The other passes a class that is
 * no base service and expects neither action in the answer.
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
 * W3 按操作日志记下的数据行恢复 /public/data/recovery
 */
class DataRecoveryJobTest extends OmsTestBase {

    private static final String PO = "com.calvatro.oms.backend.order.model.po.SoItemPO";
    private static final String SERVICE = "com.calvatro.oms.backend.order.service.SoItemService";

    @Test
    void changedRowIsUpdatedAndDeletedRowInsertedFromLog() throws Exception {
        // The order is made through the manual-order test's helper and must have exactly two
        // items.
        String orderCode = ManualOrderJobTest.createOrder(rest, "T7-REC-" + System.nanoTime());
        List<Long> ids = jdbc.queryForList("select id from so_item where order_code = ? order by id", Long.class, orderCode);
        assertThat(ids).hasSize(2);
        // 等日志记下第二行
        for (int i = 0; i < 30; i++) {
            JSONObject logs = JSON.parseObject(rest.postForObject("/public/log/listOperActionPage",
                    Map.of("model", "so_item", "modelId", String.valueOf(ids.get(1))), String.class));
            if (logs.getLong("total") > 0) {
                break;
            }
            Thread.sleep(500);
        }
        // Changes the first row and deletes the second, the two cases recovery must undo.
        jdbc.update("update so_item set product_item_num = 99 where id = ?", ids.get(0));
        jdbc.update("delete from so_item where id = ?", ids.get(1));

        // The third id, T7none, has no log entry and is expected to come back NotFound.
        String url = "/public/data/recovery?poClass=" + PO + "&serviceClass=" + SERVICE + "&refIds=" + ids.get(0) + "," + ids.get(1) + ",T7none";
        JSONObject data = JSON.parseObject(rest.getForObject(url, String.class)).getJSONObject("data");

        assertThat(data.getString("so_item:" + ids.get(0))).isEqualTo("Update");
        assertThat(data.getString("so_item:" + ids.get(1))).isEqualTo("Insert");
        assertThat(data.getString("so_item:T7none")).isEqualTo("NotFound");
        List<Map<String, Object>> rows = jdbc.queryForList("select id, product_item_num, product_item_amount from so_item where order_code = ? order by id", orderCode);
        assertThat(rows).hasSize(2);
        // The changed quantity 99 is back to the logged 1.
        assertThat(((Number) rows.get(0).get("product_item_num")).intValue()).isEqualTo(1);
        // The reinserted row keeps its old id.
        assertThat(((Number) rows.get(1).get("id")).longValue()).isEqualTo(ids.get(1));
        assertThat(((Number) rows.get(1).get("product_item_amount")).intValue()).isEqualTo(20);
    }

    @Test
    void serviceThatIsNoBaseServiceIsRefused() {
        String url = "/public/data/recovery?poClass=" + PO + "&serviceClass=java.lang.String&refIds=1";
        String body = rest.getForObject(url, String.class);
        // A null body is treated as empty, so the check only asserts that no Insert or Update
        // appears.
        assertThat(body == null ? "" : body).doesNotContain("Insert").doesNotContain("Update");
    }
}
