/*
 * Records why and when an order was cancelled. It holds a numeric reason id, an operate type code,
 * the orderCsCancelReason and defineCancelReason texts, a cancelled flag and the cancel date.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * SoCancelReason 数据传输对象
 */
public class SoCancelReasonDTO implements Serializable {

    private Integer orderCancelReasonId;

    /**
     * Integer code whose values are not defined here; null means none was set.
     */
    private Integer orderCanceOperateType;

    private String orderCode;

    /**
     * orderCsCancelReason and defineCancelReason are independent Strings, so setting one neither
     * fills nor clears the other.
     */
    private String orderCsCancelReason;

    private String defineCancelReason;

    /**
     * A boxed Integer rather than a boolean, so it can be null as well as any number.
     */
    private Integer isCancelled;

    /**
     * The getter returns this Date instance itself, so changing the returned value changes the
     * stored cancel date.
     */
    private Date orderCancelDate;

    public Integer getOrderCancelReasonId() {
        return orderCancelReasonId;
    }

    public void setOrderCancelReasonId(Integer orderCancelReasonId) {
        this.orderCancelReasonId = orderCancelReasonId;
    }

    public Integer getOrderCanceOperateType() {
        return orderCanceOperateType;
    }

    public void setOrderCanceOperateType(Integer orderCanceOperateType) {
        this.orderCanceOperateType = orderCanceOperateType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    public String getDefineCancelReason() {
        return defineCancelReason;
    }

    public void setDefineCancelReason(String defineCancelReason) {
        this.defineCancelReason = defineCancelReason;
    }

    public Integer getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(Integer isCancelled) {
        this.isCancelled = isCancelled;
    }

    public Date getOrderCancelDate() {
        return orderCancelDate;
    }

    public void setOrderCancelDate(Date orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }
}
