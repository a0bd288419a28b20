/*
 * Picks flow tasks whose linked order passes a booking-status and payment-status filter, turns
 * each into a FlowIn, and pages through them for each company. getQueryParam builds the query from
 * the subclass conditions in filterQueryParam, a left join to the order table on flowCode =
 * orderCode, and a three-way status and age filter. doExecuteOnCompanyId adds an optional
 * id-remainder shard and chooses a page size, then calls doNextPage repeatedly; doNextPage sets
 * PageHelper paging and maps the rows through list and convertToFlowIn. init reads batch settings
 * from the environment, and job parameters can override them for a single run.
 */
package com.calvatro.oms.backend.task.order.job.base;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.Filter;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.project.support.base.db.EQ;
import com.calvatro.util.flow.FlowIn;
import com.calvatro.util.flow.core.mapper.FlowTaskMapper;
import com.calvatro.util.flow.core.model.FlowTask;
import com.calvatro.util.value.ValueUtils;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.annotation.PostConstruct;
import javax.annotation.Resource;

import org.springframework.util.StringUtils;

/**
 * 按订单预约状态和支付状态筛选 flow_task 后执行的 flow 任务。
 */
public abstract class ShuntBaseFlowTaskJob extends BaseFlowJob<FlowIn> {

    @Resource
    protected FlowTaskMapper flowTaskMapper;

    /**
     * Register statuses 0, 3 and 4, together with payment statuses 0 to 3, form the first
     * alternative of the order filter used by both count and getQueryParam.
     */
    List<Integer> epidemicRegisterStatus = ImmutableList.of(0, 3, 4);
    List<Integer> orderPaymentStatus = ImmutableList.of(0, 1, 2, 3);

    @Override
    @PostConstruct
    public void init() {
        // Without the property, batch size defaults to 30 per available processor, so 8 processors
        // give 240. lastBatchSize starts from this value, and automatic sizing grows or shrinks it
        // from there.
        batchSize = Integer.parseInt(environment.getProperty("oms.job.batchSize", "" + (Runtime.getRuntime().availableProcessors() * 30)));
        runOncePage = (Boolean) ValueUtils.convert(environment.getProperty("oms.job.runOncePage", "false"), Boolean.TYPE);
        autoSetBatchSize = (Boolean) ValueUtils.convert(environment.getProperty("oms.job.autoSetBatchSize", "true"), Boolean.TYPE);
        lastBatchSize = batchSize;
    }


    @Override
    protected int count(EntityQueryParam eq) {
        //查询条件 预约状态  支付状态
        EQ so = new EQ(SoPO.class, "sp");
        so.excludeSelectFields("companyId", "isDeleted");
        // A left join keeps tasks that have no matching order row, so the null-id alternative
        // below can still admit them.
        eq.leftJoin(so).on("flowCode", "orderCode");

        //预约状态为0、3、4且支付状态为0~3的，或没有关联订单的，或预约状态为1且创建时间在三天之前的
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
        // dateSubDate(-3) is the current time moved back three days, so only status-1 orders
        // created at least three days ago pass.
        eq.addFilter(Filter.lte("sp.create_time",this.dateSubDate(-3)));
        eq.rightBracket();
        eq.rightBracket();

        Integer count = flowTaskMapper.count(eq);

        XxlJobLogger.log("查询flow的数量结果：{}", JSON.toJSONString(count));
        return count;

    }

