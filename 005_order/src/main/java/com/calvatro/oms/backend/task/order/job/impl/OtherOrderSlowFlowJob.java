/*
 * Runs SLOW flow tasks limited to sales-order flow codes, taken from the orderTypeFlow parameter
 * or from a default list of five. beforeRun keeps only tasks whose flow code matches a sales
 * order, sets the parent order as the lock code, and merges channelMode and sysSource into the
 * task data. It then applies the base class's environment gray filter. Unlike filterSo in the
 * runnable job, it does not exclude closed orders and has no order type, channel or store filters.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.task.order.job.base.BaseFlowTaskJob;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.flow.FlowTaskStatus;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler("otherOrderSlowFlowJob")
@Component
public class OtherOrderSlowFlowJob extends BaseFlowTaskJob {
    @Resource
    private SoMapper soMapper;

    @Override
    protected void filterQueryParam(EntityQueryParam eq,Map<String,String> param) {
        eq.eq("status", FlowTaskStatus.SLOW.get());
        List<String> orderTypeFlowList = new ArrayList<>();
        if (param.get("orderTypeFlow") == null) {
            orderTypeFlowList = Arrays.asList("SO_101","SO_103","SO_104","SO_105","SO_106");
        }else{
            // Split values are used as given, without trimming; "SO_101, SO_103" yields " SO_103",
            // which matches no flow.
            String[] orderTypeFlow = param.get("orderTypeFlow").split(",");
            for (String orderTypeFlows : orderTypeFlow) {
                orderTypeFlowList.add(orderTypeFlows);
            }
        }
        eq.in("flow",orderTypeFlowList);
    }

    @Override
    protected List<FlowIn> beforeRun(List<FlowIn> tasks,Map<String,String> param) {
        XxlJobLogger.log("运行flowTask任务之前,参数={},tasks={}",JSON.toJSONString(param),JSON.toJSONString(tasks));
        if (tasks.isEmpty()) {
            XxlJobLogger.log("当前flowTasks列表为空：param={}",JSON.toJSONString(param));
            return tasks;
        }
        // Keyed by flow code so that each order row below finds its task; two tasks with the same
        // flow code make toMap throw IllegalStateException.
        Map<String,FlowIn> map = tasks.stream().collect(Collectors.toMap(FlowIn::getFlowCode,Function.identity()));
        EntityQueryParam query = new EQ(SoPO.class);
        query.in("orderCode",map.keySet());
        query.selects("orderCode","parentOrderCode","channelMode","sysSource");
        List<Map<String,Object>> list = soMapper.listForMap((AbstractQueryFilterParam) query.withSelectAsAlias());
        XxlJobLogger.log("筛选so列表查询结果：{}",JSON.toJSONString(list));
        List<FlowIn> rslt = Lists.newArrayList();
        // Tasks whose flow code matches no order row are left out of the result, which follows the
        // query's row order.
        for(Map<String,Object> row : list) {
            String orderCode = (String)row.get("orderCode");
            String parentOrderCode = (String)row.get("parentOrderCode");
            FlowIn in = map.get(orderCode);
            // A split order with parent "P1" is locked on "P1"; a parent of null or "0" means no
            // parent, and the lock code is left unchanged.
            if(parentOrderCode != null && !"0".equals(parentOrderCode)){
                in.setLockCode(parentOrderCode);
            }
            // Existing data entries are kept, and only these two keys are set or overwritten; a
            // null or empty map is replaced by a new one.
            if(Objects.isNull(in.getData()) || in.getData().isEmpty()){
                Map<String,Object>dataMap = new HashMap<>();
                dataMap.put("channelMode", row.get("channelMode"));
                dataMap.put("sysSource", row.get("sysSource"));
                in.setData(dataMap);
            }else{
                in.getData().put("channelMode", row.get("channelMode"));
                in.getData().put("sysSource", row.get("sysSource"));
            }
            rslt.add(in);
        }
        // Gray filtering runs after enrichment and only on the tasks that matched an order.
        rslt = filterEnvironmentGray(rslt);
        XxlJobLogger.log("筛选flowSo的结果={}",JSON.toJSONString(rslt));
        return rslt;
    }
}
