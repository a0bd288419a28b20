/*
 * Compensation job that re-runs PreSoPO rows through the CHANNEL_SO flow. getQueryParam builds the
 * filter, and count and list run it through PreSoMapper. beforeRun drops rows excluded by the
 * environment gray service. getFlowIn turns each remaining row into a flow input keyed by its
 * external order code, with the order code as run data.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.PreSoService;
import com.calvatro.oms.backend.order.support.flow.Flow;
import com.calvatro.oms.backend.task.order.job.base.BaseFlowJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * @description 补偿订单流转任务
 *
 * **/
@JobHandler(value = "CompensatePreSoFlowJob")
@Component
public class CompensatePreSoFlowJob extends BaseFlowJob<PreSoPO> {

    @Resource
    private PreSoMapper preSoMapper;

    @Resource
    private PreSoService preSoService;

    @Resource
    private SoMapper soMapper;

    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;


    @Override
    protected int count(EntityQueryParam eq) {
        // Relies on the query from getQueryParam being an AbstractFilterParam; any other type
        // fails the cast.
        return preSoMapper.count((AbstractFilterParam) eq);
    }

    @Override
    protected List<PreSoPO> list(EntityQueryParam eq) {

        return preSoMapper.list(eq);
    }

    @Override
    protected EntityQueryParam getQueryParam(Map<String, String> param) {
        EntityQueryParam eq = new EQ(PreSoPO.class, "ft");
        // 当前时间
        Calendar calendar;
        Date current = new Date();

        //未处理
        eq.eq("isHandled", 2);
        // Together with isHandled 2 above, a row must have orderStatus of at least 1030.
        eq.gte("orderStatus", 1030);
        List<String> channelList = InitializedSoConstant.IS_COMPENSTAE_TRANSFER_ORDER_CHANNEL;
        // A null or empty channel list leaves sysSource unfiltered, so rows from every channel are
        // picked.
        if (!CollectionUtils.isEmpty(channelList)) {
            eq.in("sysSource", channelList);
        }

        //查询起始时间
        if (param.containsKey("start")) {
            // start and end are day counts back from the same moment, e.g. start=3, end=1 takes
            // rows created from three days ago up to but not including one day ago. Either bound
            // may be left out.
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

       if(param.containsKey("outOrderCodes")){
            // Codes are split on commas without trimming, so "A, B" looks for " B".
            List<String> outOrderCodes = Arrays.asList(param.get("outOrderCodes").split(","));
            eq.in("outOrderCode",outOrderCodes);
        }

        // Only these four columns are loaded, so any further PreSoPO field that getFlowIn or the
        // gray filter reads must be added here.
        eq.selects("outOrderCode", "id","orderCode","sysSource");
        return eq;
    }

    @Override
    protected FlowIn getFlowIn(PreSoPO preSo) {
        // A row without an external order code yields null instead of a flow input.
        if (preSo.getOutOrderCode() != null) {
            Map<String, Object> runData = Collections.singletonMap("orderCode", preSo.getOrderCode());

            FlowIn flowIn = new FlowIn(preSo.getOutOrderCode(), Flow.CHANNEL_SO,false);
            flowIn.setRunData(true);
            flowIn.setData(runData);
            return flowIn;
        }
        return null;
    }


    @Override
    protected List<PreSoPO> beforeRun(List<PreSoPO> tasks, Map<String, String> param) {
        // 环境灰度过滤
        tasks = filterEnvironmentGray(tasks);
        return super.beforeRun(tasks,param);
    }
    /**
     * Does not call super.afterRun, so nothing runs after a batch, unlike the return job.
     */
    @Override
    protected void afterRun(List<PreSoPO> tasks, Map<String, String> param) {

    }

    /**
     * Gray filtering is keyed by orderCode, which the query selects.
     */
    @Override
    protected List<PreSoPO> filterEnvironmentGray(List<PreSoPO> tasks) {
        // 环境灰度过滤
        return environmentGrayLogService.filterEnvironmentGray(tasks, PreSoPO::getOrderCode);
    }
}
