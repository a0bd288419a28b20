/*
 * Carries a request to change an order's status: a channel code and order code that pick the
 * order, plus the new status as a nullable Integer code. Swagger annotations describe each field,
 * and the class extends AbstractDTO.
 */
package com.calvatro.oms.backend.order.model.dto;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("修改订单状态DTO")
public class UpdateOrderStatusDTO  extends AbstractDTO {
    /**
     * 来源渠道
     */
    @ApiModelProperty("来源渠道")
    private String channelCode;
    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    private String orderCode;
    /**
     * 订单状态
     */
    @ApiModelProperty("订单状态")
    private Integer orderStatus;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Takes a boxed Integer, so a status that was never set stays null instead of 0; unboxing it
     * without a null check throws NullPointerException.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

}
