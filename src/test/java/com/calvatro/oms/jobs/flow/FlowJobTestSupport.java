/*
 * Shared base for the flow job tests. It starts jobs on the running executor the way the scheduler
 * would, polls tables and logs within a time limit, and seeds an order with two items. runJob gets
 * an RPC client from executor, asks it to run a handler, then reads that run's log until it ends.
 * await does the polling both for that log and for the table reads in the tests.
 */
package com.calvatro.oms.jobs.flow;

import java.util.function.Predicate;
import java.util.function.Supplier;

import javax.annotation.Resource;

import org.springframework.core.env.Environment;

import com.calvatro.oms.OmsTestBase;
import com.xxl.job.core.biz.ExecutorBiz;
import com.xxl.job.core.biz.model.LogResult;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.biz.model.TriggerParam;
import com.xxl.rpc.remoting.invoker.call.CallType;
import com.xxl.rpc.remoting.invoker.reference.XxlRpcReferenceBean;
import com.xxl.rpc.remoting.invoker.route.LoadBalance;
import com.xxl.rpc.remoting.net.impl.netty_http.client.NettyHttpClient;
import com.xxl.rpc.serialize.impl.HessianSerializer;

/**
 * 流程类 job 测试的共用部分：像调度中心那样触发执行器，限时轮询表，造订单行。单号以 H2- 开头、每次不同。
 */
public abstract class FlowJobTestSupport extends OmsTestBase {

    /**
     * Company id written on every seeded row.
     */
    protected static final long COMPANY_ID = 2915L;

    @Resource
    private Environment environment;

    /**
     * 像调度中心那样触发执行器（xxl-rpc：netty http + hessian 调 ExecutorBiz.run，同一 jobId 串行执行），
     * 再像调度中心查看日志那样读执行日志，直到任务执行结束（30 秒内）；返回日志内容
     */
    protected String runJob(int jobId, String handler, String param) throws InterruptedException {
        ExecutorBiz executorBiz = executor();
        TriggerParam triggerParam = new TriggerParam();
        triggerParam.setJobId(jobId);
        triggerParam.setExecutorHandler(handler);
        triggerParam.setExecutorParams(param);
        // With serial execution, a trigger for a job id that is still running waits behind it,
        // which lets tests reuse an id.
        triggerParam.setExecutorBlockStrategy("SERIAL_EXECUTION");
        // A timeout of 0 sets no execution time limit.
        triggerParam.setExecutorTimeout(0);
        // The log id and log time identify this run's log and are passed unchanged to log() below.
        // The nanosecond clock keeps ids distinct between runs.
        triggerParam.setLogId(System.nanoTime());
        triggerParam.setLogDateTime(System.currentTimeMillis());
        // BEAN makes the executor look the handler up by name.
        triggerParam.setGlueType("BEAN");
        triggerParam.setGlueUpdatetime(System.currentTimeMillis());
        // Index 0 of a total of 1 means a single, non-broadcast run.
        triggerParam.setBroadcastIndex(0);
        triggerParam.setBroadcastTotal(1);
        ReturnT<String> accepted = executorBiz.run(triggerParam);
        // Only acceptance is checked here; the job's own outcome is read from the log.
        if (accepted.getCode() != ReturnT.SUCCESS_CODE) {
            throw new IllegalStateException(handler + " not accepted: " + accepted.getMsg());
        }
        return await(() -> {
            ReturnT<LogResult> log = executorBiz.log(triggerParam.getLogDateTime(), triggerParam.getLogId(), 1);
            return log.getContent() == null || log.getContent().getLogContent() == null ? "" : log.getContent().getLogContent();
        }, content -> content.contains("xxl-job job execute end"));
    }

    private ExecutorBiz executor() {
        // Makes synchronous netty HTTP calls, with Hessian serialization and a 10 second timeout
        // per call, to the executor on this machine at the configured port.
        XxlRpcReferenceBean referenceBean = new XxlRpcReferenceBean();
        referenceBean.setClient(NettyHttpClient.class);
        referenceBean.setSerializer(HessianSerializer.class);
        referenceBean.setCallType(CallType.SYNC);
        referenceBean.setLoadBalance(LoadBalance.ROUND);
        referenceBean.setIface(ExecutorBiz.class);
        referenceBean.setTimeout(10000);
        referenceBean.setAddress("127.0.0.1:" + environment.getProperty("xxl.job.executor.port"));
        // The access token comes from configuration and is empty when the property is absent.
        referenceBean.setAccessToken(environment.getProperty("xxl.job.accessToken", ""));
        try {
            return (ExecutorBiz) referenceBean.getObject();
        } catch (Exception e) {
            // Checked exceptions from proxy creation are rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }

    /** 每 300 毫秒读一次，直到条件成立或 30 秒过去 */
    protected static <T> T await(Supplier<T> read, Predicate<T> done) throws InterruptedException {
        // Reads once before the first check, so a condition that already holds returns without
        // sleeping. On timeout the last value is returned instead of an exception, leaving the
        // failure to the caller's assertion.
        T value = read.get();
        long end = System.currentTimeMillis() + 30_000;
        while (!done.test(value) && System.currentTimeMillis() < end) {
            Thread.sleep(300);
            value = read.get();
        }
        return value;
    }

    static String newCode(String kind) {
        // Codes start with H2- and end with the nanosecond clock, so each call in a run gets a new
        // one.
        return "H2-" + kind + "-" + System.nanoTime();
    }

    /** 订单和两行商品（三方商品编码 8001、8002，数量 1、2，金额 10、20） */
    void insertSo(String orderCode, int status, String outOrderCode, String sysSource) {
        // status is written to the order and to both items. order_amount 30 equals the item
        // amounts 10 + 20, and the order is a leaf with parent code '0'.
        jdbc.update("insert into so (company_id, is_deleted, order_code, out_order_code, sys_source, user_id, order_status,"
                + " order_payment_status, order_amount, product_amount, is_leaf, parent_order_code, create_time, update_time)"
                + " values (?, 0, ?, ?, ?, 5, ?, 1, 30, 30, 1, '0', now(), now())",
                COMPANY_ID, orderCode, outOrderCode, sysSource, status);
        for (int i = 1; i <= 2; i++) {
            jdbc.update("insert into so_item (company_id, is_deleted, order_code, item_status, product_item_num, product_item_amount,"
                    + " product_price_sale, product_cname, third_merchant_product_code) values (?, 0, ?, ?, ?, ?, 10, ?, ?)",
                    COMPANY_ID, orderCode, status, i, 10 * i, "H2 item " + i, String.valueOf(8000 + i));
        }
    }

    /**
     * Runs a single-value query as an Integer; as with queryForObject generally, a query that
     * returns no row throws.
     */
    Integer intValue(String sql, Object... args) {
        return jdbc.queryForObject(sql, Integer.class, args);
    }
}
