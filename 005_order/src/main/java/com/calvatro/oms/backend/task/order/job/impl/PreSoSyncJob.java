/*
 * Copies merchant notes from pre-order rows onto orders. It selects rows with isHandled 1 and a
 * merchantNote, either for one orderCode or for rows updated within the last minuteBefore minutes.
 * Each note is written to orderRemarkMerchant of the order with the same orderCode. Rows are
 * counted first and then read page by page, and a failure on one row is logged and skipped.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.github.pagehelper.PageHelper;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateUtils;
import org.springframework.stereotype.Component;

/**
 * 商家备注与oms同步
 */
@JobHandler(value = "preSoSyncJob")
@Component
public class PreSoSyncJob extends BaseOrderJob {

    @Resource
    private PreSoMapper preSoMapper;

    @Resource
    private SoMapper soMapper;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("preSoSyncJob start.... ");

        XxlJobLogger.log("preSoSyncJob start.... ");

        int size = 100;
        String sizeKey = "size";
        // Nothing in this method catches parse errors, so a non-numeric size or minuteBefore
        // throws out of the job.
        if (param.containsKey(sizeKey)) {
            size = Integer.parseInt(param.get(sizeKey));
        }
        //待处理的商家备注 存入备注
        int minute = 61;
        if (param.containsKey("minuteBefore")) {
            minute = Integer.parseInt(param.get("minuteBefore"));
        }
        // With the default 61 minutes, a run at 10:00 picks up rows updated after 08:59.
        Date startTime = DateUtils.addMinutes(new Date(), 0 - minute);

        QueryParam queryParam = new Q().eq("isHandled", 1).notNvl("merchantNote");
        // An orderCode parameter replaces the time window rather than narrowing it, so that order
        // is synced whatever its update time.
        if (param.containsKey("orderCode")) {
            String orderCode = param.get("orderCode");
            queryParam.eq("orderCode", orderCode);
        } else {
            queryParam.gt("updateTimeDb", startTime);
        }
        if (modTotal > 1) {
            // Only rows with id % modTotal equal to modIndex are taken when more than one shard
            // runs.
            queryParam.eq("${id} % " + modTotal, modIndex);
        }
        Integer count = preSoMapper.count(queryParam);
        if (Objects.isNull(count) || count == 0) {
            logger.info("没有需要同步的商家备注数据");
            XxlJobLogger.log("没有需要同步的商家备注数据");
            return;
        }
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size), 2).setScale(0, BigDecimal.ROUND_UP).intValue();
        // Pages go forward because the update touches only the order table; the selected pre-order
        // rows keep matching, so page offsets stay stable.
        for (int j = 1; j <= page; j++) {
            PageHelper.startPage(j, size, false);
            List<PreSoPO> preSoList = preSoMapper.list(queryParam);
            for (PreSoPO preSo : preSoList) {
                try {
                    UpdateFieldParam fieldParam = new UpdateFieldParam();
                    fieldParam.eq("orderCode", preSo.getOrderCode());
                    fieldParam.update("orderRemarkMerchant", preSo.getMerchantNote());
                    logger.info("更新订单{}商家备注为{}", preSo.getOrderCode(), preSo.getMerchantNote());
                    XxlJobLogger.log("更新订单{}商家备注为{}", preSo.getOrderCode(), preSo.getMerchantNote());
                    // Writes to the order rows matching orderCode. Pre-order rows are never
                    // marked, so the same note is written again on each run while the row stays in
                    // the window.
                    soMapper.updateField(fieldParam);
                } catch (Exception e) {
                    XxlJobLogger.log("更新订单{}商家备注异常", preSo.getOrderCode(), e);
                    logger.error("更新订单{}商家备注异常", preSo.getOrderCode(), e);
                }

            }

        }
        XxlJobLogger.log("preSoSyncJob end.... ");
        logger.info("preSoSyncJob end.... ");

    }
}
