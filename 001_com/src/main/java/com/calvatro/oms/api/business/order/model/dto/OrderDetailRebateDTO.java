/*
 * Carries one rebate entry of an order, such as a coupon code, commission or sales-guide bonus,
 * mapped from a rebate record.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.backend.order.model.po.SoRebatePO;

import io.swagger.annotations.ApiModelProperty;

import lombok.Getter;
import lombok.Setter;

/**
 * 返利事项dto
 *
 */
@Setter
@Getter
public class OrderDetailRebateDTO {
	
	@ApiModelProperty("返利事项使用的编码（例如：优惠码）")
	private String code;
	@ApiModelProperty("返利事项id")
	private Long eventId;
	@ApiModelProperty("返利类型 1.优惠码 2.佣金 3.导购提成")
	private Integer type;
	@ApiModelProperty("返利人id")
	private Long userId;
	@ApiModelProperty("返利人类型 1分销员 2推广员 3导购员")
	private Integer userType;
	@ApiModelProperty("店铺商品id")
	private Long storeMpId;

	/**
	 * Maps the record's rebate-prefixed getters onto the shorter field names, for example
	 * getRebateEventId to eventId, while storeMpId keeps its name. A null r throws
	 * NullPointerException.
	 */
	public static OrderDetailRebateDTO of(SoRebatePO r) {
		OrderDetailRebateDTO ret = new OrderDetailRebateDTO();
		ret.setCode(r.getRebateCode());
		ret.setEventId(r.getRebateEventId());
		ret.setType(r.getRebateType());
		ret.setUserId(r.getRebateUserId());
		ret.setUserType(r.getRebateUserType());
		ret.setStoreMpId(r.getStoreMpId());
		return ret;
	}

}
