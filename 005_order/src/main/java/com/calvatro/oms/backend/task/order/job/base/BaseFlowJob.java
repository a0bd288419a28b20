/*
 * Base for jobs that page through pending work items, turn each into a FlowIn and hand it to a
 * flow manager, either running the flow directly or publishing it to a message queue.
 * doExecuteOnCompanyId drives the loop: it builds the query from the subclass, optionally
 * restricts it to one id residue class and picks a page size. It then repeatedly fetches a page by
 * offset, lets the subclass filter it in beforeRun, dispatches each item and calls afterRun.
 * Paging stops on an empty or short page, or after one page when runOncePage is set. The adaptive
 * page size in lastBatchSize and lastFlowBusy lives on the instance and carries over between runs.
 */
package com.calvatro.oms.backend.task.order.job.base;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.cache.RedisCacheProxy;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.producer.Producer;
import com.calvatro.oms.backend.order.support.flow.FlowManagerEnum;
import com.calvatro.oms.backend.order.support.flow.FlowManagerHolder;
import com.calvatro.oms.backend.order.util.SpringContextUtil;
import com.calvatro.project.support.cache.DictUtils;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.flow.FlowManager;
import com.calvatro.util.flow.FlowTaskStatus;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Future;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.util.StringUtils;

/**
 * 使用流程集群
 *
 * @param <T>
 */
public abstract class BaseFlowJob<T> extends BaseOrderJob {

    /**
     * Default page size from oms.job.batchSize, or else 30 per available processor, e.g. 8
     * processors give 240.
     */
    private int batchSize;
    private boolean runOncePage;
    private boolean autoSetBatchSize;
    /**
     * Adaptive page size kept across runs; it is reset to batchSize whenever a page comes back
     * short or empty.
     */
    private int lastBatchSize;
    /**
     * Busy state of the flow manager at the previous adjustment.
     */
    private boolean lastFlowBusy;

    @Resource
    protected FlowManager flowManager;
    @Resource
    RedisCacheProxy redisCacheProxy;

