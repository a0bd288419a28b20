/*
 * Links an order to a rebate: the rebate event and code, the store, the party granting the rebate,
 * the party receiving it, and the amount. Fields are plain storage with getters and setters and no
 * checks. The documented codes for grantor and recipient types are therefore only conventions that
 * callers must respect.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * <p>
 * 返利订单实体类
 * </p>
 */
public class SoRebatePO extends BasePO implements IEntity {

    /**
     * 订单编码
     */
    private String orderCode;

    /**
     * 活动ID（需要返利的活动ID）
     */
    private Long rebateEventId;

    /**
     * 返利码
     */
    private String rebateCode;

    /**
     * 商家门店ID
     */
    private Long storeMpId;

    /**
     * 返利方类型，0系统，1商家
     */
    private Integer rebateType;

    /**
     * 返利对象id
     */
    private Long rebateUserId;

    /**
     * 返利对象类型，4员工，5C端用户
     */
    private Integer rebateUserType;

    /**
     * 返利金额
     */
    private BigDecimal rebateAmount;

    /**
     * 获取：订单编码
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * 获取：活动ID（需要返利的活动ID）
     */
    public Long getRebateEventId() {
        return rebateEventId;
    }

    /**
     * 设置：活动ID（需要返利的活动ID）
     */
    public void setRebateEventId(Long rebateEventId) {
        this.rebateEventId = rebateEventId;
    }

    /**
     * 获取：返利码
     */
    public String getRebateCode() {
        return rebateCode;
    }

    /**
     * 设置：返利码
     */
    public void setRebateCode(String rebateCode) {
        // The rebate code is kept exactly as given, and uniqueness is not checked here.
        this.rebateCode = rebateCode;
    }

    /**
     * 获取：商家门店ID
     */
    public Long getStoreMpId() {
        return storeMpId;
    }

    /**
     * 设置：商家门店ID
     */
    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    /**
     * 获取：返利方类型，0系统，1商家
     */
    public Integer getRebateType() {
        return rebateType;
    }

    /**
     * 设置：返利方类型，0系统，1商家
     */
    public void setRebateType(Integer rebateType) {
        // Any Integer is accepted; values other than the two documented ones, or null, are stored
        // as is.
        this.rebateType = rebateType;
    }

    /**
     * 获取：返利对象id
     */
    public Long getRebateUserId() {
        return rebateUserId;
    }

    /**
     * 设置：返利对象id
     */
    public void setRebateUserId(Long rebateUserId) {
        this.rebateUserId = rebateUserId;
    }

    /**
     * 获取：返利对象类型，4员工，5C端用户
     */
    public Integer getRebateUserType() {
        return rebateUserType;
    }

    /**
     * 设置：返利对象类型，4员工，5C端用户
     */
    public void setRebateUserType(Integer rebateUserType) {
        // Only codes 4 and 5 are documented, but nothing restricts the value to them.
        this.rebateUserType = rebateUserType;
    }

    /**
     * 获取：返利金额
     */
    public BigDecimal getRebateAmount() {
        return rebateAmount;
    }

    /**
     * 设置：返利金额
     */
    public void setRebateAmount(BigDecimal rebateAmount) {
        // The amount is stored without any scale or sign normalization, so a negative or null
        // value passes through unchanged.
        this.rebateAmount = rebateAmount;
    }
}
