/*
 * Stores one timeout-alert record for an order. It holds the order code, a reference id, the rule
 * type, the previous and target state codes, node completion times, merchant and store ids and
 * names, and extension text. All fields are plain values set and read through accessors. The only
 * derived member is getCreateTimeStr, which renders the inherited create time through
 * DateIsString.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import golog.util.DateIsString;

/**
 * 超时预警记录
 */
public class TimeoutAlertTrackPO extends BasePO implements IEntity {

    /**
     * 订单编码
     */
    private String orderCode;

    /**
     * 业务Id
     */
    private String refId;

    /**
     * 业务类型
     */
    private Integer ruleType;

    /**
     * 前状态code
     */
    private Integer statePrevious;

    /**
     * 目标状态code
     */
    private Integer stateCurrent;

    /**
     * 节点完成时间
     */
    private String nodeTimeMap;

    /**
     * 商家id
     */
    private Long merchantId;

    /**
     * 商家名称
     */
    private String merchantName;

    /**
     * 店铺id
     */
    private Long storeId;

    /**
     * 店铺名称
     */
    private String storeName;

    /**
     * 拓展信息
     */
    private String extInfo;

    /**
     * Builds the string on every call from the inherited create time and keeps no field of its
     * own, so it always reflects the current create time. As a public getter with no setter, it
     * shows up as a read-only createTimeStr property under JavaBeans conventions.
     */
    public String getCreateTimeStr() {
        return DateIsString.of(this.getCreateTime());
    }

    /**
     * 设置订单编码
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * 获取订单编码
     */
    public String getOrderCode() {
        return orderCode;
    }

    /**
     * 设置业务Id
     */
    public void setRefId(String refId) {
        this.refId = refId;
    }

    /**
     * 获取业务Id
     */
    public String getRefId() {
        return refId;
    }

    /**
     * 设置业务类型
     */
    public void setRuleType(Integer ruleType) {
        this.ruleType = ruleType;
    }

    /**
     * 获取业务类型
     */
    public Integer getRuleType() {
        return ruleType;
    }

    /**
     * 设置前状态code
     */
    public void setStatePrevious(Integer statePrevious) {
        // Previous and target states are independent Integers, and nothing here checks that they
        // differ or that a move between them is valid.
        this.statePrevious = statePrevious;
    }

    /**
     * 获取前状态code
     */
    public Integer getStatePrevious() {
        return statePrevious;
    }

    /**
     * 设置目标状态code
     */
    public void setStateCurrent(Integer stateCurrent) {
        this.stateCurrent = stateCurrent;
    }

    /**
     * 获取目标状态code
     */
    public Integer getStateCurrent() {
        return stateCurrent;
    }

    /**
     * 设置节点完成时间
     */
    public void setNodeTimeMap(String nodeTimeMap) {
        // The completion times are held as a single String despite the field's name, so this class
        // does no parsing or format checking on them.
        this.nodeTimeMap = nodeTimeMap;
    }

    /**
     * 获取节点完成时间
     */
    public String getNodeTimeMap() {
        return nodeTimeMap;
    }

    /**
     * 设置商家id
     */
    public void setMerchantId(Long merchantId) {
        // Ids and names are stored separately, and setting an id never refreshes the matching
        // name.
        this.merchantId = merchantId;
    }

    /**
     * 获取商家id
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * 设置商家名称
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * 获取商家名称
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * 设置店铺id
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * 获取店铺id
     */
    public Long getStoreId() {
        return storeId;
    }

    /**
     * 设置店铺名称
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 获取店铺名称
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * 设置拓展信息
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * 获取拓展信息
     */
    public String getExtInfo() {
        return extInfo;
    }

}
