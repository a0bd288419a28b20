/*
 * Holds one after-sales refund request from a channel together with its processing state. It
 * carries outer refund, trade and sub-order ids, order total and refund amounts, request time,
 * return logistics, reason and description, plus error, handling, lock-order and audit fields.
 * Getters and setters store and return values as passed, with no cross-field checks. The Bean
 * Validation annotations apply only when a validator runs over the object, and the Swagger
 * annotations describe the fields for the API model.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "渠道售后订单DTO")
public class PreSoReturnDTO implements IEntity {
    /**
     * id has no constraint, so an unsaved request passes validation with a null id.
     */
    @ApiModelProperty
    private Long id;
    /**
     * 外部退款单号
     */
    @NotNull
    @NotEmpty
    @Size(min = 1, max = 100)
    @ApiModelProperty(value = "外部退款单号", notes = "最大长度：100")
    private String outRefundId;

    /**
     * 交易单号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "交易单号", notes = "最大长度：20")
    private String outTid;

    /**
     * 子订单号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "子订单号", notes = "最大长度：20")
    private String outOid;

    /**
     * 订单总金额
     */
    @ApiModelProperty(value = "订单总金额", notes = "最大长度：18")
    private BigDecimal totalFee;

    /**
     * 退款申请时间
     */
    @ApiModelProperty(value = "退款申请时间", notes = "最大长度：19")
    private Date created;

    /**
     * 退款金额
     */
    @ApiModelProperty(value = "退款金额", notes = "最大长度：18")
    private BigDecimal refundFee;

    /**
     * 物流公司名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "物流公司名称", notes = "最大长度：60")
    private String companyName;

    /**
     * 快递单号/运单号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "快递单号/运单号", notes = "最大长度：20")
    private String sid;

    /**
     * 退款原因
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "退款原因", notes = "最大长度：60")
    private String reason;

    /**
     * 扩展信息
     */
    @Size(min = 0, max = 65535)
    @ApiModelProperty(value = "扩展信息", notes = "最大长度：65535")
    private String extInfo;

    /**
     * 第三方授权ID
     */
    @ApiModelProperty(value = "第三方授权ID", notes = "最大长度：19")
    private Long applicationAuthId;

    /**
     * 异常发生时间
     */
    @ApiModelProperty(value = "异常发生时间", notes = "最大长度：19")
    private Date errorTime;

    /**
     * 异常详细信息
     */
    @Size(min = 0, max = 2500)
    @ApiModelProperty(value = "异常详细信息", notes = "最大长度：2500")
    private String errorRemark;

    /**
     * 处理时间
     */
    @ApiModelProperty(value = "处理时间", notes = "最大长度：19")
    private Date handleTime;

    /**
     * 是否处理
     */
    @ApiModelProperty(value = "是否处理", notes = "最大长度：3")
    private Integer isHandled;

    /**
     * 买家是否需要退货
     */
    @ApiModelProperty(value = "买家是否需要退货", notes = "最大长度：3")
    private Integer hasGoodReturn;

    /**
     * 售后类型
     */
    @ApiModelProperty(value = "售后类型", notes = "最大长度：10")
    private Integer type;

    /**
     * 退款说明
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "退款说明", notes = "最大长度：2000")
    private String outDesc;

    /**
     * 附件属性
     */
    @Size(min = 0, max = 2147483647)
    @ApiModelProperty(value = "附件属性", notes = "最大长度：2147483647")
    private String picUrls;

    @ApiModelProperty("来源系统")
    private String sysSource;

    @ApiModelProperty("渠道售后单状态")
    private Integer returnStatus;

    @ApiModelProperty("是否整单售后 1：是 0：否")
    private Integer isAllReturn;

    @ApiModelProperty("是否锁单,-1:失败;0:未锁单;1成功")
    private Integer isLockOrder;

    @ApiModelProperty("锁单失败原因")
    private String lockOrderErrorMeg;

    @ApiModelProperty("审核时间")
    private Date auditTime;

    @ApiModelProperty("审核人")
    private String auditUser;

    public void setId(Long id) {
        this.id = id;
    }

    /**主键*/
    public Long getId() {
        return this.id;
    }

    /**
     * 外部退款单号
     */
    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }

    /**
     * 外部退款单号
     */
    public String getOutRefundId() {
        return this.outRefundId;
    }

    /**
     * 交易单号
     */
    public void setOutTid(String outTid) {
        this.outTid = outTid;
    }

    /**
     * 交易单号
     */
    public String getOutTid() {
        return this.outTid;
    }

    /**
     * 子订单号
     */
    public void setOutOid(String outOid) {
        this.outOid = outOid;
    }

    /**
     * 子订单号
     */
    public String getOutOid() {
        return this.outOid;
    }

    /**
     * 订单总金额
     */
    public void setTotalFee(BigDecimal totalFee) {
        // Nothing compares refundFee with totalFee, so a refund larger than the order total passes
        // here; callers that need that bound must check it.
        this.totalFee = totalFee;
    }

    /**
     * 订单总金额
     */
    public BigDecimal getTotalFee() {
        return this.totalFee;
    }

    /**
     * 退款申请时间
     */
    public void setCreated(Date created) {
        this.created = created;
    }

    /**
     * 退款申请时间
     */
    public Date getCreated() {
        // java.util.Date is mutable and the getter returns the stored instance, so a caller that
        // changes the returned Date also changes this object's request time. The same holds for
        // errorTime, handleTime and auditTime.
        return this.created;
    }

    /**
     * 退款金额
     */
    public void setRefundFee(BigDecimal refundFee) {
        this.refundFee = refundFee;
    }

    /**
     * 退款金额
     */
    public BigDecimal getRefundFee() {
        return this.refundFee;
    }

    /**
     * 物流公司名称
     */
    public void setCompanyName(String companyName) {
        // Validation caps companyName at 50 characters through @Size, so a 55-character name fails
        // validation even though setting it here succeeds.
        this.companyName = companyName;
    }

    /**
     * 物流公司名称
     */
    public String getCompanyName() {
        return this.companyName;
    }

    /**
     * 快递单号/运单号
     */
    public void setSid(String sid) {
        // sid is limited to 20 characters by @Size; a longer waybill number fails validation.
        this.sid = sid;
    }

    /**
     * 快递单号/运单号
     */
    public String getSid() {
        return this.sid;
    }

    /**
     * 退款原因
     */
    public void setReason(String reason) {
        this.reason = reason;
    }

    /**
     * 退款原因
     */
    public String getReason() {
        return this.reason;
    }

    /**
     * 扩展信息
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * 扩展信息
     */
    public String getExtInfo() {
        return this.extInfo;
    }

    /**
     * 第三方授权ID
     */
    public void setApplicationAuthId(Long applicationAuthId) {
        this.applicationAuthId = applicationAuthId;
    }

    /**
     * 第三方授权ID
     */
    public Long getApplicationAuthId() {
        return this.applicationAuthId;
    }

    /**
     * 异常发生时间
     */
    public void setErrorTime(Date errorTime) {
        this.errorTime = errorTime;
    }

    /**
     * 异常发生时间
     */
    public Date getErrorTime() {
        return this.errorTime;
    }

    /**
     * 异常详细信息
     */
    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    /**
     * 异常详细信息
     */
    public String getErrorRemark() {
        return this.errorRemark;
    }

    /**
     * 处理时间
     */
    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    /**
     * 处理时间
     */
    public Date getHandleTime() {
        return this.handleTime;
    }

    /**
     * 是否处理
     */
    public void setIsHandled(Integer isHandled) {
        // isHandled and hasGoodReturn are Integer flags that may be null, and unboxing null to int
        // throws NullPointerException. Compare with equals instead, for example
        // Integer.valueOf(1).equals(getIsHandled()).
        this.isHandled = isHandled;
    }

    /**
     * 是否处理
     */
    public Integer getIsHandled() {
        return this.isHandled;
    }

    /**
     * 买家是否需要退货
     */
    public void setHasGoodReturn(Integer hasGoodReturn) {
        this.hasGoodReturn = hasGoodReturn;
    }

    /**
     * 买家是否需要退货
     */
    public Integer getHasGoodReturn() {
        return this.hasGoodReturn;
    }

    /**
     * 售后类型
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 售后类型
     */
    public Integer getType() {
        // type has no constraint or value list here, so any Integer or null is accepted.
        return this.type;
    }

    /**
     * 退款说明
     */
    public void setOutDesc(String outDesc) {
        this.outDesc = outDesc;
    }

    /**
     * 退款说明
     */
    public String getOutDesc() {
        return this.outDesc;
    }

    /**
     * 附件属性
     */
    public void setPicUrls(String picUrls) {
        this.picUrls = picUrls;
    }

    /**
     * 附件属性
     */
    public String getPicUrls() {
        // The @Size max on picUrls equals Integer.MAX_VALUE, the largest length a Java String can
        // have, so validation never rejects this field for length.
        return this.picUrls;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * returnStatus is stored as given; no value list is defined or checked in this class.
     */
    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    /**
     * isAllReturn is documented as 1 for a whole-order return and 0 otherwise; the setter accepts
     * any Integer, including null.
     */
    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    public Integer getIsLockOrder() {
        return isLockOrder;
    }

    /**
     * Per its annotation, isLockOrder uses -1 for a failed lock, 0 for not locked and 1 for
     * success. Setting it leaves lockOrderErrorMeg unchanged, so a failure reason stays until a
     * caller overwrites or clears it.
     */
    public void setIsLockOrder(Integer isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getAuditUser() {
        return auditUser;
    }

    /**
     * auditUser is a plain String with no length limit; it and auditTime are set separately, so
     * one can be present without the other.
     */
    public void setAuditUser(String auditUser) {
        this.auditUser = auditUser;
    }
}
