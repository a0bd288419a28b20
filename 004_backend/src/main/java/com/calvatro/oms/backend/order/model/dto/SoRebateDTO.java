/*
 * Holds one rebate line of an order as a plain mutable bean. Every field is null until a setter
 * assigns it, and no accessor validates or converts values. The fields are all serializable types,
 * so instances work with Java serialization.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoRebate 数据传输对象
 */
public class SoRebateDTO implements Serializable {

    private String orderCode;

    /**
     * rebateEventId, rebateCode and storeMpId are stored independently; the class does not check
     * that they agree.
     */
    private Long rebateEventId;

    private String rebateCode;

    private Long storeMpId;

    /**
     * rebateType and rebateUserType are coded integers; any value or null is accepted.
     */
    private Integer rebateType;

    private Long rebateUserId;

    private Integer rebateUserType;

    /**
     * BigDecimal keeps the amount exact; nothing here limits its sign or scale.
     */
    private BigDecimal rebateAmount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getRebateEventId() {
        return rebateEventId;
    }

    public void setRebateEventId(Long rebateEventId) {
        this.rebateEventId = rebateEventId;
    }

    public String getRebateCode() {
        return rebateCode;
    }

    public void setRebateCode(String rebateCode) {
        this.rebateCode = rebateCode;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Integer getRebateType() {
        return rebateType;
    }

    public void setRebateType(Integer rebateType) {
        this.rebateType = rebateType;
    }

    public Long getRebateUserId() {
        return rebateUserId;
    }

    public void setRebateUserId(Long rebateUserId) {
        this.rebateUserId = rebateUserId;
    }

    public Integer getRebateUserType() {
        return rebateUserType;
    }

    public void setRebateUserType(Integer rebateUserType) {
        this.rebateUserType = rebateUserType;
    }

    public BigDecimal getRebateAmount() {
        return rebateAmount;
    }

    public void setRebateAmount(BigDecimal rebateAmount) {
        this.rebateAmount = rebateAmount;
    }
}
