/*
 * Flat, unvalidated bean that gathers one drug purchase line with everything needed to report it.
 * That covers the order code, drug and batch details, the drug user's identity, region and health
 * answers, the buyer and an emergency contact, and the selling store and merchant. Each accessor
 * reads or writes one field with no conversion, so values arrive already formatted by whoever
 * fills the object. Several facts appear twice in different forms, such as a numeric and a text
 * travel flag, and nothing here keeps the pairs in step.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements IEntity only. Unlike the registration DTO it has no id, no sheet row and no Bean
 * Validation constraints, so any field may be null.
 */
public class EpidemicItemDTO implements IEntity {

    private String orderCode;

    private String drugName;

    private String drugSpec;

    /**
     * Store product id kept as a Long, while most other identifiers here are Strings.
     */
    private Long storeMpId;

    /**
     * The drug quantity is a String, so callers get no numeric check or arithmetic on it.
     */
    private String drugNum;

    private String batchNumber;

    private String approvalNumber;

    /**
     * Manufacture date held as a java.util.Date; any text format for it is chosen by the code that
     * renders the object.
     */
    private Date manufactureDate;

    private String companyName;

    private String userName;

    private String userCertNo;

    private String mobile;

    /**
     * The drug user's region is split into five text levels, province down to village, each set
     * independently with no check that they nest.
     */
    private String drugUserProvince;

    private String drugUserCity;

    private String drugUserArea;

    private String drugUserTown;

    private String drugUserVillage;

    /**
     * address and userAddr below are separate Strings; setting one leaves the other untouched.
     */
    private String address;

    /**
     * BigDecimal keeps the temperature's decimal digits exactly as given.
     */
    private BigDecimal bodyTemperature;

    private String abnormalSymptoms;

    /**
     * The high-risk travel answer has two forms, this Integer and the isHighRiskAreaTrave String,
     * and each setter changes only its own field.
     */
    private Integer highRiskAreaTrave;

    private String isHighRiskAreaTrave;

    private String userAddr;

    private String leaveBeijingTrave;

    /**
     * Self-use flag stored as free text rather than a boolean.
     */
    private String isSelfUse;

    /**
     * Buyer name, card id and phone are kept apart from the user fields above, so buyer and user
     * can hold different people.
     */
    private String drugBuyerName;

    private String drugBuyerCardid;

    private String drugBuyerPhone;

    /**
     * These two fields start with a capital letter, but the accessors are named
     * getEmergencyContactName and so on. Getter-based binding therefore sees a lowercase property
     * name, while field-based access sees the capitalized one.
     */
    private String EmergencyContactName;

    private String EmergencyContactMobile;

    /**
     * Store and merchant details start here; merchantId is a Long, and the licences, area and
     * address are Strings.
     */
    private String storeName;

    private Long merchantId;

    private String businessLicense;

    /**
     * Source system carried as a String; nothing here converts it to or from a code.
     */
    private String sysSourceStr;

    /**
     * Registration time as a Date, null until set.
     */
    private Date recordTime;

    private String drugBusinessLicense;

    private String storeArea;

    private String storeAddress;

    /**
     * Accessors are not in field order, but each pair still maps to exactly one field.
     */
    public String getSysSourceStr() {
        return sysSourceStr;
    }

    public void setSysSourceStr(String sysSourceStr) {
        this.sysSourceStr = sysSourceStr;
    }

    public Date getRecordTime() {
        return recordTime;
    }

    public void setRecordTime(Date recordTime) {
        this.recordTime = recordTime;
    }

    public String getIsHighRiskAreaTrave() {
        return isHighRiskAreaTrave;
    }

    public void setIsHighRiskAreaTrave(String isHighRiskAreaTrave) {
        this.isHighRiskAreaTrave = isHighRiskAreaTrave;
    }

    public String getUserAddr() {
        return userAddr;
    }

