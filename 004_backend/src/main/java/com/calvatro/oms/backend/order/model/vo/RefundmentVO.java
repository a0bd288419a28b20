/*
 * Describes one refund record: order, return and refund codes, refund and original amounts,
 * payment channel, apply and refund times, voucher, status and type codes, availability and
 * version numbers, audit MAC and client version strings, payment serial number, gift-card account
 * id, parent order code, device code, currency and payment-coupon discount. Each field is only
 * stored and returned; the coded meanings, length limits and defaults appear only in the Swagger
 * text, and this class does not enforce them. Amounts are BigDecimal and times are java.util.Date.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

/**
 * The generated API docs list this model under the bare name VO.
 */
@ApiModel("VO")
public class RefundmentVO extends BaseVO{

    @ApiModelProperty("订单编号")
    private String orderCode;

    @ApiModelProperty("退货编码")
    private String returnCode;

    @ApiModelProperty("退款编码")
    private String refundmentCode;

    /**
     * The amount is the refund after conversion, and originalAmount is the figure before it (for
     * example before a points conversion); nothing in this class relates the two.
     */
    @ApiModelProperty("退款金额")
    private BigDecimal amount;

    @ApiModelProperty("退款原始金额（如积分转换前金额）")
    private BigDecimal originalAmount;

    /**
     * The channel is meant to hold the same value as the order's secondary payment type, but the
     * setter accepts any Integer.
     */
    @ApiModelProperty("退款渠道：与订单表的二级支付值一致")
    private Integer channel;

    /**
     * The apply time and the refund time are separate Dates, each stored by reference, so an
     * unrefunded record can hold an apply time with a null refund time.
     */
    @ApiModelProperty("申请退款时间")
    private Date applyTime;

    @ApiModelProperty("退款时间")
    private Date refundmentTime;

    @ApiModelProperty("退款凭证")
    private String voucher;

    /**
     * The labelled status codes are 1 not refunded and 2 refunded; nothing ties the status to
     * whether refundmentTime is set.
     */
    @ApiModelProperty("退款状态 1：未退款  2:已退款")
    private Integer refundmentStatus;

    /**
     * The labelled type codes are 1 cancelled order, 2 returned goods, 3 removed item and 4
     * exchange; other values are not rejected.
     */
    @ApiModelProperty("1:订单取消退款 2:退货退款 3:删除商品 4:换货")
    private Integer refundmentType;

    /**
     * The text gives the default as 0, but the Java field starts null, because this class
     * initialises nothing.
     */
    @ApiModelProperty("是否可用:默认0否;1是")
    private Integer isAvailable;

    /**
     * The text says the version rises by 1 on each update; the setter only stores the value given,
     * so any incrementing happens wherever the record is saved.
     */
    @ApiModelProperty("版本号:默认0,每次更新+1")
    private Integer versionNo;

    /**
     * These MAC properties are spelled createUsermac and updateUsermac, unlike createUserMac in
     * the purchase-member classes, so tools that copy values by property name will not match them.
     */
    @ApiModelProperty("创建人MAC地址")
    private String createUsermac;

    @ApiModelProperty("最后修改人MAC")
    private String updateUsermac;

    /**
     * The client version is kept as text, so version strings are compared as strings, not as
     * numbers.
     */
    @ApiModelProperty("客户端程序的版本号")
    private String clientVersionno;

    @ApiModelProperty("支付流水号")
    private String paymentNo;

    /**
     * The gift-card account id is a Long; null means no gift-card account is recorded for this
     * refund.
     */
    @ApiModelProperty("礼金卡ID")
    private Long accountId;

    /**
     * The 20-character limit appears only in the API docs; the setter stores longer strings
     * without complaint.
     */
    @ApiModelProperty(value = "父订单编号", notes = "最大长度：20")
    private String parentOrderCode;

    /**
     * The 50-character limit, like the parent code's, is only documented, not checked.
     */
    @ApiModelProperty(value = "订单设备号", notes = "最大长度：50")
    private String equipCode;
    
    /**
     * The currency code is stored on the refund itself, so amounts should be read together with it
     * rather than assuming one currency.
     */
    @ApiModelProperty("币别")
    private String currencyCode;

    /**
     * The coupon discount is a separate BigDecimal; this class does not subtract it from or add it
     * to amount.
     */
    @ApiModelProperty("支付券优惠金额")
    private BigDecimal payCouponAmount;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getReturnCode() {
        return returnCode;
    }
    public void setRefundmentCode(String refundmentCode) {
        this.refundmentCode = refundmentCode;
    }

    public String getRefundmentCode() {
        return refundmentCode;
    }
    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public BigDecimal getAmount() {
        return amount;
    }
    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }

    public BigDecimal getOriginalAmount() {
        return originalAmount;
    }
    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    public Integer getChannel() {
        return channel;
    }
    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public Date getApplyTime() {
        return applyTime;
    }
    public void setRefundmentTime(Date refundmentTime) {
        this.refundmentTime = refundmentTime;
    }

    public Date getRefundmentTime() {
        return refundmentTime;
    }
    public void setVoucher(String voucher) {
        this.voucher = voucher;
    }

    public String getVoucher() {
        return voucher;
    }
    public void setRefundmentStatus(Integer refundmentStatus) {
        this.refundmentStatus = refundmentStatus;
    }

    public Integer getRefundmentStatus() {
        return refundmentStatus;
    }
    public void setRefundmentType(Integer refundmentType) {
        this.refundmentType = refundmentType;
    }

    public Integer getRefundmentType() {
        return refundmentType;
    }
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }
    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }
    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }
    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }
    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public String getPaymentNo() {
        return paymentNo;
    }
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

	public String getCurrencyCode() {
		return currencyCode;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

    public BigDecimal getPayCouponAmount() {
        return payCouponAmount;
    }

    public void setPayCouponAmount(BigDecimal payCouponAmount) {
        this.payCouponAmount = payCouponAmount;
    }
}
