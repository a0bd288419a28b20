/*
 * Job handler registered as mdtEdtOrderStatus1031 that hands the raw parameter map to
 * EdtOrderStatusService.edtOrderStatus1031, ignoring the company id and shard values it receives.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.EdtOrderStatusService;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;

import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Component;

@JobHandler(value = "mdtEdtOrderStatus1031")
@Component
public class EdtOrderStatus1031Job extends BaseOrderJob {

    @Resource(name = "edtOrderStatusService")
    private EdtOrderStatusService edtOrderStatusService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        edtOrderStatusService.edtOrderStatus1031(param);
    }
}
