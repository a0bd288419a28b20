/*
 * Runs the flow_task jobs through the executor and checks which tasks advance, where they stop,
 * and what order status results. Each test seeds orders with insertSo and tasks with insertTask.
 * It then runs a job whose parameters name the flow, flow type and order statuses, and waits for
 * the task's status and node. Tasks start with a null node, so the node read afterwards is the
 * last one the job reached.
 */
package com.calvatro.oms.jobs.flow;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * flow_task 的执行 job（otherOrderFlowJob、orderSlowFlowJob），以及 isMq=true 时经 MQ（主题 OMS_ORDER_FLOW，
 * 由 OrderFlowMQMessageConsumer 消费）执行流程。订单类型流程 SO_10x：soPaidFlow（已支付 → 待审核）、处方单的 soRxAuditFlow
 * （药师审核通过才往下，待审转慢队列，驳回终止）、soAuditFlow（待审核 → 待确认/待发货）；订单已关闭时流程终止。
 */
class FlowTaskRunnerJobTest extends FlowJobTestSupport {

    /**
     * Inserts a task for the order code with the given flow and status and no node yet.
     */
    private void insertTask(String flowCode, String flow, int status) {
        jdbc.update("insert into flow_task (flow_code, flow, status, node, company_id, is_deleted) values (?, ?, ?, null, ?, 0)",
                flowCode, flow, status, COMPANY_ID);
    }

    private Map<String, Object> task(String flowCode, String flow) {
        return jdbc.queryForMap("select * from flow_task where flow_code = ? and flow = ?", flowCode, flow);
    }

    private Integer orderStatus(String orderCode) {
        return intValue("select order_status from so where order_code = ?", orderCode);
    }

    /**
     * 按订单状态取待执行的 SO 流程任务并执行（已关闭订单的任务跳过）：已支付订单经 soPaidFlow、soAuditFlow 到待发货，任务完成
     */
    @Test
    void otherOrderFlowJobRunsRunnableOrderFlowTasks() throws Exception {
        String paid = newCode("SO");
        insertSo(paid, 1020, null, "H2SRC");
        insertTask(paid, "SO_101", 0);
        String closed = newCode("SO");
        insertSo(closed, 9000, null, "H2SRC");
        // The params list status 9000 as well, yet this closed order's task is expected to stay at
        // 0.
        insertTask(closed, "SO_101", 0);

        assertThat(runJob(21011, "otherOrderFlowJob", "flow=SO&orderStatus=1020,9000&filterSo=true")).contains("execute end(finish)");
        // For flow SO_101 here, the finished state is task status 3 at node soAuditFlow with order
        // status 1050.
        Map<String, Object> ran = await(() -> task(paid, "SO_101"), t -> Integer.valueOf(3).equals(t.get("status")));
        assertThat(ran).containsEntry("status", 3).containsEntry("node", "soAuditFlow");
        assertThat(orderStatus(paid)).isEqualTo(1050);
        assertThat(task(closed, "SO_101").get("status")).isEqualTo(0);
    }

    /**
     * 处方单流程 SO_102：药师待审时任务停在 soRxAuditFlow 转慢队列（订单待审核）；审核通过后慢速 job 从该节点续跑到完成。
     * 已关闭订单的任务（慢速 job 不按订单状态筛选）在 soPaidFlow 终止，订单不变
     */
    @Test
    void rxFlowWaitsForThePharmacistAndClosedOrderFlowStops() throws Exception {
        String rx = newCode("RX");
        insertSo(rx, 1020, null, "H2SRC");
        // A prescription check row with pharmacist_check 1 holds the SO_102 flow at the pharmacist
        // step.
        jdbc.update("insert into so_ordonnance_check (company_id, is_deleted, order_code, check_type, pharmacist_check) values (?, 0, ?, 2, 1)",
                COMPANY_ID, rx);
        insertTask(rx, "SO_102", 0);

        assertThat(runJob(21014, "otherOrderFlowJob", "flow=SO&orderTypeFlow=SO_102&orderStatus=1020")).contains("execute end(finish)");
        // The task is parked with status 1 at soRxAuditFlow, and the order has moved to 1030.
        assertThat(await(() -> task(rx, "SO_102"), t -> Integer.valueOf(1).equals(t.get("status")))).containsEntry("node", "soRxAuditFlow");
        assertThat(orderStatus(rx)).isEqualTo(1030);

        // Setting pharmacist_check to 2 releases the held task for the slow job.
        jdbc.update("update so_ordonnance_check set pharmacist_check = 2 where order_code = ?", rx);
        String closed = newCode("SO");
        insertSo(closed, 9000, null, "H2SRC");
        // Inserted directly with status 1 so the slow job picks it up. That job does not filter by
        // order status, so this closed order is reached.
        insertTask(closed, "SO_101", 1);
        // Uses the same job id, 21014, as the first run; serial execution keeps the two runs from
        // overlapping.
        assertThat(runJob(21014, "otherOrderSlowFlowJob", "orderTypeFlow=SO_101,SO_102")).contains("execute end(finish)");
        assertThat(await(() -> task(rx, "SO_102"), t -> Integer.valueOf(3).equals(t.get("status")))).containsEntry("node", "soAuditFlow");
        assertThat(orderStatus(rx)).isEqualTo(1050);
        // The closed order's task ends with status 2 at soPaidFlow, and its order stays at 9000.
        assertThat(await(() -> task(closed, "SO_101"), t -> Integer.valueOf(2).equals(t.get("status")))).containsEntry("node", "soPaidFlow");
        assertThat(orderStatus(closed)).isEqualTo(9000);
    }

