/*
 * Job handler registered as elecOrderStatusPushJob whose only step is handing the parameter map to
 * ElecOrderNewService.orderStatusPush; company id and shard values reach the method but are not
 * forwarded.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.ElecOrderNewService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

/**
 * 订单状态推送任务
 **/
@JobHandler(value = "elecOrderStatusPushJob")
@Component
public class ElecOrderStatusPushJob extends BaseOrderJob {

    @Resource(name = "elecOrderNewService")
    private ElecOrderNewService elecOrderNewService;


    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> paramMap, int modTotal, int modIndex) throws Exception {
        elecOrderNewService.orderStatusPush(paramMap);
    }



}
