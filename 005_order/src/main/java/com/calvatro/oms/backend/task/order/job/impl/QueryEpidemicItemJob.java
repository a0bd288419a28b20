/*
 * Job entry that logs start and end around a single call to QueryEpidemicItemService.qu with the
 * job parameters.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.impl.QueryEpidemicItemService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler(value = "QueryEpidemicItemJob")
@Component
public class QueryEpidemicItemJob extends BaseOrderJob {

    @Resource
    private QueryEpidemicItemService queryEpidemicItemService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        XxlJobLogger.log("QueryEpidemicItemJob start...");
        // Only param is passed on; companyId, modTotal and modIndex are not.
        queryEpidemicItemService.qu(param);
        XxlJobLogger.log("QueryEpidemicItemJob end...");
    }
}
