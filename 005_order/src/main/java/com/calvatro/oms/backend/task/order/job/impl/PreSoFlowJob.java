/*
 * A flow job that picks pre-orders with isHandled 0 and orderStatus of at least 1030 and starts a
 * CHANNEL_SO flow for each, keyed by its outer order code. count, list, getQueryParam and
 * getFlowIn supply BaseFlowJob with tasks and flow inputs. beforeRun first drops gray-environment
 * rows. It then marks orders that already exist as SOs as handled and removes them. It claims the
 * rest by setting isHandled to 3, so the isHandled 0 query stops returning them. afterRun passes
 * the ids of tasks that have an order code to updateIsHandled.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.oms.backend.order.service.PreSoService;
import com.calvatro.oms.backend.order.support.flow.Flow;
import com.calvatro.oms.backend.task.order.job.base.BaseFlowJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseEntity;
import com.calvatro.util.flow.FlowIn;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler("preSoFlowJob")
@Component
public class PreSoFlowJob extends BaseFlowJob<PreSoPO> {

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
        return preSoMapper.count((AbstractFilterParam) eq);
    }

    @Override
    protected List<PreSoPO> list(EntityQueryParam eq) {
        return preSoMapper.list(eq);
    }

    @Override
    protected EntityQueryParam getQueryParam(Map<String,String> param) {
        // Only four columns are selected, so other fields of the loaded PreSoPO objects are not
        // filled. The flow input and the checks below use only outOrderCode, id, orderCode and
        // sysSource.
        EntityQueryParam eq = new EQ(PreSoPO.class,"ft");
        eq.eq("isHandled",0);
        eq.gte("orderStatus", 1030);
        eq.selects("outOrderCode","id","orderCode","sysSource");
        return eq;
    }

    @Override
    protected FlowIn getFlowIn(PreSoPO preSoPO) {
        // A row without an outer order code gets no FlowIn; null is returned instead. Otherwise
        // the flow carries the internal order code as run data.
        if(preSoPO.getOutOrderCode() != null){
            Map<String, Object> runData = Collections.singletonMap("orderCode",preSoPO.getOrderCode());
            FlowIn flowIn = new FlowIn(preSoPO.getOutOrderCode(), Flow.CHANNEL_SO,false);
            flowIn.setRunData(true);
            flowIn.setData(runData);
            return flowIn;
        }
        return null;
    }


    @Override
    protected List<PreSoPO> beforeRun(List<PreSoPO> tasks,Map<String,String> param) {
        tasks = filterEnvironmentGray(tasks);

        List<PreSoPO> updateList = Lists.newArrayList();

        Iterator<PreSoPO> iterator = tasks.iterator();

        while(iterator.hasNext()) {
            PreSoPO po = iterator.next();

            PreSoPO update = new PreSoPO();

            // An existing SO with the same outer order code and system source means the order was
            // already converted. Matching on both fields keeps orders with the same outer code
            // under different sources apart.
            int num = soMapper.count((AbstractFilterParam) ((QueryParam) new Q().eq("outOrderCode",po.getOutOrderCode())).eq("sysSource",po.getSysSource()));

            //如果订单已经转出，则直接标记为已处理
            if(num > 0){
                // Setting 99 marks the pre-order finished, and removing it from tasks stops a flow
                // from starting for it.
                update.setIsHandled(99);

                iterator.remove();
            }else{
                //先置为3，入流程之后再置为0
                update.setIsHandled(3);
            }
            update.setId(po.getId());

            updateList.add(update);
        }

        // A failed status update is only logged. The tasks still go on to their flows, and those
        // rows stay at isHandled 0, so a later run can pick them again.
        if(!updateList.isEmpty()){
            try{
                preSoService.batchUpdateFieldsByIdWithTx(updateList,"isHandled");
            }catch (Exception e){
                OdyExceptionFactory.log(e);
            }
        }

        // The parent receives the list after gray filtering and after already-converted orders are
        // removed.
        return super.beforeRun(tasks,param);
    }

    @Override
    protected void afterRun(List<PreSoPO> tasks,Map<String,String> param) {
        super.afterRun(tasks,param);

        List<PreSoPO> updateList = Lists.newArrayList();

        // Only tasks with an order code are collected. The update objects serve only to gather
        // ids, because only the ids are passed to updateIsHandled.
        for(PreSoPO preso : tasks){
            if(null != preso.getOrderCode()){
                PreSoPO update = new PreSoPO();
                update.setId(preso.getId());
                update.setIsHandled(0);
                updateList.add(update);
            }
        }
        if(!updateList.isEmpty()){
            try{
                preSoMapper.updateIsHandled(updateList.stream().map(BaseEntity::getId).collect(Collectors.toList()));
            }catch (Exception e){
                OdyExceptionFactory.log(e);
            }
        }
    }

    @Override
    protected List<PreSoPO> filterEnvironmentGray(List<PreSoPO> tasks) {
        // Gray filtering is keyed on the internal order code.
        return environmentGrayLogService.filterEnvironmentGray(tasks, PreSoPO::getOrderCode);
    }
}
