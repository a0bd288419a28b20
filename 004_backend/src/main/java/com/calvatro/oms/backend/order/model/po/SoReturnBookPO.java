/*
 * Carries an order code and a return code, together with doctor, department, organisation,
 * channel, visit-place, shift and visit-time values, as a plain data object built on BasePO. The
 * fields match those of SoOrderBookPO plus returnCode. Each field is reached only through a getter
 * and setter that store and return the value unchanged. String fields carry Bean Validation @Size
 * limits that take effect only when a validator runs, and every field carries a Swagger
 * @ApiModelProperty label.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.Size;

public class SoReturnBookPO extends BasePO {

    @Size(min = 0, max = 20, message = "订单号输入不正确")
    @ApiModelProperty(value = "订单号", notes = "最大长度：20")
    private String orderCode;

    /**
     * Uses the same 0–20 rule as orderCode: a 20-character return code passes, a 21-character one
     * fails with this message, and null or empty is accepted.
     */
    @Size(min = 0, max = 20, message = "售后单号/退货编码不正确")
    @ApiModelProperty(value = "售后单号/退货编码", notes = "最大长度：20")
    private String returnCode;

    /**
     * No annotation constrains this Long; the note's length of 20 is not checked anywhere here.
     */
    @ApiModelProperty(value = "标准医生id", notes = "最大长度：20")
    private Long doctorId;

    @Size(min = 0, max = 255, message = "医生姓名输入不正确")
    @ApiModelProperty(value = "医生姓名", notes = "最大长度：255")
    private String doctorName;

    @Size(min = 0, max = 255, message = "科室名称输入不正确")
    @ApiModelProperty(value = "科室名称", notes = "最大长度：255")
    private String deptName;

    @Size(min = 0, max = 255, message = "机构名称输入不正确")
    @ApiModelProperty(value = "机构名称", notes = "最大长度：255")
    private String orgName;

    @Size(min = 0, max = 255, message = "机构编码输入不正确")
    @ApiModelProperty(value = "机构编码", notes = "最大长度：255")
    private String orgCode;

    /**
     * Date fields are unconstrained; the length note only documents the field and is never applied
     * to the value.
     */
    @ApiModelProperty(value = "就诊时间", notes = "最大长度：19")
    private Date patientTime;

    /**
     * channelId is a Long with no constraint, so any value, including null, is accepted.
     */
    @ApiModelProperty(value = "渠道编码", notes = "最大长度：20")
    private Long channelId;

    @Size(min = 0, max = 255, message = "渠道预约单号输入不正确")
    @ApiModelProperty(value = "渠道预约单号", notes = "最大长度：255")
    private String channelAppointmentNo;

    @Size(min = 0, max = 255, message = "渠道号源编号 号输入不正确")
    @ApiModelProperty(value = "渠道号源编号", notes = "最大长度：255")
    private String sourceNo;

    @Size(min = 0, max = 255, message = "取号码 单号输入不正确")
    @ApiModelProperty(value = "取号码", notes = "最大长度：255")
    private String takePassword;

    @Size(min = 0, max = 255, message = "就诊地点 单号输入不正确")
    @ApiModelProperty(value = "就诊地点", notes = "最大长度：255")
    private String patientAddress;

    @Size(min = 0, max = 255, message = "班次名称 单号输入不正确")
    @ApiModelProperty(value = "班次名称", notes = "最大长度：255")
    private String shiftName;

    /**
     * Begin and end times are independent fields with no check between them, so an end before the
     * begin is accepted.
     */
    @ApiModelProperty(value = "就诊开始时间", notes = "最大长度：19")
    private Date patientBeginTime;

    @ApiModelProperty(value = "就诊结束时间", notes = "最大长度：19")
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

    public Date getPatientBeginTime() {
        return patientBeginTime;
    }

    /**
     * Stores the caller's Date object itself, so later changes to that object show up here; every
     * Date setter and getter in this class shares this behaviour.
     */
    public void setPatientBeginTime(Date patientBeginTime) {
        this.patientBeginTime = patientBeginTime;
    }

    public Date getPatientEndTime() {
        return patientEndTime;
    }

    public void setPatientEndTime(Date patientEndTime) {
        this.patientEndTime = patientEndTime;
    }

    public String getReturnCode() {
        return returnCode;
    }

    /**
     * The setter neither trims nor length-checks, so a return code over 20 characters is kept as
     * given until validation runs.
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Date getPatientTime() {
        return patientTime;
    }

    public void setPatientTime(Date patientTime) {
        this.patientTime = patientTime;
    }
}
