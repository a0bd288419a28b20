/*
 * Refreshes order labels one order at a time through SoReturnService.updateOrderLabel, choosing
 * the orders in one of two modes. The first is an explicit comma-separated orderCodes parameter.
 * The second is a paged scan of SoReturnMapper's sync-label query between startTime and endTime,
 * limited to this shard by modTotal and modIndex. The scan counts first to size its pages, and
 * getSyncLabelList starts PageHelper paging right before its mapper call. syncLabel logs and
 * swallows each per-order failure so the rest of the batch still runs.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.alibaba.fastjson.JSON;
import com.github.pagehelper.PageHelper;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoReturnMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.Q;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

@JobHandler(value = "SoLabelSyncJob")
@Component
public class SoLabelSyncJob extends BaseOrderJob {
    protected final Logger logger = LogUtils.getLogger(getClass());
    @Resource
    private SoReturnMapper soReturnMapper;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoReturnService soReturnService;
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("SoLabelSyncJob start...");
        XxlJobLogger.log("SoLabelSyncJob start...xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        int size = 100;
        String sizeKey = "size";
        String startTime ="2023-01-01";
        String endTime = "";
        logger.info("SoLabelSyncJob xxljob params：", Objects.isNull(param) ? null : JSON.toJSONString(param));
        XxlJobLogger.log("SoLabelSyncJob xxljob params：{}", Objects.isNull(param) ? null : JSON.toJSONString(param));
        // When orderCodes is given, only those orders are synced, and size, startTime and endTime
        // are ignored.
        if (param.containsKey("orderCodes")) {
            QueryParam eq = new Q();
            // The codes are split on commas without trimming, so a space next to a comma becomes
            // part of the code.
            List<String> orderCodes = Arrays.asList(param.get("orderCodes").split(","));
            eq.in("orderCode", orderCodes);
            List<SoPO> soList = soMapper.list(eq);
            for (SoPO soPO : soList) {
                syncLabel(soPO);
            }
            XxlJobLogger.log("SoLabelSyncJob end...");
            logger.info("SoLabelSyncJob end...");
            return;
        }
        if (param.containsKey(sizeKey)) {
            // Integer.parseInt throws NumberFormatException on a non-numeric size, which ends the
            // run before any query.
            size = Integer.parseInt(param.get(sizeKey));
        }
        if(param.containsKey("startTime")){
            startTime = param.get("startTime");
        }
        if(param.containsKey("endTime")){
            endTime = param.get("endTime");
        }
        // Without an endTime no scan runs, and the method returns without writing the end log.
        if(StringUtils.isEmpty(endTime)){
            return ;
        }

        int count = soReturnMapper.getSyncLabelCount(startTime,endTime,modTotal,modIndex);
        // number of pages, rounded up
        int page = BigDecimal.valueOf(count).divide(new BigDecimal(size),2).setScale(0, 0).intValue() ;

        // Pages run from last to first. If syncing drops rows from the query result, only later
        // pages shift, and those have already been processed.
        for (int num = page; num > 0 ;num--){
            logger.info("SoLabelSyncJob 查询... startTime:{},:endTime:{},count:{},num:{}",startTime,endTime,count,num);
            List<SoPO> soPOList = getSyncLabelList(startTime,endTime,num,size, modTotal,modIndex);
            logger.info("SoLabelSyncJob 查询... startTime:{},:endTime:{},resultNum:{}",startTime,endTime,soPOList.size());
            for(SoPO soPO :soPOList){
                syncLabel(soPO);
            }
        }

        XxlJobLogger.log("SoLabelSyncJob end...");
        logger.info("SoLabelSyncJob end...");
    }



    private List<SoPO> getSyncLabelList(String startTime,String endTime,int pageIndex,int pageSize,int modTotal,int modIndex){
        // PageHelper paging applies to the next query on this thread, so startPage must come
        // directly before the mapper call. pageIndex counts from 1.
        PageHelper.startPage(pageIndex,pageSize);
        List<SoPO> syncLabelList = soReturnMapper.getSyncLabelList(startTime,endTime, modTotal, modIndex);
        return syncLabelList;
    }

    private void syncLabel(SoPO soPO) {
        try{
            soReturnService.updateOrderLabel(soPO);
        }catch (Exception e) {
            // The failure is logged at info level and the order is skipped, so one bad order does
            // not stop the page.
            logger.info("更新售后标签失败订单号{}，异常:{}", soPO.getOrderCode(), e);
        }
    }
}
