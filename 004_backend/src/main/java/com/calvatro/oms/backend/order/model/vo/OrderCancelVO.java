/*
 * Carries the inputs of an order cancellation: which order, the reason both as an id and as text,
 * who cancelled and from which side. The operator type and the source are small integer codes
 * whose meanings sit in the annotations; the class does not check that a value is one of them. It
 * has no base class, so these six fields are all it holds.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("OrderCancelVO")
public class OrderCancelVO{

    @ApiModelProperty(value ="订单号")
    private String orderCode;

    @ApiModelProperty("取消原因id")
    private Integer orderCancelReasonId;

    @ApiModelProperty("取消原因")
    private String orderCsCancelReason;

    /**
     * Codes per the annotation: 0 user, 1 system, 2 customer service; any other Integer, or null,
     * is stored unchanged.
     */
    @ApiModelProperty("取消类型（取消操作人类型：0:用户取消 1:系统取消 2:客服取消）")
    private Integer orderCanceOperateType;

    /**
     * The operator id is a String while the reason id is an Integer, so the two are not
     * interchangeable.
     */
    @ApiModelProperty(value ="取消人id")
    private String orderCanceOperateId;

    /**
     * 0 means front end and 1 back end per the annotation; it is kept separately from the operator
     * type above.
     */
    @ApiModelProperty(value ="取消来源（0:前台取消 1:后台取消）")
    private Integer cancelSource;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderCancelReasonId() {
        return orderCancelReasonId;
    }

    public void setOrderCancelReasonId(Integer orderCancelReasonId) {
        this.orderCancelReasonId = orderCancelReasonId;
    }

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    public Integer getOrderCanceOperateType() {
        return orderCanceOperateType;
    }

    public void setOrderCanceOperateType(Integer orderCanceOperateType) {
        this.orderCanceOperateType = orderCanceOperateType;
    }

    public String getOrderCanceOperateId() {
        return orderCanceOperateId;
    }

    public void setOrderCanceOperateId(String orderCanceOperateId) {
        this.orderCanceOperateId = orderCanceOperateId;
    }

    public Integer getCancelSource() {
        return cancelSource;
    }

    public void setCancelSource(Integer cancelSource) {
        this.cancelSource = cancelSource;
    }

    @Override
    public String toString() {
        // Built by hand from orderCode through orderCanceOperateId; cancelSource does not appear
        // in the output. A null String field prints inside quotes, e.g. an unset orderCode gives
        // orderCode='null', while a null Integer prints as plain null.
        return "OrderCancelVO{" +
                "orderCode='" + orderCode + '\'' +
                ", orderCancelReasonId=" + orderCancelReasonId +
                ", orderCsCancelReason='" + orderCsCancelReason + '\'' +
                ", orderCanceOperateType=" + orderCanceOperateType +
                ", orderCanceOperateId='" + orderCanceOperateId + '\'' +
                '}';
    }
}
