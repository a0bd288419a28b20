/*
 * Serializable carrier for one pre-return detail record, with sixteen private fields, each exposed
 * through a matching getter and setter and no logic between them. Callers fill it with setters and
 * read it back with getters. Nothing is computed, checked or defaulted, so every field stays null
 * until set. Flags and statuses are held as Integer codes, money as BigDecimal and times as Date.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * {@link ody.soa.oms.PreOrderReturnService#queryPreOrderReturnDetail} 的返回数据（取自预售后单 PreSoReturnPO 的同名字段）
 */
public class PreOrderReturnDetailResponse implements Serializable {

    /**
     * Fixed version number for Java serialization; changing it makes instances serialized under
     * the old number fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /** 外部售后单号 */
    private String outRefundId;
    /** 外部订单号 */
    private String outTid;
    /** 外部子订单号 */
    private String outOid;
    /** 渠道编码 */
    private String sysSource;
    /** 是否整单售后 1：是 0：否 */
    private Integer isAllReturn;
    /** 外部售后类型 1 退款，2 退款不退货 */
    private Integer type;
    /** 退款总金额 */
    private BigDecimal totalFee;
    /** 本次退款金额 */
    private BigDecimal refundFee;
    /** 退款原因 */
    private String reason;
    /** 申请时间 */
    private Date created;
    /** 渠道售后单状态 */
    private Integer returnStatus;
    /** 是否处理 */
    private Integer isHandled;
    /** 处理时间 */
    private Date handleTime;
    /** 处理失败原因 */
    private String errorRemark;
    /** 是否锁单,-1:失败;0:未锁单;1成功 */
    private Integer isLockOrder;
    /** 锁单失败原因 */
    private String lockOrderErrorMeg;

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }

    public String getOutTid() {
        return outTid;
    }

    public void setOutTid(String outTid) {
        this.outTid = outTid;
    }

    public String getOutOid() {
        return outOid;
    }

    public void setOutOid(String outOid) {
        this.outOid = outOid;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    /**
     * Stored exactly as given: the setter does not limit the value to the 1 and 0 codes listed on
     * the field, so null or any other number is kept.
     */
    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getTotalFee() {
        return totalFee;
    }

    /**
     * Held apart from refundFee and never compared with it here; for example totalFee 20.00 with
     * refundFee 30.00 is stored without complaint.
     */
    public void setTotalFee(BigDecimal totalFee) {
        this.totalFee = totalFee;
    }

    public BigDecimal getRefundFee() {
        return refundFee;
    }

    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        // Stored by reference: the setter keeps the caller's Date object and getCreated returns
        // that same object, so mutating it afterwards changes this response.
        this.created = created;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getIsHandled() {
        return isHandled;
    }

    public void setIsHandled(Integer isHandled) {
        this.isHandled = isHandled;
    }

    public Date getHandleTime() {
        return handleTime;
    }

    /**
     * Same reference rule as created: the Date passed in is kept, not copied.
     */
    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public Integer getIsLockOrder() {
        return isLockOrder;
    }

    /**
     * The field comment names the codes -1, 0 and 1; the setter stores whatever Integer it
     * receives, null included.
     */
    public void setIsLockOrder(Integer isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    /**
     * Read together with isLockOrder. The field comment gives it as the reason a lock failed, so
     * it is expected alongside code -1.
     */
    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }
}
