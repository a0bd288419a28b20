/*
 * Supplies flows stored as flow task rows to BaseFlowJob. The list query reads the task code,
 * flow, data and status, applies the subclass filter, joins orders on flow code equal to order
 * code and keeps tasks created in the last seven days. Each row is then converted to a FlowIn
 * whose data carries the task status. count builds a separate left-joined filter on order status
 * fields.
 */
package com.calvatro.oms.backend.task.order.job.base;

import com.alibaba.fastjson.JSON;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.EnvironmentGrayLogService;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.flow.core.mapper.FlowTaskMapper;
import com.calvatro.util.flow.core.model.FlowTask;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.util.StringUtils;

/**
 * oms_flow_task表flow数据
 */
public abstract class BaseFlowTaskJob extends BaseFlowJob<FlowIn> {

    @Resource
    protected FlowTaskMapper flowTaskMapper;
    @Resource
    private EnvironmentGrayLogService environmentGrayLogService;

    /**
     * Status values accepted by the count filter for epidemic registration and order payment.
     */
    List<Integer> epidemicRegisterStatus = ImmutableList.of(0, 3, 4);
    List<Integer> orderPaymentStatus = ImmutableList.of(0, 1, 2, 3);

    @Override
    protected int count(EntityQueryParam eq) {
        // Adds to eq: (epidemic status in 0, 3, 4 and payment status in 0 to 3) or nvl on sp.id or
        // (epidemic status 1 and order created at least three days ago).
        EQ so = new EQ(SoPO.class, "sp");
        so.excludeSelectFields("companyId", "isDeleted");
        eq.leftJoin(so).on("flowCode", "orderCode");
        eq.leftBracket();
        eq.leftBracket();
        eq.in("sp.epidemic_register_status", epidemicRegisterStatus);
        eq.in("sp.order_payment_status", orderPaymentStatus);
        eq.rightBracket();
        eq.or();
        eq.nvl("sp.id");
        eq.or();
        eq.leftBracket();
        eq.eq("sp.epidemic_register_status",1);
        eq.addFilter(Filter.lte("sp.create_time",dateSubDate(-3)));
        eq.rightBracket();
        eq.rightBracket();
        Integer count = flowTaskMapper.count((AbstractFilterParam) eq);
        XxlJobLogger.log("查询flow的数量结果：{}", JSON.toJSONString(count));
        return count;
    }

    private Date dateSubDate(int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Adding to DAY_OF_WEEK shifts the date by whole days, so -3 gives this time three days
        // ago.
        calendar.add(Calendar.DAY_OF_WEEK, num);
        return calendar.getTime();
    }

    @Override
    protected List<FlowIn> list(EntityQueryParam eq) {
        XxlJobLogger.log("开始执行flow:entityQueryParam={}", JSON.toJSONString(eq));
        List<FlowTask> list = flowTaskMapper.list(eq);
        XxlJobLogger.log("查询flow的列表结果：{}", JSON.toJSONString(list));
        // Each task row is converted in turn, so the result keeps the query's order.
        List<FlowIn> flowTasks = Lists.newArrayListWithExpectedSize(list.size());
        for (FlowTask task : list) {
            flowTasks.add(convertToFlowIn(task));
        }
        XxlJobLogger.log("转换后的flow列表：{}", JSON.toJSONString(flowTasks));
        return flowTasks;
    }

    @Override
    protected EntityQueryParam getQueryParam(Map<String, String> param) {
        XxlJobLogger.log("开始查询param={}", JSON.toJSONString(param));
        EntityQueryParam eq = new EQ(FlowTask.class, "ft");

        eq.select("flowCode")
                .select("flow")
                .select("flowData")
                .select("status");
        filterQueryParam(eq, param);
        EQ so = new EQ(SoPO.class, "sp");
        so.excludeSelectFields("companyId", "isDeleted");
        // Unlike count, this uses join rather than leftJoin.
        eq.join(so).on("flowCode", "orderCode");
        // Only tasks whose create_time_db falls in the last seven days are read.
        eq.gte("ft.create_time_db", dateSubDate(-7));

        XxlJobLogger.log("查询entityQueryParam={}", JSON.toJSONString(eq));
        return eq;
    }

    @Override
    protected FlowIn getFlowIn(FlowIn flowIn) {
        // list already returns FlowIn objects, so no conversion is needed here.
        return flowIn;
    }

    private FlowIn convertToFlowIn(FlowTask flowTask) {
        XxlJobLogger.log("开始转换成flowIn:{}", JSON.toJSONString(flowTask));
        FlowIn in = new FlowIn(flowTask.getFlowCode(), flowManager.ofFlow(flowTask.getFlow()));
        String flowData = flowTask.getFlowData();
        // Either branch leaves data as a map holding taskStatus, so doSendMQFlow's non-empty check
        // passes for these items.
        if (StringUtils.hasText(flowData)) {
            in.setData(JSON.parseObject(flowData));
            in.getData().put("taskStatus", flowTask.getStatus());
        } else {
            Map<String, Object> map = new HashMap<>();
            map.put("taskStatus", flowTask.getStatus());
            in.setData(map);
        }
        XxlJobLogger.log("转换成flowIn结果：{}", JSON.toJSONString(in));
        return in;
    }

    /**
     * Lets subclasses add their own conditions to the task query before the order join.
     */
    protected abstract void filterQueryParam(EntityQueryParam eq, Map<String, String> param);

    @Override
    protected List<FlowIn> filterEnvironmentGray(List<FlowIn> tasks) {
        // Delegates to the gray log service, keyed by flow code.
        return environmentGrayLogService.filterEnvironmentGray(tasks, FlowIn::getFlowCode);
    }
}
