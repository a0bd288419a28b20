/*
 * Holds one payment flow row for an order as a mutable bean over BasePO. It carries two amounts,
 * internal and outside payment numbers, a channel, type codes, a version number, remarks and a pay
 * time. Accessors move references in and out with no validation, rounding or defaults, so any
 * wrapper left unset reads as null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SoOrderpayFllow 持久化对象，对应表 so_orderpay_fllow
 */
public class SoOrderpayFllowPO extends BasePO implements IEntity {

    /**
     * BigDecimal keeps the exact scale the caller gives, and no rounding is applied here. amount
     * and originalAmount are independent fields, and nothing links one to the other.
     */
    private BigDecimal amount;

    private String paymentNo;

    private String orderCode;

    private String remark;

    /**
     * The setter keeps the caller's Date instance, so later edits to that object show through
     * here.
     */
    private Date payTime;

    private String fllowRemark;

    private String outPaymentNo;

    private Integer paymentChannel;

    /**
     * A plain Integer that this class never increments or compares, so any version handling lies
     * with the caller.
     */
    private Integer versionNo;

    /**
     * fllowType and type are separate Integer codes, and their values are not defined in this
     * class.
     */
    private Integer fllowType;

    private Integer type;

    private BigDecimal originalAmount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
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

    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }

    public String getFllowRemark() {
        return fllowRemark;
    }

    public void setFllowRemark(String fllowRemark) {
        this.fllowRemark = fllowRemark;
    }

    public String getOutPaymentNo() {
        return outPaymentNo;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getFllowType() {
        return fllowType;
    }

    public void setFllowType(Integer fllowType) {
        this.fllowType = fllowType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }

    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }
}
