/*
 * Keeps prescription order records (so_order_rx) in step with the prescription center reached
 * through CfzxClient. savePrescription copies the prescription slip into the local file service,
 * pushes it to the center and fills the caller's VO with the returned ids and a push status, but
 * it stores nothing itself; the VO is kept only when another call such as saveOrUpdateRxUrl or
 * updateOrderRxById writes it. Audit results arrive either as a third-party pharmacist request or
 * as a center status message, and each becomes a field update on the live rows found by its key.
 * orderRxPushCfzxUpdate tells the center about order status changes only for records that already
 * carry a center prescription id or rx order code.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.db.mybatis.UpdateParam;
import com.calvatro.oms.backend.order.mapper.SoOrderRxMapper;
import com.calvatro.oms.backend.order.model.dto.PrescriptionStatusDto;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxOrderCodeVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.soa.cfzx.CfzxClient;
import com.calvatro.oms.backend.order.soa.cfzx.dto.Result;
import com.calvatro.oms.backend.order.util.UploadPrescriptionUtils;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import ody.soa.oms.request.ThridRxAuditRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

/**
 * 处方订单（so_order_rx）
 */
@Service
public class SoOrderRxServiceImpl extends OdyEntityService<SoOrderRxPO, SoOrderRxVO, PageQueryArgs, QueryArgs, SoOrderRxMapper>
        implements SoOrderRxService {

    private static final Logger LOGGER = LogUtils.getLogger(SoOrderRxServiceImpl.class);

    /**
     * 推送处方中心状态
     */
    public static final int PUSH_CFZX_NO = 0;
    /**
     * Stored in pushCfzxStatus. A record left at 0 had its center push fail in savePrescription.
     */
    public static final int PUSH_CFZX_YES = 1;

    @Resource
    private SoOrderRxMapper mapper;

    @Resource
    private CfzxClient cfzxClient;

    /**
     * Path on the center for saving a prescription. The property is optional and falls back to
     * /prescription/save.
     */
    @Value("${api.cfzx.savePrescriptionUrl:/prescription/save}")
    private String savePrescriptionPath;

    @Value("${api.cfzx.updateOrderStatusUrl:/prescription/order/status}")
    private String updateOrderStatusPath;

    @Override
    public SoOrderRxMapper getMapper() {
        return this.mapper;
    }

    @Override
    public boolean getSoOrderRxIsExist(String prescriptionId) {
        // A blank id returns false without querying.
        if (StringUtils.isBlank(prescriptionId)) {
            return false;
        }
        // Only rows that are not soft-deleted (isDeleted 0) are counted, and any count above zero
        // gives true, duplicates included.
        return mapper.count(new Q().eq("prescriptionId", prescriptionId).eq("isDeleted", 0)) > 0;
    }

    @Override
    public Boolean savePrescription(String orderCode, String prescriptionUrl, SoOrderRxVO soOrderRxVO) {
        // A blank source URL returns false and leaves the VO untouched.
        if (StringUtils.isBlank(prescriptionUrl)) {
            return false;
        }
        // 1. 处方笺转存到本系统文件服务
        String url;
        try {
            // Any exception from the upload is logged and turned into false, so the VO keeps its
            // earlier values.
            url = UploadPrescriptionUtils.uploadPrescription(prescriptionUrl);
        } catch (Exception e) {
            LOGGER.error("处方笺转存失败,orderCode:" + orderCode + ",url:" + prescriptionUrl, e);
            return false;
        }
        // A blank stored URL also counts as a failure, before the VO is changed.
        if (StringUtils.isBlank(url)) {
            return false;
        }
        // From here on the VO is changed in place. The caller's object carries the order code, the
        // local URL and the push outcome back.
        soOrderRxVO.setOrderCode(orderCode);
        soOrderRxVO.setPrescriptionUrl(url);
        // 2. 推送处方中心；失败时记为未推送，由同步任务重试
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", orderCode);
        body.put("prescriptionUrl", url);
        body.put("prescriptionId", soOrderRxVO.getPrescriptionId());
        // The push result does not change the return value. Once the upload has worked, the method
        // returns true even if the center rejects the push, and only pushCfzxStatus tells the two
        // cases apart.
        Result<JSONObject> result = cfzxClient.post(savePrescriptionPath, body);
        if (CfzxClient.isSuccess(result)) {
            JSONObject data = result.getData();
            if (data != null) {
                // Center values win when they are non-blank; otherwise the local URL and the VO's
                // own prescriptionId stay. rxOrderCode is taken as given, so a missing key sets it
                // to null.
                soOrderRxVO.setCfzxPrescriptionUrl(StringUtils.defaultIfBlank(data.getString("prescriptionUrl"), url));
                soOrderRxVO.setPrescriptionId(StringUtils.defaultIfBlank(data.getString("prescriptionId"), soOrderRxVO.getPrescriptionId()));
                soOrderRxVO.setRxOrderCode(data.getString("rxOrderCode"));
            } else {
                // A success that carries no data still counts as pushed, and the local URL doubles
                // as the center URL.
                soOrderRxVO.setCfzxPrescriptionUrl(url);
            }
            soOrderRxVO.setPushCfzxStatus(PUSH_CFZX_YES);
        } else {
            LOGGER.warn("处方推送处方中心失败,orderCode:{},message:{}", orderCode, result.getMessage());
            // A failed push leaves prescriptionId and rxOrderCode as they were and marks only the
            // status as not pushed.
            soOrderRxVO.setPushCfzxStatus(PUSH_CFZX_NO);
        }
        return true;
    }

    @Override
    public void updateOrderRxById(SoOrderRxVO soOrderRxVO) {
        // A null VO, or one without an id, is ignored without an error.
        if (soOrderRxVO == null || soOrderRxVO.getId() == null) {
            return;
        }
        SoOrderRxPO po = new SoOrderRxPO();
        // Every VO property whose name and type match is copied onto a new PO, and updateTime is
        // then forced to now before the update by id.
        BeanUtils.copyProperties(soOrderRxVO, po);
        po.setUpdateTime(new Date());
        mapper.update(new UpdateParam<>(po, true).eq("id", soOrderRxVO.getId()));
    }

    @Override
    public void thirdPrescriptionAudit(ThridRxAuditRequest request) {
        // Unlike the save paths, a missing order code throws here instead of returning.
        if (request == null || StringUtils.isBlank(request.getOrderCode())) {
            throw new IllegalArgumentException("三方药师审核：订单号为空");
        }
        // UpdateFieldParam takes a flat array of alternating field names and values, so each name
        // must be followed by its value. The optional pairs are added only when non-blank, which
        // leaves the stored thirdPrescriptionId and prescriptionUrl alone otherwise.
        List<Object> fields = new ArrayList<>();
        fields.add("prescriptionAuditStatus");
        fields.add(request.getAuditStatus());
        fields.add("prescriptionAuditTime");
        // Falls back to the current time when the request has no audit time.
        fields.add(request.getAuditTime() == null ? new Date() : request.getAuditTime());
        fields.add("updateTime");
        fields.add(new Date());
        if (StringUtils.isNotBlank(request.getThirdPrescriptionId())) {
            fields.add("thirdPrescriptionId");
            fields.add(request.getThirdPrescriptionId());
        }
        if (StringUtils.isNotBlank(request.getPrescriptionUrl())) {
            fields.add("prescriptionUrl");
            fields.add(request.getPrescriptionUrl());
        }
        // Every live row with this order code is updated, so more than one row can change.
        int rows = mapper.updateField(new UpdateFieldParam<SoOrderRxPO>(fields.toArray())
                .eq("orderCode", request.getOrderCode()).eq("isDeleted", 0));
        // Zero rows means there is no live record for the order, and the exception reports that to
        // the caller.
        if (rows == 0) {
            throw new IllegalStateException("处方订单不存在: " + request.getOrderCode());
        }
    }

    @Override
    public List<SoOrderRxOrderCodeVO> getSoOrderNotRxByOrderCodes(List<String> outOrderCodes, String sysSource) {
        // A blank source or an empty code list returns an immutable empty list without querying.
        if (CollectionUtils.isEmpty(outOrderCodes) || StringUtils.isBlank(sysSource)) {
            return Collections.emptyList();
        }
        return mapper.getSoOrderNotRxByOrderCodes(outOrderCodes, sysSource);
    }

    @Override
    public void saveOrUpdateRxUrl(SoOrderRxVO soOrderRxVO) {
        // Only the id of the live record for the order code is selected. soOrderRxVO must be
        // non-null.
        SoOrderRxPO exist = mapper.get(new Q("id").eq("orderCode", soOrderRxVO.getOrderCode()).eq("isDeleted", 0));
        if (exist != null) {
            // For an existing record only these five fields plus updateTime are written. Other VO
            // properties, such as the audit status, are not touched.
            mapper.updateField(new UpdateFieldParam<SoOrderRxPO>("prescriptionUrl", soOrderRxVO.getPrescriptionUrl(),
                    "cfzxPrescriptionUrl", soOrderRxVO.getCfzxPrescriptionUrl(),
                    "pushCfzxStatus", soOrderRxVO.getPushCfzxStatus(),
                    "prescriptionId", soOrderRxVO.getPrescriptionId(),
                    "rxOrderCode", soOrderRxVO.getRxOrderCode(),
                    "updateTime", new Date()).eq("id", exist.getId()));
            return;
        }
        // With no live record, a new row is inserted from all VO properties. The id is cleared so
        // an id carried by the VO is not reused, isDeleted is set to 0 and createTime to now.
        SoOrderRxPO po = new SoOrderRxPO();
        BeanUtils.copyProperties(soOrderRxVO, po);
        po.setId(null);
        po.setIsDeleted(0);
        po.setCreateTime(new Date());
        mapper.add(new InsertParam<>(po));
    }

    @Override
    public void orderRxPushCfzxUpdate(String orderCode, Integer orderStatus, String payStatus) {
        // Either a prescriptionId or an rxOrderCode is enough to notify the center. A missing
        // record, or one with both values blank, ends with an info log.
        SoOrderRxPO rx = mapper.get(new Q().eq("orderCode", orderCode).eq("isDeleted", 0));
        // 无处方或未推送过处方中心的订单不通知
        if (rx == null || (StringUtils.isBlank(rx.getPrescriptionId()) && StringUtils.isBlank(rx.getRxOrderCode()))) {
            LOGGER.info("订单{}无处方中心处方，不通知处方中心", orderCode);
            return;
        }
        Map<String, Object> body = new HashMap<>();
        body.put("orderCode", orderCode);
        body.put("prescriptionId", rx.getPrescriptionId());
        body.put("rxOrderCode", rx.getRxOrderCode());
        body.put("orderStatus", orderStatus);
        body.put("payStatus", payStatus);
        Result<JSONObject> result = cfzxClient.post(updateOrderStatusPath, body);
        // A failed notification is only logged: nothing is retried or thrown, and the method
        // returns normally.
        if (!CfzxClient.isSuccess(result)) {
            LOGGER.warn("通知处方中心订单状态失败,orderCode:{},message:{}", orderCode, result.getMessage());
        }
    }

    /**
     * 处方中心消息字段：orderCode、prescriptionId、rxOrderCode、prescriptionStatus、prescriptionUrl、auditTime
     * （按 JSON 属性读取）
     */
    @Override
    public void updatePrescriptionStatus(PrescriptionStatusDto dto) {
        // The DTO is turned into a JSONObject so its fields are read by their JSON property names.
        // getInteger and getDate convert the values, and missing keys give null.
        JSONObject message = (JSONObject) JSON.toJSON(dto);
        String orderCode = message.getString("orderCode");
        String prescriptionId = message.getString("prescriptionId");
        Integer status = message.getInteger("prescriptionStatus");
        Date auditTime = message.getDate("auditTime");
        List<Object> fields = new ArrayList<>();
        fields.add("prescriptionAuditStatus");
        // The status is added as given, even when it is null, and the audit time falls back to
        // now.
        fields.add(status);
        fields.add("prescriptionAuditTime");
        fields.add(auditTime == null ? new Date() : auditTime);
        fields.add("updateTime");
        fields.add(new Date());
        if (StringUtils.isNotBlank(message.getString("prescriptionUrl"))) {
            // The center's prescriptionUrl goes into cfzxPrescriptionUrl, not prescriptionUrl, so
            // the locally stored slip URL is kept.
            fields.add("cfzxPrescriptionUrl");
            fields.add(message.getString("prescriptionUrl"));
        }
        if (StringUtils.isNotBlank(message.getString("rxOrderCode"))) {
            fields.add("rxOrderCode");
            fields.add(message.getString("rxOrderCode"));
        }
        UpdateFieldParam<SoOrderRxPO> update = new UpdateFieldParam<>(fields.toArray());
        // orderCode comes first: when both keys are present, only orderCode filters the update.
        // Example: a blank orderCode with prescriptionId P1 updates every live row whose
        // prescriptionId is P1.
        if (StringUtils.isNotBlank(orderCode)) {
            update.eq("orderCode", orderCode);
        } else if (StringUtils.isNotBlank(prescriptionId)) {
            update.eq("prescriptionId", prescriptionId);
        } else {
            // With neither key the message is dropped, so no update without a key filter is ever
            // run.
            LOGGER.warn("处方状态变更缺少订单号与处方id，忽略:{}", message);
            return;
        }
        update.eq("isDeleted", 0);
        // A count of zero rows is only logged here, whereas thirdPrescriptionAudit throws in that
        // case.
        int rows = mapper.updateField(update);
        LOGGER.info("处方状态变更 orderCode:{},prescriptionId:{},status:{},更新{}行", orderCode, prescriptionId, status, rows);
    }
}
