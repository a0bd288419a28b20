// Stand-in for the maker's flow engine: runs the program's flows node by node, tracking them in flow_task.
package com.calvatro.util.flow;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.util.flow.core.mapper.FlowTaskMapper;
import com.calvatro.util.flow.core.model.FlowTask;
import com.calvatro.util.flow.event.FlowStatusEvent;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.dao.DuplicateKeyException;

/**
 * 流程引擎。
 * <p>
 * 流程（{@link IFlow}）经 {@link #registerFlow} 登记，按名字由 {@link #ofFlow} 找回；
 * 流程的节点是容器中实现 {@link IFlowable} 的 bean（按 bean 名）。
 * <p>
 * startFlow 在调用线程里检查流程、建立（或找到）flow_task 行，再把执行交给本引擎的线程池，
 * 返回执行结果的 Future。执行时按 lockCode（缺省 flowCode）互斥，从任务记录的节点起逐个调用节点：
 * 节点成功则记下一个节点；全部完成置 END；节点要求暂停/终止时置相应状态（停在本节点）；
 * 节点异常时置 SLOW 并记下异常（之后由慢速 job 从本节点重试）。
 * 状态变化以 {@link FlowStatusEvent} 发布到 Spring 容器。
 * 调用线程的 SystemContext 公司 id 带入执行线程。
 */
public class FlowManager implements ApplicationContextAware, DisposableBean {

    private static final Logger LOGGER = LoggerFactory.getLogger(FlowManager.class);
    private static final int ERROR_MSG_LENGTH = 1000;

    private final String name;
    private final FlowTaskMapper flowTaskMapper;
    private final ThreadPoolExecutor executor;
    private final int threads;
    private final Map<String, IFlow> flows = new ConcurrentHashMap<>();
    private final Map<String, ReentrantLock> locks = new ConcurrentHashMap<>();
    private ApplicationContext applicationContext;

