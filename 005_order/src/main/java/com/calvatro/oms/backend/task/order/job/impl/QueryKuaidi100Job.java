/*
 * Job entry that logs start and end around a single call that queries delivery status and updates
 * deliveries, using the job parameters.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.impl.QueryKuaidi100AndUpdateDeliveryService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler(value = "QueryKuaidi100Job")
@Component
public class QueryKuaidi100Job extends BaseOrderJob {

    @Resource
    private QueryKuaidi100AndUpdateDeliveryService queryKuaidi100AndUpdateDeliveryService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        XxlJobLogger.log("QueryKuaidi100Job start...");
        // Only param is passed on; companyId and the shard values modTotal and modIndex are not.
        queryKuaidi100AndUpdateDeliveryService.queryAndUpdateDeliveryStatus(param);
        XxlJobLogger.log("QueryKuaidi100Job end...");
    }
}
