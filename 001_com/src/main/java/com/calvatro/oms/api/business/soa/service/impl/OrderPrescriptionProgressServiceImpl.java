/*
 * Processes remote-medical prescription callbacks for an order. Each accepted callback is stored
 * as a progress row. The prescription URL and IDs are merged into the order's prescription record,
 * and the progress code then sets the audit result. The deprecated sync entry hands all work to a
 * private worker, which validates the request, rejects repeats against stored progress rows,
 * inserts the new row and then branches. Code 6 marks the audit passed and may publish a sync
 * message. Codes 1, 2, 3, 5, 7, 8 and 9 mark it failed, and updateSoOrderCancelled then cancels
 * the order and rejects pending return orders. The third-party audit entry delegates to the
 * prescription service and turns any exception into an error result.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.jzt.yvan.oss.service.OssService;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.OmsDecouplingService;
import com.calvatro.oms.backend.order.constants.OrderCancelledEnum;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.manager.OrderManager;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.mapper.SoOrdonnanceCheckMapper;
import com.calvatro.oms.backend.order.model.dto.SoCancelReasonDTO;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPrescriptionProgressPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.model.vo.SoPrescriptionProgressVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.omsenum.OmsEnums;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.service.SoPrescriptionProgressService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.util.ValidUtils;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import ody.soa.oms.OrderPrescriptionProgressService;
import ody.soa.oms.request.SoPrescriptionProgressCodeSyncRequest;
import ody.soa.oms.request.ThridRxAuditRequest;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@SoaServiceRegister(interfaceClass = OrderPrescriptionProgressService.class)
@Service
public class OrderPrescriptionProgressServiceImpl implements OrderPrescriptionProgressService {
    private static final Logger LOGGER = LogUtils.getLogger(OrderPrescriptionProgressServiceImpl.class);

    @Resource
    OmsDecouplingService omsDecouplingService;
    @Resource
    OrderManager orderManager;
    @Value("${api.presignfileurl}")
    private String apiPresignfileUrl;
    @Value("${api.presignfileurltime}")
    private Long apiPresignfileurlTime;
    @Resource
    private SoService soService;
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private SoMapper soMapper;
    @Resource
    private SoPrescriptionProgressService soPrescriptionProgressService;
    @Resource
    private SoOrderRxService soOrderRxService;
    @Resource
    private SoOrdonnanceCheckMapper soOrdonnanceCheckMapper;
    @Resource
    private OssService ossService;

    // 接口废弃
    @Deprecated
    @Override
    public OutputDTO<Boolean> soPrescriptionProgressCodeSync(InputDTO<SoPrescriptionProgressCodeSyncRequest> inputDTO) {
        LOGGER.info("【远程医疗处方信息回调，申请处方进度同步】调用参数为" + JSON.toJSONString(inputDTO));
        // The worker does the validation, storage and status changes, and this method returns its
        // result unchanged.
        OutputDTO<Boolean> booleanOutputDTO = getBooleanOutputDTO(inputDTO);
        return booleanOutputDTO;
    }

    /**
     * Returns an error result with code "1" when the incoming progress code is already stored for
     * the order, or when a pass (code 6) is already stored. Otherwise it returns success after all
     * the writes below.
     */
    private OutputDTO<Boolean> getBooleanOutputDTO(InputDTO<SoPrescriptionProgressCodeSyncRequest> inputDTO) {
        ValidUtils.notNull(inputDTO);
        LOGGER.info("【远程医疗处方信息回调，申请处方进度同步】调用参数为" + JSON.toJSONString(inputDTO));
        LOGGER.info("【" + inputDTO.getData() + "申请处方进度同步】参数:" + JSON.toJSONString(inputDTO));
        //1.校验
        SoPrescriptionProgressCodeSyncRequest dto = inputDTO.getData();
        ValidUtils.notNull(dto);
        ValidUtils.fieldNotNull(dto, "orderCode");
        ValidUtils.fieldNotNull(dto, "prescriptionProgressCode");
        ValidUtils.fieldNotNull(dto, "prescriptionProgressDesc");
        ValidUtils.fieldNotNull(dto, "prescriptionProgressTime");
        LOGGER.info("订单编号为：{}，远程医疗审方进度回调结果为：{}", dto.getOrderCode(), JSON.toJSONString(inputDTO));
        LOGGER.info("【" + inputDTO.getData().getOrderCode() + "申请处方进度同步】参数:" + JSON.toJSONString(inputDTO));
        //判断数据库是否已经保存开方进度信息
        List<SoPrescriptionProgressVO> progressList = soPrescriptionProgressService.list(new Q().eq("orderCode", dto.getOrderCode()));
        LOGGER.info("订单编号为：{}，远程医疗审方进度回调结果为：{}，根据订单编号查询已经保存审方进度信息返回结果为：{}", dto.getOrderCode(), JSON.toJSONString(inputDTO), CollectionUtils.isEmpty(progressList) ? "" : JSON.toJSONString(progressList));
        if (!CollectionUtils.isEmpty(progressList) && progressList.size() > 0) {
            for (SoPrescriptionProgressVO p : progressList) {
                // The duplicate check runs before the pass check for each row. With stored codes
                // [6] and an incoming 6, the "already exists" message is returned. With stored [6]
                // and an incoming 3, the second check returns "already passed".
                if (p.getPrescriptionProgressCode().equals(dto.getPrescriptionProgressCode())) {
                    return SOAs.resultError("该订单对应的申请处方进度已存在", "1");
                }
                //已有审方通过记录，不进行后续操作
                if (p.getPrescriptionProgressCode().equals(6)) {
                    return SOAs.resultError("该订单的申请处方已审方通过", "1");
                }
            }
        }
        // Loads only the listed columns. companyId is copied into the new progress row, and
        // orderCode is used later for the check update and the cancel lookup.
        SoVO so = soService.get(new Q(new String[]{"orderCode", "orderStatus", "companyId", "sysSource"
                , "defineCancelReason", "orderCsCancelReason"}).eq("orderCode", dto.getOrderCode()));
        //2.保存开方进度信息
        Date now = new Date();
        // The progress row is written before any status branching. Codes outside both branches
        // below, such as 4, still leave a history row and the prescription-record merge.
        SoPrescriptionProgressPO progress = new SoPrescriptionProgressPO();
        progress.setOrderCode(dto.getOrderCode());
        progress.setPrescriptionProgressCode(dto.getPrescriptionProgressCode());
        progress.setPrescriptionProgressDesc(dto.getPrescriptionProgressDesc());
        progress.setPrescriptionProgressTime(dto.getPrescriptionProgressTime());
        progress.setRejectReason(dto.getRejectReason());
        progress.setPrescriptionUrl(dto.getPrescriptionUrl());
        progress.setIsDeleted(0);
        progress.setCompanyId(so.getCompanyId());
        progress.setCreateTime(now);
        progress.setCreateTimeDb(now);
        progress.setUpdateTime(now);
        progress.setUpdateTimeDb(now);
        // Once this row is stored, a later callback with the same code for this order is rejected
        // by the check above.
        soPrescriptionProgressService.addWithTx(progress);
        //3.更新订单处方的处方地址、三方处方ID和处方单号
        if (StringUtils.isNotBlank(dto.getPrescriptionUrl()) || StringUtils.isNotBlank(dto.getThirdPrescriptionId()) || StringUtils.isNotBlank(dto.getCfzxPrescriptionCode())) {
            List<SoOrderRxVO> soOrderRxVOList = soOrderRxService.list(new Q(new String[]{"orderCode", "prescriptionUrl", "thirdPrescriptionId", "rxOrderCode"}).eq("orderCode", dto.getOrderCode()));
            String prescriptionUrl = null;
            String thirdPrescriptionId = null;
            String rxOrderCode = null;
            // With no stored prescription row, the fallbacks stay null, so only the non-blank
            // incoming values are set.
            if (!CollectionUtils.isEmpty(soOrderRxVOList)) {
                prescriptionUrl = soOrderRxVOList.get(0).getPrescriptionUrl();
                thirdPrescriptionId = soOrderRxVOList.get(0).getThirdPrescriptionId();
                rxOrderCode = soOrderRxVOList.get(0).getRxOrderCode();
            }
            SoOrderRxPO rxPO = new SoOrderRxPO();
            rxPO.setOrderCode(dto.getOrderCode());
            rxPO.setPrescriptionUrl(StringUtils.isNotBlank(dto.getPrescriptionUrl()) ? dto.getPrescriptionUrl() : prescriptionUrl);
            rxPO.setThirdPrescriptionId(StringUtils.isNotBlank(dto.getThirdPrescriptionId()) ? dto.getThirdPrescriptionId() : thirdPrescriptionId);
            rxPO.setRxOrderCode(StringUtils.isNotBlank(dto.getCfzxPrescriptionCode()) ? dto.getCfzxPrescriptionCode() : rxOrderCode);
            rxPO.setUpdateTime(new Date());
            // The field names given here choose which prescription columns are written for the
            // matching orderCode, including updateTime.
            soOrderRxService.updateFieldsWithTx(rxPO, "orderCode", "prescriptionUrl", new String[]{"updateTime", "thirdPrescriptionId", "rxOrderCode"});

        }
        //4.处方审核通过，更新订单处方审核状态为通过
        if (dto.getPrescriptionProgressCode().equals(6)) {
            SoOrderRxPO rxPO = new SoOrderRxPO();
            rxPO.setOrderCode(dto.getOrderCode());
            rxPO.setPrescriptionAuditStatus(2);
            rxPO.setPrescriptionAuditTime(new Date());

            soOrderRxService.updateFieldsWithTx(rxPO, "orderCode", "prescriptionAuditStatus", new String[]{"prescriptionAuditTime"});
            // The sync message is published only when updateCheckPass reports at least one changed
            // check row.
            int numUpdate = soOrdonnanceCheckMapper.updateCheckPass(so.getOrderCode());
            if (numUpdate > 0) {
                //发送处方审核状态同步消息
                JSONObject request = new JSONObject();
                request.put("orderCode", so.getOrderCode());
                request.put("businessType", 1);
                // businessType 1 and this topic carry the audit status change. The last argument
                // names the public sync method as the message source.
                omsDecouplingService.businessDo(request, OmqTopicSceneEnum.OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN, OrderPrescriptionProgressServiceImpl.class.getName() + ".soPrescriptionProgressCodeSync");
            }
        } else //5.处方不通过，更新订单处方审核状态为不通过
            if (dto.getPrescriptionProgressCode().equals(1) || dto.getPrescriptionProgressCode().equals(2)
                    || dto.getPrescriptionProgressCode().equals(9) || dto.getPrescriptionProgressCode().equals(3)
                    || dto.getPrescriptionProgressCode().equals(5) || dto.getPrescriptionProgressCode().equals(7)
                    || dto.getPrescriptionProgressCode().equals(8)) {
                SoOrderRxPO rxPO = new SoOrderRxPO();
                rxPO.setOrderCode(dto.getOrderCode());
                rxPO.setPrescriptionAuditStatus(3);
                rxPO.setPrescriptionAuditTime(new Date());
                soOrderRxService.updateFieldsWithTx(rxPO, "orderCode", "prescriptionAuditStatus", new String[]{"prescriptionAuditTime"});
                //更新退货单,处方不通过，售后单变更为审核拒绝
                //退单状态4020 理由 开方超时或失败
                updateSoOrderCancelled(dto, so);
            }
        return SOAs.sucess(Boolean.TRUE);

    }

    /**
     * Maps the progress code to a cancel reason ID and description. Each listed case also moves
     * this order's return orders from return status 4000 to 4020, with a fixed audit reason. The
     * default branch leaves the reason ID null and touches no return orders. The method then
     * builds the cancel fields and passes them to the order manager.
     */
    private void updateSoOrderCancelled(SoPrescriptionProgressCodeSyncRequest dto, SoVO so) {
        Integer prescriptionProgressCode = dto.getPrescriptionProgressCode();
        String orderCancelledDesc = null;
        Integer orderCancelReasonId = null;
        LOGGER.info("订单号为{}的原始取消原因类型是{}", dto.getOrderCode(), prescriptionProgressCode);
        // The switch unboxes the Integer progress code.
        switch (prescriptionProgressCode) {
            case 1:
                orderCancelReasonId = OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSWJZQX.getCode();
                soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", 4020, "auditReason", "开方超时或失败").eq("orderCode", dto.getOrderCode()).eq("returnStatus", 4000));
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_TIMEOUT_TREATMENT.getDesc();
                break;
            case 2:
                orderCancelReasonId = OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YHQXWZ.getCode();
                soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", 4020, "auditReason", "开方超时或失败").eq("orderCode", dto.getOrderCode()).eq("returnStatus", 4000));
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_BY_USER.getDesc();
                break;
            case 3:
                orderCancelReasonId = OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSBHCFSQ.getCode();
                soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", 4020, "auditReason", "开方超时或失败").eq("orderCode", dto.getOrderCode()).eq("returnStatus", 4000));
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_PRESCRIPTION_REJECT.getDesc();
                break;
            case 5:
                orderCancelReasonId = OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSCSWKF.getCode();
                soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", 4020, "auditReason", "开方超时或失败").eq("orderCode", dto.getOrderCode()).eq("returnStatus", 4000));
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_TIMEOUT_PRESCRIPTION.getDesc();
                break;
            case 7:
                orderCancelReasonId = OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSSFBTG.getCode();
                soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", 4020, "auditReason", "开方超时或失败").eq("orderCode", dto.getOrderCode()).eq("returnStatus", 4000));
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_PHARMACIST_NOT_PASS.getDesc();
                break;
            case 8:
                orderCancelReasonId = OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSCSWSF.getCode();
                soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", 4020, "auditReason", "开方超时或失败").eq("orderCode", dto.getOrderCode()).eq("returnStatus", 4000));
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_TIMEOUT_NOT_AUDIT.getDesc();
                break;
            case 9:
                orderCancelReasonId = OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_XTBHCF.getCode();
                soReturnService.updateFieldsByParamWithTx(new UF("returnStatus", 4020, "auditReason", "开方超时或失败").eq("orderCode", dto.getOrderCode()).eq("returnStatus", 4000));
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_PHARMACIST_NOT_PASS.getDesc();
                break;
            default:
                // Only the description is set here, so orderCancelReasonId stays null when it
                // reaches the DTO below.
                orderCancelledDesc = OrderCancelledEnum.ORDER_CANCELLED_TIMEOUT_TREATMENT.getDesc();
        }
        LOGGER.info("订单号为{}，远程医疗的取消原因是{}，对应中台的取消原因是{}", dto.getOrderCode(), dto.getRejectReason(), orderCancelledDesc);
        SoPO soPO = new SoPO();
        String desc = "(" + dto.getRejectReason() + ")";
        soPO.setOrderCancelDate(new Date());
        soPO.setOrderCode(dto.getOrderCode());
        // This value is copied into the DTO and then overwritten there.
        soPO.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_SYS);
        soPO.setOrderCsCancelReason(dto.getPrescriptionProgressDesc());
        // Marks the order as cancelled in the fields handed to the order manager.
        soPO.setIsCancelled(1);
        // Reads the order again to get its current custom cancel reason before merging the new
        // description into it.
        SoPO so1 = soService.getPO(new Q().eq("orderCode", so.getOrderCode()));
        String defineCancelReason1 = so1.getDefineCancelReason();
        if (StringUtils.isNotBlank(defineCancelReason1)) {
            // Existing text with a parenthesis gets the description put inside the first one.
            // Example: "Late(x)" with description "Rejected" becomes "Late(Rejected,x)".
            if (defineCancelReason1.contains("(")) {
                String temp = "(" + dto.getPrescriptionProgressDesc() + ",";
                defineCancelReason1 = defineCancelReason1.replaceFirst("\\(", temp);
            } else {
                // Existing text without a parenthesis gets the description appended. Example:
                // "Late" becomes "Late(Rejected)".
                defineCancelReason1 = defineCancelReason1 + "(" + dto.getPrescriptionProgressDesc() + ")";
            }
        } else {
            // A blank existing reason is replaced by the description alone.
            defineCancelReason1 = dto.getPrescriptionProgressDesc();
        }
        // Caps the merged reason at 50 characters and cuts off anything past that.
        if (defineCancelReason1.length() > 50) {
            defineCancelReason1 = defineCancelReason1.substring(0, 50);
        }
        soPO.setDefineCancelReason(defineCancelReason1);
        SoCancelReasonDTO soCancelReasonDTO = new SoCancelReasonDTO();
        // Copies the matching properties from soPO into the DTO. The two setters after it must run
        // after this copy, or the copy would overwrite them.
        BeanUtils.copyProperties(soPO, soCancelReasonDTO);
        // Replaces the copied SoConstant operate type with the system cancel reason-config code.
        soCancelReasonDTO.setOrderCanceOperateType(OmsEnums.REASON_CONFIG_CANCELORDER_SYSTEM.getCode());
        soCancelReasonDTO.setOrderCancelReasonId(orderCancelReasonId);
        // The order manager applies the cancellation with the assembled reason fields.
        orderManager.updateSoCancelReason(soCancelReasonDTO);
    }

    @Override
    public OutputDTO<Boolean> thirdPrescriptionAudit(InputDTO<ThridRxAuditRequest> inputDTO) {
        // Any exception from the delegate, including one thrown by a null input, is caught here.
        try {
            soOrderRxService.thirdPrescriptionAudit(inputDTO.getData());
            return SOAs.sucess(Boolean.TRUE);
        } catch (Exception e) {
            // Only the exception message is logged, not the stack trace. The caller gets an error
            // result instead of the exception.
            LOGGER.error("三方互联网药师审核同步失败；{}", e.getMessage());
            return SOAs.error("三方互联网药师审核同步失败");
        }
    }

}
