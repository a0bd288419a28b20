/*
 * Scheduled job that fetches, via SoService.selectAutoCheckCompleteFromLogistic, the order codes
 * due for automatic sign-off and passes each to SoService.updateOrderStatusByLogistics. It differs
 * from AutoCheckCompleteFromLogisticByHjJob only in the selection query and the log tag. Company
 * id, parameters and shard values are not used.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.stereotype.Component;

/**
 * @Description:自动签收的任务
 */
@Component
@JobHandler("autoCheckCompleteFromLogisticJob")
public class AutoCheckCompleteFromLogisticJob extends BaseOrderJob {
    @Resource
    private SoService soService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("【autoCheckCompleteFromLogisticJob】 start...");
        List<String> orderCodeList = soService.selectAutoCheckCompleteFromLogistic();
        // A null or empty list returns normally, and the base class then records the run as
        // successful.
        if(CollectionUtils.isEmpty(orderCodeList)){
            logger.info("【autoCheckCompleteFromLogisticJob】根据物流状态自动签收查询到需要进行自动签收的订单编号集合为空");
            return;
        }
        //对订单进行签收操作
        orderCodeList.stream().forEach(
                orderCode -> {
                    // Each order is caught separately, so one failing order leaves the others to
                    // be processed, and nothing is rethrown.
                    try {
                        soService.updateOrderStatusByLogistics(orderCode);
                    } catch (Exception e) {
                        e.printStackTrace();
                        logger.error("【autoCheckCompleteFromLogisticJob】根据物流状态自动签收更新订单编号为：{}，状态信息发生异常,异常信息为：{}",orderCode,e);
                    }
                }
        );
        logger.info("【autoCheckCompleteFromLogisticJob】 end...");
    }
}
