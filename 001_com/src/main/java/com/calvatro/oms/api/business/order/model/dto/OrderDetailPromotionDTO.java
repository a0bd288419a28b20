/*
 * Carries one gift or full-amount promotion line of a sub-order, filled field by field from a
 * promotion item record.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.backend.order.model.po.SoPromotionItemPO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import lombok.Getter;
import lombok.Setter;

/**
 * 子订单满赠、赠送促销dto
 *
 */
@Getter
@Setter
public class OrderDetailPromotionDTO {
	
	@ApiModelProperty("促销id")
	private Long promotionId;
	@ApiModelProperty("订单商品行id")
	private Long soItemId;
	@ApiModelProperty("商品id")
	private Long mpId;
	@ApiModelProperty("商品购买数量")
	private BigDecimal productItemNum;
	@ApiModelProperty("促销类型 1，单一促销 2， 满额促销 3，满量促销 4.赠送类促销")
	private Integer promotionType;
	@ApiModelProperty("促销规则： 1 单品类 2：赠品类")
	private Integer type;

	/**
	 * Copies the six fields explicitly rather than by reflection, and a null po throws
	 * NullPointerException.
	 */
	public static OrderDetailPromotionDTO of(SoPromotionItemPO po) {
		OrderDetailPromotionDTO ret = new OrderDetailPromotionDTO();
		ret.setPromotionId(po.getPromotionId());
		ret.setSoItemId(po.getSoItemId());
		ret.setMpId(po.getMpId());
		ret.setProductItemNum(po.getProductItemNum());
		// type holds the rule code (single product or gift) and promotionType holds the promotion
		// kind. The two are separate codes and are not cross-checked.
		ret.setType(po.getType());
		ret.setPromotionType(po.getPromotionType());
		return ret;
	}

}
