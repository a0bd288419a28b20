/*
 * Holds a request to create a logistics order. It carries recipient name, phone, address and
 * coordinates, delivery and payment flags, order identifiers, amounts, and a nested list of
 * product lines. Callers fill it through the setters and readers get the same values back, with no
 * validation or conversion in between. Number formats are mixed: weight, payment amount and
 * coordinates are Strings, while orderAmount is a BigDecimal.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * PopCreateLogisticsOrderRequest 数据传输对象
 */
public class PopCreateLogisticsOrderRequestDto implements Serializable {

    /**
     * Kept as a String, so the caller chooses the number format; nothing here parses it or rejects
     * a non-numeric value.
     */
    private String goodsWeight;

    /**
     * Stored as a String, unlike orderAmount; code that needs it as a number must convert it, and
     * an empty or malformed value fails only at that conversion.
     */
    private String paymentAmount;

    private String shipAddr;

    /**
     * Boxed Integer flag: null means never set, and unboxing it into an int throws
     * NullPointerException, so check for null first; isPrepay works the same way.
     */
    private Integer isDelivery;

    /**
     * A Long with no unit fixed here, so writer and reader must agree on one.
     */
    private Long deliveryTime;

    private Integer paymentType;

    /**
     * Latitude and longitude are separate Strings with no pairing check, so one can be set while
     * the other stays null.
     */
    private String shipLat;

    private String shipLng;

    private String cityCode;

    private Integer isPrepay;

    private String shipName;

    private String shipMobile;

    private String orderCode;

    private String platformOrderId;

    private String outOrderCode;

    /**
     * Same name and type as the field on SendLogisticsOrderContext, so a value copies between the
     * two without conversion.
     */
    private Integer deliveryServiceCode;

    /**
     * BigDecimal equals compares scale as well as value, so 10.0 and 10.00 are not equal; use
     * compareTo when checking amounts.
     */
    private BigDecimal orderAmount;

    private String sn;

    private String merchantShopId;

    /**
     * The getter returns this same list object, so adding or removing entries through it changes
     * the request; null and an empty list are distinct.
     */
    private List<productInfo> productList;

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getShipAddr() {
        return shipAddr;
    }

    public void setShipAddr(String shipAddr) {
        this.shipAddr = shipAddr;
    }

    public Integer getIsDelivery() {
        return isDelivery;
    }

    public void setIsDelivery(Integer isDelivery) {
        this.isDelivery = isDelivery;
    }

    public Long getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(Long deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public String getShipLat() {
        return shipLat;
    }

    public void setShipLat(String shipLat) {
        this.shipLat = shipLat;
    }

    public String getShipLng() {
        return shipLng;
    }

    public void setShipLng(String shipLng) {
        this.shipLng = shipLng;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public Integer getIsPrepay() {
        return isPrepay;
    }

    public void setIsPrepay(Integer isPrepay) {
        this.isPrepay = isPrepay;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipMobile() {
        return shipMobile;
    }

    public void setShipMobile(String shipMobile) {
        this.shipMobile = shipMobile;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getDeliveryServiceCode() {
        return deliveryServiceCode;
    }

    public void setDeliveryServiceCode(Integer deliveryServiceCode) {
        this.deliveryServiceCode = deliveryServiceCode;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }

    public List<productInfo> getProductList() {
        return productList;
    }

    public void setProductList(List<productInfo> productList) {
        this.productList = productList;
    }

    /**
     * Being static, it holds no reference to an outer request. It implements Serializable because
     * serializing the request also writes every element of productList.
     */
    public static class productInfo implements Serializable {

        /**
         * A BigDecimal, so a fractional quantity such as 1.5 can be stored; nothing here
         * multiplies it by productPrice.
         */
        private BigDecimal productNum;

        private String productName;

        private BigDecimal productPrice;

        public BigDecimal getProductNum() {
            return productNum;
        }

        public void setProductNum(BigDecimal productNum) {
            this.productNum = productNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public BigDecimal getProductPrice() {
            return productPrice;
        }

        public void setProductPrice(BigDecimal productPrice) {
            this.productPrice = productPrice;
        }
    }
}
