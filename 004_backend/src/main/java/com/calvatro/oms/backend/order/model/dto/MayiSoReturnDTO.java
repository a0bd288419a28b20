/*
 * Serves as the row type of SoReturnItemMapper.mayiByOrderCode, which returns a list of these for
 * one order code. Each row is keyed by soItemId and carries the applied return amount, returned
 * quantity, undelivered quantity and sale price as BigDecimals. Nothing here combines the values.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * MayiSoReturn 数据传输对象
 */
public class MayiSoReturnDTO implements Serializable {

    private Long soItemId;

    /**
     * Any of these BigDecimals may be null when its result column is null, so arithmetic on them
     * needs a null check first.
     */
    private BigDecimal applyReturnAmount;

    private BigDecimal returnProductItemNum;

    private BigDecimal unDeliveryNum;

    private BigDecimal productPriceSale;

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public BigDecimal getUnDeliveryNum() {
        return unDeliveryNum;
    }

    public void setUnDeliveryNum(BigDecimal unDeliveryNum) {
        this.unDeliveryNum = unDeliveryNum;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }
}
