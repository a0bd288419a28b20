/*
 * Exercises six job handlers against rows seeded per test, calling each directly through the
 * executor with a text param. insertSo builds an order row with optional extra columns, insertTask
 * builds a pending task row, and status reads order_status back. Tests that change shared state,
 * such as the static channel lists or so_auto_config rows, restore it in a finally block. Every
 * order code and channel name carries RUN, so rows from earlier runs do not match.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.sql.Timestamp;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

/**
 * xxl-job handlers of 005_order around the channel-platform task table and the timed order rules:
 * compensateSoAntsSyncJob, compensateSoAntsInvoiceSyncJob, soAntsReturnOrderJob, soAutoOverJob (B2C / other
 * channels), soAutoTriggerOptimizeJob, soCancelSendAssignJob. The POP gateway is not rebuilt: its stand-in on this
 * program's own port takes every push.
 */
class ChannelTaskJobsTest extends OmsTestBase {

    private static final long COMPANY_ID = 2915L;

    /**
     * K1- plus nanoTime in base 36, upper-cased. Tests cut off the K1- with substring(3) to build
     * channel names.
     */
    private static final String RUN = "K1-" + Long.toString(System.nanoTime(), 36).toUpperCase();

    private static ReturnT<String> run(String handler, String param) throws Exception {
        return XxlJobExecutor.loadJobHandler(handler).execute(param);
    }

