/*
 * Runs two job handlers directly through XxlJobExecutor.loadJobHandler with a text param. Each
 * test seeds the tables first and reads them back after the run. RUN is built into every order
 * code, so repeated runs never meet each other's rows.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.calvatro.oms.OmsTestBase;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

/**
 * xxl-job handlers of 005_order that sync with the channel platforms: soAntsSyncJob (tasks to the POP gateway)
 * and compensateSoStatusJob (order status from the channel order centre). Neither remote server is rebuilt: the
 * POP gateway's stand-in takes each push; the channel order centre's stand-in answers the statuses given in its data files.
 */
class ChannelSyncJobsTest extends OmsTestBase {

    private static final long COMPANY_ID = 2915L;

    /**
     * Current millis in base 36, upper-cased; for example, 1000 becomes RS.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36).toUpperCase();

    /**
     * Executes the handler on the test thread and passes on any exception it throws, which the
     * NumberFormatException check relies on.
     */
    private static ReturnT<String> run(String handler, String param) throws Exception {
        return XxlJobExecutor.loadJobHandler(handler).execute(param);
    }

    /**
     * soAntsSyncJob orderCode=...：订单的每条待同步任务按类型推给 POP 网关；网关受理后任务记为成功及网关的消息；
     * 没有任务的订单不推。
     */
    @Test
    void soAntsSyncJobPushesEachPendingTaskOfTheOrder() throws Exception {
        String code = "H1-" + RUN + "-AS";
        // Two pending tasks of types 7 and 5 start at retry_count 0. One run must mark both
        // successful without raising that count.
        jdbc.update("INSERT INTO so_ants_task_schedule (company_id, is_deleted, order_code, filter_record, task_action_type, out_order_code, channel_code, retry_count) "
                + "VALUES (?, 0, ?, '{\"orderStatus\":\"5\"}', 7, ?, '210011', 0), (?, 0, ?, '{\"refundId\":\"R1\"}', 5, ?, '210011', 0)",
                COMPANY_ID, code, "OUT-" + code, COMPANY_ID, code, "OUT-" + code);

        // Running for an order code with no tasks succeeds and leaves these tasks at retry_count
        // 0.
        assertThat(run("soAntsSyncJob", "orderCode=H1-" + RUN + "-NONE").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT retry_count FROM so_ants_task_schedule WHERE order_code = ?", Integer.class, code)).containsOnly(0);

        assertThat(run("soAntsSyncJob", "orderCode=" + code).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT is_success, retry_count, result_msg FROM so_ants_task_schedule WHERE order_code = ? ORDER BY id", code);
        assertThat(rows).hasSize(2).allSatisfy(r -> {
            assertThat(r.get("is_success")).isEqualTo(1);
            assertThat(r.get("retry_count")).isEqualTo(0);
            assertThat(r.get("result_msg")).isEqualTo("success");
        });
    }

    /**
     * compensateSoStatusJob orderCodes=...：逐单向渠道订单中心查状态：中心答已支付（1020）的订单记已支付，答已关闭（9000）的取消；
     * 没有店铺的订单跳过，状态不变（待支付）；size 非数字时任务报错。
     */
    @Test
    void compensateSoStatusJobTakesTheStatusOfTheChannelCentre() throws Exception {
        String a = "H1-" + RUN + "-CA", b = "H1-" + RUN + "-CB", c = "H1-" + RUN + "-CC";
        // All three orders start at 1010. Order b has no store_id.
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, sys_source, store_id, order_create_time) "
                + "VALUES (?, 0, ?, 1010, '210011', 61, NOW()), (?, 0, ?, 1010, '210011', NULL, NOW()), (?, 0, ?, 1010, '210011', 61, NOW())",
                COMPANY_ID, a, COMPANY_ID, b, COMPANY_ID, c);
        // The answers are set per order before the job runs: 1020 for a and b, 9000 for c.
        standInData("odts/order-status", a, 1020);
        standInData("odts/order-status", b, 1020);
        standInData("odts/order-status", c, 9000);

        assertThat(run("compensateSoStatusJob", "orderCodes=" + a + "," + b + "," + c).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // CONCAT with IFNULL turns each row into status:payment:cancelled, with '-' for null; for
        // example, a becomes 1020:3:-. Ordering by code keeps the results in the order a, b, c.
        assertThat(jdbc.queryForList("SELECT CONCAT(order_status, ':', IFNULL(order_payment_status, '-'), ':', IFNULL(is_cancelled, '-')) FROM so "
                + "WHERE order_code IN (?, ?, ?) ORDER BY order_code", String.class, a, b, c)).containsExactly("1020:3:-", "1010:-:-", "9000:-:1");

        // The non-numeric size makes the handler throw NumberFormatException, which run passes on
        // unchanged.
        assertThatThrownBy(() -> run("compensateSoStatusJob", "size=x")).isInstanceOf(NumberFormatException.class);
    }
}
