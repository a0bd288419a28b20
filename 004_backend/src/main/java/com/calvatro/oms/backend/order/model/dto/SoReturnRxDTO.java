/*
 * Carries the details of a returned service order, covering the order and return codes, the
 * service type, the doctor's name, title, department and organisation, and a cancel time, as a
 * mutable IEntity bean. Only the four doctor and organisation strings have @Size limits, and these
 * run only when a validator checks the bean. The cancel time has a fixed JSON format, so its text
 * form does not depend on the serializer's defaults.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.Size;

public class SoReturnRxDTO implements IEntity {

    @ApiModelProperty(value = "订单号",notes = "最大长度：20")
    private String orderCode;

    @ApiModelProperty(value = "售后单号/退货编",notes = "最大长度：20")
    private String returnCode;

    /**
     * Kept as an Integer, so it may be null; the "length 4" note refers to digits in the docs.
     */
    @ApiModelProperty(value = "服务类型",notes = "最大长度：4")
    private Integer serviceType;

    @ApiModelProperty(value = "标准医生id",notes = "最大长度：20")
    private Long doctorId;

    /**
     * Min 0 accepts null and "", so only a name longer than 255 characters fails validation.
     */
    @Size(min = 0, max = 255, message = "医生姓名输入不正确")
    @ApiModelProperty(value = "医生姓名",notes = "最大长度：255")
    private String doctorName;

    @Size(min = 0, max = 255, message = "医生职称输入不正确")
    @ApiModelProperty(value = "医生职称",notes = "最大长度：255")
    private String doctorTitle;

    @Size(min = 0, max = 255, message = "科室名称输入不正确")
    @ApiModelProperty(value = "科室名称",notes = "最大长度：255")
    private String deptName;

    @Size(min = 0, max = 255, message = "机构名称输入不正确")
    @ApiModelProperty(value = "机构名称",notes = "最大长度：255")
    private String orgName;

    /**
     * Jackson writes and reads this value as yyyy-MM-dd HH:mm:ss in GMT+8. For example, an instant
     * at 00:30 UTC appears as 08:30, and incoming text in any other layout fails to parse.
     */
    @ApiModelProperty(value = "服务过期时间",notes = "最大长度：19")
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date cancelTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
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

    public String getDoctorTitle() {
        return doctorTitle;
    }

    public void setDoctorTitle(String doctorTitle) {
        this.doctorTitle = doctorTitle;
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

    /**
     * Returns the stored Date itself, so changing it on the caller's side also changes this DTO.
     */
    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }
}
