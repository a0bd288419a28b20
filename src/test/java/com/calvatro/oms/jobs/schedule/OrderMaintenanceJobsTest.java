/*
 * Tests five order-maintenance job handlers by running each one directly through the xxl-job
 * handler registry, then reading the affected tables back over JDBC. Every row is inserted under
 * one company id. Order codes carry a per-run suffix, so repeated runs against the same database
 * do not collide, and each query filters on an explicit list of codes. The handler runs on the
 * test thread and has finished when run returns, so assertions follow immediately with no polling.
 * Tests that swap shared static state or system properties put it back in a finally block.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.executor.XxlJobExecutor;

/**
 * xxl-job handlers of 005_order that keep orders, items, invoices, stock, prescriptions and work orders in step:
 * canReturnTimeJob, soMakeOutInvoiceJob, stockOperateMinitorJob, rxTemplateMatchJob, orderPushWorkOrderClearJob.
 */
class OrderMaintenanceJobsTest extends OmsTestBase {

    private static final long COMPANY_ID = 2915L;

    /**
     * The clock in milliseconds, written in radix 36 and upper-cased. All tests in the class share
     * this value and add their own two-letter suffix, such as -CA, so two tests never reuse an
     * order code.
     */
    private static final String RUN = Long.toString(System.currentTimeMillis(), 36).toUpperCase();

    /**
     * Fetches the handler registered under the given name and calls execute on the current thread.
     * This skips the executor's trigger queue and job thread, so the returned ReturnT is the
     * handler's final result.
     */
    private static ReturnT<String> run(String handler, String param) throws Exception {
        return XxlJobExecutor.loadJobHandler(handler).execute(param);
    }

