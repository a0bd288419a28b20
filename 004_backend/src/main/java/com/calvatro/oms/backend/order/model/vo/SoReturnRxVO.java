/*
 * Carries after-sales consultation data for one order. It holds the order and return codes, a
 * service type, doctor and institution details, and a service expiry time. Accessors store and
 * return each field unchanged. Checks come only from annotations: @Size on four name fields and
 * JsonFormat on cancelTime, which take effect only when a validator or Jackson processes the
 * object.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.Size;

@ApiModel(value = "售后就诊信息")
public class SoReturnRxVO extends BaseVO {
    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号",notes = "最大长度：20")
    private String orderCode;
    /**
     * 售后单号/退货编
     */
    @ApiModelProperty(value = "售后单号/退货编",notes = "最大长度：20")
    private String returnCode;
    /**
     * 服务类型
     */
    @ApiModelProperty(value = "服务类型",notes = "最大长度：4")
    private Integer serviceType;
    /**
     * 标准医生id
     */
    @ApiModelProperty(value = "标准医生id",notes = "最大长度：20")
    private Long doctorId;
    /**
     * 医生姓名
     */
    @Size(min = 0,max = 255,message = "医生姓名输入不正确")
    @ApiModelProperty(value = "医生姓名",notes = "最大长度：255")
    private String doctorName;
    /**
     * 医生职称
     */
    @Size(min = 0,max = 255,message = "医生职称输入不正确")
    @ApiModelProperty(value = "医生职称",notes = "最大长度：255")
    private String doctorTitle;
    /**
     * 科室名称
     */
    @Size(min = 0,max = 255,message = "科室名称输入不正确")
    @ApiModelProperty(value = "科室名称",notes = "最大长度：255")
    private String deptName;
    /**
     * 机构名称
     */
    @Size(min = 0,max = 255,message = "机构名称输入不正确")
    @ApiModelProperty(value = "机构名称",notes = "最大长度：255")
    private String orgName;
    /**
     * 服务过期时间
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    @ApiModelProperty(value = "服务过期时间",notes = "最大长度：19")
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

    /**
     * An Integer, so null means unset; the code assigns no meaning to particular values.
     */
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
     * Jackson writes and reads cancelTime as yyyy-MM-dd HH:mm:ss in GMT+8, a 19-character string
     * matching the length note. For example, an instant at 16:00 UTC is written as 00:00:00 of the
     * following day. The getter returns the stored Date itself, not a copy.
     */
    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }
}
