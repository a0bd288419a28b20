/*
 * Describes one rebate entry tied to an order. It holds the order code, product ids at the store
 * and order-line level, a return-line id for return entries, the rebate type, the type of account
 * credited, the amount, and whether the source is a sale or a return. The type fields are Integer
 * codes whose values are listed in the annotations. Nothing in the class checks these codes or
 * that the fields fit together.
 */
package com.calvatro.oms.api.business.soa.model;

import com.calvatro.soa.annotation.ApiModel;
import com.calvatro.soa.annotation.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel(desc="OrderRebateDTO")
public class OrderRebateDTO implements Serializable{

	/**
	 * A fixed explicit value: keep it when fields change compatibly, because a different value
	 * makes earlier serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 690117038820831393L;
	/**
	 * 订单编号
	 */
	@ApiModelProperty(desc="订单编号",required=true)
	private String orderCode;
	/**
	 * 店铺商品ID
	 */
	@ApiModelProperty(desc="店铺商品ID",required=true)
	private Long mpId;

	@ApiModelProperty(desc="订单商品ID")
	private Long soItemId;

	/**
	 * Optional, unlike orderCode, mpId and storeMpId, which the annotations mark required.
	 */
	@ApiModelProperty(desc="退货单商品ID")
	private Long soReturnItemId;
	/**
	 * 店铺商品id
	 */
	@ApiModelProperty(desc="店铺商品ID",required=true)
	private Long storeMpId;
	/**
	 * 返利类型，1-分销员提成 2-优惠码提成 3-导购员销售提成
	 */
	@ApiModelProperty(desc="返利类型，1-分销员提成 2-优惠码提成 3-导购员销售提成",required=true)
	private Integer distributorModel;
	/**
	 * 返利人类型，1销售提成账户 2佣金账户
	 */
	@ApiModelProperty(desc="返利人类型，1销售提成账户 2佣金账户",required=true)
	private Integer interestsType;

	/**
	 * The only amount field; it is not marked required and may be null.
	 */
	@ApiModelProperty(desc="返利金额")
	private BigDecimal interestsVal;
	
	/**
	 * 1 marks a sales order and 2 a return order; as an Integer that is not required, it can also
	 * be null.
	 */
	@ApiModelProperty(desc="返利订单类型，1-销售单 2-退货单")
	private Integer orderFlag;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public Long getSoItemId() {
		return soItemId;
	}

	public void setSoItemId(Long soItemId) {
		this.soItemId = soItemId;
	}

	public Long getSoReturnItemId() {
		return soReturnItemId;
	}

	public void setSoReturnItemId(Long soReturnItemId) {
		this.soReturnItemId = soReturnItemId;
	}

	public Long getStoreMpId() {
		return storeMpId;
	}

	public void setStoreMpId(Long storeMpId) {
		this.storeMpId = storeMpId;
	}

	public Integer getDistributorModel() {
		return distributorModel;
	}

	public void setDistributorModel(Integer distributorModel) {
		this.distributorModel = distributorModel;
	}

	public Integer getInterestsType() {
		return interestsType;
	}

	public void setInterestsType(Integer interestsType) {
		this.interestsType = interestsType;
	}

	public BigDecimal getInterestsVal() {
		return interestsVal;
	}

	public void setInterestsVal(BigDecimal interestsVal) {
		this.interestsVal = interestsVal;
	}

	public Integer getOrderFlag() {
		return orderFlag;
	}

	public void setOrderFlag(Integer orderFlag) {
		this.orderFlag = orderFlag;
	}
}
