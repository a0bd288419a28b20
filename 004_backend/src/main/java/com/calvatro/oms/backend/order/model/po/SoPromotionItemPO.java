package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**   
 * <p>
 * 订单营销关联申报实体类
 * </p>
 */
public class SoPromotionItemPO extends BasePO implements IEntity{

	    /**
       *  订单商品ID
		   */
	    private Long soItemId;
	    /**
       *  订单编号
		   */
	    private String orderCode;
	    /**
       *  父订单编号
		   */
	    private String parentOrderCode;
	    /**
       *  营销活动ID
		   */
	    private Long promotionId;
	    /**
       *  营销折扣第几次
		   */
	    private Integer promotionTimes;
	    /**
       *  营销活动类型
		   */
	    private Integer promotionType;
	    /**
       *  营销类型:0商品级别 1订单级别
		   */
	    private Integer type;
	    /**
       *  营销规则ID
		   */
	    private Long ruleId;
	    /**
       *  商家ID
		   */
	    private Long mpId;
	    /**
       *  商品数量
		   */
	    private BigDecimal productItemNum;
	    /**
       *  逻辑删除标志 0：有效 1：无效
		   */
	    private Integer isAvailable;
	    /**
       *  乐观锁
		   */
	    private Integer versionNo;
	    /**
       *  创建人mac地址
		   */
	    private String createUsermac;
	    /**
       *  更新人mac地址
		   */
	    private String updateUsermac;
	    /**
       *  客户端目前的版本号
		   */
	    private String clientVersionno;
	    	    /**
       *  商品级别活动，按比例分摊到商品上优惠的金额
		   */
	    private BigDecimal amountSharePromotion;
	    /**
       *  订单级别参与营销活动的商品单价
		   */
	    private BigDecimal productPriceSettle;
	    /**
       *  营销活动名称
		   */
	    private String promotionName;
	    /**
       *  用户ID
		   */
	    private Long userId;
	    /**
       *  是否包邮 0否 1是
		   */
	    private Integer freeShipping;
	    /**
       *  参与营销活动的关联商家id
		   */
	    private Long relationMpId;
	    /**
       *  参与营销活动的关联商品数量
		   */
	    private BigDecimal relationPromotionNum;
	    /**
       *  营销活动分组，由几个营销规则组成的活动，为该活动同一次触发规则的分组标识
		   */
	    private String promotionGroup;

	    /**
       *  设置： 订单商品ID 
		 *@param soItemId
		*/
		public void setSoItemId(Long soItemId) {
		this.soItemId = soItemId;
		}
		
