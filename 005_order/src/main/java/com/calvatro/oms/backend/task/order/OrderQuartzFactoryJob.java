/*
 * Keeps Quartz in step with the schedule rows stored in the database, polling them every ten
 * seconds. Each row yields a cron trigger and a job keyed by its id. These are created for a live
 * row, rescheduled when the cron text changes, or removed when the row is marked deleted. Jobs are
 * built with Spring's MethodInvokingJobDetailFactoryBean, which calls a named method on either a
 * bean from the BeanFactory or a newly instantiated class and passes the row itself as the
 * argument. One ShardingWrapper is shared by every row and refreshed on each poll, so jobs already
 * scheduled see the current sharding through the row they hold.
 */
package com.calvatro.oms.backend.task.order;

import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.mapper.OrderSysScheduleMapper;
import com.calvatro.oms.backend.share.model.po.SysSchedulePO;
import com.calvatro.oms.backend.util.OmsHelper;
import com.calvatro.project.component.sharding.IJobAutoSharding;
import com.calvatro.project.component.sharding.Sharding;
import com.calvatro.project.component.sharding.ShardingWrapper;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.quartz.CronScheduleBuilder;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;
import org.quartz.JobKey;
import org.quartz.Scheduler;
import org.quartz.Trigger;
import org.quartz.TriggerBuilder;
import org.quartz.TriggerKey;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.BeanFactory;
import org.springframework.beans.factory.BeanFactoryAware;
import org.springframework.scheduling.annotation.Scheduled;
import org.springframework.scheduling.quartz.MethodInvokingJobDetailFactoryBean;

public class OrderQuartzFactoryJob implements BeanFactoryAware {

    private final static Logger LOG = LoggerFactory.getLogger(OrderQuartzFactoryJob.class);

    @Resource
    private Scheduler scheduler;

    @Resource
    private OrderSysScheduleMapper orderSysScheduleMapper;

    /**
     * Key passed to the auto-sharding component to obtain this node's count and value for the mod
     * split.
     */
    private static final String SHARIND_KEY = "OmsJobAutoSharding";

    /**
     * TRIGGER and JOB are prefixes joined with a row id to form Quartz names, e.g. row 12 gives
     * ORDERTRIGGER12 and ORDERJOB12, both in group DEFAULT.
     */
    private final static String TRIGGER = "ORDERTRIGGER";
    private final static String JOB = "ORDERJOB";
    private final static String JOBGROUP = "DEFAULT";
    private BeanFactory beanFactory;

    @Resource
    private IJobAutoSharding jobAutoSharding;

    /**
     * A single instance attached to every row; because scheduled jobs keep a reference to their
     * row, updating its sharding in execute reaches them too.
     */
    private ShardingWrapper shardingWrapper = new ShardingWrapper();

    /**
     * Fires every ten seconds. A failure on one row is logged and the loop moves on, so a bad cron
     * expression or a missing class does not stop the other rows from syncing.
     */
    @Scheduled(cron = "0/10 * * * * ? ")
    public void execute() {
        QueryParam q = (QueryParam) new QueryParam().selectAll();
        OmsHelper.filterCompanyId((AbstractFilterParam) q);
        Sharding sharding = jobAutoSharding.autoSharding(SHARIND_KEY);
        shardingWrapper.setSharding(sharding);
        LOG.info("OrderQuartzFactoryJob start with mod({}, {})", sharding.getCount(), sharding.getValue());
        List<SysSchedulePO> list = orderSysScheduleMapper.list(q);
        for (SysSchedulePO po : list) {
            try {
                po.setAttachment(shardingWrapper);
                handleSchedule(po);
            } catch (Exception e) {
                OdyExceptionFactory.log(e);
                LOG.error("error in handleSchedule", e);
            }
        }
    }

    /**
     * Four cases: trigger present and row live refreshes it; trigger present and row deleted
     * removes it; no trigger and row live creates it; no trigger and row deleted does nothing. A
     * null isDeleted throws, and execute catches it.
     */
    public void handleSchedule(SysSchedulePO po) throws Exception {
        TriggerKey triggerKey = TriggerKey.triggerKey(TRIGGER + po.getId(), JOBGROUP);
        CronTrigger trigger = (CronTrigger) scheduler.getTrigger(triggerKey);
        if (trigger != null) {
            if (po.getIsDeleted().intValue() == 0) {
                refresh(po, trigger, triggerKey);
            } else {
                delete(po, trigger, triggerKey);
            }
        } else if (po.getIsDeleted().intValue() == 0) {
            generateQuartz(po);
        }
    }