    /**
     * Adds num days to the current time through the day-of-week field, so a negative num moves
     * into the past.
     */
    private Date dateSubDate(int num) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_WEEK, num);
        return calendar.getTime();
    }

    @Override
    protected List<FlowIn> list(EntityQueryParam eq) {
        XxlJobLogger.log("开始执行flow:entityQueryParam={}", JSON.toJSONString(eq));
        // Runs under whatever PageHelper paging was set just before the call, as doNextPage does.
        List<FlowTask> list = flowTaskMapper.list(eq);

        XxlJobLogger.log("查询flow的列表结果：{}",JSON.toJSONString(list));


        List<FlowIn> flowTasks = Lists.newArrayListWithExpectedSize(list.size());
        for (FlowTask flowTask : list) {
            flowTasks.add(convertToFlowIn(flowTask));
        }

        XxlJobLogger.log("转换后的flow列表：{}",JSON.toJSONString(flowTasks));

        return flowTasks;
    }

    @Override
    protected EntityQueryParam getQueryParam(Map<String, String> param) {
        XxlJobLogger.log("开始查询param={}", JSON.toJSONString(param));
        EntityQueryParam eq = new EQ(FlowTask.class, "ft");
        eq.select("flowCode").select("flow").select("flowData");

        filterQueryParam(eq, param);

        //查询条件 预约状态  支付状态

        EQ so = new EQ(SoPO.class, "sp");
        so.excludeSelectFields("companyId", "isDeleted");
        eq.leftJoin(so).on("flowCode", "orderCode");

        //预约状态为0、3、4且支付状态为0~3的，或没有关联订单的，或预约状态为1且创建时间在三天之前的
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
        eq.addFilter(Filter.lte("sp.create_time",this.dateSubDate(-3)));
        eq.rightBracket();
        eq.rightBracket();



        XxlJobLogger.log("查询entityQueryParam={}",JSON.toJSONString(eq));

        return eq;
    }

    /**
     * Subclasses add their own conditions from the job parameters before the order join and the
     * status filter are appended.
     */
    protected abstract void filterQueryParam(EntityQueryParam eq, Map<String, String> param);

    @Override
    protected FlowIn getFlowIn(FlowIn flowIn) {
        // Rows are already converted to FlowIn in list, so the input is passed through unchanged.
        return flowIn;
    }

    private FlowIn convertToFlowIn(FlowTask flowTask) {
        XxlJobLogger.log("开始转换成flowIn:{}", JSON.toJSONString(flowTask));
        FlowIn flowIn = new FlowIn(flowTask.getFlowCode(), this.flowManager.ofFlow(flowTask.getFlow()));
        String flowData = flowTask.getFlowData();
        // Null or blank flowData leaves the FlowIn without data instead of trying to parse it as
        // JSON.
        if (StringUtils.hasText(flowData)) {
            flowIn.setData(JSON.parseObject(flowData));
        }
        XxlJobLogger.log("转换成flowIn结果：{}",JSON.toJSONString(flowIn));
        return flowIn;
    }

    /**
     * 对每个租户都处理
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) {

        XxlJobLogger.log("开始执行doExecuteOnCompanyId,companyId={},param={}",companyId,param);

        logger.info("开始执行doExecuteOnCompanyId,companyId={},param={}", companyId, param);

        EntityQueryParam q = getQueryParam(param);
        if (modTotal > 1) {
            // Shards rows across job instances by id remainder: with modTotal 3 and modIndex 1,
            // only ids 1, 4, 7 and so on are fetched. A single instance adds no condition.
            q.eq("${id} % " + modTotal, modIndex);
        }

        int pageSize = batchSize;
        if (param.containsKey("batchSize")) {
            // A batchSize job parameter overrides the configured size for this run only.
            pageSize = (int) ValueUtils.convert(param.get("batchSize"), Integer.TYPE);
        }
        boolean autoSetBatchSize = this.autoSetBatchSize;
        if (param.containsKey("autoSetBatchSize")) {
            // The value given applies to this run only.
            autoSetBatchSize = (boolean) ValueUtils.convert(param.get("autoSetBatchSize"), Boolean.TYPE);
        }
        boolean runOncePage = this.runOncePage;
        if (param.containsKey("runOncePage")) {
            runOncePage = (boolean) ValueUtils.convert(param.get("runOncePage"), Boolean.TYPE);
        }

        if (autoSetBatchSize) {
            // When enabled, the adaptive lastBatchSize replaces the configured or parameter size.
            pageSize = autoSetBatchSize(pageSize);
        }

        int pageCursor = 0;
        // Repeats until a page comes back short or empty. When runOncePage is set, it stops after
        // one page.
        do {
            XxlJobLogger.log("开始执行下一个节点：entityQueryParam={},pageSize={}",JSON.toJSONString(q),pageSize);
            logger.info("开始执行下一个节点：entityQueryParam={},pageSize={}",JSON.toJSONString(q),pageSize);
            List<FlowIn> tasks = doNextPage(q, pageSize, pageCursor);
            // A short or empty page marks the end: the cursor goes back to 0, which ends the loop,
            // and lastBatchSize resets to the configured batchSize. For example, with pageSize
            // 240, pages of 240 and then 100 rows move the cursor to 240, then to 0, and the loop
            // exits.
            if (tasks.isEmpty() || tasks.size() < pageSize) {
                pageCursor = 0;
                lastBatchSize = batchSize;
            } else {
                pageCursor += tasks.size();
            }
            if (tasks.isEmpty()) {
                XxlJobLogger.log("tasks is null with runOncePage: {}, pageCursor: {}, pageSize: {}", runOncePage, pageCursor, pageSize);
                logger.info("tasks is null with runOncePage: {}, pageCursor: {}, pageSize: {}", runOncePage, pageCursor, pageSize);
                break;
            }
        } while (!runOncePage && pageCursor > 0);
    }

    /**
     * PageHelper.offsetPage applies to the next query run on this thread, so it must stay directly
     * before list(eq). Passing false skips PageHelper's extra count query.
     */
    private List<FlowIn> doNextPage(EntityQueryParam eq, int pageSize, int pageCursor) {
        // 查询分页
        PageHelper.offsetPage(pageCursor, pageSize, false);
        return list(eq);
    }


    /**
     * These are configured defaults filled in by init. lastBatchSize and lastFlowBusy carry the
     * adaptive state across runs of this job instance.
     */
    private int batchSize;
    private boolean runOncePage;
    private boolean autoSetBatchSize;
    private int lastBatchSize;
    private boolean lastFlowBusy;

    /**
     * lastFlowBusy changes only when the busy reading differs from it, so the size moves only
     * after two matching readings. Two busy readings lower it by 20 but never below pageSize, so
     * 260 becomes 240 when pageSize is 240. Two idle readings raise it by 20, up to 2000.
     */
    private int autoSetBatchSize(int pageSize) {
        boolean busy = flowManager.isTaskExecBusy();
        if (lastFlowBusy && busy) {
            lastBatchSize = Math.max(lastBatchSize - 20, pageSize);
        } else if (!lastFlowBusy && !busy) {
            lastBatchSize = Math.min(lastBatchSize + 20, 2000);
        } else {
            lastFlowBusy = busy;
        }
        return lastBatchSize;
    }

}
