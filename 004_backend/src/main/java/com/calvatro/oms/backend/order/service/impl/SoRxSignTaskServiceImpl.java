/*
 * Creates and tracks pharmacist signature tasks for order prescriptions, and passes signed files
 * back into the order records. getRxSignCoordinate reads a per-channel coordinate template from
 * environment properties and picks one enabled, signed pharmacist. For each order without a task,
 * signOrder inserts a task row, calls the remote ERP signing endpoint through rxSign, then
 * persists the outcome with updateWithTx. A signature finishes either within that call or later
 * through prescriptionPdfSignNotify; in both cases signed() points the order's prescription at the
 * signed file and sets the pharmacist check to passed. queryListBySysSourceAndSignStatus lists
 * tasks by source and status, oldest first, for later passes.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.mapper.SoPharmacistMapper;
import com.calvatro.oms.backend.order.mapper.SoRxSignTaskMapper;
import com.calvatro.oms.backend.order.model.dto.PrescriptionPdfSignNotifyDTO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoPharmacistPO;
import com.calvatro.oms.backend.order.model.po.SoRxSignTaskPO;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.oms.backend.order.service.HjErpClientService;
import com.calvatro.oms.backend.order.service.SoOrdonnanceCheckService;
import com.calvatro.oms.backend.order.service.SoRxSignTaskService;
import com.calvatro.oms.backend.order.service.dto.hjrx.resp.ApiBasicResult;
import com.calvatro.project.support.base.db.Q;

import java.text.ParseException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.time.DateUtils;
import org.slf4j.Logger;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;

/**
 * 处方药师签名任务（so_rx_sign_task）
 */
@Service
public class SoRxSignTaskServiceImpl implements SoRxSignTaskService {

    private static final Logger LOGGER = LogUtils.getLogger(SoRxSignTaskServiceImpl.class);

    /**
     * Task lifecycle codes; rxSign stores the remote signStatus unchanged, so remote values are
     * compared against these same numbers.
     */
    public static final int SIGN_STATUS_TODO = 0;
    public static final int SIGN_STATUS_SIGNING = 1;
    public static final int SIGN_STATUS_SIGNED = 2;
    public static final int SIGN_STATUS_FAILED = 3;

    /**
     * 药师审核通过
     */
    private static final int PHARMACIST_CHECK_PASS = 2;

    /**
     * Tried in order by DateUtils.parseDate: a full timestamp, or a bare day meaning the start of
     * that day.
     */
    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Relative endpoint handed to the ERP client; the default after the colon applies when the
     * property is absent.
     */
    @Value("${api.hjerp.rxSignUrl:/hujing-erp-apis/erp/v1/prescription/sign}")
    private String rxSignUrl;

    @Resource
    private Environment environment;

    @Resource
    private SoRxSignTaskMapper soRxSignTaskMapper;

    @Resource
    private SoPharmacistMapper soPharmacistMapper;

    @Resource
    private SoOrderRxMapper soOrderRxMapper;

    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;

    @Resource
    private SoOrdonnanceCheckService soOrdonnanceCheckService;

    @Resource
    private HjErpClientService hjErpClientService;

    @Override
    public List<SoRxSignTaskPO> queryListBySysSourceAndSignStatus(String sysSource, List<Integer> signStatusList, String createTimeStr) {
        // Only undeleted tasks of the given source whose status is in the list; ascending id
        // yields oldest-created first.
        Q q = new Q();
        q.eq("isDeleted", 0).eq("sysSource", sysSource).in("signStatus", signStatusList);
        if (StringUtils.isNotBlank(createTimeStr)) {
            try {
                q.gte("createTime", DateUtils.parseDate(createTimeStr, DATE_PATTERNS));
            } catch (ParseException e) {
                // An unparseable time fails the call instead of silently dropping the time filter.
                throw new IllegalArgumentException("时间格式错误: " + createTimeStr, e);
            }
        }
        q.asc("id");
        return soRxSignTaskMapper.list(q);
    }

