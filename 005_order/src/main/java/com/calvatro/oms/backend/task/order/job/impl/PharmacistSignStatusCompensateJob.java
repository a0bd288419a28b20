/*
 * A compensation job that re-queries the external pharmacist signing service for pharmacist
 * records with signStatus 1. It passes each successful answer to
 * SoPharmacistService.pharmacistSignNotify. Records are read page by page with PageHelper, and
 * each record costs one remote call. The notify DTO combines identity fields from the local record
 * with the sign result from the remote response.
 */
package com.calvatro.oms.backend.task.order.job.impl;

import cn.hutool.core.collection.CollUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.github.pagehelper.PageHelper;
import com.calvatro.oms.backend.order.mapper.SoPharmacistMapper;
import com.calvatro.oms.backend.order.model.dto.PharmacistSignNotifyDTO;
import com.calvatro.oms.backend.order.model.vo.SoPharmacistVO;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.order.service.SoPharmacistService;
import com.calvatro.oms.backend.order.service.dto.hjrx.req.PharmacistSignQueryReq;
import com.calvatro.oms.backend.order.service.dto.hjrx.resp.ApiBasicResult;
import com.calvatro.oms.backend.order.service.dto.hjrx.resp.PharmacistSignQueryResp;
import com.calvatro.oms.backend.task.order.job.base.BaseOrderJob;
import com.xxl.job.core.handler.annotation.JobHandler;
import com.xxl.job.core.log.XxlJobLogger;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

@JobHandler("pharmacistSignStatusCompensateJob")
@Component
public class PharmacistSignStatusCompensateJob extends BaseOrderJob {

    private static final Logger log = LoggerFactory.getLogger(PharmacistSignStatusCompensateJob.class);
    @Resource
    private SoPharmacistService soPharmacistService;

    @Resource
    private SoPharmacistMapper soPharmacistMapper;

    @Resource
    private HjErpClientService hjErpClientService;

    @Override
    protected void doExecuteOnCompanyId(Long companyId, Map<String, String> param, int modTotal, int modIndex) throws Exception {
        Map<String,Object> filters = new HashMap<>();
        // The filter is fixed: only records with signStatus 1 are selected, whatever the job
        // parameters say.
        filters.put("signStatus",1);
        int page=1;
        List<SoPharmacistVO> list;
        do {
            // Paging starts at 1 and the page size 100 must match the loop-exit check below; rows
            // leaving status 1 during the run shift later pages, so some may wait for the next
            // run.
            PageHelper.startPage(page++, 100);
            list = soPharmacistMapper.pharmacistListPage(filters);
            if (CollUtil.isNotEmpty(list)) {
                for (SoPharmacistVO soPharmacistVO : list) {
                    PharmacistSignQueryReq req = new PharmacistSignQueryReq();
                    // The lookup sends the stored request id and sign flow id with a fixed type
                    // string, taking both values exactly as stored on the record.
                    req.setHistoryRequestId(soPharmacistVO.getRequestId());
                    req.setSignFlowId(soPharmacistVO.getSignFlowId());
                    req.setType("OPEN_API_PHARMACIST_ENTER");
                    // callHjerp is not wrapped in a try/catch here. An exception from it ends the
                    // whole run, and the remaining records wait for the next run.
                    ApiBasicResult<PharmacistSignQueryResp> resp = hjErpClientService.callHjerp("/hujing-erp-apis/erp/v1/pharmacist/sign/query", req, new TypeReference<ApiBasicResult<PharmacistSignQueryResp>>() {
                    });
                    log.info("PharmacistSignStatusCompensateJob 调用药师签约查询入参:{},结果:{}", JSON.toJSONString(req), JSON.toJSONString(resp));
                    XxlJobLogger.log("PharmacistSignStatusCompensateJob 调用药师签约查询入参:{},结果:{}", new Object[]{JSON.toJSONString(req), JSON.toJSONString(resp)});
                    // A null response, a non-success flag or missing data skips the record without
                    // any change. The record is retried on a later run if it still matches the
                    // filter.
                    if (Objects.nonNull(resp) && resp.isSuccess() && Objects.nonNull(resp.getData())) {
                        PharmacistSignQueryResp data = resp.getData();
                        // Code, name, ID card number and flow id come from the local record, while
                        // status and file references come from the remote result.
                        PharmacistSignNotifyDTO pharmacistSignNotifyDTO = new PharmacistSignNotifyDTO();
                        pharmacistSignNotifyDTO.setPharmacistCode(soPharmacistVO.getPharmacistCode());
                        pharmacistSignNotifyDTO.setName(soPharmacistVO.getPharmacistName());
                        pharmacistSignNotifyDTO.setIdCardNo(soPharmacistVO.getIdCardNo());
                        pharmacistSignNotifyDTO.setSignFlowId(soPharmacistVO.getSignFlowId());
                        pharmacistSignNotifyDTO.setSignStatus(data.getSignStatus());
                        pharmacistSignNotifyDTO.setSignNameFileId(data.getSignNameFileId());
                        pharmacistSignNotifyDTO.setSignPdfFileId(data.getSignPdfFileId());
                        pharmacistSignNotifyDTO.setSignPdfUrl(data.getSignPdfUrl());
                        soPharmacistService.pharmacistSignNotify(pharmacistSignNotifyDTO);
                    }
                }
            }
        } while (CollUtil.isNotEmpty(list) && list.size() >= 100);
    }
}
