/*
 * Consumes after-sale status messages keyed by an external refund id, applies the new status to
 * the matching return record, and passes the change on to the order, stock, a sync message and the
 * store system. process parses the message and serialises work per refund id through a short
 * try-lock. It first lets the return service attempt a direct status update, and only if that
 * reports failure does it look the return up and run its own transition rules. Stale or same-level
 * statuses are ignored, while a status for an unknown return, or for an O2O return not yet synced
 * to the store system, backs the message out. When a return reaches 4099, updateSoStatus closes or
 * completes the order once the approved return quantities add up to the ordered quantity.
 */
package com.calvatro.oms.api.business.odts.mq.handler.impl;

import cn.hutool.core.date.DateTime;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.Lists;
import com.calvatro.common.utils.string.StringUtil;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.oms.api.business.odts.mq.OdtsMessage;
import com.calvatro.oms.api.business.odts.mq.OdtsMessageType;
import com.calvatro.oms.api.business.odts.mq.handler.OdtsMessageHandler;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnSOStatusEnum;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.ReturnConstant;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.model.vo.SoReturnVO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.SoReturnItemService;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.oms.backend.order.service.ext.MdtAsyncServiceExt;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.util.BeanUtils;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Component;

/**
 * Spring bean registered as an OdtsMessageHandler; messageType() ties it to
 * refund-status-by-refund-id messages, and all per-message working data lives in locals of
 * process, so the injected services are the only shared state.
 */
@Component
public class RefundStatusByRefundIdHandler implements OdtsMessageHandler {
    private static final Logger LOGGER = LoggerFactory.getLogger(RefundStatusByRefundIdHandler.class);
    @Resource
    private SoReturnService soReturnService;
    @Resource
    private MdtAsyncServiceExt mdtAsyncServiceExt;
    @Resource
    private SoReturnItemService soReturnItemService;
    @Resource
    private SoItemService soItemService;
    @Resource
    private SoMapper soMapper;
    @Resource
    private OrderStatusService orderStatusService;
    @Resource
    private SoService soService;
    /**
     * Lock service used to serialise processing of the same refund id; process acquires it before
     * any database work and releases it in finally.
     */
    @Resource
    private IProjectLock projectLock;

    @Override
    public OdtsMessageType messageType() {
        return OdtsMessageType.REFUND_STATUS_BYREFUNDID;
    }