    @Override
    public boolean rxSign(SoRxSignTaskPO task) {
        // Built purely from task fields, so the task must already carry pharmacist identity, file
        // location and template coordinates, as signOrder sets them.
        Map<String, Object> request = new HashMap<>();
        request.put("orderCode", task.getOrderCode());
        request.put("pharmacistCode", task.getPharmacistCode());
        request.put("name", task.getPharmacistName());
        request.put("idCardNo", task.getIdCardNo());
        request.put("rxUrl", task.getRxUrl());
        request.put("rxFileId", task.getRxFileId());
        request.put("ocrX", task.getOcrX());
        request.put("ocrY", task.getOcrY());
        request.put("offsetX", task.getOffsetX());
        request.put("offsetY", task.getOffsetY());
        request.put("signNameX", task.getSignNameX());
        request.put("signNameY", task.getSignNameY());
        ApiBasicResult<JSONObject> result = hjErpClientService.callHjerp(rxSignUrl, request,
                new TypeReference<ApiBasicResult<JSONObject>>() {
                });
        // A missing reply, a failure flag or empty data only marks the task failed in memory; the
        // caller must persist it.
        if (result == null || !result.isSuccess() || result.getData() == null) {
            LOGGER.warn("处方签名失败,orderCode:{},message:{}", task.getOrderCode(), result == null ? "无应答" : result.getMessage());
            task.setSignStatus(SIGN_STATUS_FAILED);
            return false;
        }
        JSONObject data = result.getData();
        // Blank values in the reply keep the earlier ids, so a retry cannot erase the flow id that
        // callbacks are matched on.
        task.setRequestId(StringUtils.defaultIfBlank(data.getString("requestId"), task.getRequestId()));
        task.setSignFlowId(StringUtils.defaultIfBlank(data.getString("signFlowId"), task.getSignFlowId()));
        Integer signStatus = data.getInteger("signStatus");
        // No status in the reply is treated as still signing; the final state then comes through
        // prescriptionPdfSignNotify.
        task.setSignStatus(signStatus == null ? SIGN_STATUS_SIGNING : signStatus);
        if (StringUtils.isNotBlank(data.getString("signPdfFileId"))) {
            task.setSignPdfFileId(data.getString("signPdfFileId"));
        }
        if (StringUtils.isNotBlank(data.getString("signPdfUrl"))) {
            task.setSignUrl(data.getString("signPdfUrl"));
        }
        // True only when signing finished within this call; a successful call that leaves status 1
        // returns false.
        return Objects.equals(task.getSignStatus(), SIGN_STATUS_SIGNED);
    }

    @Override
    public void updateWithTx(SoRxSignTaskPO task) {
        // The update time is stamped on the object before it is written by id.
        task.setUpdateTime(new Date());
        soRxSignTaskMapper.update(new UpdateParam<>(task, true).eq("id", task.getId()));
    }

    @Override
    public void prescriptionPdfSignNotify(PrescriptionPdfSignNotifyDTO notify) {
        // Tasks are found by flow id or request id; with neither there is nothing to match.
        if (StringUtils.isBlank(notify.getSignFlowId()) && StringUtils.isBlank(notify.getHistoryRequestId())) {
            LOGGER.warn("处方签名通知缺少签名流程与请求号，忽略");
            return;
        }
        Q q = new Q();
        q.eq("isDeleted", 0);
        // signFlowId takes precedence; historyRequestId is used only when the flow id is blank.
        if (StringUtils.isNotBlank(notify.getSignFlowId())) {
            q.eq("signFlowId", notify.getSignFlowId());
        } else {
            q.eq("requestId", notify.getHistoryRequestId());
        }
        List<SoRxSignTaskPO> tasks = soRxSignTaskMapper.list(q);
        Date now = new Date();
        // Every undeleted task matching the key is updated, and signUrl keeps its previous value
        // when the notification carries no URL.
        for (SoRxSignTaskPO task : tasks) {
            soRxSignTaskMapper.updateField(new UpdateFieldParam<SoRxSignTaskPO>("signStatus", notify.getSignStatus(),
                    "signPdfFileId", notify.getSignPdfFileId(),
                    "signUrl", StringUtils.defaultIfBlank(notify.getSignPdfUrl(), task.getSignUrl()),
                    "updateTime", now).eq("id", task.getId()));
            // Only a finished notification that carries a URL changes the order.
            if (Objects.equals(notify.getSignStatus(), SIGN_STATUS_SIGNED) && StringUtils.isNotBlank(notify.getSignPdfUrl())) {
                signed(task.getOrderCode(), notify.getSignPdfUrl());
            }
        }
    }

    @Override
    public void getRxSignCoordinate(String channelCode, List<String> orderCodes) {
        if (CollectionUtils.isEmpty(orderCodes)) {
            return;
        }
        // The template is read before the per-order try, so a non-numeric part throws
        // NumberFormatException out of this method, while a missing or wrong-length one skips the
        // whole batch.
        double[] template = template(channelCode);
        if (template == null) {
            LOGGER.info("渠道{}未配置处方签名模板 oms.rx.sign.template.{}", channelCode, channelCode);
            return;
        }
        // The same pharmacist, the lowest id among undeleted, enabled, signed ones, signs every
        // order in the batch.
        SoPharmacistPO pharmacist = soPharmacistMapper.get(new Q().eq("isDeleted", 0).eq("signStatus", SIGN_STATUS_SIGNED)
                .eq("isDisabled", 0).asc("id"));
        if (pharmacist == null) {
            LOGGER.info("无已签约的药师，渠道{}处方不签名", channelCode);
            return;
        }
        // Each order is isolated, so one failure is logged and the rest still run.
        for (String orderCode : orderCodes) {
            try {
                signOrder(channelCode, orderCode, template, pharmacist);
            } catch (Exception e) {
                LOGGER.error("处方签名任务失败,orderCode:" + orderCode, e);
            }
        }
    }

