/*
 * Holds the conditions for an order count query as a mutable Serializable bean. It carries time
 * bounds both as strings and as Date values, status lists for inclusion and exclusion, and filters
 * on users, store products, sources and payment status.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 订单统计查询条件
 */
public class OrderCountQueryDTO implements Serializable {

    /**
     * aggregation is an Integer stored as given; no value is checked or defaulted here, and it is
     * null when unset.
     */
    private Integer aggregation;

    /**
     * The string bounds and the Date bounds are separate fields and nothing here parses one into
     * the other, so setting createTimeFromStr leaves createTimeFrom unchanged.
     */
    private String createTimeFromStr;

    private String createTimeToStr;

    /**
     * excludeOrderStatus and orderStatus may overlap; this class does not detect a status that is
     * both included and excluded.
     */
    private List<Integer> excludeOrderStatus;

    private List<Integer> orderStatus;

    /**
     * Date is mutable and stored by reference, so changing the passed Date later also changes this
     * query.
     */
    private Date createTimeFrom;

    private Date createTimeTo;

    private List<Long> userIds;

    private String sysSource;

    /**
     * orderSource is a String here, unlike the Integer orderSource of MySummarySoDTO, so a value
     * from one cannot be assigned to the other directly.
     */
    private String orderSource;

    private String sourceCode;

    private List<Integer> orderPaymentStatus;

    private List<Long> storeMpIds;

    public Integer getAggregation() {
        return aggregation;
    }

    public void setAggregation(Integer aggregation) {
        this.aggregation = aggregation;
    }

    public String getCreateTimeFromStr() {
        return createTimeFromStr;
    }

    public void setCreateTimeFromStr(String createTimeFromStr) {
        this.createTimeFromStr = createTimeFromStr;
    }

    public String getCreateTimeToStr() {
        return createTimeToStr;
    }

    public void setCreateTimeToStr(String createTimeToStr) {
        this.createTimeToStr = createTimeToStr;
    }

    public List<Integer> getExcludeOrderStatus() {
        return excludeOrderStatus;
    }

    public void setExcludeOrderStatus(List<Integer> excludeOrderStatus) {
        this.excludeOrderStatus = excludeOrderStatus;
    }

    public List<Integer> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<Integer> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Date getCreateTimeFrom() {
        return createTimeFrom;
    }

    public void setCreateTimeFrom(Date createTimeFrom) {
        this.createTimeFrom = createTimeFrom;
    }

    public Date getCreateTimeTo() {
        return createTimeTo;
    }

    public void setCreateTimeTo(Date createTimeTo) {
        this.createTimeTo = createTimeTo;
    }

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(String orderSource) {
        this.orderSource = orderSource;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public List<Integer> getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(List<Integer> orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public List<Long> getStoreMpIds() {
        return storeMpIds;
    }

    public void setStoreMpIds(List<Long> storeMpIds) {
        this.storeMpIds = storeMpIds;
    }
}
