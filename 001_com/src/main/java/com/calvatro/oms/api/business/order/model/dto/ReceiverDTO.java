/*
 * Holds one delivery address as flat fields. These cover the contact name and mobile, a province,
 * city, region and street chain where each level has its own code and name, two free-text address
 * lines, and coordinates. Nothing ties a code to its name or checks that the levels nest, so each
 * setter simply stores what it is given.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

/**
 * 收货人信息
 */
public class ReceiverDTO implements Serializable {

    /**
     * An Integer rather than a Boolean, so any number or null can be stored; no value is treated
     * specially here.
     */
    private Integer isDefault;

    /**
     * Each level's code and name are separate fields, and setting one leaves the other unchanged.
     * A caller updating a level should therefore set both.
     */
    @ApiModelProperty("城市编码")
    private String cityCode;

    private String cityName;

    /**
     * detailAddress and exactAddress are independent free-text fields; neither is built from the
     * other or from the region fields.
     */
    private String detailAddress;

    private String exactAddress;

    /**
     * Latitude and longitude are strings, so they are neither parsed nor range-checked, and a
     * non-numeric value is stored as is.
     */
    @ApiModelProperty("地址纬度")
    private String latitude;

    @ApiModelProperty("地址经度")
    private String longitude;

    /**
     * Stored without any format check.
     */
    @ApiModelProperty("手机号")
    private String mobile;

    @ApiModelProperty("省编码")
    private String provinceCode;

    private String provinceName;

    /**
     * Identifier of this receiver record; it is null until a caller sets it.
     */
    private Long receiverId;

    private String regionCode;

    private String regionName;

    private String streetCode;

    private String streetName;

    private String userName;

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getExactAddress() {
        return exactAddress;
    }

    public void setExactAddress(String exactAddress) {
        this.exactAddress = exactAddress;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public void setReceiverId(Long receiverId) {
        this.receiverId = receiverId;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getStreetCode() {
        return streetCode;
    }

    public void setStreetCode(String streetCode) {
        this.streetCode = streetCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Stores the name as given, with no trimming or length check.
     */
    public void setUserName(String userName) {
        this.userName = userName;
    }
}
