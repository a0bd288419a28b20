/*
 * Scheduled compensation for prescription signing tasks, run per company with a required
 * channelCode list and an optional look-back of day days (default 7). For each channel it first
 * re-queries the remote signing service for tasks in sign status 1 and passes each answer to the
 * task service's notify handling. It then re-signs tasks in sign status 3 and, on success, sets
 * the order's prescription check and copies the signed URL onto the order's prescription record.
 * Both passes load every matching task page by page before touching any of them.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.google.common.collect.Lists;
import com.calvatro.db.mybatis.EntityQueryParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.dto.PrescriptionPdfSignNotifyDTO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoRxSignTaskPO;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.order.service.SoOrdonnanceCheckService;
import com.calvatro.oms.backend.order.service.SoRxSignTaskService;
import com.calvatro.oms.backend.order.service.dto.hjrx.req.PharmacistSignQueryReq;
import com.calvatro.oms.backend.order.service.dto.hjrx.resp.ApiBasicResult;
import com.calvatro.oms.backend.order.service.dto.hjrx.resp.PharmacistSignQueryResp;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.calvatro.project.support.base.db.EQ;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang.time.DateUtils;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Component;

/**
 * @description：处方单签名状态兜底任务
 */
@JobHandler(value = "rxSignStatusCompensateJob")
@Component
public class RxSignStatusCompensateJob extends BaseOrderJob {

    @Resource
    private SoRxSignTaskService soRxSignTaskService;

    @Resource
    private SoOrdonnanceCheckService soOrdonnanceCheckService;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private HjErpClientService hjErpClientService;

    @Resource
    private SoOrderRxMapper soOrderRxMapper;

    /**
     * 校正签名状态为签名中的任务，并批量重试签名失败的处方单
     * @param companyId
     * @param param
     * @param modTotal
     * @param modIndex
     * @throws Exception
     */
    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        // Without at least one channel code nothing is queried; the job logs and returns without
        // error.
        String channelCodeStr = param.get("channelCode");
        if (StrUtil.isEmpty(channelCodeStr)){
            XxlJobLogger.log("==> 渠道编码不能为空！");
            return;
        }

        Date now = new Date();
        int day = 7;
        if (param.get("day") != null) {
            // A non-numeric day value throws NumberFormatException and aborts the run; the
            // look-back start is now minus day days, e.g. day=2 moves it 48 hours back, and it is
            // formatted as a string for the task queries.
            day = Integer.parseInt(param.get("day"));
        }

        //从任务的创建时间开始重试
        String taskCreateTime = com.calvatro.util.date.DateUtils.date2Str(DateUtils.addDays(now, -day));

