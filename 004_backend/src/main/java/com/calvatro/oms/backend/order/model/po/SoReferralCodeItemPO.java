/*
 * Holds one referral-code record for an order line. It records the order and parent order codes,
 * the referral code and its user, the product, quantity and order line id, the amount the code
 * deducted, and the points and commission rebates credited to a rebate user under a rule. Each
 * setter stores its argument unchanged and each getter returns the stored field. No field is
 * checked or derived here, so any rule linking these fields is kept by the code that fills them.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * Every field is a boxed type or a String, so a field that was never set reads back as null.
 * Unboxing such a getter result into an int or long throws NullPointerException.
 */
public class SoReferralCodeItemPO extends BasePO implements IEntity{

    /**
     * 主订单编号
     */
    private String parentOrderCode;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 推荐码
     */
    private String referralCode;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 商品多态ID
     */
    private Long mpId;

    /**
     * 商品数量
     */
    private BigDecimal productItemNum;

    /**
     * 推荐码抵扣的金额
     */
    private BigDecimal referralCodeAmount;

    /**
     * 订单行项ID
     */
    private Long soItemId;

    /**
     * 是否可用：0不可用，1可用
    */
    private Integer isAvailable;

    /**
     * 版本号
     */
    private Integer versionNo;

    /**
     * 创建人MAC地址
     */
    private String createUsermac;

    /**
     * 修改人MAC地址
     */
    private String updateUsermac;

    /**
     * 客户端版本号
     */
    private String clientVersionno;

    /**
     *积分返利
     */
    private BigDecimal rebatePointsAmount;

    /**
     * 佣金返利
     */
    private BigDecimal rebateBrokerageAmount;

    /**
     * 返利用户ID
     */
    private Long rebateUserId;

    /**
     * 返利规则ID
     */
    private Long ruleId;

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    /**
     * The amount is stored with whatever scale the caller gives, so compare amounts with
     * compareTo. For example, 5.0 and 5.00 are equal by compareTo but not by equals.
     */
    public void setReferralCodeAmount(BigDecimal referralCodeAmount) {
        this.referralCodeAmount = referralCodeAmount;
    }

    public BigDecimal getReferralCodeAmount() {
        return referralCodeAmount;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    /**
     * Accepts any Integer, including null or values other than 0 and 1. The field comment lists
     * only 0 and 1, and nothing here enforces that.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * Nothing in this class increments the version number. It changes only when this setter is
     * called, with whatever value the caller passes.
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    /**
     * The points rebate and the commission rebate are kept as separate amounts. Neither is summed
     * with the other or checked against referralCodeAmount here.
     */
    public void setRebatePointsAmount(BigDecimal rebatePointsAmount) {
        this.rebatePointsAmount = rebatePointsAmount;
    }

    public BigDecimal getRebatePointsAmount() {
        return rebatePointsAmount;
    }

    public void setRebateBrokerageAmount(BigDecimal rebateBrokerageAmount) {
        this.rebateBrokerageAmount = rebateBrokerageAmount;
    }

    public BigDecimal getRebateBrokerageAmount() {
        return rebateBrokerageAmount;
    }

    public void setRebateUserId(Long rebateUserId) {
        this.rebateUserId = rebateUserId;
    }

    public Long getRebateUserId() {
        return rebateUserId;
    }

    public void setRuleId(Long ruleId) {
        this.ruleId = ruleId;
    }

    public Long getRuleId() {
        return ruleId;
    }
}
