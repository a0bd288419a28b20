/*
 * Job handler registered as mdtEdtOrderStatus that passes the raw parameter map to
 * EdtOrderStatusService.edtOrderStatusNormal; the company id and shard index and total are
 * accepted but not used here.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.EdtOrderStatusService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler(value = "mdtEdtOrderStatus")
@Component
public class EdtOrderStatusJob extends BaseOrderJob {

    @Resource(name = "edtOrderStatusService")
    private EdtOrderStatusService edtOrderStatusService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        edtOrderStatusService.edtOrderStatusNormal(param);
    }
}
