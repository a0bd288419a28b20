/*
 * Tests more order job handlers, the Quartz path driven by sys_schedule rows, and the Redis-driven
 * refresh of the channel lists in InitializedSoConstant. Some handlers go through the executor's
 * real RPC entry point via trigger. That call only queues the job on the executor's job thread, so
 * results are polled with await. The others are called directly and have finished on return. The
 * channel test overwrites static channel lists and reloads them from the dictionary afterwards.
 * Rows use the same company id and per-run order-code suffix throughout.
 */
package com.calvatro.oms.jobs.schedule;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.junit.jupiter.api.Test;
import org.springframework.core.env.Environment;

import com.alibaba.fastjson.JSONObject;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.oms.OmsTestBase;
import com.calvatro.oms.backend.config.ChannelQueryChannelConfigJob;
import com.calvatro.oms.backend.config.MyCommandLineRunner;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.job.core.executor.XxlJobExecutor;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

/**
 * xxl-job handlers of 005_order, the Quartz path over sys_schedule and the channel-configuration refresh.
 */
class OrderScheduleJobsTest extends OmsTestBase {

    private static final long COMPANY_ID = 2915L;

    /**
     * Supplies the executor port and access token that trigger uses to reach the local executor.
     */
    @Resource
    private Environment environment;
    @Resource
    private RedisCacheProxy redisCacheProxy;
    @Resource
    private ChannelQueryChannelConfigJob channelQueryChannelConfigJob;
    /**
     * Used only to reload the dictionary channel configuration after the refresh test has
     * overwritten it.
     */
    @Resource
    private MyCommandLineRunner myCommandLineRunner;

    private static final String RUN = Long.toString(System.currentTimeMillis(), 36).toUpperCase();

    /** 像调度中心那样调用执行器：xxl-rpc（netty http + hessian）调 ExecutorBiz.run */
    private ReturnT<String> trigger(int jobId, String handler, String param) throws Exception {
        XxlRpcReferenceBean referenceBean = new XxlRpcReferenceBean();
        referenceBean.setClient(NettyHttpClient.class);
        referenceBean.setSerializer(HessianSerializer.class);
        referenceBean.setCallType(CallType.SYNC);
        referenceBean.setLoadBalance(LoadBalance.ROUND);
        referenceBean.setIface(ExecutorBiz.class);
        referenceBean.setVersion(null);
        referenceBean.setTimeout(5000);
        // Without xxl.job.executor.port the address has no usable port and the call cannot
        // connect.
        referenceBean.setAddress("127.0.0.1:" + environment.getProperty("xxl.job.executor.port"));
        referenceBean.setAccessToken(environment.getProperty("xxl.job.accessToken", ""));
        ExecutorBiz executorBiz = (ExecutorBiz) referenceBean.getObject();
        TriggerParam triggerParam = new TriggerParam();
        triggerParam.setJobId(jobId);
        triggerParam.setExecutorHandler(handler);
        triggerParam.setExecutorParams(param);
        // Serial execution queues a new trigger behind a running one for the same jobId. The tests
        // use different ids (610601, 610602), so each job gets its own job thread.
        triggerParam.setExecutorBlockStrategy("SERIAL_EXECUTION");
        triggerParam.setExecutorTimeout(0);
        triggerParam.setLogId(System.currentTimeMillis());
        triggerParam.setLogDateTime(System.currentTimeMillis());
        // Glue type BEAN makes the executor resolve the handler by the registered name in
        // executorHandler, so glue source stays null.
        triggerParam.setGlueType("BEAN");
        triggerParam.setGlueSource(null);
        triggerParam.setGlueUpdatetime(System.currentTimeMillis());
        // Shard 0 of 1: the handler sees itself as the only broadcast instance.
        triggerParam.setBroadcastIndex(0);
        triggerParam.setBroadcastTotal(1);
        return executorBiz.run(triggerParam);
    }

