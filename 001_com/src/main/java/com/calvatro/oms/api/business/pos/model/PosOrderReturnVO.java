/*
 * Carries one row of refund data for a POS order: the payment channel, the amount still refundable
 * through it and the order code, plus a points count used for the points channel. It holds no
 * logic beyond accessors and a toString for logs, and as a Serializable class its fields and
 * serialVersionUID form its serialized shape.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel(value = "PosOrderReturnVO")
public class PosOrderReturnVO implements Serializable {

	private static final long serialVersionUID = -5878185689526486241L;
	@ApiModelProperty("支付渠道例如微信1202、支付宝1203,现金100,积分1002")
	private Integer paymentChannel;
	@ApiModelProperty("剩余可退金额")
	private BigDecimal amount;
	@ApiModelProperty("订单号")
	private String orderCode;
	@ApiModelProperty("剩余可退的的积分数量,支付渠道为积分时,该字段才有值")
	private BigDecimal originalAmount;

	public Integer getPaymentChannel() {
		return paymentChannel;
	}

	public void setPaymentChannel(Integer paymentChannel) {
		this.paymentChannel = paymentChannel;
	}

	public BigDecimal getAmount() {
		return amount;
	}

	public void setAmount(BigDecimal amount) {
		this.amount = amount;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public BigDecimal getOriginalAmount() {
		return originalAmount;
	}

	public void setOriginalAmount(BigDecimal originalAmount) {
		this.originalAmount = originalAmount;
	}

	@Override
	public String toString() {
		return "PosOrderReturnVO{" +
				"paymentChannel=" + paymentChannel +
				", amount=" + amount +
				", orderCode='" + orderCode + '\'' +
				", originalAmount='" + originalAmount + '\''+
				'}';
	}
}