    /**
     * The first five parameters are fixed: company, code, status, source, and out_order_code,
     * which is OUT- plus the code. The moreValues follow in the same order as the names in
     * moreColumns, so both must have the same count.
     */
    private void insertSo(String orderCode, int status, String sysSource, String moreColumns, Object... moreValues) {
        Object[] args = new Object[5 + moreValues.length];
        args[0] = COMPANY_ID;
        args[1] = orderCode;
        args[2] = status;
        args[3] = sysSource;
        args[4] = "OUT-" + orderCode;
        System.arraycopy(moreValues, 0, args, 5, moreValues.length);
        // One placeholder per comma-separated name: order_type, order_logistics_time splits into
        // two parts and gives , ?, ?, while an empty string adds none.
        String marks = moreColumns.isEmpty() ? "" : ", ?".repeat(moreColumns.split(",").length);
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, sys_source, is_leaf, out_order_code"
                + (moreColumns.isEmpty() ? "" : ", " + moreColumns) + ") VALUES (?, 0, ?, ?, ?, 1, ?" + marks + ")", args);
    }

    /**
     * Tasks start with is_success 0 on channel 210011. retryCount lets a test seed tasks that have
     * already failed several times.
     */
    private void insertTask(String orderCode, int type, String filterRecord, int retryCount) {
        jdbc.update("INSERT INTO so_ants_task_schedule (company_id, is_deleted, order_code, filter_record, task_action_type, channel_code, is_success, retry_count) "
                + "VALUES (?, 0, ?, ?, ?, '210011', 0, ?)", COMPANY_ID, orderCode, filterRecord, type, retryCount);
    }

    /**
     * queryForObject throws when the row is missing, so only seeded orders may be passed in.
     */
    private Integer status(String orderCode) {
        return jdbc.queryForObject("SELECT order_status FROM so WHERE order_code = ?", Integer.class, orderCode);
    }

    /**
     * compensateSoAntsSyncJob orderCodes=...：重试已达 10 次仍失败的任务按类型再推 POP 网关，网关受理，任务记为成功；
     * 未满 10 次的任务不动。
     */
    @Test
    void compensateSoAntsSyncJobRepushesTasksFailedTenTimes() throws Exception {
        String a = RUN + "-CA", b = RUN + "-CB";
        insertSo(a, 1060, "210011", "");
        insertSo(b, 1060, "210011", "");
        // The tasks at 10 and 12 retries qualify. The second task of order a, at 3 retries, must
        // stay as it is, which shows the limit applies per task, not per order.
        insertTask(a, 7, "{\"orderStatus\":\"5\"}", 10);
        insertTask(b, 5, "{\"refundId\":\"R1\"}", 12);
        insertTask(a, 7, "{\"orderStatus\":\"5\"}", 3);

        assertThat(run("compensateSoAntsSyncJob", "orderCodes=" + a + "," + b).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT is_success, retry_count, result_msg FROM so_ants_task_schedule "
                + "WHERE order_code IN (?, ?) ORDER BY id", a, b);
        // The repush leaves retry_count as seeded.
        assertThat(rows).extracting(r -> r.get("retry_count")).containsExactly(10, 12, 3);
        assertThat(rows).extracting(r -> r.get("is_success")).containsExactly(1, 1, 0);
        assertThat(rows.subList(0, 2)).allSatisfy(r -> assertThat(r.get("result_msg")).isEqualTo("success"));
        // The task below the limit keeps a null result_msg.
        assertThat(rows.get(2).get("result_msg")).isNull();
    }

    /**
     * compensateSoAntsInvoiceSyncJob：发票任务里的 eInvoiceUrl 与 so_invoice.pdf_url 不同时，改写 filterRecord 为新地址并重推
     * （受理后记为成功）；地址相同的任务不动。
     */
    @Test
    void compensateSoAntsInvoiceSyncJobRewritesStaleInvoiceUrls() throws Exception {
        String a = RUN + "-IA", b = RUN + "-IB", c = RUN + "-IC";
        for (String code : new String[]{a, b, c}) {
            insertSo(code, 1999, "210011", "");
            jdbc.update("INSERT INTO so_invoice (company_id, is_deleted, order_code, pdf_url) VALUES (?, 0, ?, ?)",
                    COMPANY_ID, code, "http://inv.local/" + code + ".pdf");
        }
        // Tasks a and b carry an old URL, and task c already has the current one. invoiceNo is
        // kept to show that only the URL is rewritten.
        insertTask(a, 9, "{\"eInvoiceUrl\":\"http://inv.local/old-a.pdf\",\"invoiceNo\":\"1\"}", 0);
        insertTask(b, 9, "{\"eInvoiceUrl\":\"http://inv.local/old-b.pdf\",\"invoiceNo\":\"2\"}", 0);
        insertTask(c, 9, "{\"eInvoiceUrl\":\"http://inv.local/" + c + ".pdf\",\"invoiceNo\":\"3\"}", 0);

        assertThat(run("compensateSoAntsInvoiceSyncJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // JSON_EXTRACT reads the two fields out of filter_record so that URL and invoice number
        // can be checked separately.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT order_code, JSON_UNQUOTE(JSON_EXTRACT(filter_record, '$.eInvoiceUrl')) AS url, "
                + "JSON_UNQUOTE(JSON_EXTRACT(filter_record, '$.invoiceNo')) AS no, is_success FROM so_ants_task_schedule "
                + "WHERE order_code IN (?, ?, ?) ORDER BY order_code", a, b, c);
        assertThat(rows).extracting(r -> r.get("url"))
                .containsExactly("http://inv.local/" + a + ".pdf", "http://inv.local/" + b + ".pdf", "http://inv.local/" + c + ".pdf");
        assertThat(rows).extracting(r -> r.get("no")).containsExactly("1", "2", "3");
        // Task c stays at 0 because its URL already matched pdf_url, so it was not pushed.
        assertThat(rows).extracting(r -> r.get("is_success")).containsExactly(1, 1, 0);
    }

    /**
     * soAntsReturnOrderJob：有待推退款成功/失败任务的订单，其 4000 售后单改为 4020，任务推送受理后记为成功；没有任务的订单不动。
     */
    @Test
    void soAntsReturnOrderJobMovesReturnsOfRefundTasks() throws Exception {
        String a = RUN + "-RA", b = RUN + "-RB", c = RUN + "-RC";
        for (String code : new String[]{a, b, c}) {
            // All three orders get a return at 4000. Only a (type 5) and b (type 6) get tasks, and
            // c is the control.
            jdbc.update("INSERT INTO so_return (company_id, is_deleted, order_code, return_code, return_status) VALUES (?, 0, ?, ?, 4000)",
                    COMPANY_ID, code, code + "-R1");
        }
        insertTask(a, 5, "{\"refundId\":\"" + a + "\"}", 0);
        insertTask(b, 6, "{\"refundId\":\"" + b + "\",\"rejectReason\":\"x\"}", 0);

        assertThat(run("soAntsReturnOrderJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT return_status FROM so_return WHERE order_code IN (?, ?, ?) ORDER BY order_code", Integer.class, a, b, c))
                .containsExactly(4020, 4020, 4000);
        assertThat(jdbc.queryForList("SELECT is_success FROM so_ants_task_schedule WHERE order_code IN (?, ?)", Integer.class, a, b))
                .containsExactly(1, 1);
    }

    /**
     * soAutoOverJob：签收 7 天以上的 B2C 渠道订单，有包裹的登记众安 B2C 完成任务（多包裹运单号合并）；无包裹、已有完成任务的跳过；
     * 其他渠道直接推状态变更，推送成功后登记完成任务（下次不再推）。
     */
    @Test
    void soAutoOverJobRegistersB2cOverTasks() throws Exception {
        // Channel names are made unique with RUN's suffix; for example, RUN K1-ABC gives K1BABC
        // and K1OABC.
        String b2c = "K1B" + RUN.substring(3), other = "K1O" + RUN.substring(3);
        // The job reads these static lists, so the originals are saved here and put back in
        // finally.
        List<String> overChannels = InitializedSoConstant.AUTOOVERJOB_CHANNELS, b2cChannels = InitializedSoConstant.AUTOOVERJOB_CHANNELS_B2C;
        InitializedSoConstant.AUTOOVERJOB_CHANNELS = List.of(b2c, other);
        InitializedSoConstant.AUTOOVERJOB_CHANNELS_B2C = List.of(b2c);
        try {
            String a = RUN + "-OA", b = RUN + "-OB", c = RUN + "-OC", d = RUN + "-OD";
            // 8 * 86400_000 ms is eight days, past the seven-day limit. Order b, nine days old,
            // gets no package and must be skipped.
            insertSo(a, 1070, b2c, "order_receive_date", new Timestamp(System.currentTimeMillis() - 8 * 86400_000L));
            insertSo(b, 1070, b2c, "order_receive_date", new Timestamp(System.currentTimeMillis() - 9 * 86400_000L));
            insertSo(c, 1070, b2c, "order_receive_date", new Timestamp(System.currentTimeMillis() - 8 * 86400_000L));
            insertSo(d, 1070, other, "order_receive_date", new Timestamp(System.currentTimeMillis() - 8 * 86400_000L));
            // Order a gets two packages whose waybills must be joined as K1X1,K1X2. Orders c and d
            // get one each, and b gets none.
            for (String[] p : new String[][]{{a, "K1X1"}, {a, "K1X2"}, {c, "K1X3"}, {d, "K1X4"}}) {
                jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_status, delivery_company_id, delivery_express_nbr) "
                        + "VALUES (?, 0, ?, 3040, 'SF', ?)", COMPANY_ID, p[0], p[1]);
            }
            // Order c already has a type 8 task, so the job must not register another for it.
            insertTask(c, 8, "{}", 0);

            assertThat(run("soAutoOverJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            List<Map<String, Object>> rows = jdbc.queryForList("SELECT order_code, task_action_type, is_success, filter_record FROM so_ants_task_schedule "
                    + "WHERE order_code IN (?, ?, ?, ?) ORDER BY id", a, b, c, d);
            // Ordered by id: first c's seeded task, then a's new type 14 task, not yet pushed,
            // then d's type 8 task, marked successful after its push.
            assertThat(rows).extracting(r -> r.get("order_code") + ":" + r.get("task_action_type") + ":" + r.get("is_success"))
                    .containsExactly(c + ":8:0", a + ":14:0", d + ":8:1");
            assertThat((String) rows.get(1).get("filter_record")).contains("\"deliveryExpressNbr\":\"K1X1,K1X2\"", "\"platformOrderId\":\"OUT-" + a + "\"");
            // Registering and pushing tasks leaves orders a and d at 1070.
            assertThat(List.of(status(a), status(d))).containsOnly(1070);
        } finally {
            InitializedSoConstant.AUTOOVERJOB_CHANNELS = overChannels;
            InitializedSoConstant.AUTOOVERJOB_CHANNELS_B2C = b2cChannels;
        }
    }

    /**
     * soAutoTriggerOptimizeJob jobName=sign：规则到期（发货后分钟数）的订单签收；服务单（105）在非服务渠道不签收，未到期的不动；
     * 缺 jobName 时报业务错误。
     */
    @Test
    void soAutoTriggerOptimizeJobSignsDueOrders() throws Exception {
        String channel = "K1S" + RUN.substring(3);
        // A type 1 rule for status 1060 that triggers 30 minutes later. It is limited to this
        // run's channel, which the finally block also uses to delete it.
        jdbc.update("INSERT INTO so_auto_config (company_id, is_deleted, type, order_trigger_status, trigger_after_minutes, app_channels) "
                + "VALUES (?, 0, 1, '1060', '30', ?)", COMPANY_ID, channel);
        try {
            String a = RUN + "-SA", b = RUN + "-SB", c = RUN + "-SC", d = RUN + "-SD";
            long now = System.currentTimeMillis();
            // Order a shipped two hours ago and b three hours ago, both past 30 minutes, so both
            // move to 1070. Order d shipped five minutes ago and stays at 1060. Order c is type
            // 105 and stays even though it is due.
            insertSo(a, 1060, channel, "order_type, order_logistics_time", 1, new Timestamp(now - 2 * 3600_000L));
            insertSo(b, 1060, channel, "order_type, order_logistics_time", 1, new Timestamp(now - 3 * 3600_000L));
            insertSo(c, 1060, channel, "order_type, order_logistics_time", 105, new Timestamp(now - 2 * 3600_000L));
            insertSo(d, 1060, channel, "order_type, order_logistics_time", 1, new Timestamp(now - 5 * 60_000L));

            assertThat(run("soAutoTriggerOptimizeJob", "jobName=sign").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(List.of(status(a), status(b), status(c), status(d))).containsExactly(1070, 1070, 1060, 1060);

            // Without jobName the handler throws. Only the error code in the message is checked.
            assertThatThrownBy(() -> run("soAutoTriggerOptimizeJob", "size=10")).hasMessageContaining("070234");
        } finally {
            jdbc.update("DELETE FROM so_auto_config WHERE app_channels = ?", channel);
        }
    }

    /**
     * soCancelSendAssignJob：自动取消前 30 分钟仍待支付、渠道与取消规则相同的订单发催付消息并记 so_reminder；
     * 订单类型 105、其他渠道的不提醒。
     */
    @Test
    void soCancelSendAssignJobRemindsUnpaidOrders() throws Exception {
        String channel = "K1R" + RUN.substring(3);
        // A type 0 rule with 60 minutes. The reminder targets orders 30 minutes before that cancel
        // time.
        jdbc.update("INSERT INTO so_auto_config (company_id, is_deleted, type, trigger_after_minutes, app_channels) VALUES (?, 0, 0, '60', ?)",
                COMPANY_ID, channel);
        try {
            String a = RUN + "-PA", b = RUN + "-PB", c = RUN + "-PC", d = RUN + "-PD";
            // 创建于 30 分钟前（任务的 15 秒窗口内）
            Timestamp created = new Timestamp(System.currentTimeMillis() - 30 * 60_000L + 14_000L);
            // Orders a and b should match. Order c differs only by order_type 105 and d only by
            // channel. The distinct user_id values show which orders were reminded.
            insertSo(a, 1010, channel, "user_id, create_time", 11, created);
            insertSo(b, 1010, channel, "user_id, create_time", 12, created);
            insertSo(c, 1010, channel, "user_id, create_time, order_type", 13, created, 105);
            insertSo(d, 1010, "K1X" + RUN.substring(3), "user_id, create_time", 14, created);

            assertThat(run("soCancelSendAssignJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            // Exactly a:11 and b:12 must exist, which proves that c and d produced no reminder
            // rows.
            assertThat(jdbc.queryForList("SELECT CONCAT(order_code, ':', user_id) FROM so_reminder_po WHERE order_code IN (?, ?, ?, ?) ORDER BY order_code",
                    String.class, a, b, c, d)).containsExactly(a + ":11", b + ":12");
        } finally {
            // The rule is deleted even when an assertion fails, so later tests do not pick it up.
            jdbc.update("DELETE FROM so_auto_config WHERE app_channels = ?", channel);
        }
    }
}