    private void signOrder(String channelCode, String orderCode, double[] template, SoPharmacistPO pharmacist) {
        // 已有签名任务的订单由签名补偿任务处理
        if (soRxSignTaskMapper.count(new Q().eq("orderCode", orderCode).eq("isDeleted", 0)) > 0) {
            return;
        }
        // Only orderCode and prescriptionUrl are selected.
        SoOrderRxPO rx = soOrderRxMapper.get(new Q("orderCode", "prescriptionUrl").eq("orderCode", orderCode).eq("isDeleted", 0));
        if (rx == null || StringUtils.isBlank(rx.getPrescriptionUrl())) {
            LOGGER.info("订单{}无处方笺，不签名", orderCode);
            return;
        }
        SoRxSignTaskPO task = new SoRxSignTaskPO();
        task.setOrderCode(orderCode);
        task.setSysSource(channelCode);
        task.setPharmacistCode(pharmacist.getPharmacistCode());
        task.setPharmacistName(pharmacist.getPharmacistName());
        task.setIdCardNo(pharmacist.getIdCardNo());
        // The stored URL may list several files separated by commas; only the first is signed,
        // e.g. "a.png,b.png" gives "a.png".
        task.setRxUrl(StringUtils.substringBefore(rx.getPrescriptionUrl(), ","));
        task.setSeqNo(1);
        task.setOcrX(template[0]);
        task.setOcrY(template[1]);
        // Offsets are truncated to int, e.g. 12.7 becomes 12 and -3.9 becomes -3.
        task.setOffsetX((int) template[2]);
        task.setOffsetY((int) template[3]);
        task.setSignNameX(template[4]);
        task.setSignNameY(template[5]);
        task.setSignStatus(SIGN_STATUS_TODO);
        task.setIsDeleted(0);
        task.setCreateTime(new Date());
        // Inserted before the remote call, so a row at status 0 remains if rxSign throws, and the
        // count check above then skips this order on later runs.
        soRxSignTaskMapper.insert(task);
        boolean signed = rxSign(task);
        // Persists whatever rxSign set, including the failed status.
        updateWithTx(task);
        if (signed && StringUtils.isNotBlank(task.getSignUrl())) {
            signed(orderCode, task.getSignUrl());
        }
    }

    /**
     * 签名完成：处方地址换成签名后的处方，处方审核置为通过
     */
    private void signed(String orderCode, String signUrl) {
        // Both prescription URL columns are pointed at the signed file; the update matches on
        // orderCode and writes only those two fields.
        SoOrderRxPO rx = new SoOrderRxPO();
        rx.setOrderCode(orderCode);
        rx.setPrescriptionUrl(signUrl);
        rx.setCfzxPrescriptionUrl(signUrl);
        soOrderRxMapper.update(new UpdateParam<>(rx).withUpdateFields("prescriptionUrl", "cfzxPrescriptionUrl").eqField("orderCode"));
        SoOrdonnanceCheckPO check = soOrdonnanceCheckMapper.get(new Q("id", "orderCode").eq("orderCode", orderCode).eq("isDeleted", 0));
        // The check record is optional; without one only the URLs change.
        if (check != null) {
            SoOrdonnanceCheckVO checkVO = new SoOrdonnanceCheckVO();
            checkVO.setId(check.getId());
            checkVO.setOrderCode(orderCode);
            checkVO.setPharmacistCheck(PHARMACIST_CHECK_PASS);
            soOrdonnanceCheckService.updatePharmacistServiceWithTx(checkVO);
        }
    }

    /**
     * 渠道签名模板：ocrX,ocrY,offsetX,offsetY,signNameX,signNameY
     */
    private double[] template(String channelCode) {
        // One property per channel, e.g. oms.rx.sign.template.X=100,200,5,-5,30,40, in the order
        // ocrX,ocrY,offsetX,offsetY,signNameX,signNameY.
        String value = environment.getProperty("oms.rx.sign.template." + channelCode);
        if (StringUtils.isBlank(value)) {
            return null;
        }
        String[] parts = value.split(",");
        // Exactly six comma-separated values are required; five or seven return null and the
        // channel is skipped.
        if (parts.length != 6) {
            LOGGER.warn("处方签名模板格式错误 {}={}", channelCode, value);
            return null;
        }
        double[] template = new double[6];
        for (int i = 0; i < 6; i++) {
            // Spaces around each value are allowed because each part is trimmed before parsing.
            template[i] = Double.parseDouble(parts[i].trim());
        }
        return template;
    }
}
