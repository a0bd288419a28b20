/*
 * Holds one team consultation record of an order as a plain bean. Each private field is read and
 * written only through its own getter and setter, with no checks, defaults or derived values, so
 * every field reads as null until a caller sets it. The Swagger annotations document each
 * property, and their notes give maximum lengths that nothing in this class enforces. Ids are
 * Long, money is BigDecimal and times are java.util.Date.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Extends BaseVO, so whatever fields or behaviour BaseVO defines come with every instance along
 * with the properties declared here.
 */
@ApiModel("团队问诊信息")
public class SoOrderTeamVO extends BaseVO {


    @ApiModelProperty(value = "订单号", notes = "最大长度：20")
    private String orderCode;

    @ApiModelProperty(value = "服务提供者id", notes = "最大长度：20")
    private Long sellerId;

    /**
     * Kept apart from servicePrice: no method here nets one against the other, so a caller that
     * needs a payable amount must compute it itself.
     */
    @ApiModelProperty(value = "优惠金额")
    private BigDecimal preferentialAmount;

    @ApiModelProperty(value = "团队id", notes = "最大长度：20")
    private Long teamId;

    @ApiModelProperty(value = "团队名称", notes = "最大长度：255")
    private String teamName;

    @ApiModelProperty(value = "团队名称", notes = "最大长度：255")
    private String doctorName;

    /**
     * Held beside diseaseCenterId and teamDiseaseCenterName. The class never derives one of these
     * from another, so each must be set on its own.
     */
    @ApiModelProperty(value = "团队疾病中心id", notes = "最大长度：255")
    private Long teamDiseaseCenterId;

    @ApiModelProperty(value = "服务过期时间", notes = "最大长度：19")
    private Date serviceExpirationTime;

    /**
     * An Integer code, so null is possible and any number is accepted; this class defines no
     * allowed values.
     */
    @ApiModelProperty(value = "服务状态", notes = "最大长度：20")
    private Integer serviceStatus;

    @ApiModelProperty(value = "服务价格")
    private BigDecimal servicePrice;

    /**
     * Kept as free text, so no unit or parsing is applied. Any arithmetic on the period, such as
     * deriving expectEndTime, happens outside this class.
     */
    @ApiModelProperty(value = "服务周期", notes = "最大长度：255")
    private String servicePeriod;

    @ApiModelProperty(value = "疾病中心名称", notes = "最大长度：255")
    private String teamDiseaseCenterName;

    @ApiModelProperty(value = "疾病中心ID", notes = "最大长度：20")
    private Long diseaseCenterId;

    @ApiModelProperty(value = "开始时间")
    private Date startTime;

    /**
     * Stored independently of startTime and actualEndTime. Nothing here checks that either end
     * time falls after the start or that the actual end precedes the expected one.
     */
    @ApiModelProperty(value = "预计结束时间")
    private Date expectEndTime;

    @ApiModelProperty(value = "实际结束时间，退款提前结束")
    private Date actualEndTime;

    public String getTeamDiseaseCenterName() {
        return teamDiseaseCenterName;
    }

    public void setTeamDiseaseCenterName(String teamDiseaseCenterName) {
        this.teamDiseaseCenterName = teamDiseaseCenterName;
    }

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

    /**
     * Returns the stored Date instance itself, and Date is mutable. A caller that modifies the
     * returned object therefore changes this bean's value too.
     */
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

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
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

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes to that object show
     * through getStartTime. The same holds for every Date setter here.
     */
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