	    /**
       * 获取：  订单商品ID
		
		 *@return
		*/
		public Long getSoItemId() {
		return this.soItemId;
		}							
										    /**
       *  设置： 订单编号 
		 *@param orderCode
		*/
		public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
		}
		
	    /**
       * 获取：  订单编号
		
		 *@return
		*/
		public String getOrderCode() {
		return this.orderCode;
		}							
										    /**
       *  设置： 父订单编号 
		 *@param parentOrderCode
		*/
		public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
		}
		
	    /**
       * 获取：  父订单编号
		
		 *@return
		*/
		public String getParentOrderCode() {
		return this.parentOrderCode;
		}							
										    /**
       *  设置： 营销活动ID 
		 *@param promotionId
		*/
		public void setPromotionId(Long promotionId) {
		this.promotionId = promotionId;
		}
		
	    /**
       * 获取：  营销活动ID
		
		 *@return
		*/
		public Long getPromotionId() {
		return this.promotionId;
		}							
										    /**
       *  设置： 营销折扣第几次 
		 *@param promotionTimes
		*/
		public void setPromotionTimes(Integer promotionTimes) {
		this.promotionTimes = promotionTimes;
		}
		
	    /**
       * 获取：  营销折扣第几次
		
		 *@return
		*/
		public Integer getPromotionTimes() {
		return this.promotionTimes;
		}							
										    /**
       *  设置： 营销活动类型 
		 *@param promotionType
		*/
		public void setPromotionType(Integer promotionType) {
		this.promotionType = promotionType;
		}
		
	    /**
       * 获取：  营销活动类型
		
		 *@return
		*/
		public Integer getPromotionType() {
		return this.promotionType;
		}							
										    /**
       *  设置： 营销类型:0商品级别 1订单级别 
		 *@param type
		*/
		public void setType(Integer type) {
		this.type = type;
		}
		
	    /**
       * 获取：  营销类型:0商品级别 1订单级别
		
		 *@return
		*/
		public Integer getType() {
		return this.type;
		}							
										    /**
       *  设置： 营销规则ID 
		 *@param ruleId
		*/
		public void setRuleId(Long ruleId) {
		this.ruleId = ruleId;
		}
		
	    /**
       * 获取：  营销规则ID
		
		 *@return
		*/
		public Long getRuleId() {
		return this.ruleId;
		}							
										    /**
       *  设置： 商家ID 
		 *@param mpId
		*/
		public void setMpId(Long mpId) {
		this.mpId = mpId;
		}
		
	    /**
       * 获取：  商家ID
		
		 *@return
		*/
		public Long getMpId() {
		return this.mpId;
		}							
										    /**
       *  设置： 商品数量 
		 *@param productItemNum
		*/
		public void setProductItemNum(BigDecimal productItemNum) {
		this.productItemNum = productItemNum;
		}
		
	    /**
       * 获取：  商品数量
		
		 *@return
		*/
		public BigDecimal getProductItemNum() {
		return this.productItemNum;
		}							
										    /**
       *  设置： 逻辑删除标志 0：有效 1：无效 
		 *@param isAvailable
		 * <p>
		 *     0,"有效"-YesOrNoEnum
		 *</p>
		*/
		public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
		}
		
	    /**
       * 获取：  逻辑删除标志 0：有效 1：无效
       * <p>
		 *     0,"有效"-YesOrNoEnum
		 *</p>
		 *@return
		*/
		public Integer getIsAvailable() {
		return this.isAvailable;
		}							
										    /**
       *  设置： 乐观锁 
		 *@param versionNo
		*/
		public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
		}
		
	    /**
       * 获取：  乐观锁
		
		 *@return
		*/
		public Integer getVersionNo() {
		return this.versionNo;
		}							
										    /**
       *  设置： 创建人mac地址 
		 *@param createUsermac
		*/
		public void setCreateUsermac(String createUsermac) {
		this.createUsermac = createUsermac;
		}
		
	    /**
       * 获取： 创建人mac地址
		
		 *@return
		*/
		public String getCreateUsermac() {
		return this.createUsermac;
		}							
										    /**
       *  设置： 更新人mac地址 
		 *@param updateUsermac
		*/
		public void setUpdateUsermac(String updateUsermac) {
		this.updateUsermac = updateUsermac;
		}
		
	    /**
       * 获取： 更新人mac地址
		
		 *@return
		*/
		public String getUpdateUsermac() {
		return this.updateUsermac;
		}							
										    /**
       *  设置： 客户端目前的版本号 
		 *@param clientVersionno
		*/
		public void setClientVersionno(String clientVersionno) {
		this.clientVersionno = clientVersionno;
		}
		
	    /**
       * 获取： 客户端目前的版本号
		
		 *@return
		*/
		public String getClientVersionno() {
		return this.clientVersionno;
		}							

	/**
	 * amountSharePromotion is the amount of a product-level discount shared out to this item in
	 * proportion.
	 */
	public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
		this.amountSharePromotion = amountSharePromotion;
	}

	public BigDecimal getAmountSharePromotion() {
		return amountSharePromotion;
	}

	public void setProductPriceSettle(BigDecimal productPriceSettle) {
		this.productPriceSettle = productPriceSettle;
	}

	public BigDecimal getProductPriceSettle() {
		return productPriceSettle;
	}

	public void setPromotionName(String promotionName) {
		this.promotionName = promotionName;
	}

	public String getPromotionName() {
		return promotionName;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}

	/**
	 * freeShipping uses 0 for no and 1 for free shipping.
	 */
	public void setFreeShipping(Integer freeShipping) {
		this.freeShipping = freeShipping;
	}

	public Integer getFreeShipping() {
		return freeShipping;
	}

	public void setRelationMpId(Long relationMpId) {
		this.relationMpId = relationMpId;
	}

	public Long getRelationMpId() {
		return relationMpId;
	}

	/**
	 * relationMpId and relationPromotionNum name the linked item and its quantity taking part in
	 * the same promotion.
	 */
	public void setRelationPromotionNum(BigDecimal relationPromotionNum) {
		this.relationPromotionNum = relationPromotionNum;
	}

	public BigDecimal getRelationPromotionNum() {
		return relationPromotionNum;
	}

	/**
	 * Rows that share a promotionGroup come from the same trigger of a promotion made of several
	 * rules and should be handled together.
	 */
	public void setPromotionGroup(String promotionGroup) {
		this.promotionGroup = promotionGroup;
	}

	public String getPromotionGroup() {
		return promotionGroup;
	}
	
}
