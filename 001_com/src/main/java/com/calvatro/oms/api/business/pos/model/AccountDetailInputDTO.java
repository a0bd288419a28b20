/*
 * Carries the input for a POS order's points-account detail: an order number, a product id, a
 * product count and an amount. Every getter and setter is a plain pass-through with no checks.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * POS订单积分账户明细入参
 */
public class AccountDetailInputDTO implements Serializable {

    /**
     * Held as a Long, unlike productCount. Nothing here limits its sign or range.
     */
    private Long amountTrans;

    @ApiModelProperty("通用订单号(查询三方和内部订单)")
    private String orderNo;

    /**
     * Kept as a BigDecimal, so fractional counts can be carried. No range is enforced.
     */
    private BigDecimal productCount;

    @ApiModelProperty("产品ID")
    private Long productId;

    public Long getAmountTrans() {
        return amountTrans;
    }

    public void setAmountTrans(Long amountTrans) {
        this.amountTrans = amountTrans;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getProductCount() {
        return productCount;
    }

    public void setProductCount(BigDecimal productCount) {
        this.productCount = productCount;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }
}
