/*
 * Tests run each xxl-job handler through runJob against seeded rows in so, so_package, so_return,
 * flow_task and xx_so. They then read the tables back with jdbc, or search the returned log or
 * captured output, to see what the handler changed. Every order code comes from code(), so queries
 * only ever match rows written by the current call, even on a database shared across runs.
 * insertSo writes an order row with a fixed base set of columns and lets each test append its own.
 * insertTask and task write and read flow_task rows keyed by flow code.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import com.calvatro.oms.jobs.flow.FlowJobTestSupport;
import com.xxl.job.core.biz.model.ReturnT;

/**
 * xxl-job handlers of 005_order that keep order / after-sale status in step with logistics, the channel order
 * centre (ODTS) and the ERPs, and the flow-task runners for slow SO flows and concurrent flows:
 * autoCheckCompleteFromLogisticJob, autoCheckCompleteFromLogisticByHjJob, otherOrderSlowFlowJob, concurrentFlowJob,
 * compensateSoReturnStatusJob, B2COrderUnLockJob, soCancelToLockJob, ckerpXxOrderPushJob.
 * 渠道订单中心与 ERP 未在本机重建：渠道订单中心按数据文件应答，护境与 CK ERP 由替代件受理，九州锁单应答成功。
 */
@ExtendWith(OutputCaptureExtension.class)
class OrderStatusSyncJobsTest extends FlowJobTestSupport {

    /**
     * Builds a code from the kind and System.nanoTime. For example, code("LA") gives "K2-LA-"
     * followed by the current nano count, so codes differ between calls and between runs.
     */
    private static String code(String kind) {
        return "K2-" + kind + "-" + System.nanoTime();
    }

