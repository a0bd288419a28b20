/*
 * Holds the prescription-service data attached to an after-sales return. It carries the order and
 * return codes, a service type, the doctor's id, name, title, department and organisation, and a
 * cancel time. It is a mutable bean over BasePO whose accessors pass values through with no
 * checks, so unset fields are null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.util.Date;

/**
 * SoReturnRx 持久化对象，对应表 so_return_rx
 */
public class SoReturnRxPO extends BasePO implements IEntity {

    /**
     * orderCode and returnCode are stored separately, and nothing here checks that they match any
     * order or return.
     */
    private String orderCode;

    private String returnCode;

    private Integer serviceType;

    /**
     * doctorId is a Long wrapper, and the name, title, department and organisation strings are
     * stored beside it, not looked up from it.
     */
    private Long doctorId;

    private String doctorName;

    private String doctorTitle;

    private String deptName;

    private String orgName;

    /**
     * The cancel time is null until set, and the setter keeps the caller's Date instance.
     */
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

    public Date getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(Date cancelTime) {
        this.cancelTime = cancelTime;
    }
}
