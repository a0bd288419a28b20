/*
 * Carries order counts and an order goods amount for display. All accessors are plain, except the
 * amount getter, which gives zero for an unset value.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel(value = "订单统计数据VO" , description = "后台首页订单相关数据显示使用")
public class SoStatisticsVO implements Serializable{

    private static final long serialVersionUID = 524797832989576126L;

    @ApiModelProperty("支付订单数")
    private Long payNum;

    @ApiModelProperty("发货订单数")
    private Long sendNum;

    @ApiModelProperty("下单用户数")
    private Long userNum;

    @ApiModelProperty("订单商品金额")
    private BigDecimal productAmount;

    public Long getPayNum() {
        return payNum;
    }

    public void setPayNum(Long payNum) {
        this.payNum = payNum;
    }

    public Long getSendNum() {
        return sendNum;
    }

    public void setSendNum(Long sendNum) {
        this.sendNum = sendNum;
    }

    public Long getUserNum() {
        return userNum;
    }

    public void setUserNum(Long userNum) {
        this.userNum = userNum;
    }

    /**
     * Returns BigDecimal.ZERO while the field is null, so callers can add or format it without a
     * null check. For example, after setProductAmount(null), 5 plus getProductAmount() yields 5.
     */
    public BigDecimal getProductAmount() {
        if(productAmount == null) {
            return BigDecimal.ZERO;
        }
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }
}