    /**
     * @param name           引擎名（线程名前缀）
     * @param flowTaskMapper 流程任务表
     * @param threads        执行线程数
     */
    public FlowManager(String name, FlowTaskMapper flowTaskMapper, int threads) {
        this.name = name;
        this.flowTaskMapper = flowTaskMapper;
        this.threads = threads;
        AtomicInteger seq = new AtomicInteger();
        this.executor = new ThreadPoolExecutor(threads, threads, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread t = new Thread(r, "flow-" + name + "-" + seq.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        this.executor.allowCoreThreadTimeOut(true);
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * 登记流程（同名后者覆盖前者）
     */
    public void registerFlow(IFlow... flowsToAdd) {
        for (IFlow flow : flowsToAdd) {
            flows.put(flow.name(), flow);
        }
    }

    /**
     * 按名字找已登记的流程；没有时为 null
     */
    public IFlow ofFlow(String flowName) {
        IFlow flow = flowName == null ? null : flows.get(flowName);
        if (flow == null) {
            LOGGER.warn("flow manager {}: flow {} is not registered", name, flowName);
        }
        return flow;
    }

    /**
     * 等待执行的流程不少于线程数时视为繁忙
     */
    public boolean isTaskExecBusy() {
        return executor.getQueue().size() >= threads;
    }

    public Future<FlowContext> startFlow(String flowCode, IFlow flow) {
        return startFlow(new FlowIn(flowCode, flow));
    }

    public Future<FlowContext> startFlow(FlowIn in) {
        if (StringUtils.isBlank(in.getFlowCode())) {
            throw new IllegalArgumentException("flowCode is blank");
        }
        IFlow flow = in.getFlow();
        if (flow == null) {
            throw new IllegalArgumentException("flow is null for " + in.getFlowCode());
        }
        String[] nodes = flow.getNodes();
        if (nodes == null || nodes.length == 0) {
            throw new IllegalArgumentException("flow " + flow.name() + " has no nodes");
        }
        if (in.getRestartNode() != null && !Arrays.asList(nodes).contains(in.getRestartNode())) {
            throw new IllegalArgumentException("flow " + flow.name() + " has no node " + in.getRestartNode());
        }
        Long companyId = SystemContext.getCompanyId();
        if (in.isTaskFlow()) {
            ensureTask(in, nodes, companyId);
        }
        return CompletableFuture.supplyAsync(() -> runInContext(in, companyId), executor);
    }

    private FlowContext runInContext(FlowIn in, Long companyId) {
        Long previous = SystemContext.getCompanyId();
        SystemContext.setCompanyId(companyId);
        try {
            return run(in);
        } finally {
            SystemContext.setCompanyId(previous);
        }
    }

    private FlowContext run(FlowIn in) {
        String lockKey = StringUtils.defaultIfBlank(in.getLockCode(), in.getFlowCode());
        ReentrantLock lock = acquire(lockKey, in.isTryRun());
        if (lock == null) {
            LOGGER.info("flow {} {} skipped: {} is running", in.getFlow().name(), in.getFlowCode(), lockKey);
            return null;
        }
        try {
            return runLocked(in);
        } finally {
            release(lockKey, lock);
        }
    }

    private FlowContext runLocked(FlowIn in) {
        IFlow flow = in.getFlow();
        String flowCode = in.getFlowCode();
        String[] nodes = flow.getNodes();
        FlowContext ctx = new FlowContext(flowCode, flow, in.getParent());

        int start = 0;
        FlowTask task = null;
        if (in.isTaskFlow()) {
            task = findTask(flowCode, flow.name());
            if (task == null) {
                LOGGER.warn("flow task {} {} is gone", flow.name(), flowCode);
                return ctx;
            }
            FlowTaskStatus status = FlowTaskStatus.of(task.getStatus());
            if ((status == FlowTaskStatus.END || status == FlowTaskStatus.STOP) && !in.isRestart()) {
                return ctx;
            }
            if (StringUtils.isNotBlank(task.getFlowData())) {
                ctx.getData().putAll(JSON.parseObject(task.getFlowData()));
            }
            String node = in.isRestart() ? in.getRestartNode() : task.getNode();
            start = node == null ? 0 : Math.max(0, Arrays.asList(nodes).indexOf(node));
        } else if (in.getRestartNode() != null) {
            start = Arrays.asList(nodes).indexOf(in.getRestartNode());
        }
        if (in.getData() != null) {
            ctx.getData().putAll(in.getData());
        }

        for (int i = start; i < nodes.length; i++) {
            String node = nodes[i];
            ctx.setNode(node);
            try {
                IFlowable flowable = applicationContext.getBean(node, IFlowable.class);
                flowable.onFlow(ctx, flowCode);
            } catch (Throwable e) {
                LOGGER.error(String.format("flow %s %s failed at node %s", flow.name(), flowCode, node), e);
                ctx.setError(e);
                finish(task, ctx, FlowTaskStatus.SLOW, node, StringUtils.left(String.valueOf(e), ERROR_MSG_LENGTH));
                if (in.isThrowError()) {
                    throw new FlowRunException(e);
                }
                return ctx;
            }
            if (ctx.isStopped()) {
                finish(task, ctx, FlowTaskStatus.STOP, node, null);
                return ctx;
            }
            if (ctx.getPauseStatus() != null) {
                finish(task, ctx, ctx.getPauseStatus(), node, null);
                return ctx;
            }
            if (task != null && i + 1 < nodes.length) {
                updateTask(task, null, nodes[i + 1], null);
            }
        }
        finish(task, ctx, FlowTaskStatus.END, nodes[nodes.length - 1], null);
        return ctx;
    }

    private void finish(FlowTask task, FlowContext ctx, FlowTaskStatus status, String node, String errorMsg) {
        if (task != null) {
            updateTask(task, status, node, errorMsg);
        }
        if (applicationContext != null) {
            applicationContext.publishEvent(new FlowStatusEvent(this, ctx.getFlow().name(), ctx.getFlowCode(), status));
        }
    }

    // ---------- flow_task ----------

    private void ensureTask(FlowIn in, String[] nodes, Long companyId) {
        FlowTask task = findTask(in.getFlowCode(), in.getFlow().name());
        if (task == null) {
            task = new FlowTask();
            task.setFlowCode(in.getFlowCode());
            task.setFlow(in.getFlow().name());
            task.setStatus(FlowTaskStatus.RUNNABLE.get());
            task.setNode(in.getRestartNode() != null ? in.getRestartNode() : nodes[0]);
            if (in.getData() != null && !in.isRunData()) {
                task.setFlowData(JSON.toJSONString(in.getData()));
            }
            task.setCompanyId(companyId);
            task.setIsDeleted(0);
            try {
                FlowTaskStore.insert(flowTaskMapper, task);
            } catch (DuplicateKeyException e) {
                // 同时启动的另一调用已建好任务（flow_code + flow 唯一）
                LOGGER.info("flow task {} {} already created", task.getFlow(), task.getFlowCode());
            }
        } else if (in.isRestart()) {
            updateTask(task, FlowTaskStatus.RUNNABLE, in.getRestartNode() != null ? in.getRestartNode() : nodes[0], null);
        }
    }

    private FlowTask findTask(String flowCode, String flowName) {
        return FlowTaskStore.find(flowTaskMapper, flowCode, flowName);
    }

    private void updateTask(FlowTask task, FlowTaskStatus status, String node, String errorMsg) {
        FlowTaskStore.update(flowTaskMapper, task.getFlowCode(), task.getFlow(),
                status == null ? null : status.get(), node, errorMsg);
    }

    // ---------- keyed lock ----------

    private ReentrantLock acquire(String key, boolean tryOnly) {
        while (true) {
            ReentrantLock lock = locks.computeIfAbsent(key, k -> new ReentrantLock());
            if (tryOnly) {
                if (!lock.tryLock()) {
                    return null;
                }
            } else {
                lock.lock();
            }
            if (locks.get(key) == lock) {
                return lock;
            }
            lock.unlock();
        }
    }

    private void release(String key, ReentrantLock lock) {
        if (!lock.hasQueuedThreads()) {
            locks.remove(key, lock);
        }
        lock.unlock();
    }

    @Override
    public void destroy() throws InterruptedException {
        executor.shutdown();
        executor.awaitTermination(30, TimeUnit.SECONDS);
    }

    /**
     * throwError 时节点异常经 Future 抛出
     */
    static class FlowRunException extends RuntimeException {

        private static final long serialVersionUID = 1L;

        FlowRunException(Throwable cause) {
            super(cause);
        }
    }
}
