/*
 * Declares the operations that publish order-management messages. One generic entry point is fed
 * by OmsSoRocketMQAspect with annotation data, call arguments, return value and caller name. The
 * rest are direct senders for after-sale status, refund completion, cancellation, order status,
 * invoices, downstream order sync, delivery sync and SoOrdonnanceCheckPO audit status. Callers
 * choose the sender matching the data they already hold.
 */
package com.calvatro.oms.backend.common.service;

import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.common.service.impl.OmsSoRocketMQAspectServiceImpl;
import com.calvatro.oms.backend.order.model.dto.DeliveryPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageDTO;
import com.calvatro.oms.backend.order.model.dto.SoPackageItemDTO;
import com.calvatro.oms.backend.order.model.dto.SoPickDTO;
import com.calvatro.oms.backend.order.model.po.RefundmentPO;
import com.calvatro.oms.backend.order.model.po.SoOrdonnanceCheckPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.model.vo.SoVO;

import java.util.List;

public interface OmsSoRocketMQAspectService {

    /**
     * Invoked by OmsSoRocketMQAspect once an annotated method returns. signatureMethodName is the
     * target's class name, a dot, and the method name.
     */
    public void omsSoRocketMQSend(OmsSoRocketMQAspectServiceImpl.OmsSoRocketMQAnnotationEntity omsSoRocketMQAnnotationEntity, List<Object> args, Object result, String signatureMethodName) ;

    /**
     * Takes the same argument list and caller name as the aspect entry point, but receives the
     * topic directly instead of the annotation entity.
     */
    void omqOmsSendMsg(OmqTopicSceneEnum topic, List<Object> args, String signatureMethodName);

    /**
     * Same inputs as omqOmsSendMsg plus an order item id.
     */
    void omqOmsSendMsglogisticstatus(OmqTopicSceneEnum sceneEnum,Integer orderItemId ,List<Object> args, String signatureMethodName);
    /**
     * 售后单状态推送
     * @param id
     * @param sysSource
     */
    void omsSendMsgAfterSaleStatus(Long id, String sysSource);

    /**
     * 退款完成消息
     * @param refundmentPO
     * @param soPO
     * @param sysSource
     */
    void omsSendMsgRefundmentComplete(RefundmentPO refundmentPO, SoPO soPO, String sysSource);

    /**
     * 取消订单
     * @param topicSceneEnum
     * @param soPO
     * @param reason
     */
    void omsCancelOrder(OmqTopicSceneEnum topicSceneEnum, SoPO soPO, String reason);

    /**
     * 同步系统订单状态
     * @param soPO
     * @param soStatus
     * @param sysSource
     */
    void omsSendOrderStatus(SoPO soPO, Integer soStatus, String sysSource);

    /**
     * 同步订单发票
     * @param orderCode
     * @param invoiceNo
     */
    void omsSendInvoice(String orderCode, String invoiceNo);

    /**
     * 同步订单到下游
     * @param orderCode
     * @param targetSystem
     * @param orderStatus
     */
    void omsSyncOrder(String orderCode, String targetSystem, String orderStatus);

    /**
     * The three delivery-sync overloads are picked at compile time by argument types. This one
     * takes the order with package items and package DTO.
     */
    void omqOmsSendMsgDeliverySync(SoPO so, List<SoPackageItemDTO> packageItems, SoPackageDTO soPackageDTO);

    /**
     * Overload taking a pick DTO, the original order and its item list.
     */
    void omqOmsSendMsgDeliverySync(SoPickDTO so, SoPO originSo, List<SoItemVO> soItemList);

    /**
     * Overload taking a delivery package DTO and the order view.
     */
    void omqOmsSendMsgDeliverySync(DeliveryPackageDTO so, SoVO soVO);

    /**
     * Sends audit status for the given check record together with its source system and an
     * operation description.
     */
    void omqOmsSendRxAuditStatus(SoOrdonnanceCheckPO soOrdonnanceCheckPO, String sysSource, String operationDesc);
}
