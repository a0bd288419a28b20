/*
 * Closes pending push-exception work orders once their sales order shows as synced. execute reads
 * the work orders of the push-to-ERP type that are still waiting and were created in the last
 * week, maps each work order id to its order code, then looks up which of those orders have
 * syncFlag 1. Every work order whose order code is in that synced set is moved to the
 * no-action-needed status with a system user and remark; the rest are left for a later run. If
 * either query comes back empty, the run ends early with success.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.oms.backend.order.enums.ewo.BillStatusEnum;
import com.calvatro.oms.backend.order.enums.ewo.BillTypeEnum;
import com.calvatro.oms.backend.order.model.po.ExceptionWorkOrderPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.ExceptionWorkOrderVO;
import com.calvatro.oms.backend.order.service.ExceptionWorkOrderService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.model.BaseVO;
import com.xxl.job.core.biz.model.ReturnT;
import com.xxl.job.core.handler.IJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

/**
 * 推送异常工单清理job，结合推送成功，自动完成异常工单
 */
@JobHandler("orderPushWorkOrderClearJob")
@Component
public class OrderPushWorkOrderClearJob extends IJobHandler {

    private static final Logger log = LoggerFactory.getLogger(OrderPushWorkOrderClearJob.class);

    @Resource
    private ExceptionWorkOrderService exceptionWorkOrderService;
    @Resource
    private SoService soService;

    @Override
    public ReturnT<String> execute(String param) throws Exception {
        log.info("推送异常工单清理job start");
        XxlJobLogger.log("推送异常工单清理job start");
        //1、查询待处理的推送异常工单
        Q query = new Q("id, orderCode");
        ((QueryParam) query.eq("billType", BillTypeEnum.ORDER_PUSH_ERP_MDT.getCode()))
                .eq("billStatus", BillStatusEnum.WAIT_DONE.getCode());
        // Only work orders created in the seven days before now are scanned, so an order that
        // never syncs stops being reconsidered after a week and its work order stays waiting.
        query.gte("createTime", DateUtils.addWeeks(new Date(), -1));
        List<ExceptionWorkOrderVO> workOrderVOList = exceptionWorkOrderService.list(query);
        log.info("推送异常工单查询到待处理数据{}条", workOrderVOList.size());
        XxlJobLogger.log("推送异常工单查询到待处理数据{}条", workOrderVOList.size());
        if (CollectionUtils.isEmpty(workOrderVOList)) {
            log.info("没有待处理的推送下游异常工单");
            XxlJobLogger.log("没有待处理的推送下游异常工单");
            return ReturnT.SUCCESS;
        }
        //2、查看订单推送状态
        Map<Long, String> billOrderMap = workOrderVOList.stream().collect(Collectors.toMap(BaseVO::getId, ExceptionWorkOrderVO::getOrderCode));
        // Only the orderCode column is read, since the next step needs just the set of synced
        // codes.
        List<SoPO> soPOList = soService.listPO((AbstractQueryFilterParam) ((QueryParam) new Q("orderCode")
                .in("orderCode", billOrderMap.values()))
                .eq("syncFlag", 1));
        if (CollectionUtils.isEmpty(soPOList)) {
            log.info("没有需要清理的推送下游异常工单");
            XxlJobLogger.log("没有需要清理的推送下游异常工单");
            return ReturnT.SUCCESS;
        }
        //3、结合推送状态完成处理工单
        Set<String> completeOrderCodeSet = soPOList.stream().map(SoPO::getOrderCode).collect(Collectors.toSet());
        // Example: work orders {10→"A", 11→"B"} where only order "A" has syncFlag 1, so work order
        // 10 is updated and 11 keeps its waiting status.
        for (Map.Entry<Long, String> entry : billOrderMap.entrySet()) {
            if (completeOrderCodeSet.contains(entry.getValue())) {
                log.info("清理订单{}的推送异常工单{}", entry.getValue(), entry.getKey());
                XxlJobLogger.log("清理订单{}的推送异常工单{}", entry.getValue(), entry.getKey());
                ExceptionWorkOrderPO workOrderPO = new ExceptionWorkOrderPO();
                workOrderPO.setId(entry.getKey());
                workOrderPO.setBillStatus(BillStatusEnum.NEED_NOT_DONE.getCode());
                workOrderPO.setUpdateUsername("system");
                workOrderPO.setUpdateUserid(-1L);
                workOrderPO.setRemark("系统自动处理");
                workOrderPO.setUpdateTime(new Date());
                // An exception here is thrown out of execute and ends the loop, so the work orders
                // not yet reached wait for the next run.
                exceptionWorkOrderService.updateFieldsWithTx(workOrderPO, "id", "billStatus", new String[]{"updateUsername", "updateUserid", "remark", "updateTime"});
            }
        }
        log.info("推送异常工单清理job end");
        XxlJobLogger.log("推送异常工单清理job end");
        return ReturnT.SUCCESS;
    }
}
