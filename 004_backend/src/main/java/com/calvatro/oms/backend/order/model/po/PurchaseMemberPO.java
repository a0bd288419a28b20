/*
 * Persistent member row extending BasePO holding a member id alongside two BigDecimal amounts,
 * freeShipping and deliveryFee, all plain properties.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.math.BigDecimal;

/**
 * PurchaseMember 持久化对象，对应表 purchase_member
 */
public class PurchaseMemberPO extends BasePO implements IEntity {

    /**
     * BigDecimal equals also compares scale, so 5.0 and 5.00 differ under equals; use compareTo
     * when comparing these amounts.
     */
    private BigDecimal freeShipping;

    private BigDecimal deliveryFee;

    private Long purchaseMemberId;

    public BigDecimal getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(BigDecimal freeShipping) {
        this.freeShipping = freeShipping;
    }

    public BigDecimal getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(BigDecimal deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public Long getPurchaseMemberId() {
        return purchaseMemberId;
    }

    public void setPurchaseMemberId(Long purchaseMemberId) {
        this.purchaseMemberId = purchaseMemberId;
    }
}