        String[] channelCodes = StrUtil.split(channelCodeStr, ",");
        // Calibration runs before retry for each channel, so a task that calibration moves into
        // sign status 3 is picked up by the retry pass of the same run.
        for (String channelCode : channelCodes) {
            //校正签名中的状态
            calibrationSigningInProgressPrescription(channelCode, taskCreateTime);

            //重试签名失败的处方
            retrySignErrPrescription(channelCode, taskCreateTime);
        }

    }

    /**
     * 重试签名失败的处方
     * @param channelCode
     * @param taskCreateTime
     */
    private void retrySignErrPrescription(String channelCode, String taskCreateTime) {
        int page = 1;
        List<SoRxSignTaskPO> list;
        List<SoRxSignTaskPO> allTasks = new ArrayList<>();
        // PageHelper applies only to the next query, so startPage is called inside the loop before
        // each fetch. The loop ends on the first page shorter than 100 rows, e.g. 250 tasks load
        // as 100, 100, 50, while exactly 200 costs one extra empty query.
        do {
            PageHelper.startPage(page++, 100);
            list = soRxSignTaskService.queryListBySysSourceAndSignStatus(channelCode, Lists.newArrayList(3), taskCreateTime);
            allTasks.addAll(list);
        } while (list.size() == 100);
        // All pages are gathered before any task is processed, so updates made while processing
        // cannot shift rows between pages of this query.
        list = allTasks;
            if (CollUtil.isNotEmpty(list)) {
                // Grouping by order code means each order is signed at most once per run, even
                // when several failed tasks exist for it.
                Map<String, List<SoRxSignTaskPO>> signStatusMap = list.stream().collect(Collectors.groupingBy(SoRxSignTaskPO::getOrderCode));
                for (Map.Entry<String, List<SoRxSignTaskPO>> entry : signStatusMap.entrySet()) {
                    XxlJobLogger.log("==> 开始重试签名失败的处方：" +entry.getKey());
                    // Only the first task of each order group is signed; the other tasks of that
                    // order stay untouched in this run.
                    SoRxSignTaskPO signTaskPO = entry.getValue().get(0);
                    boolean signStatus = soRxSignTaskService.rxSign(signTaskPO);
                    // The task is persisted whatever the sign outcome, so whatever rxSign left on
                    // it is saved on failure as well as on success.
                    soRxSignTaskService.updateWithTx(signTaskPO);
                    if (signStatus) {
                        //把处方审核tab的状态改为通过
                        SoOrdonnanceCheckPO soOrdonnanceCheckPO = (SoOrdonnanceCheckPO)this.soOrdonnanceCheckMapper
                                .getForEntity(new EQ(SoOrdonnanceCheckPO.class).eq("orderCode", signTaskPO.getOrderCode()));
                        soOrdonnanceCheckPO.setPharmacistCheck(2);
                        // Check-status update errors are logged inside updateRxStatus rather than
                        // thrown, so the order's prescription URLs below are still updated.
                        updateRxStatus(soOrdonnanceCheckPO);

                        //更新订单表上处方单地址
                        SoOrderRxPO soOrderRxPO = new SoOrderRxPO();
                        // Both URL fields receive the task's sign URL, and only those two columns
                        // are written, on rows matching the order code.
                        soOrderRxPO.setOrderCode(signTaskPO.getOrderCode());
                        soOrderRxPO.setPrescriptionUrl(signTaskPO.getSignUrl());
                        soOrderRxPO.setCfzxPrescriptionUrl(signTaskPO.getSignUrl());
                        soOrderRxMapper.update(new UpdateParam(soOrderRxPO).withUpdateFields("prescriptionUrl", "cfzxPrescriptionUrl").eqField("orderCode"));
                    }
                }
            }
    }

    /**
     * 校正签名状态为签名中的处方
     * @param channelCode
     * @param taskCreateTime
     */
    private void calibrationSigningInProgressPrescription(String channelCode, String taskCreateTime) {
        int page = 1;
        List<SoRxSignTaskPO> list;
        List<SoRxSignTaskPO> allTasks = new ArrayList<>();

        do {
            PageHelper.startPage(page++, 100);
            // Same paging and gather-first pattern as the retry pass, here for tasks in sign
            // status 1.
            list = soRxSignTaskService.queryListBySysSourceAndSignStatus(channelCode, Lists.newArrayList(1), taskCreateTime);
            allTasks.addAll(list);
        } while (list.size() == 100);
        list = allTasks;
            if (CollUtil.isNotEmpty(list)) {
                for (SoRxSignTaskPO signTaskPO : list) {
                    //校正任务状态
                    PharmacistSignQueryReq req = new PharmacistSignQueryReq();
                    // The remote query identifies the signing by the task's stored request id and
                    // sign flow id.
                    req.setHistoryRequestId(signTaskPO.getRequestId());
                    req.setSignFlowId(signTaskPO.getSignFlowId());
                    req.setType("OPEN_API_PRESCRIPTION_SIGN");
                    ApiBasicResult<PharmacistSignQueryResp> resp = hjErpClientService.callHjerp("/hujing-erp-apis/erp/v1/pharmacist/sign/query",
                            req,
                            new TypeReference<ApiBasicResult<PharmacistSignQueryResp>>() {});
                    // A null, unsuccessful or data-less response leaves the task unchanged, so it
                    // is queried again on a later run while it still falls inside the look-back
                    // window.
                    if (Objects.nonNull(resp) && resp.isSuccess() && Objects.nonNull(resp.getData())) {
                        PharmacistSignQueryResp data = resp.getData();
                        //更新任务表信息
                        PrescriptionPdfSignNotifyDTO prescriptionPdfSignNotify = new PrescriptionPdfSignNotifyDTO();
                        // The notify DTO combines the pharmacist identity and ids kept on the task
                        // with the status and signed PDF details returned by the query.
                        prescriptionPdfSignNotify.setPharmacistCode(signTaskPO.getPharmacistCode());
                        prescriptionPdfSignNotify.setName(signTaskPO.getPharmacistName());
                        prescriptionPdfSignNotify.setIdCardNo(signTaskPO.getIdCardNo());
                        prescriptionPdfSignNotify.setSignFlowId(signTaskPO.getSignFlowId());
                        prescriptionPdfSignNotify.setSignStatus(data.getSignStatus());
                        prescriptionPdfSignNotify.setSignPdfFileId(data.getSignPdfFileId());
                        prescriptionPdfSignNotify.setSignPdfUrl(data.getSignPdfUrl());
                        prescriptionPdfSignNotify.setHistoryRequestId(signTaskPO.getRequestId());
                        soRxSignTaskService.prescriptionPdfSignNotify(prescriptionPdfSignNotify);
                    }
                }
            }

    }

    /**
     * 处方审核理由 时 状态改为 处方通过
     * @param soOrdonnanceCheckPO
     */
    private void updateRxStatus(SoOrdonnanceCheckPO soOrdonnanceCheckPO){
        try {
            SoOrdonnanceCheckVO checkVO = new SoOrdonnanceCheckVO();
            // Spring's BeanUtils copies properties with matching names and types from the PO into
            // the VO, carrying along the pharmacistCheck value set by the caller.
            BeanUtils.copyProperties(soOrdonnanceCheckPO, checkVO);
            soOrdonnanceCheckService.updatePharmacistServiceWithTx(checkVO);
        }catch (Exception e){
            // Any exception is logged and swallowed, so one failing order does not stop the rest
            // of the retry loop.
            logger.error("RxSignStatusCompensateJob 处方审核异常", e);
        }
    }
}