    /**
     * moreColumns is raw SQL spliced after order_status and must begin with ", ". It must name
     * exactly as many columns as moreValues holds. For example, ", merchant_id,
     * order_receive_date" with (9911L, ts) binds [code, status, 9911, ts] against "?, ?, ?, ?".
     */
    private void insertSo(String orderCode, int status, String moreColumns, Object... moreValues) {
        Object[] args = new Object[2 + moreValues.length];
        args[0] = orderCode;
        args[1] = status;
        // The extra values go after code and status, so the placeholder order matches the column
        // order.
        System.arraycopy(moreValues, 0, args, 2, moreValues.length);
        StringBuilder marks = new StringBuilder();
        // Adds one ", ?" per extra value. With no extras, moreColumns is "" and only the four
        // fixed columns are written.
        for (int i = 0; i < moreValues.length; i++) {
            marks.append(", ?");
        }
        // company_id is concatenated into the SQL as a literal, while code, status and the extras
        // are bound as parameters.
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status" + moreColumns + ") VALUES (" + COMPANY_ID
                + ", 0, ?, ?" + marks + ")", args);
    }

    /**
     * The IN list has exactly two placeholders, so callers must pass exactly two codes. ORDER BY
     * order_code makes the result follow the suffix order, for example -CA before -CB. The list
     * gets one entry per matching row.
     */
    private List<Integer> statuses(String table, String column, String... orderCodes) {
        return jdbc.queryForList("SELECT " + column + " FROM " + table + " WHERE order_code IN (?, ?) ORDER BY order_code",
                Integer.class, (Object[]) orderCodes);
    }

    /**
     * canReturnTimeJob：服务类商品过了服务期，服务记录置为过期；过期后可退的商品行及订单签收，不可退的完成。
     */
    @Test
    void canReturnTimeJobClosesItemsPastTheirServicePeriod() throws Exception {
        // a's item is returnable after expiry (over_is_can_return=1) and b's is not (0). Both
        // orders start at 1060.
        String a = "H1-" + RUN + "-CA", b = "H1-" + RUN + "-CB";
        insertSo(a, 1060, "");
        insertSo(b, 1060, "");
        jdbc.update("INSERT INTO so_item (company_id, is_deleted, order_code, item_status, over_is_can_return) VALUES (?, 0, ?, 1060, 1), (?, 0, ?, 1060, 0)",
                COMPANY_ID, a, COMPANY_ID, b);
        // One service record is created per item, copying its id, with an end time one hour in the
        // past so both are already expired.
        jdbc.update("INSERT INTO so_item_service (company_id, is_deleted, so_item_id, order_code, service_end_date_time) "
                + "SELECT company_id, 0, id, order_code, DATE_SUB(NOW(), INTERVAL 1 HOUR) FROM so_item WHERE order_code IN (?, ?)", a, b);

        assertThat(run("canReturnTimeJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // The returnable order a moves to 1070 and the non-returnable order b moves to 1999. The
        // item statuses below follow the same split.
        assertThat(statuses("so", "order_status", a, b)).containsExactly(1070, 1999);
        assertThat(statuses("so_item", "item_status", a, b)).containsExactly(1070, 1999);
        assertThat(statuses("so_item_service", "service_status", a, b)).containsExactly(2, 2);
    }

    /**
     * soMakeOutInvoiceJob：待开票（5）的发票，已签收订单提交开票（0）；已取消订单置开票失败（4）并写原因；未支付的留待下次并写原因。
     */
    @Test
    void soMakeOutInvoiceJobSubmitsInvoicesOfSignedOrders() throws Exception {
        String a = "H1-" + RUN + "-IA", b = "H1-" + RUN + "-IB", c = "H1-" + RUN + "-IC";
        // Only a has a receive date, set one day in the past. All three orders share merchant 9911
        // and differ only in status: 1070, 9000 and 1010.
        insertSo(a, 1070, ", merchant_id, order_receive_date", 9911L, new java.sql.Timestamp(System.currentTimeMillis() - 86400000L));
        insertSo(b, 9000, ", merchant_id", 9911L);
        insertSo(c, 1010, ", merchant_id", 9911L);
        // Each order gets one invoice in status 5, the only status the job picks up according to
        // the test's description.
        for (String code : new String[]{a, b, c}) {
            jdbc.update("INSERT INTO so_invoice (company_id, is_deleted, order_code, invoice_status, create_time) VALUES (?, 0, ?, 5, NOW())", COMPANY_ID, code);
        }
        assertThat(run("soMakeOutInvoiceJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT invoice_status, invoice_failed_reason FROM so_invoice WHERE order_code IN (?, ?, ?) ORDER BY order_code", a, b, c);
        // Rows are ordered IA, IB, IC. The result is 0 for the order at 1070, 4 for the order at
        // 9000, and 5 left unchanged for the order at 1010. Each order also gets its own reason
        // text below.
        assertThat(rows).extracting(r -> r.get("invoice_status")).containsExactly(0, 4, 5);
        assertThat(rows).extracting(r -> r.get("invoice_failed_reason")).containsExactly("", "订单已取消，不能开票", "订单未支付，不能开票");
    }

    /**
     * stockOperateMinitorJob：按字典 OMS_SYNC 中该监控类型的 SQL 取出库存未回调的商品行，发货监控（DELIVERY）重发扣减店铺库存，
     * 商品行的库存操作结果清空待回调；缺 channelMode 时不处理。
     */
    @Test
    void stockOperateMinitorJobResendsDeductionsOfItemsWithoutCallback() throws Exception {
        // A channel mode unique to this run, so the monitor SQL, which filters on so.sys_source,
        // only matches these two orders.
        String channelMode = "H1M" + RUN;
        String a = "H1-" + RUN + "-SA", b = "H1-" + RUN + "-SB";
        insertSo(a, 1060, ", sys_source", channelMode);
        insertSo(b, 1060, ", sys_source", channelMode);
        for (String code : new String[]{a, b}) {
            // create_time is three minutes ago, inside the window of 5 to 1 minutes before now
            // that the param sets. ext_field1 holds the non-null value that the monitor SQL
            // selects on and the job clears.
            jdbc.update("INSERT INTO so_item (company_id, is_deleted, order_code, store_mp_id, product_item_num, ext_field1, create_time) "
                    + "VALUES (?, 0, ?, 991101, 2, 'x', DATE_SUB(NOW(), INTERVAL 3 MINUTE))", COMPANY_ID, code);
        }
        // 监控 SQL 是部署时放在字典里的数据：参数依次为开始时间、结束时间、渠道、偏移、条数
        String sql = "SELECT i.order_code AS orderCode, NULL AS callBackFlag, i.id AS soItemId FROM so_item i JOIN so s ON s.order_code = i.order_code "
                + "WHERE i.create_time >= ? AND i.create_time <= ? AND s.sys_source = ? AND i.ext_field1 IS NOT NULL ORDER BY i.id LIMIT ?, ?";
        // OMS_SYNC_MAP is a shared static field. It is replaced by a modified copy, so the
        // deployed map object is never mutated, and it is restored in finally for other tests.
        Map<String, String> saved = InitializedSoConstant.OMS_SYNC_MAP;
        Map<String, String> map = new HashMap<>(saved);
        map.put("DELIVERY", sql);
        InitializedSoConstant.OMS_SYNC_MAP = map;
        try {
            String param = "{\"minitorType\":\"DELIVERY\",\"channelMode\":\"" + channelMode + "\",\"beginSubMinutes\":5,\"endSubMinutes\":1}";
            // Without channelMode the job still reports success but must not touch the rows, so
            // ext_field1 stays 'x'.
            assertThat(run("stockOperateMinitorJob", "{\"minitorType\":\"DELIVERY\"}").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(jdbc.queryForList("SELECT ext_field1 FROM so_item WHERE order_code IN (?, ?)", String.class, a, b)).containsOnly("x");

            assertThat(run("stockOperateMinitorJob", param).getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            // Both values are null after the resend, so the missing ORDER BY does not affect the
            // containsExactly check.
            assertThat(jdbc.queryForList("SELECT ext_field1 FROM so_item WHERE order_code IN (?, ?)", String.class, a, b)).containsExactly(null, null);
        } finally {
            InitializedSoConstant.OMS_SYNC_MAP = saved;
        }
    }

    /**
     * rxTemplateMatchJob channelCode=...：渠道配了签名模板时，待药师审核的处方单各建一条签名任务交护境签名；签名服务（替代件）签好即记为已签（2），药师审核通过。
     * 没有 channelCode 时不处理。
     */
    @Test
    void rxTemplateMatchJobCreatesSignTasksForPendingChecks() throws Exception {
        String channel = "H1R" + RUN;
        String a = "H1-" + RUN + "-RA", b = "H1-" + RUN + "-RB";
        for (String code : new String[]{a, b}) {
            // The orders are in status 1020 and were created one hour ago. Each gets one
            // prescription check awaiting a pharmacist (pharmacist_check=1) and one prescription
            // URL that the sign task must copy.
            insertSo(code, 1020, ", sys_source, order_create_time", channel, new java.sql.Timestamp(System.currentTimeMillis() - 3600000L));
            jdbc.update("INSERT INTO so_ordonnance_check (company_id, is_deleted, order_code, check_type, pharmacist_check) VALUES (?, 0, ?, 2, 1)", COMPANY_ID, code);
            jdbc.update("INSERT INTO so_order_rx (company_id, is_deleted, order_code, prescription_url) VALUES (?, 0, ?, ?)", COMPANY_ID, code, "http://rx/" + code + ".pdf");
        }
        // The job needs at least one active pharmacist with sign_status 2. One is inserted only
        // when none exists and is left in place afterwards.
        if (jdbc.queryForObject("SELECT COUNT(*) FROM so_pharmacist WHERE is_deleted = 0 AND sign_status = 2 AND is_disabled = 0", Integer.class) == 0) {
            jdbc.update("INSERT INTO so_pharmacist (company_id, is_deleted, pharmacist_code, pharmacist_name, sign_status, is_disabled) VALUES (?, 0, 'H1PH', 'H1', 2, 0)", COMPANY_ID);
        }
        // The sign template for this channel is read from a system property keyed by channel code:
        // six comma-separated numbers, the first of which comes back as ocr_x. The property is
        // cleared in finally.
        System.setProperty("oms.rx.sign.template." + channel, "100,200,0,0,300,400");
        try {
            // Without channelCode no sign task may be created for these orders, even though they
            // match everything else.
            assertThat(run("rxTemplateMatchJob", "day=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM so_rx_sign_task WHERE order_code IN (?, ?)", Integer.class, a, b)).isZero();

            assertThat(run("rxTemplateMatchJob", "channelCode=" + channel + "&day=1").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            List<Map<String, Object>> tasks = jdbc.queryForList("SELECT order_code, rx_url, sign_status, ocr_x FROM so_rx_sign_task WHERE order_code IN (?, ?) ORDER BY order_code", a, b);
            assertThat(tasks).extracting(r -> r.get("rx_url")).containsExactly("http://rx/" + a + ".pdf", "http://rx/" + b + ".pdf");
            assertThat(tasks).extracting(r -> r.get("sign_status")).containsExactly(2, 2);
            assertThat(jdbc.queryForList("SELECT pharmacist_check FROM so_ordonnance_check WHERE order_code IN (?, ?)", Integer.class, a, b)).containsOnly(2);
            // ocr_x is read through Number because the driver's Java type for that column is not
            // fixed here. Only its int value, 100, is compared.
            assertThat(tasks).extracting(r -> ((Number) r.get("ocr_x")).intValue()).containsExactly(100, 100);
        } finally {
            System.clearProperty("oms.rx.sign.template." + channel);
        }
    }

    /**
     * orderPushWorkOrderClearJob：一周内待处理的“中台同步 erp 异常”工单，订单已同步成功的置为无需处理；未同步的、其他类型的不动。
     */
    @Test
    void orderPushWorkOrderClearJobClosesWorkOrdersOfSyncedOrders() throws Exception {
        String a = "H1-" + RUN + "-WA", b = "H1-" + RUN + "-WB";
        // Only a is marked as synced (sync_flag=1).
        insertSo(a, 1040, ", sync_flag", 1);
        insertSo(b, 1040, ", sync_flag", 0);
        // There are three pending work orders: type 7 for a, type 7 for b, and type 2 for a.
        jdbc.update("INSERT INTO exception_work_order (company_id, is_deleted, order_code, bill_type, bill_status) VALUES (?, 0, ?, 7, 0), (?, 0, ?, 7, 0), (?, 0, ?, 2, 0)",
                COMPANY_ID, a, COMPANY_ID, b, COMPANY_ID, a);
        assertThat(run("orderPushWorkOrderClearJob", "").getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // Ordering by code and then type gives (a,2), (a,7), (b,7). Only a's type-7 order becomes
        // 2, and rows.get(1) is that row, which carries the automatic remark.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT bill_type, bill_status, remark FROM exception_work_order WHERE order_code IN (?, ?) ORDER BY order_code, bill_type", a, b);
        assertThat(rows).extracting(r -> r.get("bill_status")).containsExactly(0, 2, 0);
        assertThat(rows.get(1).get("remark")).isEqualTo("系统自动处理");
    }
}
