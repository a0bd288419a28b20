/*
 * Carries the details a self-pickup order needs: the pickup store's location split into province,
 * city and region levels, each with a code and a name, plus its street address, coordinates and
 * phone, and the pickup code and the contact who will collect. It is a plain mutable bean. Every
 * field starts as null and is read or written only through its getter and setter, with no
 * validation or defaults, so callers must handle missing values themselves. It implements
 * Serializable so instances can be passed between processes as they are.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;

/**
 * 自提信息
 */
public class SelfPickInfoDTO implements Serializable {

    /**
     * Province, city and region each come as a code and a display-name pair. Nothing here keeps
     * the code and name of a level consistent, so set both together.
     */
    private String pickStoreCityCode;

    private String pickStoreCityName;

    private String pickStoreDetailAddress;

    private String pickStoreProvinceCode;

    private String pickStoreProvinceName;

    private String pickStoreRegionCode;

    private String pickStoreRegionName;

    /**
     * Latitude and longitude are strings, not numbers, so any distance or map calculation must
     * parse them first and cope with null or malformed text.
     */
    private String pickStoreLatitude;

    private String pickStoreLongitude;

    /**
     * The store's phone is kept apart from selfPickMobile, which holds the collecting person's
     * number.
     */
    private String pickStoreMobile;

    /**
     * The pickup code is stored as given; this class neither generates nor checks it.
     */
    private String selfPickCode;

    private String selfPickMobile;

    private String selfPickName;

    public String getPickStoreCityCode() {
        return pickStoreCityCode;
    }

    public void setPickStoreCityCode(String pickStoreCityCode) {
        this.pickStoreCityCode = pickStoreCityCode;
    }

    public String getPickStoreCityName() {
        return pickStoreCityName;
    }

    public void setPickStoreCityName(String pickStoreCityName) {
        this.pickStoreCityName = pickStoreCityName;
    }

    public String getPickStoreDetailAddress() {
        return pickStoreDetailAddress;
    }

    public void setPickStoreDetailAddress(String pickStoreDetailAddress) {
        this.pickStoreDetailAddress = pickStoreDetailAddress;
    }

    public String getPickStoreProvinceCode() {
        return pickStoreProvinceCode;
    }

    public void setPickStoreProvinceCode(String pickStoreProvinceCode) {
        this.pickStoreProvinceCode = pickStoreProvinceCode;
    }

    public String getPickStoreProvinceName() {
        return pickStoreProvinceName;
    }

    public void setPickStoreProvinceName(String pickStoreProvinceName) {
        this.pickStoreProvinceName = pickStoreProvinceName;
    }

    public String getPickStoreRegionCode() {
        return pickStoreRegionCode;
    }

    public void setPickStoreRegionCode(String pickStoreRegionCode) {
        this.pickStoreRegionCode = pickStoreRegionCode;
    }

    public String getPickStoreRegionName() {
        return pickStoreRegionName;
    }

    public void setPickStoreRegionName(String pickStoreRegionName) {
        this.pickStoreRegionName = pickStoreRegionName;
    }

    public String getPickStoreLatitude() {
        return pickStoreLatitude;
    }

    public void setPickStoreLatitude(String pickStoreLatitude) {
        this.pickStoreLatitude = pickStoreLatitude;
    }

    public String getPickStoreLongitude() {
        return pickStoreLongitude;
    }

    public void setPickStoreLongitude(String pickStoreLongitude) {
        this.pickStoreLongitude = pickStoreLongitude;
    }

    public String getPickStoreMobile() {
        return pickStoreMobile;
    }

    public void setPickStoreMobile(String pickStoreMobile) {
        this.pickStoreMobile = pickStoreMobile;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public void setSelfPickCode(String selfPickCode) {
        this.selfPickCode = selfPickCode;
    }

    public String getSelfPickMobile() {
        return selfPickMobile;
    }

    public void setSelfPickMobile(String selfPickMobile) {
        this.selfPickMobile = selfPickMobile;
    }

    public String getSelfPickName() {
        return selfPickName;
    }

    public void setSelfPickName(String selfPickName) {
        this.selfPickName = selfPickName;
    }
}
