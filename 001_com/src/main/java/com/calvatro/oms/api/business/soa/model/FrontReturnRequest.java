/*
 * Carries a third-party request to open an after-sale return: the order code, the channel it came
 * from, a type, a remark, and the amount being asked for.
 */
package com.calvatro.oms.api.business.soa.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 三方发起售后的请求
 */
public class FrontReturnRequest implements Serializable {

    /**
     * The requested amount is a BigDecimal, so decimal money keeps its exact value. Nothing here
     * checks it against the order total or checks its sign.
     */
    private BigDecimal applyReturnAmount;

    private String channelCode;

    private String orderCode;

    private String remark;

    /**
     * A boxed Integer with no values listed in this class, so it may be null.
     */
    private Integer type;

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
