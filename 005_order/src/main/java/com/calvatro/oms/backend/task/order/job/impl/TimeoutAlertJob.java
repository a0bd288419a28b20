/*
 * Turns ready timeout-alert runs, checked within roughly the last day, into alert records for one
 * company. doExecuteOnCompanyId builds a filter, can narrow it to one shard by id modulo, and
 * counts the matching runs to get a number of pages. Each pass reads page one again and looks up
 * the track row that matches each run. It builds an alert from the run and track together, saves
 * the alerts, then writes the runs back as alerted. Once a run is written back it no longer
 * matches the filter, so the loop works through the backlog without moving the page number.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.AbstractFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.TimeoutAlertRunMapper;
import com.calvatro.oms.backend.order.mapper.TimeoutAlertTrackMapper;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertPO;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertRunPO;
import com.calvatro.oms.backend.order.model.po.TimeoutAlertTrackPO;
import com.calvatro.oms.backend.order.service.TimeoutAlertRunService;
import com.calvatro.oms.backend.order.service.TimeoutAlertService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.oms.backend.util.OSeqHelper;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.session.SessionHelper;
import com.calvatro.util.date.TimeInterval;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 超时预警处理job
 *
 */
@JobHandler("timeoutAlertJob")
@Component
public class TimeoutAlertJob extends BaseOrderJob {

    @Resource
    private TimeoutAlertRunService timeoutAlertRunService;
    @Resource
    private TimeoutAlertTrackMapper timeoutAlertTrackMapper;
    @Resource
    private TimeoutAlertService timeoutAlertService;
    @Resource
    private TimeoutAlertRunMapper timeoutAlertRunMapper;


    @Override
    public void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        // 扫描时间：now - 1天
        Date now = new Date();
        Date safeStartDate = new TimeInterval(now).addDays(-1).getTo();
        // Only runs whose checkTime lies between the start of the window and now, and that are
        // still in the ready status, are picked up.
        QueryParam q = new Q().bt("checkTime", safeStartDate, now).eq("checkStatus", SoConstant.TIMEOUT_ALERT_RUN_READY);
        // Sharding is added before the count, so the page total covers only this shard's rows.
        applySharding(q, modTotal, modIndex);

        int size = 100;
        String sizeKey = "size";
        // The optional "size" parameter replaces the default batch of 100. A non-numeric value
        // makes parseInt throw, and zero makes the division below throw.
        if (Objects.nonNull(param) && param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        Integer count = timeoutAlertRunMapper.count(q);
        if (count == null || count == 0) {
            return;
        }
        // The quotient keeps the scale of count, which is 0, and CEILING rounds any remainder up.
        // For example, 250 runs with size 100 gives 2.5, rounded to 3 passes.
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), RoundingMode.CEILING).setScale(0, BigDecimal.ROUND_UP).intValue();
        for (int j = 1; j <= page; j++) {
            // The count is already known, so the per-page count query is turned off.
            // Processed rows leave the filter, so the first page always holds the next ready runs.
            PageHelper.startPage(1, size, false);

            List<TimeoutAlertRunPO> list = timeoutAlertRunService.listPO(q);
            List<TimeoutAlertPO> alerts = new ArrayList<>();
            for (TimeoutAlertRunPO run : list) {
                TimeoutAlertTrackPO track = timeoutAlertTrackMapper.get(new Q().eq("orderCode", run.getOrderCode()).eq("refId", run.getRefId()).eq("ruleType", run.getRuleType()));
                // The status changes only in memory here. It is saved by the batch update after
                // the alerts are inserted.
                run.setCheckStatus(SoConstant.TIMEOUT_ALERT_RUN_ALERTED);
                alerts.add(alertOf(run, track));
            }
            if (!alerts.isEmpty()) {
                // Alerts are inserted before the runs are marked, each in its own transactional
                // call.
                timeoutAlertService.batchAddWithTx(alerts);
            }
            if (!list.isEmpty()) {
                // Only the checkStatus column of each run is written.
                timeoutAlertRunService.batchUpdateFieldsByIdWithTx(list, "checkStatus");
            }
        }
    }

    /**
     * With more than one shard, this adds the condition id % modTotal = modValue. For example,
     * modTotal 3 with modValue 1 selects ids 1, 4, 7 and so on. With modTotal 0 or 1 the filter is
     * left unchanged.
     */
    private void applySharding(AbstractFilterParam<?> q, int modTotal, int modValue) {
        if (modTotal > 1) {
            q.eq("${id} % " + modTotal, modValue);
        }
    }


    /**
     * Gets a new uuid id. Order, ref, rule type, states, merchant, store and ext info come from
     * the track. Run id and rule code, name and node come from the run. The company comes from the
     * current session, and isDeleted is set to 0.
     */
    private static TimeoutAlertPO alertOf(TimeoutAlertRunPO run, TimeoutAlertTrackPO track) {
        TimeoutAlertPO alert = new TimeoutAlertPO();
        alert.setId(OSeqHelper.nextUuid());
        alert.setOrderCode(track.getOrderCode());
        alert.setRunId(run.getId());
        alert.setRefId(track.getRefId());
        alert.setRuleType(track.getRuleType());
        alert.setRuleCode(run.getRuleCode());
        alert.setRuleName(run.getRuleName());
        alert.setRuleNode(run.getRuleNode());
        alert.setStatePrevious(track.getStatePrevious());
        alert.setStateCurrent(track.getStateCurrent());
        alert.setMerchantId(track.getMerchantId());
        alert.setMerchantName(track.getMerchantName());
        alert.setStoreId(track.getStoreId());
        alert.setStoreName(track.getStoreName());
        alert.setExtInfo(track.getExtInfo());
        alert.setCompanyId(SessionHelper.getCompanyId());
        alert.setIsDeleted(0);
        return alert;
    }


}
