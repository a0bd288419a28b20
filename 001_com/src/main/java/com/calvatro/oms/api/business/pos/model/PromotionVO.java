/*
 * Describes one promotion applied to one sales-order item: which promotion and rule, which
 * product, how many units and how many times it applied, and the part of the promotion amount
 * shared onto that item. Fields for a related combination product and a promotion group sit
 * alongside. It is a Serializable bean of plain accessors with a toString for logging, and every
 * field is a wrapper type, so each can be null when unset.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel(value = "PromotionVO")
public class PromotionVO implements Serializable {

	private static final long serialVersionUID = -5897241389669808362L;

	@ApiModelProperty("soItemId")
	private Long soItemId;
	@ApiModelProperty("促销id")
	private Long promotionId;
	@ApiModelProperty("类型 1单品类 2赠品类")
	private Integer type;
	/**
	 * Compare type and promotionType with equals, not ==, since Integer values outside -128 to 127
	 * are not cached and two equal codes may be different objects.
	 */
	@ApiModelProperty("促销类型")
	private Integer promotionType;
	@ApiModelProperty("商品id")
	private Long mpId;
	@ApiModelProperty("商品数量")
	private Integer productItemNum;
	@ApiModelProperty("促销次数")
	private Integer promotionTimes;
	/**
	 * Kept as BigDecimal so that adding the shares of several rows with add gives an exact total,
	 * where double would round.
	 */
	@ApiModelProperty("促销分摊金额")
	private BigDecimal amountSharePromotion;
	@ApiModelProperty("组合品mpid")
	private Long relationMpId;
	@ApiModelProperty("组合品促销数量")
	private Integer relationPromotionNum;
	@ApiModelProperty("活动组")
	private String promotionGroup;
	@ApiModelProperty("规则id")
	private Long ruleId;
	
	/**
	 * The getters and setters below store and return values as given, with no checks, defaults or
	 * copies.
	 */
	public Long getSoItemId() {
		return soItemId;
	}
	public void setSoItemId(Long soItemId) {
		this.soItemId = soItemId;
	}
	public Long getPromotionId() {
		return promotionId;
	}
	public void setPromotionId(Long promotionId) {
		this.promotionId = promotionId;
	}
	public Integer getType() {
		return type;
	}
	public void setType(Integer type) {
		this.type = type;
	}
	public Integer getPromotionType() {
		return promotionType;
	}
	public void setPromotionType(Integer promotionType) {
		this.promotionType = promotionType;
	}
	public Long getMpId() {
		return mpId;
	}
	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}
	public Integer getProductItemNum() {
		return productItemNum;
	}
	public void setProductItemNum(Integer productItemNum) {
		this.productItemNum = productItemNum;
	}
	public Integer getPromotionTimes() {
		return promotionTimes;
	}
	public void setPromotionTimes(Integer promotionTimes) {
		this.promotionTimes = promotionTimes;
	}
	public BigDecimal getAmountSharePromotion() {
		return amountSharePromotion;
	}
	public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
		this.amountSharePromotion = amountSharePromotion;
	}
	public Long getRelationMpId() {
		return relationMpId;
	}
	public void setRelationMpId(Long relationMpId) {
		this.relationMpId = relationMpId;
	}
	public Integer getRelationPromotionNum() {
		return relationPromotionNum;
	}
	public void setRelationPromotionNum(Integer relationPromotionNum) {
		this.relationPromotionNum = relationPromotionNum;
	}
	public String getPromotionGroup() {
		return promotionGroup;
	}
	public void setPromotionGroup(String promotionGroup) {
		this.promotionGroup = promotionGroup;
	}
	public Long getRuleId() {
		return ruleId;
	}
	public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
	}
	
	/**
	 * promotionGroup and ruleId are printed inside single quotes, so a ruleId of 7 shows as
	 * ruleId='7' and a null one as ruleId='null'.
	 */
	@Override
	public String toString() {
		return "PromotionVO{" +
				"soItemId=" + soItemId +
				", promotionId=" + promotionId +
				", type=" + type +
				", promotionType=" + promotionType +
				", mpId=" + mpId +
				", productItemNum=" + productItemNum +
				", promotionTimes=" + promotionTimes +
				", amountSharePromotion=" + amountSharePromotion +
				", relationMpId=" + relationMpId +
				", relationPromotionNum=" + relationPromotionNum +
				", promotionGroup='" + promotionGroup + '\'' +
				", ruleId='" + ruleId + '\'' +
				'}';
	}
}