    @Override
    public void process(OdtsMessage message) throws Exception {
        LOGGER.info("售后状态消息接收 RefundStatusByRefundIdHandler--入参：{}", JSON.toJSONString(message));
        Map<?, ?> data = JSON.parseObject(message.getData(), HashMap.class);
        Map<?, ?> updates = JSON.parseObject(message.getUpdates(), HashMap.class);
        String refundId = (String) data.get("refundId");
        String refundStatus = (String)updates.get("refundStatus") ;
        Long auditTimestamp = (Long) updates.get("auditTime");
        Date auditTime = null;
        String auditUser = (String) updates.get("auditUser");
        // A blank refund id ends processing without throwing, unlike an unknown return further
        // down, which throws BackoutMessageException.
        if (StringUtil.isBlank(refundId)) {
            LOGGER.info("RefundStatusByRefundIdHandler消息参数不正确");
            return;
        }
        //并发控制
        String lockKey = "oms:returnStatusModifyHandler" + refundId;
        // Waits at most 1 ms; if the key is already held, the message is skipped by a normal
        // return rather than an exception. The lock is taken outside try, so finally only unlocks
        // a lock that was actually acquired.
        boolean lock = projectLock.tryLock(lockKey, 1L, TimeUnit.MILLISECONDS);
        if (!lock) {
            LOGGER.info("当前售后单正在处理:{}", refundId);
            return;
        }
        try {
            if(Objects.nonNull(auditTimestamp)){
                auditTime = new Date(auditTimestamp);
            }
            // A null or non-numeric refundStatus throws NumberFormatException here; because this
            // is inside try, the lock is still released.
            Integer returnStatus = new Integer(refundStatus);
            // returnReason stays null when refundDesc is absent and is used only by the direct
            // update attempt below.
            String returnReason = Objects.isNull(updates.get("refundDesc")) ? null : (String) updates.get("refundDesc");

            SoReturnPO soReturnPO = new SoReturnPO();
            soReturnPO.setOutReturnCode(refundId);
            soReturnPO.setReturnStatus(returnStatus);
            soReturnPO.setAuditTime(auditTime);
            soReturnPO.setAuditUserName(auditUser);
            soReturnPO.setReturnReason(returnReason);

            //通过update判断是否操作成功
            boolean flag = soReturnService.updateReturnStatus(soReturnPO);
            //更新成功直接退出
            if (flag) {
                return;
            }
            SoReturnVO soReturnVO = soReturnService.get(new Q().eq("outReturnCode", refundId));
            //非RR类型售后单推送4010时按4099处理
            if (soReturnVO != null && !Objects.equals(soReturnVO.getType(), ReturnConstant.RETURN_TYPE_RR) && Objects.equals(returnStatus, FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4010.getStatus())) {
                returnStatus = FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4099.getStatus();
            }
            // Forward-only rule: the incoming status must be numerically greater than the stored
            // one, except the 4001 appeal status, which is accepted at any stored status. Example:
            // stored 4010 with incoming 4099 proceeds; stored 4099 with incoming 4020 falls to the
            // else branch and is only logged.
            if (soReturnVO != null && (soReturnVO.getReturnStatus() < returnStatus || FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4001.getStatus().equals(returnStatus))) {

                //未传原因时沿用原审核原因
                String refundDesc = Objects.isNull(updates.get("refundDesc")) ?
                        soReturnVO.getAuditReason() : (String) updates.get("refundDesc");
                DateTime now = DateTime.now();
                //封装mdt售后状态更新参数
                JSONObject refundType = new JSONObject();
                // ismdt marks that the store system must be notified, isUpdate that the return row
                // must be written; both stay false for an ignored 4030 and for any status not
                // handled below.
                Boolean ismdt = false;
                Boolean isUpdate = false;
                String orderRefuseReason = null;
                // Collects the columns to write: returnStatus and updateTime are always included,
                // and each branch adds its own fields. Nothing is saved unless a branch sets
                // isUpdate.
                UpdateFieldParam updateFieldParam = new UF("returnStatus", returnStatus).update("updateTime", now);
                LOGGER.info("售后状态消息接收 RefundStatusByRefundIdHandler--soReturnVO.getReturnStatus:{},returnStatus:{},outRefundCode:{}",soReturnVO.getReturnStatus(), returnStatus,refundId);
                //更新售后单状态及属性
                if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4099.getStatus().equals(returnStatus)) {
                    //同意
                    refundType.put("refundType","agree");
                    refundType.put("refundStatus",2);
                    ismdt = true;
                    isUpdate = true;
                    BigDecimal actualReturnAmount = null;
                    // Uses the stored actual amount when it is positive; otherwise derives it as
                    // the applied amount minus freight, counting a null freight as zero. Example:
                    // applyReturnAmount 100.00 with freight 8.00 gives 92.00.
                    if(Objects.isNull(soReturnVO.getActualReturnAmount())
                            || soReturnVO.getActualReturnAmount().compareTo(BigDecimal.ZERO) <= 0){
                        BigDecimal freight = Objects.isNull(soReturnVO.getFreight()) ? BigDecimal.ZERO : soReturnVO.getFreight();
                        actualReturnAmount = soReturnVO.getApplyReturnAmount().subtract(freight);
                    }else{
                        actualReturnAmount = soReturnVO.getActualReturnAmount();
                    }

                    // Refund and completion time both take auditTime, which is null when the
                    // message carried no auditTime.
                    updateFieldParam.update("refundTime", auditTime)
                            .update("completionTime", auditTime)
                            .update("actualReturnAmount",actualReturnAmount)
                            .update("refundStatus", SoConstant.REFUND_STATUS_2);
                    if (soReturnVO.getType().equals(ReturnConstant.RETURN_TYPE_RR)){
                        LOGGER.info("售后状态消息接收 RefundStatusByRefundIdHandler--4010进行isPickUp=1打标 RefundStatusByRefundIdHandler--soReturnVO.getReturnStatus（当前数据库状态）:{},refundId:{}",
                                soReturnVO.getReturnStatus(),refundId);
                        updateFieldParam.update("isPickUp",1);
                    }
                    //未传审核人时使用默认值
                    auditUser = StringUtils.isNotBlank(auditUser) ? auditUser : "三方无审核人";
                } else if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4010.getStatus().equals(returnStatus)) {
                    //同意
                    refundType.put("refundType","agree");
                    refundType.put("refundStatus",2);
                    ismdt = true;
                    isUpdate = true;
                    //未传审核人时使用默认值
                    auditUser = StringUtils.isNotBlank(auditUser) ? auditUser : "三方无审核人";
                    //RR类型售后单打isPickUp标
                    if (soReturnVO.getType().equals(ReturnConstant.RETURN_TYPE_RR)){
                        LOGGER.info("售后状态消息接收 RefundStatusByRefundIdHandler--4010进行isPickUp=1打标 RefundStatusByRefundIdHandler--soReturnVO.getReturnStatus（当前数据库状态）:{},refundId:{}",
                                soReturnVO.getReturnStatus(),refundId);
                        updateFieldParam.update("isPickUp",1);
                    }
                } else if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4020.getStatus().equals(returnStatus)) {
                    //不同意
                    refundType.put("refundType","reject");
                    refundType.put("refundStatus",1);
                    ismdt = true;
                    isUpdate = true;
                    orderRefuseReason = "其他";
                    auditUser = StringUtils.isNotBlank(auditUser) ? auditUser : "三方无审核人";
                    // refundDesc falls back to the stored audit reason, so a rejection without a
                    // description keeps the previous reason; the fixed orderRefuseReason is also
                    // passed to the store system.
                    updateFieldParam.update("auditReason", refundDesc).update("orderRefuseReason",orderRefuseReason);
                } else if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4030.getStatus().equals(returnStatus)) {
                    //当前状态早于4010时按同意处理
                    if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4010.getStatus().compareTo(soReturnVO.getReturnStatus()) > 0){
                        //同意
                        refundType.put("refundType","agree");
                        refundType.put("refundStatus",2);
                        ismdt = true;
                        isUpdate = true;
                        //未传审核人时使用默认值
                        auditUser = StringUtils.isNotBlank(auditUser) ? auditUser : "三方无审核人";
                        //RR类型售后单打isPickUp标
                        if (soReturnVO.getType().equals(ReturnConstant.RETURN_TYPE_RR)){
                            LOGGER.info("售后状态消息接收 RefundStatusByRefundIdHandler--4010进行isPickUp=1打标 RefundStatusByRefundIdHandler--soReturnVO.getReturnStatus（当前数据库状态）:{},refundId:{}",
                                    soReturnVO.getReturnStatus(),refundId);
                            updateFieldParam.update("isPickUp",1);
                        }
                    }else{
                        LOGGER.info("售后状态消息接收为4030（待验货忽略此次推送） RefundStatusByRefundIdHandler--soReturnVO.getReturnStatus（当前数据库状态）:{},refundId:{}",
                                soReturnVO.getReturnStatus(),refundId);
                        //不做处理
                    }
                } else if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_9000.getStatus().equals(returnStatus)) {
                    //取消售后
                    refundType.put("refundType","cancelRefund");
                    refundType.put("refundStatus",7);
                    ismdt = true;
                    isUpdate = true;
                } else if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4001.getStatus().equals(returnStatus)) {
                    //申诉
                    refundType.put("refundType","apply");
                    refundType.put("refundStatus",0);
                    isUpdate = true;
                    ismdt = true;
                    // returnStatus is written a second time, now with the appeal-pending constant,
                    // on top of the incoming 4001 set when updateFieldParam was created.
                    updateFieldParam.update("isAppeal", ReturnConstant.IS_APPEAL_1).update("returnStatus", ReturnConstant.RETURN_STATUS_TO_AUDIT_APPEAL);
                }

                // A supplied auditTime is added even for statuses that set no flag and forces the
                // default audit user, but without isUpdate these fields are still not saved.
                if (Objects.nonNull(auditTime)) {
                    updateFieldParam.update("auditTime", auditTime);
                    auditUser = StringUtils.isNotBlank(auditUser) ? auditUser : "三方无审核人";
                }
                if (Objects.nonNull(auditUser)) {
                    updateFieldParam.update("auditUserName", auditUser);
                }
                // The store system must already know this return, so the message is backed out
                // for redelivery before the return is written, instead of being dropped.
                if (ismdt && InitializedSoConstant.ORDER_BY_ODTS_O2O_CHANNELS.contains(soReturnVO.getSysSource())
                        && !"1".equals(soReturnVO.getSyncFlag())) {
                    LOGGER.error("售后状态消息接收 RefundStatusByRefundIdHandler--此售后单还没有推送幂店通,soReturnVO.getReturnStatus:{},returnStatus:{},refundId:{}",
                            soReturnVO.getReturnStatus(), returnStatus, refundId);
                    throw new BackoutMessageException();
                }
                //同意进行库存回滚  使用售后单id
                if (FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4099.getStatus().equals(returnStatus)) {
                    try {
                        soService.rollbackStock(soReturnVO.getOrderCode(),soReturnVO.getId());
                    } catch (Exception e) {
                        LOGGER.error("售后状态消息接收 RefundStatusByRefundIdHandler--回滚库存失败：{}",ExceptionUtils.getFullStackTrace(e));
                    }
                }
                if (isUpdate) {
                    //售后状态更新
                    soReturnService.updateFieldsByParamWithTx(updateFieldParam.eq("outReturnCode", refundId));

                    //推送售后状态同步消息
                    SoPO so = soMapper.get(new Q().eq("orderCode", soReturnVO.getOrderCode()).eq("isDeleted", 0));
                    SoReturnPO soReturn = soReturnService.getPOById(soReturnVO.getId());
                    soReturnService.sendMsgWithAftersaleStatusSyn(so, soReturn, "com.calvatro.oms.api.business.odts.mq.handler.impl.RefundStatusByRefundIdHandler.process");
                    //更新售后单操作日志
                    if (Objects.nonNull(auditUser)){
                        // auditUser is defaulted in every flagged branch except 9000 and 4001, so
                        // a cancellation or appeal without auditUser and auditTime writes no
                        // operation log.
                        soReturnService.handleSoReturnOperationLog(soReturn,1);
                    }
                    //通过进行so修改
                    if(FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4099.getStatus().equals(returnStatus)){
                        // Passes the return status read before this message's update, not the new
                        // 4099.
                        this.updateSoStatus(so,soReturnVO.getReturnStatus());
                    }
                }

                //通知门店通
                if (ismdt && InitializedSoConstant.ORDER_BY_ODTS_O2O_CHANNELS.contains(soReturnVO.getSysSource())) {
                    SoReturnDTO soReturnDTO = new SoReturnDTO();
                    SoReturnPO soReturnParam = soReturnService.getPOById(soReturnVO.getId());
                    BeanUtils.copyProperties(soReturnParam, soReturnDTO);
                    // Only the listed columns are loaded; the JSON round trip on the next lines
                    // turns the item POs into DTOs by matching property names.
                    List<SoReturnItemPO> soReturnItems = soReturnItemService.listPO(new Q(new String[]{"id",
                            "productItemNum", "soItemId", "orderCode", "returnId", "mpId","returnProductItemNum",
                            "applyReturnAmount", "actualReturnAmount", "merchantId", "productCname", "returnProductItemNum",
                            "productPriceSale", "productTotalAmount"}).eq("returnId", soReturnVO.getId()));
                    String soReturnItemsJson = JSON.toJSONString(soReturnItems);
                    List<SoReturnItemDTO> soReturnItemDTOS = JSON.parseArray(soReturnItemsJson, SoReturnItemDTO.class);
                    soReturnDTO.setReturnItems(soReturnItemDTOS);
                    if (orderRefuseReason != null) {
                        soReturnDTO.setOrderRefuseReason(orderRefuseReason);
                    }
                    LOGGER.info("售后状态消息接收 RefundStatusByRefundIdHandler--售后状态变化通知门店通,参数soReturnDTO:{},refundType:{}", JSON.toJSONString(soReturnDTO), JSON.toJSONString(refundType));
                    // refundType and refundStatus are the values set by the branch that raised
                    // ismdt.
                    mdtAsyncServiceExt.handleMdtRefund(Lists.newArrayList(soReturnDTO), refundType.getString("refundType"), refundType.getInteger("refundStatus"), null);
                }
            } else {
                // An unknown return throws BackoutMessageException so the message can arrive again
                // once the return exists; a known return with a status that is not newer is only
                // logged.
                if (soReturnVO == null) {
                    LOGGER.error("售后状态消息接收 RefundStatusByRefundIdHandler--此售后单还没有生成,returnStatus:{},refundId:{}", returnStatus, refundId);
                    throw new BackoutMessageException();
                }
                LOGGER.error("售后状态消息接收 RefundStatusByRefundIdHandler--收判断为逆流,soReturnVO.getReturnStatus:{},returnStatus:{},refundId:{}", soReturnVO.getReturnStatus(), returnStatus, refundId);
            }
        } finally {
            // Runs on every exit after the lock is acquired, including the early return after a
            // successful service update and both backout throws.
            projectLock.unlock(lockKey);
        }
    }

    /**
     * Moves the order to CLOSED or COMPLETED once the passed return quantities cover all ordered
     * units. returnStatus is the return's status before the current update, and a value of 4099
     * ends the method at once.
     */
    private void updateSoStatus(SoPO so,Integer returnStatus){
        LOGGER.info("updateSoStatus--soReturnVO.returnStatus:{}",returnStatus);
        // An order that is missing, or has no status, is left unchanged.
        if(so == null || so.getOrderStatus() == null){
            return;
        }
        String orderCode = so.getOrderCode();
        if(FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4099.getStatus().equals(returnStatus)){
            LOGGER.info("updateSoStatus--soReturnVO.return:{}",true);
            return;
        }
        List<SoItemPO> soItems = soItemService.listPO(new Q(new String[]{"id",
                "orderCode", "mpId", "storeMpId", "storeId", "productItemNum",
                "unDoNum", "itemStatus", "productItemAmount", "lineNum", "unDeliveryNum", "productSaleType"})
                .eq("orderCode", orderCode).eq("isDeleted", 0));
        // An order with no active items, or with no passed return items, is left as is.
        if(soItems == null || soItems.size() == 0){
            return;
        }
        List<SoReturnItemDTO> soReturnItemDTOS = soReturnItemService.selectReturnItemsPass(Arrays.asList(orderCode));
        if(soReturnItemDTOS == null || soReturnItemDTOS.size() == 0){
            return;
        }
        // The sums are compared with compareTo, so scale is ignored: ordered 2 + 1 = 3 against
        // returned 1 + 2.00 = 3.00 counts as equal, while a returned total of 2 leaves the order
        // untouched.
        BigDecimal productItemNumSun = BigDecimal.ZERO;
        BigDecimal returnProductItemNumSun = BigDecimal.ZERO;;
        for (SoItemPO soItemPO:soItems){
            productItemNumSun =productItemNumSun.add(soItemPO.getProductItemNum());
        }
        for (SoReturnItemDTO soReturnItem:soReturnItemDTOS){
            returnProductItemNumSun = returnProductItemNumSun.add(soReturnItem.getReturnProductItemNum());
        }
        //售后数量与订单商品数一致时才更新订单状态
        LOGGER.info("updateSoStatus--orderCode:{},productItemNumSun:{},returnProductItemNumSun:{}",orderCode,productItemNumSun,returnProductItemNumSun);
        if(productItemNumSun.compareTo(returnProductItemNumSun)!=0){
            return;
        }
        LOGGER.info("updateSoStatus--orderCode:{}, orderStatus:{}",orderCode,so.getOrderStatus());
        // An order that is already CLOSED or COMPLETED is not rewritten.
        if (so.getOrderStatus() != OrderStatus.CLOSED.getCode() &&
                so.getOrderStatus() != OrderStatus.COMPLETED.getCode()){
            // Channels in RETURN_PASS_SO_ORDER_STATUS end as CLOSED and all others as COMPLETED;
            // the chosen status is then saved through updateByCodesWithTx.
            if(InitializedSoConstant.RETURN_PASS_SO_ORDER_STATUS.contains(so.getSysSource())){
                LOGGER.info("updateSoStatus--符合条件的渠道，售后完成，订单关闭--orderCode:{}",orderCode,so.getOrderStatus());
                so.setOrderStatus(OrderStatus.CLOSED.getCode());
            }else{
                so.setOrderStatus(OrderStatus.COMPLETED.getCode());
            }
            LOGGER.info("updateSoStatus----orderCode:{}, orderStatus:{}",orderCode,so.getOrderStatus());
            if (so.getOrderStatus().equals(OrderStatus.CLOSED.getCode())){
                orderStatusService.updateByCodesWithTx(OrderStatus.CLOSED, orderCode);
            }else if (so.getOrderStatus().equals(OrderStatus.COMPLETED.getCode())){
                orderStatusService.updateByCodesWithTx(OrderStatus.COMPLETED, orderCode);
            }
        }
    }

}
