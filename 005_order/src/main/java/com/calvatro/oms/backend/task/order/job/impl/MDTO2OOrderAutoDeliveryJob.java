/*
 * Scheduled entry point that passes the job parameters unchanged to
 * MDTO2OOrderAutoDeliveryService.autoDeliveryByJob, which does all the delivery work. companyId
 * and the sharding arguments are not used.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.MDTO2OOrderAutoDeliveryService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 门店通o2o订单自动发货
 */

@JobHandler("mdtO2OOrderAutoDeliveryJob")
@Component
public class MDTO2OOrderAutoDeliveryJob extends BaseOrderJob {

    @Resource
    private MDTO2OOrderAutoDeliveryService autoDeliveryService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        logger.info("mdtO2OOrderAutoDeliveryJob start...");
        // An exception from the service leaves the job without writing the end log line.
        autoDeliveryService.autoDeliveryByJob(param);
        logger.info("mdtO2OOrderAutoDeliveryJob end...");
    }
}
