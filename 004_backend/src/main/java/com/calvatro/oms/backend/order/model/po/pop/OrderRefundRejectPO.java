/*
 * Request body for rejecting a refund. It carries a subset of the fields of OrderRefundAgreePO:
 * refund id, reason, lock flag, service type, operator name and remark. Every field starts as null
 * and is copied through without checks.
 */
package com.calvatro.oms.backend.order.model.po.pop;

public class OrderRefundRejectPO extends BasePO {
    private String platformRefundId;
    private String reason;
    /**
     * Integer flag, not Boolean, matching the approval request, so both kinds of request can share
     * the same coded values.
     */
    private Integer isLockOrder;
    private Integer serviceType;
    private String checkUserName;
    private String remark;

    public String getPlatformRefundId() {
        return platformRefundId;
    }

    public void setPlatformRefundId(String platformRefundId) {
        this.platformRefundId = platformRefundId;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getIsLockOrder() {
        return isLockOrder;
    }

    public void setIsLockOrder(Integer isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getCheckUserName() {
        return checkUserName;
    }

    public void setCheckUserName(String checkUserName) {
        this.checkUserName = checkUserName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
