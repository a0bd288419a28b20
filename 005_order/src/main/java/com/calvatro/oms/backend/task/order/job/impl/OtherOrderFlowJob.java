/*
 * Runs runnable flow tasks for one chosen flow, and the job's parameter map steers both the task
 * query and a pre-run filter. filterQueryParam requires a flow: "SO" selects the sales-order flow
 * codes from orderTypeFlow (or a default list) together with the orderStatus values, and any other
 * flow is matched upper-cased. beforeRun can narrow tasks to open sales orders, adding a lock code
 * and channel data to each, or to existing return orders. It always finishes with the base class's
 * environment gray filter.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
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
import org.springframework.util.StringUtils;

@JobHandler("otherOrderFlowJob")
@Component
public class OtherOrderFlowJob extends BaseFlowTaskJob{
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoReturnMapper soReturnMapper;
    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;

    @Override
    protected void filterQueryParam(EntityQueryParam eq,Map<String,String> param) {
        // filterStatus is protected, so a subclass can override it to query another task status
        // without changing the rest of this method.
        filterStatus(eq);
        String flow = param.get("flow");
        List<String> orderTypeFlowList = new ArrayList<>();
        if (param.get("orderTypeFlow") == null) {
            orderTypeFlowList = Arrays.asList("SO_101","SO_103","SO_104","SO_105","SO_106");
        }else{
            // Entries are not trimmed: "SO_101, SO_103" yields " SO_103", which matches no flow.
            String[] orderTypeFlow = param.get("orderTypeFlow").split(",");
            for (String orderTypeFlows : orderTypeFlow) {
                orderTypeFlowList.add(orderTypeFlows);
            }
        }

        // orderStatus is required for flow SO; for any other flow a missing value gives an empty
        // list.
        String[] orderStatus = param.get("orderStatus") == null && !"SO".equals(flow)
                ? new String[0] : param.get("orderStatus").split(",");
        List<String> orderStatusList=new ArrayList<>(orderStatus.length);

        for (String orderStatuss : orderStatus) {
            orderStatusList.add(orderStatuss);
        }
        if (StringUtils.hasText(flow)) {
            XxlJobLogger.log("当前flow内容不为空：{}",flow);
            // The check is case-sensitive: flow "so" falls to the else branch and matches flow
            // "SO" exactly instead of the orderTypeFlow list, and orderStatus is then ignored.
            if ("SO".equals(flow)) {
                eq.in("flow",orderTypeFlowList);
                eq.in("sp.order_status",orderStatusList);
            } else {
                eq.eq("flow",flow.toUpperCase());
            }
            return;
        }
        // Reached only when flow is missing, empty or whitespace; the job then fails with business
        // error 070233 carrying the parameters.
        XxlJobLogger.log("flow为空，执行出现错误：param={},eq={}", JSON.toJSONString(param), JSON.toJSONString(eq));
        throw OdyExceptionFactory.businessException("070233", new Object[]{param});
    }

    @Override
    protected List<FlowIn> beforeRun(List<FlowIn> tasks,Map<String,String> param) {
        XxlJobLogger.log("运行flowTask任务之前,参数={},tasks={}",JSON.toJSONString(param),JSON.toJSONString(tasks));
        if (tasks.isEmpty()) {
            XxlJobLogger.log("当前flowTasks列表为空：param={}",JSON.toJSONString(param));
            return tasks;
        }
        List<FlowIn> result = tasks;
        String filterSo = param.get("filterSo");
        // Boolean.valueOf is true only for "true" in any letter case, so a missing or different
        // value skips the filter.
        if (Boolean.valueOf(filterSo)) {
            result = filterSo(tasks,param);
        }
        String filterSoReturn = param.get("filterSoReturn");
        // Both filters start from the full task list, so when filterSo and filterSoReturn are both
        // true the return-order result replaces the sales-order one.
        if (Boolean.valueOf(filterSoReturn)) {
            result = filterSoReturn(tasks);
        }
        result = filterEnvironmentGray(result);
        XxlJobLogger.log("运行flowTask任务之前，筛选出的列表={}",JSON.toJSONString(result));
        return result;
    }

    protected void filterStatus(EntityQueryParam eq) {
        eq.eq("status",FlowTaskStatus.RUNNABLE.get());
    }

    /**
     * Keeps only tasks whose flow code is the code of a non-closed sales order that matches the
     * optional orderType, orderChannel and storeId parameters. Each kept task is tagged with that
     * order's data, tasks without a matching row are dropped, and the result follows the query's
     * row order.
     */
    private List<FlowIn> filterSo(List<FlowIn> tasks,Map<String,String> param) {
        XxlJobLogger.log("开始筛选soTasks={}",JSON.toJSONString(tasks));
        // Collectors.toMap throws IllegalStateException if two tasks share a flow code.
        Map<String,FlowIn> map = tasks.stream().collect(Collectors.toMap(FlowIn::getFlowCode,Function.identity()));
        EntityQueryParam query = new EQ(SoPO.class);
        query.in("orderCode",map.keySet());
        query.notIn("orderStatus", new Integer[]{OrderStatus.CLOSED.code});
        query.selects("orderCode","parentOrderCode","channelMode","sysSource");
        String orderType = param.get("orderType");
        if (!StringUtils.isEmpty(orderType)) {
            query.eq("orderType", orderType);
        }
        String orderChannel = param.get("orderChannel");
        if (!StringUtils.isEmpty(orderChannel)) {
            query.eq("orderChannel", orderChannel);
        }
        String storeId = param.get("storeId");
        if (!StringUtils.isEmpty(storeId)) {
            query.eq("storeId", storeId);
        }
        // The loop below reads each row by the selected property names, as aliased by
        // withSelectAsAlias.
        List<Map<String,Object>> list = soMapper.listForMap((AbstractQueryFilterParam) query.withSelectAsAlias());
        XxlJobLogger.log("筛选so列表查询结果：{}",JSON.toJSONString(list));
        List<FlowIn> rslt = Lists.newArrayList();
        for(Map<String,Object> row : list) {
            String orderCode = (String)row.get("orderCode");
            String parentOrderCode = (String)row.get("parentOrderCode");
            FlowIn in = map.get(orderCode);
            // A parent code other than null or "0" becomes the task's lock code: child order "C1"
            // with parent "P1" gets lock code "P1", and a top-level order keeps whatever lock code
            // it already had.
            if(parentOrderCode != null && !"0".equals(parentOrderCode)){
                in.setLockCode(parentOrderCode);
            }
            // Existing task data is kept, and only channelMode and sysSource are added or
            // overwritten; a null or empty data map is replaced by a new one.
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
        XxlJobLogger.log("筛选flowSo的结果={}",JSON.toJSONString(rslt));
        return rslt;
    }

    /**
     * Keeps the tasks whose flow code exists as a return code in the return-order table, in the
     * order the codes come back, without changing any task field.
     */
    private List<FlowIn> filterSoReturn(List<FlowIn> tasks) {
        XxlJobLogger.log("开始筛选soReturnTasks={}",JSON.toJSONString(tasks));
        Map<String,FlowIn> map = tasks.stream().collect(Collectors.toMap(FlowIn::getFlowCode,Function.identity()));
        EntityQueryParam query = (EntityQueryParam) new EQ(SoReturnPO.class).select("returnCode");
        query.in("returnCode",map.keySet());
        List<String> returnCodes = soReturnMapper.listForString(query);
        List<FlowIn> rslt = Lists.newArrayList();
        for(String code : returnCodes) {
            // Each returned code comes from the IN list built from the map keys, so the lookup
            // finds its task.
            rslt.add(map.get(code));
        }
        XxlJobLogger.log("筛选soReturnTasks结果={}",JSON.toJSONString(rslt));
        return rslt;
    }
}