    /**
     * Reads at most 61 times with 500 ms sleeps in between, so it waits about 30 seconds at most.
     * On timeout it returns the last value instead of failing, so the caller's assertion shows
     * what was actually read.
     */
    private static <T> T await(Supplier<T> read, java.util.function.Predicate<T> done) throws InterruptedException {
        T value = read.get();
        for (int i = 0; i < 60 && !done.test(value); i++) {
            Thread.sleep(500);
            value = read.get();
        }
        return value;
    }

    /**
     * receiveDateSql is a raw SQL expression placed in the VALUES list, for example "NULL" or
     * "DATE_SUB(NOW(), INTERVAL 8 DAY)", so receive dates are computed on the database clock.
     */
    private void insertSo(String orderCode, int status, String sysSource, String receiveDateSql) {
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, sys_source, is_leaf, "
                + "order_receive_date, create_time, update_time) VALUES (?, 0, ?, ?, ?, 1, " + receiveDateSql + ", NOW(), NOW())",
                COMPANY_ID, orderCode, status, sysSource);
    }

    private void insertPackage(String orderCode, int packageStatus) {
        jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_status) VALUES (?, 0, ?, ?)",
                COMPANY_ID, orderCode, packageStatus);
    }

    /**
     * Spring's queryForObject throws when no row or more than one row matches, so each order code
     * must be unique in so.
     */
    private Integer status(String orderCode) {
        return jdbc.queryForObject("SELECT order_status FROM so WHERE order_code = ?", Integer.class, orderCode);
    }

    /**
     * 渠道配置经 Redis 刷新（ChannelQueryChannelConfigJob）后，由执行器触发：
     * autoCompleteFromLogisticJob 把包裹全部送达的已发货订单签收；soAutoOverJob 把签收 7 天以上的众安渠道订单完成。
     */
    @Test
    void channelRefreshThenLogisticsCompleteAndAutoOverThroughExecutor() throws Exception {
        String channel = "T6C" + RUN;
        // The Redis key that initializeSysChannelConfigByRedis reads its channel overrides from.
        String key = "InitializedSoConstant_dictConfigRefreshDo";
        JSONObject refresh = new JSONObject();
        // Values are wrapped in commas. The assertions below expect exactly one channel after
        // parsing, so the leading and trailing commas must not produce empty entries.
        refresh.put("AUTOOVERJOB_CHANNELS", "," + channel + ",");
        refresh.put("ZHONGAN_CHANNELS", "," + channel + ",");
        // A field that matches no constant is included. The refresh has to ignore it without
        // failing or skipping the known fields.
        refresh.put("T6_NO_SUCH_FIELD", ",x,");
        redisCacheProxy.put(key, refresh.toJSONString(), 1);
        try {
            channelQueryChannelConfigJob.initializeSysChannelConfigByRedis();
        } finally {
            // The key is removed right after the refresh whether or not it succeeded, so later
            // refreshes fall back to the dictionary values.
            redisCacheProxy.remove(key);
        }
        try {
            assertThat(InitializedSoConstant.AUTOOVERJOB_CHANNELS).containsExactly(channel);
            assertThat(InitializedSoConstant.ZHONGAN_CHANNELS).containsExactly(channel);

            String a = "T6-" + RUN + "-A", b = "T6-" + RUN + "-B", c = "T6-" + RUN + "-C";
            insertSo(a, 1060, channel, "NULL");
            insertSo(b, 1060, channel, "NULL");
            insertSo(c, 1060, channel, "NULL");
            // a has packages in 3040 and 9000, b only 3040, and c has 3040 and 3030. The expected
            // outcome is that a and b move to 1070 while c stays at 1060: a 9000 package does not
            // hold an order back, but a 3030 package does.
            insertPackage(a, 3040);
            insertPackage(a, 9000);
            insertPackage(b, 3040);
            insertPackage(c, 3040);
            insertPackage(c, 3030);

            ReturnT<String> ret = trigger(610601, "autoCompleteFromLogisticJob", "");
            assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            // b is polled because the handler runs asynchronously on the job thread. a is then
            // read without polling, on the assumption that the same run has already handled it.
            assertThat(await(() -> status(b), s -> s == 1070)).isEqualTo(1070);
            assertThat(status(a)).isEqualTo(1070);
            assertThat(status(c)).isEqualTo(1060);
            // Signing also fills order_receive_date, which insertSo left NULL for these orders.
            assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM so WHERE order_code IN (?, ?) AND order_receive_date IS NOT NULL",
                    Integer.class, a, b)).isEqualTo(2);

            String d = "T6-" + RUN + "-D", e = "T6-" + RUN + "-E", f = "T6-" + RUN + "-F";
            // Received 8, 9 and 1 days ago. Only d and e are past the seven-day limit and move to
            // 1999, while f stays at 1070.
            insertSo(d, 1070, channel, "DATE_SUB(NOW(), INTERVAL 8 DAY)");
            insertSo(e, 1070, channel, "DATE_SUB(NOW(), INTERVAL 9 DAY)");
            insertSo(f, 1070, channel, "DATE_SUB(NOW(), INTERVAL 1 DAY)");
            ret = trigger(610602, "soAutoOverJob", "");
            assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(await(() -> status(e), s -> s == 1999)).isEqualTo(1999);
            assertThat(status(d)).isEqualTo(1999);
            assertThat(status(f)).isEqualTo(1070);
        } finally {
            // 按字典表恢复渠道配置
            myCommandLineRunner.initializeDictConfig();
        }
        // After the dictionary reload, the run's channel must be gone again, which shows the
        // reload replaced the list set by the refresh.
        assertThat(InitializedSoConstant.AUTOOVERJOB_CHANNELS).doesNotContain(channel);
    }

    /**
     * soAutoTriggerJob jobName=complete：so_auto_config 规则（渠道、签收后分钟数）到期的已签收订单完成，有未结售后的跳过；
     * 缺 jobName 时报业务错误。
     */
    @Test
    void soAutoTriggerJobCompletesTimedOutSignedOrders() throws Exception {
        String channel = "T6T" + RUN;
        // The rule applies to channel-specific orders in 1070 once 30 minutes have passed. Type 2
        // is the rule type that jobName=complete runs.
        jdbc.update("INSERT INTO so_auto_config (company_id, is_deleted, type, order_trigger_status, trigger_after_minutes, app_channels) "
                + "VALUES (?, 0, 2, '1070', '30', ?)", COMPANY_ID, channel);
        try {
            String a = "T6-" + RUN + "-TA", b = "T6-" + RUN + "-TB", c = "T6-" + RUN + "-TC", d = "T6-" + RUN + "-TD";
            // a and b were received 2 to 3 hours ago and complete to 1999. c is just as old but
            // has an open return in 4000, so it is skipped. d was received 5 minutes ago, under
            // the 30-minute limit, so it stays.
            insertSo(a, 1070, channel, "DATE_SUB(NOW(), INTERVAL 2 HOUR)");
            insertSo(b, 1070, channel, "DATE_SUB(NOW(), INTERVAL 3 HOUR)");
            insertSo(c, 1070, channel, "DATE_SUB(NOW(), INTERVAL 2 HOUR)");
            insertSo(d, 1070, channel, "DATE_SUB(NOW(), INTERVAL 5 MINUTE)");
            jdbc.update("INSERT INTO so_return (company_id, is_deleted, order_code, return_status) VALUES (?, 0, ?, 4000)", COMPANY_ID, c);

            ReturnT<String> ret = XxlJobExecutor.loadJobHandler("soAutoTriggerJob").execute("jobName=complete");
            assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
            assertThat(status(a)).isEqualTo(1999);
            assertThat(status(b)).isEqualTo(1999);
            assertThat(status(c)).isEqualTo(1070);
            assertThat(status(d)).isEqualTo(1070);

            // Without jobName the handler throws instead of returning a failure code, and the
            // message carries business code 070234.
            assertThatThrownBy(() -> XxlJobExecutor.loadJobHandler("soAutoTriggerJob").execute("size=10"))
                    .hasMessageContaining("070234");
        } finally {
            // The rule is removed by its channel, so it cannot complete orders in other tests or
            // later runs.
            jdbc.update("DELETE FROM so_auto_config WHERE app_channels = ?", channel);
        }
    }

    /**
     * erpOrderStatusJob orderCodes=...：每单把签收时间推给 ERP，结果记入 oms_sync（OMS_ORDER_SYNC_ERP:1070）。
     */
    @Test
    void erpOrderStatusJobRecordsEachPushInOmsSync() throws Exception {
        String a = "T6-" + RUN + "-EA", b = "T6-" + RUN + "-EB";
        // Two orders with different push sources, in 1070 and 1999, both synced and received now.
        // Both must get a sync record of the same bu_type.
        jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, push_source, sync_flag, order_receive_date) "
                + "VALUES (?, 0, ?, 1070, 'CKERP', 1, NOW()), (?, 0, ?, 1999, 'HJERP', 1, NOW())", COMPANY_ID, a, COMPANY_ID, b);
        ReturnT<String> ret = XxlJobExecutor.loadJobHandler("erpOrderStatusJob").execute("orderCodes=" + a + "," + b);
        assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // oms_sync is linked to so through union_bu_id = so.id, not through the order code.
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT o.order_code, s.sync_status, s.message_content FROM oms_sync s "
                + "JOIN so o ON o.id = s.union_bu_id WHERE s.bu_type = 'OMS_ORDER_SYNC_ERP:1070' AND o.order_code IN (?, ?)", a, b);
        assertThat(rows).hasSize(2);
        // ERP（替代件）受理：按成功记入（sync_status=1，flag=true）
        assertThat(rows).allSatisfy(r -> {
            assertThat(r.get("sync_status")).isEqualTo(1);
            assertThat((String) r.get("message_content")).contains("\"flag\":true");
        });

        // 非数字的 day 参数：任务报错
        assertThatThrownBy(() -> XxlJobExecutor.loadJobHandler("erpOrderStatusJob").execute("day=x"))
                .isInstanceOf(NumberFormatException.class);
    }

    /**
     * OrderQuartzFactoryJob：sys_schedule 的行成为 Quartz 任务，按 cron 调用 bean 的 execute(SysSchedulePO)，
     * 成功后写 sys_schedule_log；行删除后任务撤下。
     */
    @Test
    void quartzRunsSysScheduleRowsAndLogsThem() throws Exception {
        // Fires every two seconds, so a log row normally appears within a few ticks of the insert.
        String cron = "0/2 * * * * ?";
        // The lower bound is set two seconds before the insert, so a log time recorded slightly
        // earlier than the test's own clock still counts.
        long start = System.currentTimeMillis() - 2000;
        // is_bean=1 with target_method execute makes Quartz call the named bean's execute with the
        // schedule row. The notes column carries the run tag that cleanup matches on.
        jdbc.update("INSERT INTO sys_schedule (company_id, is_deleted, target_object, is_bean, target_method, cron, param, notes) "
                + "VALUES (?, 0, 'sendSMSConsultationRestTimeReminderJob', 1, 'execute', ?, '', ?)", COMPANY_ID, cron, "T6-" + RUN);
        try {
            // MAX over no rows yields NULL, so the read returns null until the first log row
            // exists. The poll stops once a time at or after start is seen, or after about 30
            // seconds.
            java.sql.Timestamp last = await(() -> jdbc.query("SELECT MAX(last_exec_time) FROM sys_schedule_log WHERE target_object = 'sendSMSConsultationRestTimeReminderJob' AND cron = ?",
                    rs -> rs.next() ? rs.getTimestamp(1) : null, cron), t -> t != null && t.getTime() >= start);
            assertThat(last).isNotNull();
            assertThat(last.getTime()).isGreaterThanOrEqualTo(start);
        } finally {
            // The row is soft-deleted with is_deleted=1 instead of being removed; according to the
            // test's description, deleted rows have their task withdrawn.
            jdbc.update("UPDATE sys_schedule SET is_deleted = 1 WHERE notes = ?", "T6-" + RUN);
        }
    }

    /**
     * preSoSyncJob：近 61 分钟内更新、已处理的 pre_so 商家备注写入 so.order_remark_merchant；未处理的不写。
     */
    @Test
    void preSoSyncJobCopiesMerchantNotes() throws Exception {
        String a = "T6-" + RUN + "-PA", b = "T6-" + RUN + "-PB", c = "T6-" + RUN + "-PC";
        for (String code : new String[]{a, b, c}) {
            // All three orders start at 1030. Only c's pre_so row is unhandled (is_handled=0) and
            // must not be copied.
            insertSo(code, 1030, "T6P", "NULL");
            jdbc.update("INSERT INTO pre_so (company_id, is_deleted, order_code, merchant_note, is_handled, update_time_db) VALUES (?, 0, ?, ?, ?, NOW())",
                    COMPANY_ID, code, "note-" + code, code.equals(c) ? 0 : 1);
        }
        // With size=1 both a and b must be copied, so the job has to page through results instead
        // of stopping after its first batch.
        ReturnT<String> ret = XxlJobExecutor.loadJobHandler("preSoSyncJob").execute("size=1");
        assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        assertThat(jdbc.queryForList("SELECT order_remark_merchant FROM so WHERE order_code IN (?, ?, ?) ORDER BY order_code", String.class, a, b, c))
                .containsExactly("note-" + a, "note-" + b, null);
    }

    /**
     * timeoutAlertJob：到期的 timeout_alert_run 按其 track 生成 timeout_alert，run 标为已预警；未到期的不动。
     */
    @Test
    void timeoutAlertJobRaisesDueRuns() throws Exception {
        String a = "T6-" + RUN + "-AA", b = "T6-" + RUN + "-AB", c = "T6-" + RUN + "-AC";
        for (String code : new String[]{a, b, c}) {
            // Each code gets a track holding the state change 1020→1030. The alert copies
            // state_current from it, which the query below filters on.
            jdbc.update("INSERT INTO timeout_alert_track (company_id, is_deleted, order_code, ref_id, rule_type, state_previous, state_current, store_id) "
                    + "VALUES (?, 0, ?, ?, 1, 1020, 1030, 61)", COMPANY_ID, code, code + "-R");
            // c's check time is one hour ahead and a and b's are five minutes past, so only a and
            // b are due.
            jdbc.update("INSERT INTO timeout_alert_run (company_id, is_deleted, order_code, ref_id, rule_type, check_status, rule_code, check_time) "
                    + "VALUES (?, 0, ?, ?, '1', 0, 'T6RULE', " + (code.equals(c) ? "DATE_ADD(NOW(), INTERVAL 1 HOUR)" : "DATE_SUB(NOW(), INTERVAL 5 MINUTE)") + ")",
                    COMPANY_ID, code, code + "-R");
        }
        ReturnT<String> ret = XxlJobExecutor.loadJobHandler("timeoutAlertJob").execute("");
        assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        // Alerts appear only for the due runs a and b, and those runs move to check_status 2 while
        // c stays at 0.
        assertThat(jdbc.queryForList("SELECT order_code FROM timeout_alert WHERE order_code IN (?, ?, ?) AND rule_code = 'T6RULE' AND state_current = 1030 ORDER BY order_code",
                String.class, a, b, c)).containsExactly(a, b);
        assertThat(jdbc.queryForList("SELECT check_status FROM timeout_alert_run WHERE order_code IN (?, ?, ?) ORDER BY order_code", Integer.class, a, b, c))
                .containsExactly(2, 2, 0);
    }

    /**
     * RxOrderAuditAutoRefuseJob：已关闭、已完成订单的待审处方单驳回（pharmacist_check=3 并写原因）；其他状态的不动。
     */
    @Test
    void rxAuditAutoRefuseRejectsChecksOfFinishedOrders() throws Exception {
        String a = "T6-" + RUN + "-RA", b = "T6-" + RUN + "-RB", c = "T6-" + RUN + "-RC";
        // The three orders are at 9000, 1999 and 1010. Their checks were created one hour ago,
        // past the 10-minute threshold given by beforeMinute=10.
        insertSo(a, 9000, "T6R", "NULL");
        insertSo(b, 1999, "T6R", "NULL");
        insertSo(c, 1010, "T6R", "NULL");
        for (String code : new String[]{a, b, c}) {
            jdbc.update("INSERT INTO so_ordonnance_check (company_id, is_deleted, order_code, create_time) VALUES (?, 0, ?, DATE_SUB(NOW(), INTERVAL 1 HOUR))",
                    COMPANY_ID, code);
        }
        ReturnT<String> ret = XxlJobExecutor.loadJobHandler("RxOrderAuditAutoRefuseJob").execute("beforeMinute=10");
        assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT pharmacist_check, pharmacist_reason FROM so_ordonnance_check WHERE order_code IN (?, ?, ?) ORDER BY order_code", a, b, c);
        // Only the checks of the 9000 and 1999 orders are rejected (3), each with its own reason.
        // c's check keeps null in both columns.
        assertThat(rows).extracting(r -> r.get("pharmacist_check")).containsExactly(3, 3, null);
        assertThat(rows).extracting(r -> r.get("pharmacist_reason")).containsExactly("订单已关闭无需审核", "订单已完成无需审核", null);
    }

    /**
     * deliverySyncJob pushSource=...：已发货未同步的包裹推三方，结果记入 so_package.channel_sync_flag。
     */
    @Test
    void deliverySyncJobPushesShippedPackages() throws Exception {
        // A push source unique to this run, so the job's filter matches only these two orders.
        String pushSource = "T6PS" + RUN;
        String a = "T6-" + RUN + "-DA", b = "T6-" + RUN + "-DB";
        for (String code : new String[]{a, b}) {
            jdbc.update("INSERT INTO so (company_id, is_deleted, order_code, order_status, sys_source, push_source) VALUES (?, 0, ?, 1060, 'T6D', ?)",
                    COMPANY_ID, code, pushSource);
            // Each order gets one package in 3030 with delivery_mode 1 and one package item of
            // quantity 2. Both packages must end up with channel_sync_flag 1.
            jdbc.update("INSERT INTO so_package (company_id, is_deleted, order_code, package_code, delivery_mode, package_status, create_time) VALUES (?, 0, ?, ?, 1, 3030, NOW())",
                    COMPANY_ID, code, code + "-P1");
            jdbc.update("INSERT INTO so_package_item (company_id, is_deleted, order_code, package_code, product_item_out_num) VALUES (?, 0, ?, ?, 2)",
                    COMPANY_ID, code, code + "-P1");
        }
        ReturnT<String> ret = XxlJobExecutor.loadJobHandler("deliverySyncJob").execute("pushSource=" + pushSource);
        assertThat(ret.getCode()).isEqualTo(ReturnT.SUCCESS_CODE);
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT order_code, channel_sync_flag FROM so_package WHERE order_code IN (?, ?) ORDER BY order_code", a, b);
        // POP 网关（替代件）受理：记为同步成功（1）
        assertThat(rows).extracting(r -> r.get("channel_sync_flag")).containsExactly(1, 1);
    }
}
