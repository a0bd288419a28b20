/*
 * Holds filters for counting a user's orders as a mutable Serializable bean. Several filters exist
 * both as a single value and as a list, and the class does nothing to reconcile the two forms.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 我的订单数量统计入参
 */
public class MySummarySoDTO implements Serializable {

    /**
     * Lists are stored by reference and stay null when not set; whether null and empty differ is
     * up to the query that reads them.
     */
    private List<String> channelCodes;

    /**
     * excludeOrderTypeList and orderTypeList can both be set, and nothing here stops one type from
     * appearing in both.
     */
    private List<Integer> excludeOrderTypeList;

    /**
     * merchantIds and storeIds are String lists although storeId is a Long, so callers convert
     * between the forms themselves.
     */
    private List<String> merchantIds;

    /**
     * orderSource and orderSourceList, like orderType and orderTypeList, are independent fields;
     * setting one leaves the other untouched.
     */
    private Integer orderSource;

    private List<Integer> orderSourceList;

    private Integer orderStatus;

    private Integer orderType;

    private List<Integer> orderTypeList;

    private Long storeId;

    private List<String> storeIds;

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public List<Integer> getExcludeOrderTypeList() {
        return excludeOrderTypeList;
    }

    public void setExcludeOrderTypeList(List<Integer> excludeOrderTypeList) {
        this.excludeOrderTypeList = excludeOrderTypeList;
    }

    public List<String> getMerchantIds() {
        return merchantIds;
    }

    public void setMerchantIds(List<String> merchantIds) {
        this.merchantIds = merchantIds;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public List<Integer> getOrderSourceList() {
        return orderSourceList;
    }

    public void setOrderSourceList(List<Integer> orderSourceList) {
        this.orderSourceList = orderSourceList;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public List<Integer> getOrderTypeList() {
        return orderTypeList;
    }

    public void setOrderTypeList(List<Integer> orderTypeList) {
        this.orderTypeList = orderTypeList;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public List<String> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<String> storeIds) {
        this.storeIds = storeIds;
    }
}
