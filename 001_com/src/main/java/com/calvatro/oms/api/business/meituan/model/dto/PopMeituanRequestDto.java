/*
 * A plain mutable carrier for one delivery request: order and shop identifiers, a service code,
 * the recipient's name, address, mobile and coordinates, payment amount, goods weight, several
 * Integer flags, a Long time and a city code. It holds data only. No method validates, converts or
 * derives anything, so each getter returns exactly what the last setter stored, and null until a
 * setter runs. Amount, weight and coordinates are kept as strings, so their format is whatever the
 * producer wrote, and whoever needs a number must parse them.
 */
package com.calvatro.oms.api.business.meituan.model.dto;

public class PopMeituanRequestDto {

    private String orderCode;
    private String platformOrderId;
    private String merchantShopId;
    /**
     * A boxed Integer, like the other flag and code fields, so an unset value stays null and is
     * distinct from 0.
     */
    private Integer deliveryServiceCode;
    private String shipName;
    private String shipAddr;
    private String shipMobile;
    /**
     * Longitude and latitude are strings. Nothing here checks that they parse as numbers or lie in
     * range, and a pair with only one side set is accepted.
     */
    private String shipLng;
    private String shipLat;
    /**
     * Money is held as text, which avoids binary rounding here but leaves scale and format to the
     * producer and consumer.
     */
    private String paymentAmount;
    private String goodsWeight;
    private Integer isDelivery;
    /**
     * A boxed Long, so an absent time is null rather than 0. The class does not fix its unit.
     */
    private Long deliveryTime;
    private Integer paymentType;
    private String cityCode;
    private Integer isPrepay;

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

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }

    public Integer getDeliveryServiceCode() {
        return deliveryServiceCode;
    }

    public void setDeliveryServiceCode(Integer deliveryServiceCode) {
        this.deliveryServiceCode = deliveryServiceCode;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipAddr() {
        return shipAddr;
    }

    public void setShipAddr(String shipAddr) {
        this.shipAddr = shipAddr;
    }

    public String getShipMobile() {
        return shipMobile;
    }

    public void setShipMobile(String shipMobile) {
        this.shipMobile = shipMobile;
    }

    public String getShipLng() {
        return shipLng;
    }

    public void setShipLng(String shipLng) {
        this.shipLng = shipLng;
    }

    public String getShipLat() {
        return shipLat;
    }

    public void setShipLat(String shipLat) {
        this.shipLat = shipLat;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(String goodsWeight) {
        this.goodsWeight = goodsWeight;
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

    @Override
    public String toString() {
        // Strings appear inside single quotes and numbers appear bare, and a null field prints as
        // null in either form. Every field is included exactly as stored, the recipient's name,
        // address and mobile among them.
        return "PopMeituanRequestDto{" +
                "orderCode='" + orderCode + '\'' +
                ", platformOrderId='" + platformOrderId + '\'' +
                ", merchantShopId='" + merchantShopId + '\'' +
                ", deliveryServiceCode=" + deliveryServiceCode +
                ", shipName='" + shipName + '\'' +
                ", shipAddr='" + shipAddr + '\'' +
                ", shipMobile='" + shipMobile + '\'' +
                ", shipLng='" + shipLng + '\'' +
                ", shipLat='" + shipLat + '\'' +
                ", paymentAmount='" + paymentAmount + '\'' +
                ", goodsWeight='" + goodsWeight + '\'' +
                ", isDelivery=" + isDelivery +
                ", deliveryTime=" + deliveryTime +
                ", paymentType=" + paymentType +
                ", cityCode='" + cityCode + '\'' +
                ", isPrepay=" + isPrepay +
                '}';
    }
}
