/*
 * Lists the sixteen order-sync MQ events, each bound to a producer bean name, topic, scene,
 * description and payload class nested in OrderEventRequest. Every constant uses producer
 * "omqOmsProducer" and topic "OMQ_OMS", so the scene string is what tells them apart. Each scene
 * equals the constant name minus the OMQ_OMS_ prefix; for example OMQ_OMS_ORDER_CANCEL_SYNC has
 * scene ORDER_CANCEL_SYNC. The setters change a single JVM-wide enum instance, so any value set is
 * seen by every caller.
 */
package com.calvatro.oms.backend.common.enums;

import com.calvatro.oms.backend.common.model.dto.event.request.OrderEventRequest;

public enum OmqTopicSceneEnum {

    OMQ_OMS_ORDER_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_SYNC", "MQ-同步订单", OrderEventRequest.OrderSync.class),
    OMQ_OMS_ORDER_PAYSTATUS_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_PAYSTATUS_SYNC", "MQ-同步订单支付状态信息", OrderEventRequest.OrderPayStatusSync.class),
    OMQ_OMS_RX_ORDER_AUDITSTATUS_SYN("omqOmsProducer", "OMQ_OMS", "RX_ORDER_AUDITSTATUS_SYN", "MQ-同步订单审核状态信息", OrderEventRequest.OrderRxAuditStatusSync.class),
    OMQ_OMS_CONFIRM_ORDER_SYNC("omqOmsProducer", "OMQ_OMS", "CONFIRM_ORDER_SYNC", "MQ-确认订单", OrderEventRequest.ConfirmOrderSync.class),
    OMQ_OMS_ORDER_PICKINGSTATUS_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_PICKINGSTATUS_SYNC", "MQ-同步订单拣货状态", OrderEventRequest.OrderPickingStatusSync.class),
    OMQ_OMS_ORDER_DELIVERY_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_DELIVERY_SYNC", "MQ-同步订单发货信息", OrderEventRequest.OrderDeliverySync.class),
    OMQ_OMS_LOGISTICSTATUS_SYNC("omqOmsProducer", "OMQ_OMS", "LOGISTICSTATUS_SYNC", "MQ-同步配送状态信息", OrderEventRequest.LogisticStatusSync.class),
    OMQ_OMS_ORDER_COMPLETESTATUS_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_COMPLETESTATUS_SYNC", "MQ-同步订单完成状态", OrderEventRequest.OrderCompleteStatusSync.class),
    OMQ_OMS_ORDER_CANCEL_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_CANCEL_SYNC", "MQ-同步订单取消状态信息-取消订单", OrderEventRequest.OrderCancelSync.class),
    OMQ_OMS_ORDER_INVOICE_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_INVOICE_SYNC", "MQ-同步订单发票信息", OrderEventRequest.OrderInvoiceSync.class),
    OMQ_OMS_AFTERSALEORDER_SYNC("omqOmsProducer", "OMQ_OMS", "AFTERSALEORDER_SYNC", "MQ-同步售后单信息", OrderEventRequest.AfterSaleOrderSync.class),
    OMQ_OMS_AFTERSALEORDER_STATUS_SYNC("omqOmsProducer", "OMQ_OMS", "AFTERSALEORDER_STATUS_SYNC", "MQ-同步售后单审核状态信息", OrderEventRequest.AfterSaleOrderStatusSync.class),
    OMQ_OMS_REFUND_COMPLETESTATUS_SYNC("omqOmsProducer", "OMQ_OMS", "REFUND_COMPLETESTATUS_SYNC", "MQ-同步退款单退款完成信息", OrderEventRequest.RefundCompleteStatusSync.class),
    OMQ_OMS_CANCEL_DELIVERYORDER_SYNC("omqOmsProducer", "OMQ_OMS", "CANCEL_DELIVERYORDER_SYNC", "MQ-同步取消配送单", OrderEventRequest.CancelDeliveryOrderSync.class),
    OMQ_OMS_DELIVERYSTATUS_SYNC("omqOmsProducer", "OMQ_OMS", "DELIVERYSTATUS_SYNC", "MQ-同步骑手配送状态", OrderEventRequest.DeliverystatusSync.class),
    OMQ_OMS_ORDER_STATUS_SYNC("omqOmsProducer", "OMQ_OMS", "ORDER_STATUS_SYNC", "MQ-同步订单状态", OrderEventRequest.OrderStatusSync.class);

    /**
     * Arguments come in the order producer, topic, scene, description, class, which differs from
     * the field declaration order below.
     */
    private OmqTopicSceneEnum(String produserName, String topic, String scene, String desc, Class<?> className) {
        this.produserName=produserName;
        this.topic = topic;
        this.scene = scene;
        this.desc = desc;
        this.className = className;
    }

    private String topic;
    private String scene;
    private String desc;
    private String produserName;
    /**
     * Holds the payload Class object itself, not a class name string.
     */
    private Class<?> className;

    public String getTopic() {
        return topic;
    }

    /**
     * An enum constant is a singleton, so this change applies to every use of the constant until
     * the JVM restarts.
     */
    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getProduserName() {
        return produserName;
    }

    public void setProduserName(String produserName) {
        this.produserName = produserName;
    }

    public Class<?> getClassName() {
        return className;
    }

    /**
     * Changing the payload class affects every sender using this constant, since nothing is copied
     * per use.
     */
    public void setClassName(Class<?> className) {
        this.className = className;
    }

}