    @PostConstruct
    public void init() {
        batchSize = Integer.parseInt(environment.getProperty("oms.job.batchSize",
                String.valueOf(Runtime.getRuntime().availableProcessors() * 30)));
        runOncePage = ValueUtils.convert(environment.getProperty("oms.job.runOncePage", "false"), boolean.class);
        autoSetBatchSize = ValueUtils.convert(environment.getProperty("oms.job.autoSetBatchSize", "true"), boolean.class);
        lastBatchSize = batchSize;
    }

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) {
        XxlJobLogger.log("开始执行doExecuteOnCompanyId,companyId={},param={}", companyId, param);
        logger.info("开始执行doExecuteOnCompanyId,companyId={},param={}", companyId, param);
        EntityQueryParam q = getQueryParam(param);
        if (modTotal > 1) {
            // Adds an id % modTotal = modIndex condition, e.g. modTotal 3 and modIndex 1 keeps ids
            // 1, 4, 7 and so on, so shards do not overlap.
            q.eq("${id} % " + modTotal, modIndex);
        }
        int pageSize = batchSize;
        // Entries in param override the configured page size, auto-sizing and run-once settings.
        if (param.containsKey("batchSize")) {
            pageSize = ValueUtils.convert(param.get("batchSize"), int.class);
        }
        boolean autoSetBatchSize = this.autoSetBatchSize;
        if (param.containsKey("autoSetBatchSize")) {
            // The value given applies to this run only.
            autoSetBatchSize = ValueUtils.convert(param.get("autoSetBatchSize"), boolean.class);
        }
        boolean pageOnce = runOncePage;
        if (param.containsKey("runOncePage")) {
            pageOnce = ValueUtils.convert(param.get("runOncePage"), boolean.class);
        }
        if (autoSetBatchSize) {
            // With auto-sizing on, the requested size acts only as a floor for the adjusted value.
            pageSize = autoSetBatchSize(pageSize);
        }
        int pageCursor = 0;
        do {
            XxlJobLogger.log("开始执行下一个节点：entityQueryParam={},pageSize={}", JSON.toJSONString(q), pageSize);
            logger.info("开始执行下一个节点：entityQueryParam={},pageSize={}", JSON.toJSONString(q), pageSize);
            List<T> tasks = doNextPage(q, pageSize, pageCursor);
            // A short or empty page marks the end of the data: the cursor goes back to 0, which
            // ends the loop after this page, and the adaptive size is reset. A full page advances
            // the offset, e.g. with size 100, a page of 100 rows moves the cursor to 100, then a
            // page of 40 rows resets it and the loop ends.
            if (tasks.isEmpty() || tasks.size() < pageSize) {
                pageCursor = 0;
                lastBatchSize = batchSize;
            } else {
                pageCursor += tasks.size();
            }
            if (tasks.isEmpty()) {
                XxlJobLogger.log("tasks is null with runOncePage: {}, pageCursor: {}, pageSize: {}", pageOnce, pageCursor, pageSize);
                logger.info("tasks is null with runOncePage: {}, pageCursor: {}, pageSize: {}", pageOnce, pageCursor, pageSize);
                return;
            }
            int queryTaskCount = tasks.size();
            // queryTaskCount is taken before beforeRun so the log shows both the fetched count and
            // the remaining count.
            tasks = beforeRun(tasks, param);
            XxlJobLogger.log("{}{} with mod({}, {}) currentFlowSize: {}, queryFlowSize: {}, pageCursor:{}, pageSize: {}",
                    this.getClass().getSimpleName(), param != null ? ("[" + param + "]") : "",
                    modTotal, modIndex, tasks.size(), queryTaskCount, pageCursor, pageSize);
            logger.info("{}{} with mod({}, {}) currentFlowSize: {}, queryFlowSize: {}, pageCursor:{}, pageSize: {}",
                    this.getClass().getSimpleName(), param != null ? ("[" + param + "]") : "",
                    modTotal, modIndex, tasks.size(), queryTaskCount, pageCursor, pageSize);
            for (T task : tasks) {
                FlowIn in = getFlowIn(task);
                if (null != in) {
                    logger.info("Run flow {} : {}", in.getFlow(), in.getFlowCode());
                    // An isMq value of true in param publishes each flow instead of starting it
                    // here.
                    if (param.containsKey("isMq") && ValueUtils.convert(param.get("isMq"), boolean.class)) {
                        logger.info("开始推送MQflow，flow{} : {}", in.getFlow(), in.getFlowCode());
                        doSendMQFlow(in);
                    } else {
                        doExecuteFlow(in);
                    }
                }
            }
            afterRun(tasks, param);
            XxlJobLogger.log("pageOnce:{},pageCursor:{},pageSize{}", pageOnce, pageCursor, pageSize);
            logger.info("pageOnce:{},pageCursor:{},pageSize{}", pageOnce, pageCursor, pageSize);
        } while ((!pageOnce && pageCursor > 0));
    }

    protected abstract int count(EntityQueryParam eq);

    protected abstract List<T> list(EntityQueryParam eq);

    protected abstract EntityQueryParam getQueryParam(Map<String, String> param);

    protected abstract FlowIn getFlowIn(T task);

    /**
     * Hook for subclasses to drop or reorder tasks; the base returns them unchanged.
     */
    protected List<T> beforeRun(List<T> tasks, Map<String, String> param) {
        return tasks;
    }

    /**
     * Hook called after each page has been dispatched.
     */
    protected void afterRun(List<T> tasks, Map<String, String> param) {
    }

    /**
     * Hook for environment gray filtering; the base keeps every task.
     */
    protected List<T> filterEnvironmentGray(List<T> tasks) {
        return tasks;
    }

    /**
     * 查询某一页的任务
     *
     * @param eq
     * @param size
     * @param pageCursor
     * @return
     */
    private List<T> doNextPage(EntityQueryParam eq, int size, int pageCursor) {
        // PageHelper applies the offset and limit to the next query on this thread, so list must
        // be the very next query; false skips the total-count query.
        PageHelper.offsetPage(pageCursor, size, false);
        return list(eq);
    }

    private int autoSetBatchSize(int size) {
        // Called with no FlowIn, so this uses the compensate manager or the injected one. Two busy
        // readings in a row shrink the size by 20, down to the requested size. Two idle readings
        // grow it by 20, up to 2000. A change of state keeps the size and records the new state.
        // E.g. at 240 with size 240, a second idle reading gives 260.
        boolean flowBusy = getFlowManager(null).isTaskExecBusy();
        if (lastFlowBusy && flowBusy) {
            return lastBatchSize = Math.max(lastBatchSize - 20, size);
        } else if (!lastFlowBusy && !flowBusy) {
            return lastBatchSize = Math.min(lastBatchSize + 20, 2000);
        }
        lastFlowBusy = flowBusy;
        return lastBatchSize;
    }

    /**
     * 执行流程
     *
     * @param in
     * @return
     */
    private Future<FlowContext> doExecuteFlow(FlowIn in) {
        // Errors are logged and null is returned, so one failing flow does not stop the rest of
        // the page; callers ignore the Future.
        try {
            XxlJobLogger.log("开始执行流程节点：{}", JSON.toJSONString(in));
            return getFlowManager(in).startFlow(in);
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            XxlJobLogger.log("执行流程节点={}的流程={}出现错误：", in.getFlowCode(), in.getFlow(), e);
            logger.error("执行【" + in.getFlowCode() + "】流程" + in.getFlow() + "时发生异常", e);
            return null;
        }
    }

    private void doSendMQFlow(FlowIn in) {
        // Only items with non-empty data are sent; channelMode defaults to B2C and taskStatus to
        // RUNNABLE.
        if (!Objects.isNull(in.getData()) && !in.getData().isEmpty()) {
            String channelMode = Objects.isNull(in.getData().get("channelMode")) ? "B2C" : (String) (in.getData().get("channelMode"));
            int flowTaskStatus = Objects.isNull(in.getData().get("taskStatus")) ? FlowTaskStatus.RUNNABLE.get() : (int) (in.getData().get("taskStatus"));
            //缓存flow对象
            String flowCode = in.getFlowCode();
            String flowName = in.getFlow().name();
            String flowRedisKey = "flow_" + flowCode + flowName + flowTaskStatus + channelMode;
            String redisFlow = (String) redisCacheProxy.get(flowRedisKey);
            // The key is set with a short expiry before sending, so another item with the same
            // code, flow, status and channel that arrives meanwhile is skipped.
            if (Objects.isNull(redisFlow)) {
                redisCacheProxy.add(flowRedisKey, "0", 3);
                //获取要推送的mqTopic
                String code = flowName + "_" + channelMode + "_" + flowTaskStatus;
                // The topic is looked up in dictionary FLOW_MQ_PRODUCER under flow_channel_status,
                // and the producer is the Spring bean with that name. With no topic configured,
                // nothing is sent or run.
                String mqTopicName = DictUtils.getName("FLOW_MQ_PRODUCER", code);
                if (!StringUtils.isEmpty(mqTopicName)) {
                    Producer producer = (Producer) SpringContextUtil.getBean(mqTopicName);
                    try {
                        producer.sendMessage(in, ProtocolType.JSON);
                    } catch (SendFailedException e) {
                        // On a send failure the dedupe key is cleared and the flow runs locally
                        // instead.
                        redisCacheProxy.remove(flowRedisKey);
                        //异常时，再执行原先的方法
                        doExecuteFlow(in);
                        logger.error("发送mq失败flow{},flowcode{}", flowName, flowCode);
                        e.printStackTrace();
                    }
                }
            }
        } else {
            logger.info("flow{},flowCode{},对应的业务参数为空", in.getFlow().name(), in.getFlowCode());
        }
    }


    /**
     * 获取具体的flowManager
     *
     * @param in
     * @return FlowManager
     */
    private FlowManager getFlowManager(FlowIn in) {
        FlowManager manager;
        // A job whose class name starts with compensate, in any case, always uses the compensate
        // manager. Otherwise the manager is chosen by the item's sysSource channel, which is empty
        // when absent, or is the injected one when there is no item.
        if (this.getClass().getSimpleName().toLowerCase().startsWith("compensate")) {
            manager = FlowManagerHolder.get(FlowManagerEnum.COMPENSATE);
        } else if (in != null) {
            String channelCode = !Objects.isNull(in.getData()) && !Objects.isNull(in.getData().get("sysSource"))
                    ? (String) in.getData().get("sysSource") : "";
            manager = FlowManagerHolder.getByChannelCode(channelCode);
        } else {
            manager = flowManager;
        }
        return manager;
    }
}
