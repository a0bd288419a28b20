/*
 * Request body for approving a refund on the platform. It extends the inherited order keys with
 * the platform refund id and a long list of optional attributes: reason, remark, operator name,
 * return address, reverse tracking number, refund amount and several integer flags. Every field is
 * a boxed type or a String with no initial value. An instance built without calling a setter
 * therefore carries null there, and callers must check for null before unboxing. There is no
 * validation or derived state, so whatever a caller sets is passed through unchanged.
 */
package com.calvatro.oms.backend.order.model.po.pop;

public class OrderRefundAgreePO  extends  BasePO{
    /**
     * Identifies the refund on the platform side, separate from the order id inherited from
     * BasePO.
     */
    private String platformRefundId;
    private String reason;
    /**
     * Integer rather than Boolean. The meaning of each value is defined by the code that reads it,
     * and this class does not check the range.
     */
    private Integer isLockOrder;
    /**
     * Integer code with no range check here, so any value a caller sets is kept as given.
     */
    private Integer serviceType;
    /**
     * Held as a String id, so no address details travel in this object, only the reference.
     */
    private String returnAddressId;
    private String reverseTrackingNumber;
    /**
     * Boxed Long, so an absent time is null rather than zero. This class fixes no time unit or
     * epoch.
     */
    private Long operateTime;
    private String checkUserName;
    private String remark;

    /**
     * Held as text rather than a number, so callers must format it before setting it and parse it
     * when reading. No rounding happens in this class.
     */
    private String refundAmount;

    private String returnCode;

    private String outUserId;
    /**
     * Integer flag like isLockOrder. Null means the caller did not supply it.
     */
    private Integer isReturnFreight;
    /**
     * Another Integer flag with the same null convention as isReturnFreight.
     */
    private Integer isCompleted;

    /**
     * Free-form String, and the class does not restrict its values.
     */
    private String source;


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

    public String getReturnAddressId() {
        return returnAddressId;
    }

    public void setReturnAddressId(String returnAddressId) {
        this.returnAddressId = returnAddressId;
    }

    public String getReverseTrackingNumber() {
        return reverseTrackingNumber;
    }

    public void setReverseTrackingNumber(String reverseTrackingNumber) {
        this.reverseTrackingNumber = reverseTrackingNumber;
    }

    public Long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(Long operateTime) {
        this.operateTime = operateTime;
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

    public String getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(String refundAmount) {
        this.refundAmount = refundAmount;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getOutUserId() {
        return outUserId;
    }

    public void setOutUserId(String outUserId) {
        this.outUserId = outUserId;
    }

    public Integer getIsReturnFreight() {
        return isReturnFreight;
    }

    public void setIsReturnFreight(Integer isReturnFreight) {
        this.isReturnFreight = isReturnFreight;
    }

    public Integer getIsCompleted() {
        return isCompleted;
    }

    public void setIsCompleted(Integer isCompleted) {
        this.isCompleted = isCompleted;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
