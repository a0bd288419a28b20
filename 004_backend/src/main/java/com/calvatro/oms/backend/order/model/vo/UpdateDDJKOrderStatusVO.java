/*
 * Carries an order code, an order status and an operation type for a status update, with plain
 * accessors and Swagger descriptions.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;

import io.swagger.annotations.ApiModelProperty;

public class UpdateDDJKOrderStatusVO {

    @ApiModelProperty("订单编号")
    private String orderCode;

    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    /**
     * The documented operation type codes are 1, 2 and 3, but this class never checks that range
     * and accepts null.
     */
    @ApiModelProperty("操作类型 1：系统触发；2：人为触发；3：其它；")
    @Transient
    private Integer operationType;



    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
