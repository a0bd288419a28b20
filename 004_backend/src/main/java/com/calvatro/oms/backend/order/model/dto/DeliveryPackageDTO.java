/*
 * Describes the delivery of one order as a tree. The outer object holds the order code, delivery
 * mode, channel code and self-pick code. Each Package holds courier data and an express number,
 * and each Item names an order line by soItemId with the quantity it carries. All three levels
 * implement Serializable, so the whole tree serializes together, provided the List implementations
 * stored in packages and items are serializable as well.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * DeliveryPackage 数据传输对象
 */
public class DeliveryPackageDTO implements Serializable {

    private String orderCode;

    /**
     * The setter keeps the caller's list itself, not a copy, so adding to it afterwards changes
     * this DTO. A null stays null rather than becoming empty, so check for null before iterating.
     */
    private List<Package> packages;

    private Integer deliveryMode;

    private String channelCode;

    private String selfPickCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public List<Package> getPackages() {
        return packages;
    }

    public void setPackages(List<Package> packages) {
        this.packages = packages;
    }

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public void setSelfPickCode(String selfPickCode) {
        this.selfPickCode = selfPickCode;
    }

    /**
     * The nested name Package shadows java.lang.Package inside this class, so code here that needs
     * the platform class must write java.lang.Package in full.
     */
    public static class Package implements Serializable {

        /** 包裹号 */
        private String packageCode;

        private String customerCode;

        private String deliveryCompanyId;

        private String deliveryCompanyName;

        private String deliveryExpressNbr;

        /**
         * Nothing here limits an soItemId to a single Item or a single package, and duplicates are
         * kept as given.
         */
        private List<Item> items;

        public String getPackageCode() {
            return packageCode;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        public String getCustomerCode() {
            return customerCode;
        }

        public void setCustomerCode(String customerCode) {
            this.customerCode = customerCode;
        }

        public String getDeliveryCompanyId() {
            return deliveryCompanyId;
        }

        public void setDeliveryCompanyId(String deliveryCompanyId) {
            this.deliveryCompanyId = deliveryCompanyId;
        }

        public String getDeliveryCompanyName() {
            return deliveryCompanyName;
        }

        public void setDeliveryCompanyName(String deliveryCompanyName) {
            this.deliveryCompanyName = deliveryCompanyName;
        }

        public String getDeliveryExpressNbr() {
            return deliveryExpressNbr;
        }

        public void setDeliveryExpressNbr(String deliveryExpressNbr) {
            this.deliveryExpressNbr = deliveryExpressNbr;
        }

        public List<Item> getItems() {
            return items;
        }

        public void setItems(List<Item> items) {
            this.items = items;
        }
    }

    public static class Item implements Serializable {

        private Long soItemId;

        /**
         * As a BigDecimal, a quantity such as 1.5 is kept exactly. Compare with compareTo, because
         * equals also compares scale.
         */
        private BigDecimal deliveryNum;

        public Long getSoItemId() {
            return soItemId;
        }

        public void setSoItemId(Long soItemId) {
            this.soItemId = soItemId;
        }

        public BigDecimal getDeliveryNum() {
            return deliveryNum;
        }

        public void setDeliveryNum(BigDecimal deliveryNum) {
            this.deliveryNum = deliveryNum;
        }
    }
}
