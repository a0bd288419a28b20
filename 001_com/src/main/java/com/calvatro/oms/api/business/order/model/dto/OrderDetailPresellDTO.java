/*
 * Holds the presale details of one order as a plain data carrier. Lombok generates a getter and
 * setter for every field, and the Swagger annotations document each field for the API. Nothing
 * here computes, validates or links fields, so status codes, amounts and times arrive exactly as
 * callers set them.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;

/**
 * 预售信息dto
 *
 */
@Getter
@Setter
public class OrderDetailPresellDTO {
	
	@ApiModelProperty("活动id")
	private Long presellId;
	@ApiModelProperty("活动名称")
	private String presellName;
	@ApiModelProperty("当前预售状态，10:待支付定金 20:已付定金 25:待确认支付尾款订单 30:已确认支付尾款订单 40:已付尾款 50:补货中 60:待发货")
	private Integer status;
	@ApiModelProperty("订单编号")
	private String orderCode;
	@ApiModelProperty("父订单编号")
	private String parentOrderCode;
	@ApiModelProperty("用户ID")
	private Long userId;
	@ApiModelProperty("商家ID")
	private Long merchantId;
	@ApiModelProperty("分销商id")
	private Long distributorId;
	/**
	 * Amounts use BigDecimal so decimal money values keep exact cents instead of picking up binary
	 * floating-point rounding.
	 */
	@ApiModelProperty("预售总价")
	private BigDecimal presellTotalPrice;
	@ApiModelProperty("预售定金")
	private BigDecimal presellDownPrice;
	@ApiModelProperty("预售定金抵扣金额")
	private BigDecimal presellOffsetPrice;
	/**
	 * Stored, not derived: whoever sets this field must apply the formula in the annotation, since
	 * nothing here recalculates it.
	 */
	@ApiModelProperty("[应付/实付]尾款 = paymentAmount - presellDownPrice（不随支付变化）")
	private BigDecimal finalPayment;
	@ApiModelProperty("预售尾款开始时间")
	private Date presellStartTime;
	@ApiModelProperty("预售尾款结束时间")
	private Date presellEndTime;
	@ApiModelProperty("预售类型：1 定金预售； 2 全款预售")
	private Integer presellType;
	@ApiModelProperty("预售库存类型：1 实际库存； 2 虚拟库存")
	private Integer presellStock;
	@ApiModelProperty("是否能叠加使用优惠券 0:不可使用，1:可使用")
	private Integer canUseCoupon;
	@ApiModelProperty("发货时间")
	private Date diliverTime;
	@ApiModelProperty("支付-佣金支付的金额")
	private BigDecimal orderPaidByAccount;

	@ApiModelProperty("是否退定金(0:不退 1：退)")
	private Integer returnOffsetFlag;

	@ApiModelProperty("预售订单编号")
	private String presellOrderCode;

	@ApiModelProperty("预售批次号")
	private String batchNum;

	@ApiModelProperty("定金支付时间")
	private Date offsetPaymentDate;

	@ApiModelProperty("订金支付类型")
	private Integer offsetPaymentType;

	/**
	 * The leading and trailing commas let a single type be found by searching for ",n,", so ",1,"
	 * does not also match a type such as 11.
	 */
	@ApiModelProperty("二级支付，多种支付类型已英文逗号隔开：,1,2,")
	private String orderPaymentTwoType;

	@ApiModelProperty("0： 未推送  1 ：活动尾款支付前24小时 ；2 ：活动尾款支付结束前24小时")
	private Integer messageStatus;

	@ApiModelProperty("定金支付结束时间")
	private Date offsetEndTime;

}
