/*
 * Describes the store that serves an order: its identity (numeric id, code, full and short name,
 * logo), its location (province, city and area as codes and as text, street address, coordinates),
 * its contact person and phone, and its opening hours. Like the other order DTOs, it is a
 * Serializable mutable bean whose private fields are reached only through getters and setters,
 * with no checks, so any field may be null. The three code fields carry Swagger ApiModelProperty
 * labels, which affect only the generated API documentation and not behaviour.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 服务门店信息
 */
public class ServiceShopInfoDTO implements Serializable {

    /**
     * areaCode, cityCode and provinceCode sit alongside the text fields shopArea, shopCity and
     * shopProvince. Nothing here keeps a code and its text in step, so change them together.
     */
    @ApiModelProperty("区域编码")
    private String areaCode;

    /**
     * Opening and closing times are plain strings with no format enforced here. Comparing them
     * with the current time needs parsing by the caller.
     */
    private String businessEndTime;

    private String businessStartTime;

    @ApiModelProperty("城市编码")
    private String cityCode;

    @ApiModelProperty("省编码")
    private String provinceCode;

    private String shopAddress;

    private String shopArea;

    private String shopCity;

    private String shopCode;

    private String shopContactMobile;

    private String shopContactName;

    /**
     * shopId is the only numeric identifier, and shopCode is a separate string key. Either may be
     * null.
     */
    private Long shopId;

    private String shopLatitude;

    private String shopLogo;

    /**
     * Coordinates are strings, as in the self-pickup DTO, so they need parsing before any
     * geographic use.
     */
    private String shopLongitude;

    private String shopName;

    private String shopProvince;

    /**
     * shopShortName is independent of shopName; setting one does not fill the other.
     */
    private String shopShortName;

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getBusinessEndTime() {
        return businessEndTime;
    }

    public void setBusinessEndTime(String businessEndTime) {
        this.businessEndTime = businessEndTime;
    }

    public String getBusinessStartTime() {
        return businessStartTime;
    }

    public void setBusinessStartTime(String businessStartTime) {
        this.businessStartTime = businessStartTime;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getShopArea() {
        return shopArea;
    }

    public void setShopArea(String shopArea) {
        this.shopArea = shopArea;
    }

    public String getShopCity() {
        return shopCity;
    }

    public void setShopCity(String shopCity) {
        this.shopCity = shopCity;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopContactMobile() {
        return shopContactMobile;
    }

    public void setShopContactMobile(String shopContactMobile) {
        this.shopContactMobile = shopContactMobile;
    }

    public String getShopContactName() {
        return shopContactName;
    }

    public void setShopContactName(String shopContactName) {
        this.shopContactName = shopContactName;
    }

    public Long getShopId() {
        return shopId;
    }

    public void setShopId(Long shopId) {
        this.shopId = shopId;
    }

    public String getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLatitude(String shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getShopLongitude() {
        return shopLongitude;
    }

    public void setShopLongitude(String shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopProvince() {
        return shopProvince;
    }

    public void setShopProvince(String shopProvince) {
        this.shopProvince = shopProvince;
    }

    public String getShopShortName() {
        return shopShortName;
    }

    public void setShopShortName(String shopShortName) {
        this.shopShortName = shopShortName;
    }
}
