/*
 * Holds one order's appointment details as a plain data carrier. It covers the doctor, department
 * and institution, the channel's appointment and slot identifiers, a pickup code, a visit
 * location, a shift, and a begin and end time for the visit. Callers fill it through setters and
 * read it back through getters. No method validates, converts or links fields, so each value, null
 * included, comes back exactly as it was set. The Swagger annotations only shape how the model is
 * described in the generated API documentation.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * The maximum-length notes on the fields are text for API readers; no constraint annotation here
 * enforces them, so a longer string is stored unchanged. Whatever BaseVO contributes is inherited
 * as is.
 */
@ApiModel(value = "预约问诊信息")
public class SoOrderBookVO extends BaseVO {
    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号",notes = "最大长度：20")
    private String orderCode;
    /**
     * 标准医生id
     */
    @ApiModelProperty(value = "标准医生id",notes = "最大长度：20")
    private Long doctorId;
    /**
     * 医生姓名
     */
    @ApiModelProperty(value = "医生姓名",notes = "最大长度：255")
    private String doctorName;
    /**
     * 科室名称
     */
    @ApiModelProperty(value = "科室名称",notes = "最大长度：255")
    private String deptName;
    /**
     * 机构名称
     */
    @ApiModelProperty(value = "机构名称",notes = "最大长度：255")
    private String orgName;
    /**
     * 机构编码
     */
    @ApiModelProperty(value = "机构编码",notes = "最大长度：255")
    private String orgCode;
    /**
     * 渠道编码
     */
    @ApiModelProperty(value = "渠道编码",notes = "最大长度：20")
    private Long channelId;
    /**
     * 渠道预约单号
     */
    @ApiModelProperty(value = "渠道预约单号",notes = "最大长度：255")
    private String channelAppointmentNo;
    /**
     * 渠道号源编号
     */
    @ApiModelProperty(value = "渠道号源编号",notes = "最大长度：255")
    private String sourceNo;
    /**
     * 取号码
     */
    @ApiModelProperty(value = "取号码",notes = "最大长度：255")
    private String takePassword;
    /**
     * 就诊地点
     */
    @ApiModelProperty(value = "就诊地点",notes = "最大长度：255")
    private String patientAddress;
    /**
     * 班次名称
     */
    @ApiModelProperty(value = "班次名称",notes = "最大长度：255")
    private String shiftName;
    /**
     * 就诊开始时间
     */
    @ApiModelProperty(value = "就诊开始时间",notes = "最大长度：19")
    private Date patientBeginTime;
    /**
     * 就诊结束时间
     */
    @ApiModelProperty(value = "就诊结束时间",notes = "最大长度：19")
    private Date patientEndTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * doctorId and channelId are boxed Long values, so null stands for unset; a caller that
     * unboxes either into a primitive long gets a NullPointerException when it is null.
     */
    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public Long getChannelId() {
        return channelId;
    }

    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    public String getChannelAppointmentNo() {
        return channelAppointmentNo;
    }

    public void setChannelAppointmentNo(String channelAppointmentNo) {
        this.channelAppointmentNo = channelAppointmentNo;
    }

    public String getSourceNo() {
        return sourceNo;
    }

    public void setSourceNo(String sourceNo) {
        this.sourceNo = sourceNo;
    }

    public String getTakePassword() {
        return takePassword;
    }

    public void setTakePassword(String takePassword) {
        this.takePassword = takePassword;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    /**
     * Returns the very Date instance the setter stored, not a copy, so a caller that mutates it
     * also changes this object's value.
     */
    public Date getPatientBeginTime() {
        return patientBeginTime;
    }

    /**
     * Nothing checks that patientBeginTime comes before patientEndTime, and either may be null.
     * These Dates carry no JsonFormat annotation, so their JSON form follows the object mapper's
     * own configuration.
     */
    public void setPatientBeginTime(Date patientBeginTime) {
        this.patientBeginTime = patientBeginTime;
    }

    public Date getPatientEndTime() {
        return patientEndTime;
    }

    /**
     * Stores the reference it receives; later changes to that Date object by the caller show up
     * through getPatientEndTime.
     */
    public void setPatientEndTime(Date patientEndTime) {
        this.patientEndTime = patientEndTime;
    }
}