    public void setUserAddr(String userAddr) {
        this.userAddr = userAddr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDrugName() {
        return drugName;
    }

    public void setDrugName(String drugName) {
        this.drugName = drugName;
    }

    public String getDrugSpec() {
        return drugSpec;
    }

    public void setDrugSpec(String drugSpec) {
        this.drugSpec = drugSpec;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getDrugNum() {
        return drugNum;
    }

    public void setDrugNum(String drugNum) {
        this.drugNum = drugNum;
    }

    public String getBatchNumber() {
        return batchNumber;
    }

    public void setBatchNumber(String batchNumber) {
        this.batchNumber = batchNumber;
    }

    public String getApprovalNumber() {
        return approvalNumber;
    }

    public void setApprovalNumber(String approvalNumber) {
        this.approvalNumber = approvalNumber;
    }

    public Date getManufactureDate() {
        return manufactureDate;
    }

    public void setManufactureDate(Date manufactureDate) {
        this.manufactureDate = manufactureDate;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserCertNo() {
        return userCertNo;
    }

    public void setUserCertNo(String userCertNo) {
        this.userCertNo = userCertNo;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDrugUserProvince() {
        return drugUserProvince;
    }

    public void setDrugUserProvince(String drugUserProvince) {
        this.drugUserProvince = drugUserProvince;
    }

    public String getDrugUserCity() {
        return drugUserCity;
    }

    public void setDrugUserCity(String drugUserCity) {
        this.drugUserCity = drugUserCity;
    }

    public String getDrugUserArea() {
        return drugUserArea;
    }

    public void setDrugUserArea(String drugUserArea) {
        this.drugUserArea = drugUserArea;
    }

    public String getDrugUserTown() {
        return drugUserTown;
    }

    public void setDrugUserTown(String drugUserTown) {
        this.drugUserTown = drugUserTown;
    }

    public String getDrugUserVillage() {
        return drugUserVillage;
    }

    public void setDrugUserVillage(String drugUserVillage) {
        this.drugUserVillage = drugUserVillage;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public BigDecimal getBodyTemperature() {
        return bodyTemperature;
    }

    public void setBodyTemperature(BigDecimal bodyTemperature) {
        this.bodyTemperature = bodyTemperature;
    }

    public String getAbnormalSymptoms() {
        return abnormalSymptoms;
    }

    public void setAbnormalSymptoms(String abnormalSymptoms) {
        this.abnormalSymptoms = abnormalSymptoms;
    }

    public Integer getHighRiskAreaTrave() {
        return highRiskAreaTrave;
    }

    public void setHighRiskAreaTrave(Integer highRiskAreaTrave) {
        this.highRiskAreaTrave = highRiskAreaTrave;
    }

    public String getLeaveBeijingTrave() {
        return leaveBeijingTrave;
    }

    public void setLeaveBeijingTrave(String leaveBeijingTrave) {
        this.leaveBeijingTrave = leaveBeijingTrave;
    }

    public String getIsSelfUse() {
        return isSelfUse;
    }

    public void setIsSelfUse(String isSelfUse) {
        this.isSelfUse = isSelfUse;
    }

    public String getDrugBuyerName() {
        return drugBuyerName;
    }

    public void setDrugBuyerName(String drugBuyerName) {
        this.drugBuyerName = drugBuyerName;
    }

    public String getDrugBuyerCardid() {
        return drugBuyerCardid;
    }

    public void setDrugBuyerCardid(String drugBuyerCardid) {
        this.drugBuyerCardid = drugBuyerCardid;
    }

    public String getDrugBuyerPhone() {
        return drugBuyerPhone;
    }

    public void setDrugBuyerPhone(String drugBuyerPhone) {
        this.drugBuyerPhone = drugBuyerPhone;
    }

    public String getEmergencyContactName() {
        return EmergencyContactName;
    }

    /**
     * No this. prefix is needed because the parameter differs from the field only in the case of
     * its first letter.
     */
    public void setEmergencyContactName(String emergencyContactName) {
        EmergencyContactName = emergencyContactName;
    }

    public String getEmergencyContactMobile() {
        return EmergencyContactMobile;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        EmergencyContactMobile = emergencyContactMobile;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getDrugBusinessLicense() {
        return drugBusinessLicense;
    }

    public void setDrugBusinessLicense(String drugBusinessLicense) {
        this.drugBusinessLicense = drugBusinessLicense;
    }

    public String getStoreArea() {
        return storeArea;
    }

    public void setStoreArea(String storeArea) {
        this.storeArea = storeArea;
    }

    public String getStoreAddress() {
        return storeAddress;
    }

    public void setStoreAddress(String storeAddress) {
        this.storeAddress = storeAddress;
    }
}
