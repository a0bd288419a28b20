/*
 * A flow job that selects pre-return records with isHandled 0 and starts a PRE_SO_RETURN flow for
 * each, keyed by its outer refund id. beforeRun drops gray-environment rows by id. It then claims
 * every remaining row that has a refund id by setting isHandled to 3, so the isHandled 0 query
 * stops returning it while its flow runs. afterRun passes the ids of rows that have a refund id to
 * updateIsHandled. Unlike the order flow job, no check for an existing document removes tasks
 * before the flows start.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.mapper.PreSoReturnMapper;
import com.calvatro.oms.backend.order.model.po.PreSoReturnPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.PreSoReturnService;
import com.calvatro.oms.backend.order.support.flow.Flow;
import com.calvatro.oms.backend.task.order.job.base.BaseFlowJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.util.flow.FlowIn;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 退单流程
 */
@JobHandler("preSoReturnFlowJob")
@Component
public class PreSoReturnFlowJob extends BaseFlowJob<PreSoReturnPO> {
    @Resource
    private PreSoReturnMapper preSoReturnMapper;

    @Resource
    private PreSoReturnService preSoReturnService;

    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;

    @Override
    protected int count(EntityQueryParam eq) {
        return preSoReturnMapper.count((AbstractFilterParam) eq);
    }

    @Override
    protected List<PreSoReturnPO> list(EntityQueryParam eq) {
        return preSoReturnMapper.list(eq);
    }

    @Override
    protected EntityQueryParam getQueryParam(Map<String,String> param) {
        EntityQueryParam eq = new EQ(PreSoReturnPO.class,"ft");
        eq.eq("isHandled",0);
        // Only the refund id, id and isAppeal are loaded; the record's other fields are not
        // selected.
        eq.selects("outRefundId","id","isAppeal");
        return eq;
    }

    @Override
    protected FlowIn getFlowIn(PreSoReturnPO po) {
        // A null refund id yields no FlowIn. Unlike the order flow job, no run data is attached.
        if(po.getOutRefundId() != null){
            return new FlowIn(po.getOutRefundId(), Flow.PRE_SO_RETURN,false);
        }
        return null;
    }


    @Override
    protected List<PreSoReturnPO> beforeRun(List<PreSoReturnPO> tasks,Map<String,String> param) {
        tasks = filterEnvironmentGray(tasks);

        List<PreSoReturnPO> updateList = Lists.newArrayList();

        // Rows without a refund id are not claimed, matching getFlowIn. They stay at 0 and are
        // returned again on the next run.
        for(PreSoReturnPO po : tasks){
            if(null != po.getOutRefundId()){
                PreSoReturnPO update = new PreSoReturnPO();
                update.setId(po.getId());
                //先置为3，入流程之后再置为0
                update.setIsHandled(3);
                updateList.add(update);
            }
        }
        // A failed claim update is only logged, and the tasks still go on to their flows.
        if(!updateList.isEmpty()){
            try{
                preSoReturnService.batchUpdateFieldsByIdWithTx(updateList,"isHandled");
            }catch (Exception e){
                OdyExceptionFactory.log(e);
            }
        }

        return super.beforeRun(tasks,param);
    }

    @Override
    protected void afterRun(List<PreSoReturnPO> tasks,Map<String,String> param) {
        super.afterRun(tasks,param);

        List<PreSoReturnPO> updateList = Lists.newArrayList();

        // This uses the same refund-id test as beforeRun, so when the same tasks come back, the
        // rows chosen here match those claimed there. Only their ids reach updateIsHandled.
        for(PreSoReturnPO po : tasks){
            if(null != po.getOutRefundId()){
                PreSoReturnPO update = new PreSoReturnPO();
                update.setId(po.getId());
                //入流程之后置为0
                update.setIsHandled(0);
                updateList.add(update);
            }
        }

        if(!updateList.isEmpty()){
            try{
                preSoReturnMapper.updateIsHandled(updateList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            }catch (Exception e){
                OdyExceptionFactory.log(e);
            }
        }
    }

    @Override
    protected List<PreSoReturnPO> filterEnvironmentGray(List<PreSoReturnPO> tasks) {
        // Gray filtering is keyed on the record id as a string, not on an order code.
        return environmentGrayLogService.filterEnvironmentGray(tasks, o -> o.getId().toString());
    }
}
