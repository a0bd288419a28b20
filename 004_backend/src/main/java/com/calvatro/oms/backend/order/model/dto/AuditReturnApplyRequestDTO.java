/*
 * Carries the inputs of an audit on a return application as plain properties. Each setter stores
 * its argument and each getter returns it, with no validation or defaulting, so every field stays
 * null until set. No serialVersionUID is declared, so the default id of the serialized form is
 * derived from the field list and changes whenever fields are added or removed.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * AuditReturnApplyRequest 数据传输对象
 */
public class AuditReturnApplyRequestDTO implements Serializable {

    private String operationUser;

    private String auditUserName;

    /**
     * returnId and returnCode are held independently, and nothing here checks that they name the
     * same return.
     */
    private Long returnId;

    private String returnCode;

    /**
     * This is an Integer rather than a boolean, so null (unset) stays distinct from every numeric
     * value.
     */
    private Integer isPickUp;

    private String orderCode;

    private String auditReason;

    private String orderRefuseReason;

    private Integer operationType;

    public String getOperationUser() {
        return operationUser;
    }

    public void setOperationUser(String operationUser) {
        this.operationUser = operationUser;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public Integer getIsPickUp() {
        return isPickUp;
    }

    public void setIsPickUp(Integer isPickUp) {
        this.isPickUp = isPickUp;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }
}
