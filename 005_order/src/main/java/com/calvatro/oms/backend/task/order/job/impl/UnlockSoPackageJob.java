/*
 * Scheduled job that calls SoPackageService.unlockSoPackage once per company run, writing start
 * and end lines to both the job log and the application logger.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.project.support.saas.job.XxlJobHandler;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
@JobHandler("unlockSoPackageJob")
public class UnlockSoPackageJob extends XxlJobHandler<String> {

    @Resource
    private SoPackageService service;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, String param, int modTotal, int modIndex) throws Exception {
        XxlJobLogger.log(getTaskName(null) + "开始", new Object[0]);
        logger.info("开始解密电话和地址。。。。");
        service.unlockSoPackage();
        logger.info("解密电话和地址完毕。。。。");
        XxlJobLogger.log(getTaskName(null) + "结束", new Object[0]);
    }

    /**
     * Ignores the raw parameter and returns null. doExecuteOnCompanyId never reads its param.
     */
    @Override
    protected String parseParam(String param) {
        return null;
    }

    /**
     * Ignores its argument and returns a fixed label, which is used for the start and end job-log
     * lines.
     */
    protected String getTaskName(String param) {
        return "解密收货人电话和地址";
    }
}
