/*
 * Holds one order's team-service record as a plain mutable bean that other layers fill and read.
 * The class declares no constructor, so a new instance has every field null until a setter runs.
 * Each getter returns its field as stored, and each setter overwrites it without checks. Instances
 * can go through Java serialization because every field type (String, Long, Integer, BigDecimal,
 * Date) is serializable. The class has no equals or hashCode, so two instances with the same
 * values are still unequal.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * SoOrderTeam 数据传输对象
 */
public class SoOrderTeamDTO implements Serializable {

    /**
     * Every field is an object type, so null means "not set". Unboxing a null Long or Integer into
     * a primitive throws NullPointerException, so callers must check first.
     */
    private String orderCode;

    private Long sellerId;

    /**
     * BigDecimal keeps exact decimal digits and is immutable, so the getter can hand out the
     * stored instance. The same applies to servicePrice.
     */
    private BigDecimal preferentialAmount;

    private Long teamId;

    private String teamName;

    private String doctorName;

    private Long teamDiseaseCenterId;

    /**
     * Date is mutable and is copied neither on set nor on get. A caller that changes a Date it
     * passed in or got back also changes this object. The same holds for startTime, expectEndTime
     * and actualEndTime.
     */
    private Date serviceExpirationTime;

    /**
     * A coded integer; this class accepts any value, including null.
     */
    private Integer serviceStatus;

    private BigDecimal servicePrice;

    /**
     * Kept as free text; nothing here parses or validates it.
     */
    private String servicePeriod;

    private String teamDiseaseCenterName;

    /**
     * Stored apart from teamDiseaseCenterId and teamDiseaseCenterName; nothing here checks that
     * they agree.
     */
    private Long diseaseCenterId;

    private Date startTime;

    /**
     * Setters do not compare the time fields, so an end time earlier than startTime is stored as
     * given.
     */
    private Date expectEndTime;

    private Date actualEndTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSellerId() {
        return sellerId;
    }

    public void setSellerId(Long sellerId) {
        this.sellerId = sellerId;
    }

    public BigDecimal getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(BigDecimal preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Long getTeamDiseaseCenterId() {
        return teamDiseaseCenterId;
    }

    public void setTeamDiseaseCenterId(Long teamDiseaseCenterId) {
        this.teamDiseaseCenterId = teamDiseaseCenterId;
    }

    public Date getServiceExpirationTime() {
        return serviceExpirationTime;
    }

    public void setServiceExpirationTime(Date serviceExpirationTime) {
        this.serviceExpirationTime = serviceExpirationTime;
    }

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public BigDecimal getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(BigDecimal servicePrice) {
        this.servicePrice = servicePrice;
    }

    public String getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public String getTeamDiseaseCenterName() {
        return teamDiseaseCenterName;
    }

    public void setTeamDiseaseCenterName(String teamDiseaseCenterName) {
        this.teamDiseaseCenterName = teamDiseaseCenterName;
    }

    public Long getDiseaseCenterId() {
        return diseaseCenterId;
    }

    public void setDiseaseCenterId(Long diseaseCenterId) {
        this.diseaseCenterId = diseaseCenterId;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(Date expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public Date getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(Date actualEndTime) {
        this.actualEndTime = actualEndTime;
    }
}
