/*
 * Describes one line of a front-end after-sale request as a plain mutable bean with no checks. It
 * points at an order line by soItemId and a store product by storeMpId, and carries a requested
 * amount and quantity.
 */
package com.calvatro.oms.api.business.front.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 前台发起售后的商品行
 */
public class FrontReturnItemDTO implements Serializable {

    private BigDecimal applyReturnAmount;

    private Integer medicineType;

    /**
     * Quantity is a BigDecimal, so fractional values are representable; compare with compareTo
     * rather than equals when scales can differ.
     */
    private BigDecimal returnProductItemNum;

    private Long soItemId;

    private Long storeMpId;

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }
}