    /**
     * isMq=true：按字典 FLOW_MQ_PRODUCER（SO_101_B2C_0 → OMS_ORDER_FLOW）发出流程，发送与消费都记入 mq_invoke_log，
     * 由消费者执行（本程序未在本地执行）
     */
    @Test
    void otherOrderFlowJobPublishesFlowsOverMq() throws Exception {
        // Inserts the dictionary entry only when no live one exists, so repeated runs against the
        // same database add no duplicates.
        jdbc.update("insert into code (category, code, name, is_available, is_deleted, company_id) select 'FLOW_MQ_PRODUCER',"
                + " 'SO_101_B2C_0', 'OMS_ORDER_FLOW', 1, 0, ? from dual where not exists (select 1 from code"
                + " where category = 'FLOW_MQ_PRODUCER' and code = 'SO_101_B2C_0' and is_deleted = 0)", COMPANY_ID);
        String orderCode = newCode("SO");
        insertSo(orderCode, 1020, null, "H2SRC");
        insertTask(orderCode, "SO_101", 0);

        // isMq=true sends the flow to the topic, where the consumer runs it.
        assertThat(runJob(21011, "otherOrderFlowJob", "flow=SO&orderStatus=1020&filterSo=true&isMq=true")).contains("execute end(finish)");

        String logged = "select count(*) from oms_log.mq_invoke_log where topic = 'OMS_ORDER_FLOW' and request_data like ?"
                + " and note like ?";
        String flowCode = "%\"flowCode\":\"" + orderCode + "\"%";
        // Waits for a consumer entry for this order code, then checks that exactly one producer
        // entry has the topic and mode in its note.
        assertThat(await(() -> intValue(logged, flowCode, "consumer%"), n -> n > 0)).isPositive();
        assertThat(intValue(logged, flowCode, "topic=OMS_ORDER_FLOW,mode=%")).isEqualTo(1);
        // Exactly one logged request carries name SO_101 followed later by the order code.
        assertThat(intValue(logged, "%\"name\":\"SO_101\"%" + orderCode + "%", "topic=%")).isEqualTo(1);
        assertThat(await(() -> task(orderCode, "SO_101"), t -> Integer.valueOf(3).equals(t.get("status"))))
                .containsEntry("status", 3).containsEntry("node", "soAuditFlow");
    }

    /**
     * 出错的参数与任务：otherOrderFlowJob 缺 orderStatus 时执行失败；
     * 慢队列里流程名未登记的任务（流程为空启动不了）只记日志，任务保持不变，其余任务照常执行
     */
    @Test
    void flowJobsRejectMissingStatusAndSkipUnknownFlows() throws Exception {
        // Without orderStatus, the run ends in error with a NullPointerException in its log.
        assertThat(runJob(21012, "otherOrderFlowJob", "flow=SO")).contains("execute end(error)").contains("NullPointerException");

        String unknown = newCode("SO");
        insertSo(unknown, 1020, null, "H2SRC");
        insertTask(unknown, "H2_NO_SUCH_FLOW", 1);
        // Sets update_time to a fixed past time so that any later write to this row would show.
        jdbc.update("update flow_task set update_time = '2020-01-01' where flow_code = ?", unknown);
        String slow = newCode("SO");
        insertSo(slow, 1020, null, "H2SRC");
        insertTask(slow, "SO_101", 1);

        assertThat(runJob(21013, "orderSlowFlowJob", "")).contains("execute end(finish)");

        // The known SO_101 task in the same slow run still completes.
        assertThat(await(() -> task(slow, "SO_101"), t -> Integer.valueOf(3).equals(t.get("status"))).get("node")).isEqualTo("soAuditFlow");
        Map<String, Object> skipped = task(unknown, "H2_NO_SUCH_FLOW");
        assertThat(skipped.get("status")).isEqualTo(1);
        assertThat(skipped.get("node")).isNull();
        // Status, node and update_time are all unchanged, which shows the task with the unknown
        // flow was not written.
        assertThat(skipped.get("update_time").toString()).startsWith("2020-01-01");
    }
}