    private void delete(SysSchedulePO po, CronTrigger trigger, TriggerKey triggerKey) throws Exception {
        // The job key uses the job prefix and the id in the same group, matching the name the job
        // was registered under.
        JobKey jobKey = JobKey.jobKey(JOB + po.getId(), JOBGROUP);
        // The trigger is paused and unscheduled before the job is deleted, all under the same key
        // names that handleSchedule builds.
        scheduler.pauseTrigger(triggerKey);
        scheduler.unscheduleJob(triggerKey);
        scheduler.deleteJob(jobKey);
        LOG.info(new Date() + "order: delete" + TRIGGER + po.getId() + "job success");
    }

    private void refresh(SysSchedulePO po, CronTrigger trigger, TriggerKey triggerKey) throws Exception {
        // Cron strings are compared ignoring case; only a differing expression produces a new
        // trigger, so an unchanged row costs one lookup per poll.
        if (!trigger.getCronExpression().equalsIgnoreCase(po.getCron())) {
            trigger = generateTrigger(po);
            scheduler.rescheduleJob(triggerKey, trigger);
            LOG.info(new Date() + "order: update" + TRIGGER + po.getId() + "," + "jobname:" + po.getTargetObject() + "job success," + po.getCron());
        }
    }

    private CronTrigger generateTrigger(SysSchedulePO po) {
        String triggerName = TRIGGER + po.getId();
        TriggerBuilder<Trigger> triggerBuilder = TriggerBuilder.newTrigger();
        triggerBuilder.withIdentity(triggerName, JOBGROUP);
        triggerBuilder.startNow();
        // cronSchedule throws on a malformed expression, which shows up as a logged error for that
        // row in execute.
        triggerBuilder.withSchedule(CronScheduleBuilder.cronSchedule(po.getCron()));
        return (CronTrigger) triggerBuilder.build();
    }

    private void generateQuartz(SysSchedulePO po) throws Exception {
        CronTrigger trigger = generateTrigger(po);
        String jobName = JOB + po.getId();
        JobKey jobKey = JobKey.jobKey(jobName, JOBGROUP);
        JobDetail jobDetail = scheduler.getJobDetail(jobKey);
        // When a job with this name already exists, it is deleted first and then rebuilt below.
        if (jobDetail != null) {
            scheduler.deleteJob(jobKey);
            jobDetail = null;
        }
        if (jobDetail == null) {
            MethodInvokingJobDetailFactoryBean mjdfb = new MethodInvokingJobDetailFactoryBean();
            mjdfb.setArguments(po);//方法需要的参数
            mjdfb.setName(jobName);
            mjdfb.setGroup(JOBGROUP);//设置组名
            // An isBean value of 1 looks the target up by name in the bean factory; any other
            // value treats targetObject as a class name and builds it with its no-argument
            // constructor.
            if (1 == po.getIsBean()) {
                mjdfb.setTargetObject(beanFactory.getBean(po.getTargetObject()));
            } else {
                mjdfb.setTargetObject(Class.forName(po.getTargetObject()).newInstance());
            }
            mjdfb.setTargetMethod(po.getTargetMethod());//方法名称
            // A non-concurrent job is not started again while a previous run of the same job is
            // still going.
            mjdfb.setConcurrent(false);//非并发执行
            // The factory bean is created here rather than by Spring, so afterPropertiesSet must
            // run before getObject to build the JobDetail.
            mjdfb.afterPropertiesSet();
            jobDetail = mjdfb.getObject();
        } else {
            scheduler.deleteJob(jobKey);
        }
        scheduler.scheduleJob(jobDetail, trigger);
        LOG.info("{}: create{}{}【{}.{}】job success", new Date(), TRIGGER, po.getId(), po.getTargetObject(), po.getTargetMethod());
    }

    public void setScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }


    @Override
    public void setBeanFactory(BeanFactory beanFactory) throws BeansException {
        this.beanFactory = beanFactory;

    }

}
