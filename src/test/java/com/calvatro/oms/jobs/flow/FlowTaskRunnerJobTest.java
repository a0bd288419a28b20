package com.calvatro.oms.jobs.flow;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * flow_task 的执行 job（otherOrderFlowJob、orderSlowFlowJob），以及 isMq=true 时经 MQ（主题 OMS_ORDER_FLOW，
 * 由 OrderFlowMQMessageConsumer 消费）执行流程。订单类型流程 SO_101 的节点尚无实现，流程停在首个节点转入慢队列。
 */
class FlowTaskRunnerJobTest extends FlowJobTestSupport {

    private void insertTask(String flowCode, String flow, int status) {
        jdbc.update("insert into flow_task (flow_code, flow, status, node, company_id, is_deleted) values (?, ?, ?, null, ?, 0)",
                flowCode, flow, status, COMPANY_ID);
    }

    private Map<String, Object> task(String flowCode, String flow) {
        return jdbc.queryForMap("select * from flow_task where flow_code = ? and flow = ?", flowCode, flow);
    }

    /**
     * 按订单状态取待执行的 SO 流程任务并执行（已关闭订单的任务跳过）；节点 soPaidFlow 没有实现，任务记下节点与原因转入慢队列
     */
    @Test
    void otherOrderFlowJobRunsRunnableOrderFlowTasks() throws Exception {
        String paid = newCode("SO");
        insertSo(paid, 1020, null, "H2SRC");
        insertTask(paid, "SO_101", 0);
        String closed = newCode("SO");
        insertSo(closed, 9000, null, "H2SRC");
        insertTask(closed, "SO_101", 0);

        assertThat(runJob(21011, "otherOrderFlowJob", "flow=SO&orderStatus=1020,9000&filterSo=true")).contains("execute end(finish)");
        Map<String, Object> ran = await(() -> task(paid, "SO_101"), t -> Integer.valueOf(1).equals(t.get("status")));
        assertThat(ran).containsEntry("status", 1).containsEntry("node", "soPaidFlow");
        assertThat((String) ran.get("error_msg")).contains("soPaidFlow");
        assertThat(task(closed, "SO_101").get("status")).isEqualTo(0);
    }

    /**
     * isMq=true：按字典 FLOW_MQ_PRODUCER（SO_101_B2C_0 → OMS_ORDER_FLOW）发出流程，发送与消费都记入 mq_invoke_log，
     * 由消费者执行（本程序未在本地执行）
     */
    @Test
    void otherOrderFlowJobPublishesFlowsOverMq() throws Exception {
        jdbc.update("insert into code (category, code, name, is_available, is_deleted, company_id) select 'FLOW_MQ_PRODUCER',"
                + " 'SO_101_B2C_0', 'OMS_ORDER_FLOW', 1, 0, ? from dual where not exists (select 1 from code"
                + " where category = 'FLOW_MQ_PRODUCER' and code = 'SO_101_B2C_0' and is_deleted = 0)", COMPANY_ID);
        String orderCode = newCode("SO");
        insertSo(orderCode, 1020, null, "H2SRC");
        insertTask(orderCode, "SO_101", 0);

        assertThat(runJob(21011, "otherOrderFlowJob", "flow=SO&orderStatus=1020&filterSo=true&isMq=true")).contains("execute end(finish)");

        String logged = "select count(*) from oms_log.mq_invoke_log where topic = 'OMS_ORDER_FLOW' and request_data like ?"
                + " and note like ?";
        String flowCode = "%\"flowCode\":\"" + orderCode + "\"%";
        assertThat(await(() -> intValue(logged, flowCode, "consumer%"), n -> n > 0)).isPositive();
        assertThat(intValue(logged, flowCode, "topic=OMS_ORDER_FLOW,mode=%")).isEqualTo(1);
        assertThat(intValue(logged, "%\"name\":\"SO_101\"%" + orderCode + "%", "topic=%")).isEqualTo(1);
        assertThat(await(() -> task(orderCode, "SO_101"), t -> Integer.valueOf(1).equals(t.get("status"))))
                .containsEntry("status", 1).containsEntry("node", "soPaidFlow");
    }

    /**
     * 出错的参数与任务：otherOrderFlowJob 缺 orderStatus 时执行失败；
     * 慢队列里流程名未登记的任务（流程为空启动不了）只记日志，任务保持不变，其余任务照常执行
     */
    @Test
    void flowJobsRejectMissingStatusAndSkipUnknownFlows() throws Exception {
        assertThat(runJob(21012, "otherOrderFlowJob", "flow=SO")).contains("execute end(error)").contains("NullPointerException");

        String unknown = newCode("SO");
        insertSo(unknown, 1020, null, "H2SRC");
        insertTask(unknown, "H2_NO_SUCH_FLOW", 1);
        jdbc.update("update flow_task set update_time = '2020-01-01' where flow_code = ?", unknown);
        String slow = newCode("SO");
        insertSo(slow, 1020, null, "H2SRC");
        insertTask(slow, "SO_101", 1);

        assertThat(runJob(21013, "orderSlowFlowJob", "")).contains("execute end(finish)");

        assertThat(await(() -> task(slow, "SO_101"), t -> "soPaidFlow".equals(t.get("node"))).get("node")).isEqualTo("soPaidFlow");
        Map<String, Object> skipped = task(unknown, "H2_NO_SUCH_FLOW");
        assertThat(skipped.get("status")).isEqualTo(1);
        assertThat(skipped.get("node")).isNull();
        assertThat(skipped.get("update_time").toString()).startsWith("2020-01-01");
    }
}
