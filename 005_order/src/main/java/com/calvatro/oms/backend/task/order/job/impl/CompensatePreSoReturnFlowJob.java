/*
 * Compensation job that re-runs unhandled PreSoReturnPO rows through the PRE_SO_RETURN flow.
 * getQueryParam builds the filter, and count and list run it through PreSoReturnMapper. beforeRun
 * removes rows excluded by the environment gray service. getFlowIn makes a flow input keyed by
 * each row's external refund id. Unlike the order job, there is no status or channel filter and no
 * run data on the flow input.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.order.mapper.PreSoReturnMapper;
import com.calvatro.oms.backend.order.model.po.PreSoReturnPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.PreSoReturnService;
import com.calvatro.oms.backend.order.support.flow.Flow;
import com.calvatro.oms.backend.task.order.job.base.BaseFlowJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * @description 补偿退单流转任务
 */
@JobHandler("compensatePreSoReturnFlowJob")
@Component
public class CompensatePreSoReturnFlowJob extends BaseFlowJob<PreSoReturnPO> {

    @Resource
    private PreSoReturnMapper preSoReturnMapper;
    @Resource
    private PreSoReturnService preSoReturnService;

    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;

    @Override
    protected int count(EntityQueryParam eq) {
        // Relies on the query from getQueryParam being an AbstractFilterParam; any other type
        // fails the cast.
        return preSoReturnMapper.count((AbstractFilterParam) eq);
    }

    @Override
    protected List<PreSoReturnPO> list(EntityQueryParam eq) {

        return preSoReturnMapper.list(eq);
    }

    @Override
    protected EntityQueryParam getQueryParam(Map<String, String> param) {
        EntityQueryParam eq = new EQ(PreSoReturnPO.class, "ft");
        // 当前时间
        Calendar calendar;
        Date current = new Date();

        //未处理
        eq.eq("isHandled", 2);
        // Only outRefundId, id and isAppeal are loaded; getFlowIn reads outRefundId and the gray
        // filter reads id, so any further field used must be added here.
        eq.selects("outRefundId","id","isAppeal");

        //查询起始时间
        if (param.containsKey("start")) {
            // start and end are day counts back from one shared now, e.g. start=7, end=2 selects
            // rows created from seven days ago up to but not including two days ago.
            int day = ValueUtils.convert(param.get("start"), int.class);
            calendar = Calendar.getInstance();
            calendar.setTime(current);
            calendar.add(Calendar.DATE, -day);
            eq.gte("createTimeDb", calendar.getTime());
        }
        //结束时间
        if (param.containsKey("end")) {
            int day = ValueUtils.convert(param.get("end"), int.class);
            calendar = Calendar.getInstance();
            calendar.setTime(current);
            calendar.add(Calendar.DATE, -day);
            eq.lt("createTimeDb", calendar.getTime());
        }

        if(param.containsKey("outRefundIds")){
            // Ids are split on commas without trimming, so spaces after a comma stay part of the
            // next id.
            List<String> outOrderCodes = Arrays.asList(param.get("outRefundIds").split(","));
            eq.in("outRefundId",outOrderCodes);
        }

        return eq;
    }

    @Override
    protected FlowIn getFlowIn(PreSoReturnPO preSoReturn) {
        // A row with no refund id yields null rather than a flow input.
        if (preSoReturn.getOutRefundId() != null) {
            FlowIn flowIn = new FlowIn(preSoReturn.getOutRefundId(), Flow.PRE_SO_RETURN,false);

            return flowIn;
        }
        return null;
    }

    @Override
    protected List<PreSoReturnPO> beforeRun(List<PreSoReturnPO> tasks, Map<String, String> param) {
        // 环境灰度过滤
        tasks = filterEnvironmentGray(tasks);
        return super.beforeRun(tasks,param);
    }

    @Override
    protected void afterRun(List<PreSoReturnPO> tasks, Map<String, String> param) {
        // Keeps the base after-run behaviour, unlike the order job's empty override.
        super.afterRun(tasks, param);
    }


    /**
     * Gray filtering is keyed by the row id as a string, so id must stay among the selected
     * columns.
     */
    @Override
    protected List<PreSoReturnPO> filterEnvironmentGray(List<PreSoReturnPO> tasks) {
        // 环境灰度过滤
        return environmentGrayLogService.filterEnvironmentGray(tasks, o -> o.getId().toString());
    }
}
