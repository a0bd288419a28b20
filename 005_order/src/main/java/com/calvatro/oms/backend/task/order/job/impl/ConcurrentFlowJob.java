/*
 * Selects runnable flow tasks whose flow name starts with "concurrent" and hands them to the
 * BaseFlowTaskJob run cycle. Before running, the selected list is logged and narrowed by
 * filterEnvironmentGray, except when it is empty.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.task.order.job.base.BaseFlowTaskJob;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.flow.FlowTaskStatus;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

/**
 * flowTask 并发任务处理器
 */
@JobHandler("concurrentFlowJob")
@Component
public class ConcurrentFlowJob extends BaseFlowTaskJob {

    /**
     * Adds to the base query a flow-name prefix match on "concurrent" and a status of RUNNABLE.
     */
    @Override
    protected void filterQueryParam(EntityQueryParam eq, Map<String, String> param) {
        eq.likePrefix("flow", "concurrent");
        eq.eq("status", FlowTaskStatus.RUNNABLE.get());
    }

    /**
     * An empty list is returned as is, after logging, without calling filterEnvironmentGray.
     * Otherwise, the filtered list is logged and returned for running.
     */
    @Override
    protected List<FlowIn> beforeRun(List<FlowIn> tasks, Map<String, String> param) {
        XxlJobLogger.log("运行flowTask任务之前,参数={},tasks={}", JSON.toJSONString(param), JSON.toJSONString(tasks));
        if (tasks.isEmpty()) {
            XxlJobLogger.log("当前flowTasks列表为空：param={}", JSON.toJSONString(param));
            return tasks;
        }
        tasks = filterEnvironmentGray(tasks);
        XxlJobLogger.log("运行flowTask任务之前，筛选出的列表={}", JSON.toJSONString(tasks));
        return tasks;
    }

}
