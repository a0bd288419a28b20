/*
 * Holds one row of give data as a mutable bean that extends BasePO and implements IEntity. Nothing
 * here validates, converts or computes a value. Each value reads back exactly as it was last set,
 * and any field left unset stays null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.math.BigDecimal;

/**
 * SoGive 持久化对象，对应表 so_give
 */
public class SoGivePO extends BasePO implements IEntity {

    private String orderCode;

    private String giveType;

    /**
     * The amount is a BigDecimal, so the scale the caller gives is kept as is, and it is null when
     * unset.
     */
    private BigDecimal giveAmount;

    private Long soItemId;

    private BigDecimal productItemNum;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getGiveType() {
        return giveType;
    }

    public void setGiveType(String giveType) {
        this.giveType = giveType;
    }

    public BigDecimal getGiveAmount() {
        return giveAmount;
    }

    public void setGiveAmount(BigDecimal giveAmount) {
        this.giveAmount = giveAmount;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }
}
