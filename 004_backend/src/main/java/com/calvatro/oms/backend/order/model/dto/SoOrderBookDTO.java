/*
 * Carries an order's appointment booking details as a mutable IEntity bean: the doctor, department
 * and organisation, the channel identifiers, the pickup code, the visit location and shift, and
 * the visit window. Each field is private, with a plain getter and setter and no other logic, so
 * values pass through unchanged and any of them may be null. The Swagger annotations give the API
 * docs a label and a maximum length for each field. Nothing in this class enforces those lengths,
 * unlike the return-booking DTO, which adds @Size checks.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class SoOrderBookDTO implements IEntity {

    /**
     * The documented 20-character limit is never checked here, so a longer order code is stored as
     * given.
     */
    @ApiModelProperty(value = "订单号",notes = "最大长度：20")
    private String orderCode;

    /**
     * A Long has no text length, so the noted 20 only describes the id's digits in the API docs.
     */
    @ApiModelProperty(value = "标准医生id",notes = "最大长度：20")
    private Long doctorId;

    @ApiModelProperty(value = "医生姓名",notes = "最大长度：255")
    private String doctorName;

    @ApiModelProperty(value = "科室名称",notes = "最大长度：255")
    private String deptName;

    @ApiModelProperty(value = "机构名称",notes = "最大长度：255")
    private String orgName;

    @ApiModelProperty(value = "机构编码",notes = "最大长度：255")
    private String orgCode;

    /**
     * Held as a Long even though its label calls it a channel code, so callers pass a numeric id
     * rather than text.
     */
    @ApiModelProperty(value = "渠道编码",notes = "最大长度：20")
    private Long channelId;

    @ApiModelProperty(value = "渠道预约单号",notes = "最大长度：255")
    private String channelAppointmentNo;

    @ApiModelProperty(value = "渠道号源编号",notes = "最大长度：255")
    private String sourceNo;

    /**
     * The pickup code for the appointment number is kept as free text with no format check.
     */
    @ApiModelProperty(value = "取号码",notes = "最大长度：255")
    private String takePassword;

    @ApiModelProperty(value = "就诊地点",notes = "最大长度：255")
    private String patientAddress;

    @ApiModelProperty(value = "班次名称",notes = "最大长度：255")
    private String shiftName;

    @ApiModelProperty(value = "就诊开始时间",notes = "最大长度：19")
    private Date patientBeginTime;

    /**
     * Nothing checks that this end time falls after patientBeginTime.
     */
    @ApiModelProperty(value = "就诊结束时间",notes = "最大长度：19")
    private Date patientEndTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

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
     * Returns the stored Date itself, so a caller that changes the returned object also changes
     * this DTO.
     */
    public Date getPatientBeginTime() {
        return patientBeginTime;
    }

    public void setPatientBeginTime(Date patientBeginTime) {
        this.patientBeginTime = patientBeginTime;
    }

    public Date getPatientEndTime() {
        return patientEndTime;
    }

    public void setPatientEndTime(Date patientEndTime) {
        this.patientEndTime = patientEndTime;
    }
}
