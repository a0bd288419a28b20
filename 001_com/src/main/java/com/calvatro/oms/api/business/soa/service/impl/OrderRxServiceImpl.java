/*
 * Exposes prescription operations over SOA: an existence check by prescription id, a batch save
 * keyed by external order code, a pharmacist audit update, and a single add guarded by a per-order
 * lock. orderRxSave loads the matching orders and existing prescription records in two bulk
 * queries. It then has generateSoOrderRx sort each request into an insert list, an update list or
 * an immediate failure response. Inserts are written as one batch and updates row by row.
 * addOrderRx runs in a transaction, holds a lock keyed by order code or external order code until
 * that transaction completes, and can move a paid DDJK_DISEASE_TEAM order to TO_DELIVERY.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.github.trang.typehandlers.util.EncryptUtil;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Maps;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.QueryParam;
import com.calvatro.exception.model.OdyBusinessException;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.enums.OrderSourceEnum;
import com.calvatro.oms.backend.order.model.po.SoOrderRxPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;
import com.calvatro.oms.backend.order.model.vo.SoOrdonnanceCheckVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.order.service.SoOrdonnanceCheckService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.util.UploadPrescriptionUtils;
import com.calvatro.oms.backend.util.OSeqHelper;
import com.calvatro.oms.backend.util.ValidationUtils;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.SoaUtil;
import com.calvatro.soa.annotation.SoaServiceRegister;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;
import javax.validation.ConstraintViolation;

import ody.soa.oms.OrderRxService;
import ody.soa.oms.request.OrderRxAddRequest;
import ody.soa.oms.request.OrderRxQueryRequest;
import ody.soa.oms.request.OrderRxSaveRequest;
import ody.soa.oms.request.RxAuditRequest;
import ody.soa.oms.response.OrderRxSaveResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.TransactionSynchronizationAdapter;
import org.springframework.transaction.support.TransactionSynchronizationManager;

@SoaServiceRegister(interfaceClass = OrderRxService.class)
@Service("OrderRxService")
public class OrderRxServiceImpl implements OrderRxService {

    private final Logger logger = LogUtils.getLogger(this.getClass());

    @Resource
    SoOrderRxService soOrderRxService;

    @Resource
    private SoService soService;

    @Resource
    private OrderStatusService orderStatusService;

    @Resource
    private SoOrdonnanceCheckService soOrdonnanceCheckService;

    /**
     * Serializes addOrderRx calls for the same order code or external order code.
     */
    @Resource
    private IProjectLock projectLock;


    @Override
    public OutputDTO<Boolean> OrderRxQuery(InputDTO<OrderRxQueryRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null) {
            return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
        }
        // The request is copied onto a PO only to read its prescriptionId; the response is that
        // id's existence flag wrapped as a success.
        SoOrderRxPO soOrderRxPO = inputDTO.getData().copyTo(new SoOrderRxPO());
        boolean soOrderRxIsExist = soOrderRxService.getSoOrderRxIsExist(soOrderRxPO.getPrescriptionId());
        return SoaUtil.resultSucess(soOrderRxIsExist);
    }

    @Override
    public OutputDTO<List<OrderRxSaveResponse>> orderRxSave(InputDTO<List<OrderRxSaveRequest>> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null || inputDTO.getData().size() == 0) {
            return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
        }
        // Caps the batch at 100, since every external code goes into the IN lists of the two bulk
        // queries below.
        if (inputDTO.getData().size() > 100) {
            return SoaUtil.resultError("数据大小超过100", "ORN-1000-00-000");
        }
        List<OrderRxSaveRequest> orderRxSaveRequestList = inputDTO.getData();
        List<String> outOrderCodeList = new ArrayList<>();
        for (OrderRxSaveRequest orderRxSaveRequest : orderRxSaveRequestList) {
            outOrderCodeList.add(orderRxSaveRequest.getOutOrderCode());
        }
        // Only non-deleted orders are read, and only their outOrderCode and orderCode. The merge
        // function keeps the first order when two share an external code.
        List<SoVO> soVOS = soService.list((new Q("outOrderCode", "orderCode").in("outOrderCode", outOrderCodeList)).eq("isDeleted", 0));
        Map<String, SoVO> soVOMap = soVOS.stream().collect(Collectors.toMap(SoVO::getOutOrderCode, Function.identity(), (k1, k2) -> k1));
        // Existing prescription records are matched on thirdSourceNo, which generateSoOrderRx
        // fills with the external order code. A hit here means update, and a miss means insert.
        List<SoOrderRxVO> soOrderRxVOS = soOrderRxService.list((new Q("id", "thirdSourceNo").in("thirdSourceNo", outOrderCodeList)).eq("isDeleted", 0));
        Map<String, SoOrderRxVO> soOrderRxVOMap = soOrderRxVOS.stream().collect(Collectors.toMap(SoOrderRxVO::getThirdSourceNo, Function.identity(), (k1, k2) -> k1));
        List<SoOrderRxVO> soOrderRxVOlist = new ArrayList<>();
        List<SoOrderRxVO> updateOrderRxVOlist = new ArrayList<>();
        List<OrderRxSaveResponse> list = new ArrayList<>();
        for (OrderRxSaveRequest orderRxSaveRequest : orderRxSaveRequestList) {
            // The insert-or-update choice comes from the map loaded before the loop and is not
            // refreshed. Two requests with the same new outOrderCode in one batch are therefore
            // both queued as inserts.
            if (soOrderRxVOMap.get(orderRxSaveRequest.getOutOrderCode()) != null) {
                logger.info("OrderRxSave处方信息存在,进行更新,OutOrderCode:{}", orderRxSaveRequest.getOutOrderCode());
                /**  更新处方信息  */
                generateSoOrderRx(list, orderRxSaveRequest, soOrderRxVOlist, updateOrderRxVOlist, soVOMap, 1, soOrderRxVOMap.get(orderRxSaveRequest.getOutOrderCode()));
            } else {
                logger.info("OrderRxSave处方信息不存在,进行添加,OutOrderCode:{}", orderRxSaveRequest.getOutOrderCode());
                /**  添加处方信息  */
                generateSoOrderRx(list, orderRxSaveRequest, soOrderRxVOlist, updateOrderRxVOlist, soVOMap, 0, null);
            }
        }
        // This is reached when every request failed its image upload. The failure entries are
        // returned and nothing is written.
        if (soOrderRxVOlist.size() == 0 && updateOrderRxVOlist.size() == 0) {
            return SoaUtil.resultSucess(list);
        }
        // The response list ends up with failure entries first, added during generation, then
        // inserted records, then updated ones.
        soOrderRxService.batchAddWithTx(soOrderRxVOlist);
        for (SoOrderRxVO updaRxVO : updateOrderRxVOlist) {
            soOrderRxService.updateOrderRxById(updaRxVO);
        }
        for (SoOrderRxVO soOrderRxVO : soOrderRxVOlist) {
            OrderRxSaveResponse orderRxSaveResponse = new OrderRxSaveResponse();
            // Success entries carry the external order code in both outOrderCode and cfjNumber.
            orderRxSaveResponse.setOutOrderCode(soOrderRxVO.getOutOrderCode());
            orderRxSaveResponse.setCfjNumber(soOrderRxVO.getOutOrderCode());
            orderRxSaveResponse.setCode(200);
            orderRxSaveResponse.setMessage("成功");
            orderRxSaveResponse.setStatus("success");
            list.add(orderRxSaveResponse);
        }
        for (SoOrderRxVO soOrderRxVO : updateOrderRxVOlist) {
            OrderRxSaveResponse orderRxSaveResponse = new OrderRxSaveResponse();
            orderRxSaveResponse.setOutOrderCode(soOrderRxVO.getOutOrderCode());
            orderRxSaveResponse.setCfjNumber(soOrderRxVO.getOutOrderCode());
            orderRxSaveResponse.setCode(200);
            orderRxSaveResponse.setMessage("成功");
            orderRxSaveResponse.setStatus("success");
            list.add(orderRxSaveResponse);
        }
        return SoaUtil.resultSucess(list);
    }

    /**
     * @##param list 保存处方接口返回结果
     * @##param orderRxSaveRequest 保存处方接口请求的入参
     * @##param soOrderRxVOlist 新增处方信息
     * @##param updateOrderRxVOlist 更新处方信息
     * @##param soVOMap 当前订单信息
     * @##param isUpdateOrAdd 0:新增,1:更新
     * @##param rxVo 历史处方数据
     * @##return void
     */
    private void generateSoOrderRx(List<OrderRxSaveResponse> list, OrderRxSaveRequest orderRxSaveRequest, List<SoOrderRxVO> soOrderRxVOlist, List<SoOrderRxVO> updateOrderRxVOlist, Map<String, SoVO> soVOMap, Integer isUpdateOrAdd, SoOrderRxVO rxVo) {
        SoOrderRxVO soOrderRxVO = new SoOrderRxVO();

        // Uses the internal order code when an order matches the external code. Otherwise the
        // external code itself is used; for example, "A1" with no stored order gives orderCode
        // "A1".
        String orderCode = soVOMap.get(orderRxSaveRequest.getOutOrderCode()) == null ? orderRxSaveRequest.getOutOrderCode() : soVOMap.get(orderRxSaveRequest.getOutOrderCode()).getOrderCode();
        Boolean result = true;
        // The image is saved only for a non-empty prescUrl, and the new VO is passed along with
        // it. result stays true when no URL is sent, so such requests still proceed.
        if (orderRxSaveRequest.getPrescUrl() != null && orderRxSaveRequest.getPrescUrl().length() > 0) {
            result = soOrderRxService.savePrescription(orderCode, orderRxSaveRequest.getPrescUrl(), soOrderRxVO);
        }
        // A failed upload adds a 400 failure entry and returns before queuing, so nothing is
        // written for this request.
        if (!result) {
            logger.info("处方图片上传失败,OutOrderCode:{},prescUrl:{}", orderRxSaveRequest.getOutOrderCode(), orderRxSaveRequest.getPrescUrl());
            OrderRxSaveResponse orderRxSaveResponse = new OrderRxSaveResponse();
            orderRxSaveResponse.setOutOrderCode(orderRxSaveRequest.getOutOrderCode());
            orderRxSaveResponse.setCfjNumber(orderRxSaveRequest.getOutOrderCode());
            orderRxSaveResponse.setCode(400);
            orderRxSaveResponse.setMessage("保存处方笺失败！");
            orderRxSaveResponse.setStatus("failure");
            list.add(orderRxSaveResponse);
            return;
        }
        soOrderRxVO.setOrderCode(orderCode);
        // Optional fields are set only when present and non-empty; otherwise they stay null in the
        // new VO, including on the update path.
        if (orderRxSaveRequest.getMobile() != null && orderRxSaveRequest.getMobile().length() > 0) {
            soOrderRxVO.setPatientMobile(orderRxSaveRequest.getMobile());
        }
        if (orderRxSaveRequest.getPatientName() != null && orderRxSaveRequest.getPatientName().length() > 0) {
            soOrderRxVO.setPatientName(orderRxSaveRequest.getPatientName());
        }
        if (orderRxSaveRequest.getPatientSex() != null && orderRxSaveRequest.getPatientSex().length() > 0) {
            // Exactly "男" maps to 1; any other non-empty value maps to 0.
            soOrderRxVO.setPatientSex(("男".equals(orderRxSaveRequest.getPatientSex()) ? 1 : 0));
        }
        if (orderRxSaveRequest.getPatientAge() != null) {
            soOrderRxVO.setPatientAge(orderRxSaveRequest.getPatientAge());
        }
        if (orderRxSaveRequest.getCfjNumber() != null && orderRxSaveRequest.getCfjNumber().length() > 0) {
            soOrderRxVO.setPrescriptionId(orderRxSaveRequest.getCfjNumber());
        }
        // thirdSourceNo is the key orderRxSave uses to find existing records on later calls.
        soOrderRxVO.setThirdSourceNo(orderRxSaveRequest.getOutOrderCode());
        soOrderRxVO.setOutOrderCode(orderRxSaveRequest.getOutOrderCode());
        // A value of 0 inserts with a fresh id from OSeqHelper. Otherwise the existing record's id
        // is reused and its medicalOtcType is carried over, so rxVo must be non-null on that path;
        // orderRxSave supplies it from its lookup map.
        if (isUpdateOrAdd == 0) {
            Long addId = OSeqHelper.nextUuid();
            soOrderRxVO.setId(addId);
            soOrderRxVOlist.add(soOrderRxVO);
        } else {
            soOrderRxVO.setId(rxVo.getId());
            soOrderRxVO.setMedicalOtcType(rxVo.getMedicalOtcType());
            updateOrderRxVOlist.add(soOrderRxVO);
        }


    }

    /**
     * 处方审核SOA接口
     *
     * @param inputDTO 处方审核请求
     * @return com.calvatro.soa.OutputDTO<java.lang.Boolean>
     */
    @Override
    public OutputDTO<Boolean> rxAudit(InputDTO<RxAuditRequest> inputDTO) {
        logger.info("处方审核SOA接口入参:{}", JSON.toJSONString(inputDTO));
        if (inputDTO == null || inputDTO.getData() == null) {
            return SoaUtil.resultError("参数不能为空");
        }
        // Runs bean validation on the request and joins every violation message with ";" into one
        // error.
        Set<ConstraintViolation<RxAuditRequest>> constraintViolationSet = ValidationUtils.validate(inputDTO.getData(), true);
        if (CollectionUtils.isNotEmpty(constraintViolationSet)) {
            String msg = constraintViolationSet.stream().map(ConstraintViolation::getMessage).collect(Collectors.joining(";"));
            return SoaUtil.resultError(msg);
        }
        RxAuditRequest requestData = inputDTO.getData();
        // The order code is the part of externalCode before the first "_"; for example, "SO123_2"
        // gives "SO123". A value without "_" is used whole.
        String orderCode = requestData.getExternalCode().split("_")[0];
        SoOrdonnanceCheckPO checkPO = soOrdonnanceCheckService.getPO(new Q().eq("orderCode", orderCode));
        if (checkPO == null) {
            return SoaUtil.resultError("订单没有处方药审核信息");
        }
        SoOrdonnanceCheckVO checkVO = new SoOrdonnanceCheckVO();
        // Copies same-named properties from the request, then sets id and orderCode so the update
        // targets the existing check row.
        BeanUtils.copyProperties(requestData, checkVO);
        checkVO.setId(checkPO.getId());
        checkVO.setOrderCode(orderCode);
        try {
            soOrdonnanceCheckService.updatePharmacistServiceWithTx(checkVO);
        } catch (OdyBusinessException ode) {
            return SoaUtil.resultError(ode.getMessage());
        } catch (Exception e) {
            logger.error("SOA处方审核异常", e);
            return SoaUtil.resultError("处方审核异常");
        }
        return SoaUtil.resultSucess(true);
    }

    /**
     * 处方接口保存-添加
     *
     * @param inputDTO
     * @return OutputDTO<Boolean>
     */
    @Transactional(transactionManager = "transactionManager", rollbackFor = Exception.class)
    public OutputDTO<Boolean> addOrderRx(InputDTO<OrderRxAddRequest> inputDTO) {
        if (inputDTO == null || inputDTO.getData() == null) {
            return SoaUtil.resultError("参数不能为空", "ORN-1000-00-000");
        }
        OrderRxAddRequest dto = (inputDTO.getData());
        // At least one code is required, and orderCode takes priority over outOrderCode for both
        // the lock key and the order lookup.
        if (org.apache.commons.lang3.StringUtils.isEmpty(dto.getOrderCode()) && StringUtils.isEmpty(dto.getOutOrderCode())) {
            return SOAs.error("订单号和外部订单号不能同时为空");
        }
        String lockKey = StringUtils.isNotEmpty(dto.getOrderCode()) ? dto.getOrderCode() : dto.getOutOrderCode();
        logger.info("[" + lockKey + "订单保存就诊人]  参数为:" + JSON.toJSONString(inputDTO));
        boolean lock = false;
        try {
            // If the lock is not obtained, the whole body is skipped and the method still falls
            // through to the success result at the end.
            lock = this.projectLock.tryLock(lockKey);
            if (lock) {
                //校验订单是否存在
                QueryParam qp = new QueryParam();
                if (StringUtils.isNotEmpty(dto.getOrderCode())) {
                    qp.eq("orderCode", dto.getOrderCode());
                } else {
                    qp.eq("outOrderCode", dto.getOutOrderCode());
                }
                List<SoPO> soList = soService.listPO(qp);
                if (CollectionUtils.isEmpty(soList)) {
                    return SOAs.error(String.format("订单不存在，订单号或外部订单号：%s", StringUtils.isEmpty(dto.getOrderCode()) ? dto.getOutOrderCode() : dto.getOrderCode()));
                }
                // Only the first matching order is used.
                SoPO so = soList.get(0);
                // Orders in SIGNED, COMPLETED or CLOSED status are rejected, with the status name
                // in the message.
                if (Objects.equals(so.getOrderStatus(), OrderStatus.SIGNED.code) || Objects.equals(so.getOrderStatus(), OrderStatus.COMPLETED.code) || Objects.equals(so.getOrderStatus(), OrderStatus.CLOSED.code)) {
                    return SOAs.error("订单状态为" + OrderStatus.of(so.getOrderStatus()).name);
                }
                qp = new QueryParam().eq("orderCode", so.getOrderCode());
                List<SoOrderRxPO> soOrderRxList = soOrderRxService.listPO(qp);
                // If the order already has any prescription record, no new one is added. The
                // status promotion below still applies, so a repeated call can still move a paid
                // order on.
                if (CollectionUtils.isNotEmpty(soOrderRxList)) {
                    /** 已经有处方时不执行添加处方操作 */
                    // 来源为DDJK_DISEASE_TEAM且订单已支付时，订单状态更新为待发货
                    if (Objects.equals(so.getOrderSource(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode()) && Objects.equals(so.getOrderStatus(), OrderStatus.PAIED.code)) {
                        Map<String, Object> moreUpdate = Maps.newHashMap();
                        moreUpdate.put("updateTime", new Date());
                        orderStatusService.updateByCodeListWithTx(OrderStatus.TO_DELIVERY, ImmutableList.of(so.getOrderCode()), moreUpdate);
                    }
                    return SOAs.sucess(true);
                }
                SoOrderRxPO soOrderRxPO = new SoOrderRxPO();
                // Copies request properties by name. A blank orderCode is filled from the found
                // order, which covers calls made with outOrderCode only.
                BeanUtils.copyProperties(dto,soOrderRxPO);
                if (StringUtils.isBlank(soOrderRxPO.getOrderCode())) {
                    soOrderRxPO.setOrderCode(so.getOrderCode());
                }
                try {
                    // The stored URL is replaced by the result of uploadPrescription. Any
                    // exception there returns an error before an id is assigned or anything is
                    // inserted.
                    String preUrl = UploadPrescriptionUtils.uploadPrescription(soOrderRxPO.getPrescriptionUrl());
                    soOrderRxPO.setPrescriptionUrl(preUrl);
                } catch (Exception e) {
                    logger.info("添加就诊人接口 处方图片上传失败,orderCode:{},prescUrl:{},异常信息为:{}", new Object[]{so.getOrderCode(), soOrderRxPO.getPrescriptionUrl(), e});
                    return SOAs.error("处方笺上传失败");
                }
                Long id = OSeqHelper.nextUuid();
                soOrderRxPO.setId(id);
                //手机号、证件号加密保存
                if(soOrderRxPO.getPatientMobile()!=null){
                    soOrderRxPO.setPatientMobile(EncryptUtil.encrypt(soOrderRxPO.getPatientMobile()));
                }
                if(soOrderRxPO.getCardNo()!=null){
                    soOrderRxPO.setCardNo(EncryptUtil.encrypt(soOrderRxPO.getCardNo()));
                }

                soOrderRxService.addWithTx(soOrderRxPO);
                // 来源为DDJK_DISEASE_TEAM且订单已支付时，订单状态更新为待发货
                if (Objects.equals(soList.get(0).getOrderSource(), OrderSourceEnum.DDJK_DISEASE_TEAM.getCode()) && Objects.equals(so.getOrderStatus(), OrderStatus.PAIED.code)) {
                    Map<String, Object> moreUpdate = Maps.newHashMap();
                    moreUpdate.put("updateTime", new Date());
                    orderStatusService.updateByCodeListWithTx(OrderStatus.TO_DELIVERY, ImmutableList.of(so.getOrderCode()), moreUpdate);
                }
            }
        } finally {
            // The lock is released only when it was actually acquired, including on early returns
            // inside the try, and not before the surrounding transaction has completed.
            if (lock) {
                // Under an active transaction, the lock is released in afterCompletion, after
                // commit or rollback, so a concurrent call cannot see an uncommitted insert and
                // add a second record. With no synchronization active, it is released at once.
                if (TransactionSynchronizationManager.isSynchronizationActive()) {
                    TransactionSynchronizationManager.registerSynchronization(new TransactionSynchronizationAdapter() {
                        @Override
                        public void afterCompletion(int status) {
                            projectLock.unlock(lockKey);
                        }
                    });
                } else {
                    projectLock.unlock(lockKey);
                }
            }
        }
        return SoaUtil.resultSucess(Boolean.TRUE);
    }
}
