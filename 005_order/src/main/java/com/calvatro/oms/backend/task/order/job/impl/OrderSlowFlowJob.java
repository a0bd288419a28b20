/*
 * Picks up flow tasks in the SLOW status and passes them through the base job's environment gray
 * filter before they run, with no flow-type restriction of its own.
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

@JobHandler("orderSlowFlowJob")
@Component
public class OrderSlowFlowJob extends BaseFlowTaskJob {
    @Override
    protected void filterQueryParam(EntityQueryParam eq,Map<String,String> param) {
        eq.eq("status", FlowTaskStatus.SLOW.get());
    }

    @Override
    protected List<FlowIn> beforeRun(List<FlowIn> tasks,Map<String,String> param) {
        XxlJobLogger.log("运行flowTask任务之前,参数={},tasks={}",JSON.toJSONString(param),JSON.toJSONString(tasks));
        // An empty list is returned as is, which skips the gray filter and the second log line.
        if (tasks.isEmpty()) {
            XxlJobLogger.log("当前flowTasks列表为空：param={}",JSON.toJSONString(param));
            return tasks;
        }
        tasks = filterEnvironmentGray(tasks);
        XxlJobLogger.log("运行flowTask任务之前，筛选出的列表={}",JSON.toJSONString(tasks));
        return tasks;
    }
}