    /**
     * Inserts one so row with company, order code and status bound first. The other base columns
     * are inlined: is_leaf 1, parent_order_code '0' and order_payment_status 1. moreColumns must
     * start with a comma and name exactly one column per value in moreValues, because one ", ?" is
     * appended per value. For example, insertSo(a, 1060, ", erp_status", 1) gives eight columns
     * and eight values.
     */
    private void insertSo(String orderCode, int status, String moreColumns, Object... moreValues) {
        Object[] args = new Object[3 + moreValues.length];
        args[0] = COMPANY_ID;
        args[1] = orderCode;
        args[2] = status;
        // The extra values follow the three fixed binds in the same order as the column names in
        // moreColumns.
        System.arraycopy(moreValues, 0, args, 3, moreValues.length);
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, is_leaf, parent_order_code, order_payment_status" + moreColumns
                + ") VALUES (?, 0, ?, ?, 1, '0', 1" + ", ?".repeat(moreValues.length) + ")", args);
    }

    /**
     * queryForObject expects exactly one row, so the order code must be unique, which code()
     * ensures.
     */
    private Integer status(String orderCode) {
        return jdbc.queryForObject("SELECT order_status FROM so WHERE order_code = ?", Integer.class, orderCode);
    }

    /**
     * Every task starts with node NULL and the same fixed, old update_time. A task the job never
     * touched can therefore be told apart by a null node and an update_time that still starts with
     * that fixed value.
     */
    private void insertTask(String flowCode, String flow, int status) {
        jdbc.update("INSERT INTO flow_task (flow_code, flow, status, node, company_id, is_deleted, update_time) VALUES (?, ?, ?, NULL, ?, 0, '2020-01-01')",
                flowCode, flow, status, COMPANY_ID);
    }

    /**
     * Returns the four columns the tests inspect after a run, for one task.
     */
    private Map<String, Object> task(String flowCode) {
        return jdbc.queryForMap("SELECT status, node, error_msg, update_time FROM flow_task WHERE flow_code = ?", flowCode);
    }

    /**
     * 按物流签收：包裹（不计已取消的）全部送达的已发货订单签收并记签收时间。
     * autoCheckCompleteFromLogisticByHjJob 只取已推 ERP（erp_status 有值）的订单，autoCheckCompleteFromLogisticJob 不限；
     * 还有包裹未送达的不签收。
     */
    @Test
    void logisticsJobsSignOrdersWhosePackagesAreAllDelivered() throws Exception {
        String a = code("LA"), b = code("LB"), c = code("LC");
        insertSo(a, 1060, ", erp_status", 1);
        // The null is cast to Object so varargs passes a one-element array holding null, not a
        // null array. This leaves b with no erp_status while a and c have 1.
        insertSo(b, 1060, ", erp_status", (Object) null);
        insertSo(c, 1060, ", erp_status", 1);
        // Package statuses per order, indexed like orders: a has two 3040 packages, b pairs 3040
        // with 9000, and c pairs 3040 with 3030. The expectations below show b's 9000 package does
        // not block signing, while c's 3030 package does.
        int[][] packages = {{3040, 3040}, {3040, 9000}, {3040, 3030}};
        String[] orders = {a, b, c};
        for (int i = 0; i < orders.length; i++) {
            for (int packageStatus : packages[i]) {
                jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, package_status) VALUES (?, 0, ?, ?, ?)",
                        COMPANY_ID, orders[i], orders[i] + "-P" + packageStatus, packageStatus);
            }
        }

        // The Hj job runs first and signs only a: b lacks erp_status and c is held back by its
        // package. Running the unrestricted job first would already sign b and hide the erp_status
        // filter.
        assertThat(runJob(29121, "autoCheckCompleteFromLogisticByHjJob", "")).contains("execute end(finish)");
        assertThat(List.of(status(a), status(b), status(c))).containsExactly(1070, 1060, 1060);

        // The second job also signs b, while c stays at 1060.
        assertThat(runJob(29122, "autoCheckCompleteFromLogisticJob", "")).contains("execute end(finish)");
        assertThat(List.of(status(a), status(b), status(c))).containsExactly(1070, 1070, 1060);
        // Both newly signed orders must have order_receive_date filled.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM so WHERE order_code IN (?, ?) AND order_receive_date IS NOT NULL", Integer.class, a, b))
                .isEqualTo(2);
    }

    /**
     * otherOrderSlowFlowJob：慢队列（status=1）里 SO_101/103/104/105/106 的任务从所记节点重跑（已支付订单跑完流程）。
     * SO_102 不在缺省列表，只在 orderTypeFlow=SO_102 时执行。
     */
    @Test
    void otherOrderSlowFlowJobRerunsSlowOrderFlowTasks() throws Exception {
        String a = code("SA"), b = code("SB"), c = code("SC");
        insertSo(a, 1020, "");
        insertSo(b, 1020, "");
        insertSo(c, 1020, "");
        // Only a gets a parent_order_code of its own; b and c keep the '0' written by insertSo.
        jdbc.update("UPDATE so SET parent_order_code = ? WHERE order_code = ?", a + "-P", a);
        // All three tasks start in status 1. a and b use flows from the default list, while c uses
        // SO_102, which the job skips when run without parameters.
        insertTask(a, "SO_101", 1);
        insertTask(b, "SO_104", 1);
        insertTask(c, "SO_102", 1);

        assertThat(runJob(29123, "otherOrderSlowFlowJob", "")).contains("execute end(finish)");
        for (String ran : new String[]{a, b}) {
            // a and b are read through await with the condition status 3, and must then also stand
            // at node soAuditFlow.
            Map<String, Object> t = await(() -> task(ran), m -> Integer.valueOf(3).equals(m.get("status")));
            assertThat(t).containsEntry("status", 3).containsEntry("node", "soAuditFlow");
        }
        // c was not picked up: its node is still null and its update_time still carries
        // insertTask's fixed value.
        assertThat(task(c).get("node")).isNull();
        assertThat(task(c).get("update_time").toString()).startsWith("2020-01-01");

        // The same job with orderTypeFlow=SO_102 now takes c. c is awaited until its node is
        // soRxAuditFlow, and its status is still 1.
        assertThat(runJob(29123, "otherOrderSlowFlowJob", "orderTypeFlow=SO_102")).contains("execute end(finish)");
        assertThat(await(() -> task(c), m -> "soRxAuditFlow".equals(m.get("node")))).containsEntry("node", "soRxAuditFlow").containsEntry("status", 1);
    }

    /**
     * concurrentFlowJob：取流程名以 concurrent 开头的待执行任务启动；本程序没有登记任何 concurrent* 流程，
     * 启动失败只记日志（每个任务一条），任务保持不变。
     */
    @Test
    void concurrentFlowJobLogsTasksOfUnregisteredFlowsAndLeavesThem() throws Exception {
        String a = code("CA"), b = code("CB");
        insertSo(a, 1020, "");
        insertSo(b, 1020, "");
        // Both tasks are in status 0 with flow concurrentSplit, a name that matches the concurrent
        // prefix the job selects by.
        insertTask(a, "concurrentSplit", 0);
        insertTask(b, "concurrentSplit", 0);

        // The log returned by runJob is kept so it can be searched for one "执行流程节点=" line per task
        // code.
        String log = runJob(29124, "concurrentFlowJob", "");
        assertThat(log).contains("execute end(finish)");
        for (String code : new String[]{a, b}) {
            assertThat(log).contains("执行流程节点=" + code);
            Map<String, Object> t = task(code);
            // Status 0, a null node and the fixed update_time together show the failed start left
            // each row exactly as inserted.
            assertThat(t.get("status")).isEqualTo(0);
            assertThat(t.get("node")).isNull();
            assertThat(t.get("update_time").toString()).startsWith("2020-01-01");
        }
    }

    /**
     * compensateSoReturnStatusJob orderCodes=...：逐个售后单向渠道订单中心查退款状态；中心答退款成功（3）的售后单完成（4099），
     * 审核时间取退款成功时间；中心查无数据的售后单状态不变；找不到订单的售后单只记日志跳过。
     */
    @Test
    void compensateSoReturnStatusJobCompletesReturnsTheChannelCentreRefunded(CapturedOutput output) throws Exception {
        // orphan gets return rows but no so row, so the job finds no order for it.
        String a = code("RA"), orphan = code("RX");
        insertSo(a, 1070, ", store_id, sys_source, third_user_id", 29121L, "K2SRC", "K2U");
        // Three returns, all in 4010: a-R1, a-R2 and orphan-R1.
        jdbc.update("INSERT INTO so_return (company_id, is_deleted, order_code, return_code, return_status, create_time) VALUES "
                + "(?, 0, ?, ?, 4010, NOW()), (?, 0, ?, ?, 4010, NOW()), (?, 0, ?, ?, 4010, NOW())",
                COMPANY_ID, a, a + "-R1", COMPANY_ID, a, a + "-R2", COMPANY_ID, orphan, orphan + "-R1");
        // Only a-R1 gets a refund-status answer, with status 3 and a success time in milliseconds.
        // a-R2 gets none, which is the "no data" case.
        standInData("odts/refund-status", a + "-R1", Map.of("refundStatus", 3, "refundSuccessTime", 1_797_580_800_000L));

        assertThat(runJob(29125, "compensateSoReturnStatusJob", "orderCodes=" + a + "," + orphan)).contains("execute end(finish)");
        // Sorted by order code then return code, the "RA" code comes before "RX". The rows are
        // therefore a-R1, a-R2, orphan-R1, expected as 4099, 4010, 4010.
        assertThat(jdbc.queryForList("SELECT return_status FROM so_return WHERE order_code IN (?, ?) ORDER BY order_code, return_code",
                Integer.class, a, orphan)).containsExactly(4099, 4010, 4010);
        // audit_time must equal the seeded refundSuccessTime to the millisecond.
        assertThat(jdbc.queryForObject("SELECT audit_time FROM so_return WHERE return_code = ?", java.sql.Timestamp.class, a + "-R1").getTime())
                .isEqualTo(1_797_580_800_000L);
        // The orphan only shows up in the log line, under its order code.
        assertThat(output.getOut()).contains("售后完成更新异常，订单号：" + orphan);
    }

    /**
     * B2COrderUnLockJob outRefundIds=...：已同步 ERP 的订单上未解锁的售后单向 ERP 解锁，护境解锁后记 unlock_status 1 与解锁时间；
     * 无解锁接口（CKERP）时记日志跳过，unlock_status 保持 0；订单未同步 ERP 的不解锁。
     */
    @Test
    void b2cOrderUnLockJobUnlocksReturnsThroughTheErp(CapturedOutput output) throws Exception {
        String a = code("UA"), b = code("UB"), c = code("UC");
        // a is on HJERP and b on CKERP, both with sync_flag 1. c is on HJERP but has sync_flag 0.
        insertSo(a, 1070, ", push_source, sync_flag", "HJERP", 1);
        insertSo(b, 1070, ", push_source, sync_flag", "CKERP", 1);
        insertSo(c, 1070, ", push_source, sync_flag", "HJERP", 0);
        for (String order : new String[]{a, b, c}) {
            // Each return gets out_return_code order+"-OR" and refund_no order+"-RN", both
            // starting at unlock_status 0.
            jdbc.update("INSERT INTO so_return (company_id, is_deleted, order_code, return_code, out_return_code, refund_no, return_status, unlock_status, create_time) "
                    + "VALUES (?, 0, ?, ?, ?, ?, 4010, 0, NOW())", COMPANY_ID, order, order + "-R", order + "-OR", order + "-RN");
        }

        // The three out_return_codes are passed as outRefundIds, so all three returns are offered
        // to the job.
        assertThat(runJob(29126, "B2COrderUnLockJob", "outRefundIds=" + a + "-OR," + b + "-OR," + c + "-OR")).contains("execute end(finish)");
        // CONCAT packs order code, unlock_status and whether unlock_time is null into one string.
        // a + ":1:0" means unlocked with a time set, while ":0:1" means still 0 and no time.
        assertThat(jdbc.queryForList("SELECT CONCAT(order_code, ':', unlock_status, ':', unlock_time IS NULL) FROM so_return WHERE order_code IN (?, ?, ?) "
                + "ORDER BY order_code", String.class, a, b, c)).containsExactly(a + ":1:0", b + ":0:1", c + ":0:1");
        // a's unlock is logged, b's refund_no appears in the skip log, and c's refund_no never
        // appears because its order was not synced.
        assertThat(output.getOut()).contains("ERP解锁订单" + a).contains("工单号" + b + "-RN").doesNotContain(c + "-RN");
    }

    /**
     * soCancelToLockJob：最近 beforeHour（缺省 24）小时内取消的订单向 ERP 锁单，锁单成功才记 oms_sync（OMS_PUSH_ERP_LOCK）：
     * 护境锁单成功，记；CKERP 走九州锁单，锁单成功，记；更早取消的不处理。
     */
    @Test
    void soCancelToLockJobRecordsTheLocksTheErpConfirms(CapturedOutput output) throws Exception {
        String a = code("XA"), b = code("XB"), c = code("XC");
        // a is a CKERP order whose out_order_code is "OUT-" plus a.substring(3, 8). For a code
        // "K2-XA-12..." that gives "OUT-XA-12". a and b are cancelled now.
        insertSo(a, 9000, ", push_source, out_order_code, order_cancel_date", "CKERP", "OUT-" + a.substring(3, 8), new java.sql.Timestamp(System.currentTimeMillis()));
        insertSo(b, 9000, ", push_source, order_cancel_date", "HJERP", new java.sql.Timestamp(System.currentTimeMillis()));
        // c was cancelled 30 * 3600_000 ms, that is 30 hours, ago, which is outside the default
        // 24-hour window.
        insertSo(c, 9000, ", push_source, order_cancel_date", "HJERP", new java.sql.Timestamp(System.currentTimeMillis() - 30 * 3600_000L));

        assertThat(runJob(29127, "soCancelToLockJob", "")).contains("execute end(finish)");
        // Both a and b reach the lock-reply log line, and c's code appears nowhere in the output.
        assertThat(output.getOut()).contains("锁单返回， orderCode:" + a).contains("锁单返回， orderCode:" + b).doesNotContain(c);
        // Lock records are found by joining oms_sync.union_bu_id to so.id with bu_type
        // OMS_PUSH_ERP_LOCK; exactly a and b must have one.
        assertThat(jdbc.queryForList("SELECT o.order_code FROM oms_sync s JOIN so o ON o.id = s.union_bu_id WHERE s.bu_type = 'OMS_PUSH_ERP_LOCK' "
                + "AND o.order_code IN (?, ?, ?)", String.class, a, b, c)).containsExactlyInAnyOrder(a, b);
    }

    /**
     * ckerpXxOrderPushJob xxdCodes=...：未同步的线下单按配置命名空间（com.calvatro.swift.namespace，本程序为 prod）灰度过滤后推 CK ERP：
     * prod 下没有灰度记录的订单都推；CK ERP（替代件）受理，记 sync_flag 1 与同步时间。prod 下登记了灰度的订单不推。
     */
    @Test
    void ckerpXxOrderPushJobPushesOrdersOfThisNamespace() throws Exception {
        String a = code("OA"), b = code("OB"), gray = code("OG");
        // Three unsynced xx_so rows, each with order_code xxd+"-SO", which is the code the gray
        // log refers to.
        for (String xxd : new String[]{a, b, gray}) {
            jdbc.update("INSERT INTO xx_so (company_id, is_deleted, xxd_code, order_code, sync_flag, create_time) VALUES (?, 0, ?, ?, 0, NOW())",
                    COMPANY_ID, xxd, xxd + "-SO");
        }
        // Only gray's order is registered in environment_gray_log, and under 'prod', the namespace
        // the job reports below.
        jdbc.update("INSERT INTO environment_gray_log (company_id, is_deleted, data_code, environment_variable) VALUES (?, 0, ?, 'prod')", COMPANY_ID, gray + "-SO");
        String log = runJob(29128, "ckerpXxOrderPushJob", "xxdCodes=" + a + "," + b + "," + gray);
        // The log must show the namespace the job filtered by.
        assertThat(log).contains("execute end(finish)").contains("namespace: \"prod\"");
        // a and b get sync_flag 1 and a sync_time, while the gray order keeps sync_flag 0.
        assertThat(jdbc.queryForList("SELECT sync_flag FROM xx_so WHERE xxd_code IN (?, ?) AND sync_time IS NOT NULL", Integer.class, a, b))
                .containsExactly(1, 1);
        assertThat(jdbc.queryForObject("SELECT sync_flag FROM xx_so WHERE xxd_code = ?", Integer.class, gray)).isZero();
    }
}
