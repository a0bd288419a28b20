/*
 * Holds one order line as a mutable, serializable bean: the identifiers that tie it to its order,
 * parent items, cart, merchant and warehouse, plus product data, several prices, point, balance
 * and card deductions, shared discount amounts, taxes, frozen stock and after-sale day limits. The
 * class has no logic of its own: every instance field is private, has a plain getter and setter,
 * and no method checks, converts or derives one value from another. Every instance field is an
 * object type, so each stays null until a caller sets it. The list fields are stored and handed
 * out as the very references given, so callers and this object share them. toString joins the
 * field values into a single line of text.
 */
package com.calvatro.oms.api.business.soa.model.update;

import com.calvatro.oms.api.business.soa.model.PromotionInputDTO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Implements Serializable, so every field type it holds, including the element types of its lists,
 * has to be serializable as well, or writing an instance with Java serialization fails with a
 * NotSerializableException.
 */
public class OrderItem implements Serializable {

	/**
	 * Java serialization compares this value when reading a stream, so changing it makes instances
	 * written earlier fail to deserialize with an InvalidClassException; keep it fixed while
	 * serialized copies may still be read.
	 */
	private static final long serialVersionUID = -3969695505931859260L;

	private Long id;// ID-PK
	private Long parentSoItemId;// 主So单据项id
	/**
	 * Declared as Integer rather than int, so null is a third state next to 1 and 0; unboxing a
	 * null value into an int, for example in a comparison with 1, throws a NullPointerException,
	 * so callers should check for null first.
	 */
	private Integer isItemLeaf;// 是否叶子订单项(1,0)若为叶子订单项，则不可拆分
	private String orderCode;// soCode-so表中的code
	private String parentOrderCode;// 父订单编码
	private Long merchantId;// 所属商家id
	/**
	 * merchantAmount and merchantCurrencyRate are stored side by side, but nothing here multiplies
	 * or converts one with the other; any conversion between currencies has to be done by the
	 * caller before setting them.
	 */
	private BigDecimal merchantAmount;// 所属商家金额
	private BigDecimal merchantCurrencyRate;// 商家币种汇率
	private Long productId;
	private Long mpId;
	private Long merchantMpId;
	private Long channelProductId;
	private Long originalMpId;
	private Long warehouseId;
	/**
	 * productItemAmount is not computed from price and quantity here; setting productItemNum to 3
	 * and productPriceSale to 10 leaves productItemAmount null until a caller sets it, for example
	 * to 30.
	 */
	private BigDecimal productItemAmount;
	private String productItemCurrency;
	private BigDecimal productItemCurrencyRate;
	/**
	 * productItemNum holds a whole count as Integer, while productItemBuyNum is a BigDecimal and
	 * can carry a fraction such as 1.5; neither setter updates the other, so callers that use both
	 * must keep them in step.
	 */
	private Integer productItemNum;
	private BigDecimal productItemBuyNum;
	private String productCname;
	private String productEname;
	private String productPicPath;
	private Long productVersionNo;
	private Integer productSaleType;
	/**
	 * All prices are BigDecimal, whose equals also compares scale, so 10.0 and 10.00 are not equal
	 * under equals; compare price values with compareTo instead, which treats them as the same
	 * amount.
	 */
	private BigDecimal productPriceOriginal;// 商品原价
	private BigDecimal productPriceMarket;// 市场价
	private BigDecimal productPriceSale;// 销售单价
	private BigDecimal productPriceSettle;// 结算价
	private BigDecimal productPriceOut;// 供货价
	private BigDecimal productPricePurchasing;// 采购价
	private Integer buyType;
	private Integer type;
	/**
	 * pmNeedPoints and pmNeedPointsTotal are independent fields; with 20 per unit and 3 units the
	 * total is not set to 60 by this class, a caller has to compute and store it.
	 */
	private BigDecimal pmNeedPoints;// 单个抵扣需要能量币
	private BigDecimal pmNeedPointsTotal; // 总的抵扣需要能量币
	private BigDecimal pmUsedMoney;// 能量币单个抵扣金额
	private BigDecimal pmGivePoints;// 赠送能量币
	private BigDecimal pmUsedPoints;// 购买可用能量币
	private BigDecimal pmPaidByAccount;// 单个账户余额抵扣金额
	private BigDecimal pmPaidByCard;// 卡券抵扣金额
	/**
	 * The two frozen stock quantities are BigDecimal and virtualStockStatus is an Integer code;
	 * none of the three is read or changed by another member of the class, so their meaning is
	 * fixed only by the code that fills them.
	 */
	private BigDecimal frozenVirtalStockNum;
	private BigDecimal frozenRealStockNum;
	private Integer virtualStockStatus;
	/**
	 * The share amounts below are each stored on their own; no member sums them or subtracts them
	 * from productItemAmount, so any total discount for the line has to be added up by the caller.
	 */
	private BigDecimal amountShareCoupon;// 优惠券抵扣金额
	private BigDecimal amountSharePromotion;// 商品优惠金额
	private BigDecimal amountShareDeliveryFee;// 配送费特惠金额(平台补贴金额)
	private BigDecimal amountShareDeliveryFeeAccounting;// 订单商品分摊的运费(流程运费)
	private BigDecimal amountShareReferralCode;// 优惠劵摊销金额
	private BigDecimal productGrossWeight;// 单个商品毛重
	private BigDecimal productVolume;// 商品体积
	/**
	 * Holds a single id, while parentSoItemId and parentSoItemIdList also link this line to other
	 * items; the three links are separate fields and setting one leaves the others untouched.
	 */
	private Long bindingSoItemId;// 绑定主单据项id
	private Long priceRuleId;
	private Long commentId;
	private Long mainActivityId;
	/**
	 * isAvailable, isDeleted and versionNo are Integer values that are only stored; no method here
	 * flips the flags or increments the version, so any optimistic versioning relies on the code
	 * that persists the item.
	 */
	private Integer isAvailable;
	private Integer isDeleted;
	private Integer versionNo;
	/**
	 * Backs two accessor pairs, isChange with setIsChange and getChange with setChange; both pairs
	 * read and write this one field, so a value set through either pair is seen by both getters.
	 */
	private Boolean isChange;//是否更换商品
	private String vehicleWarranty;//车保修期
	private String deliveryTime;//交货时间
	private String deliveryMethod;//交货方式
	private String violationResponsibility;//违约责任
	private Long sourceId;
	private Integer spreadType;
	/**
	 * Each tax appears twice, as a field ending in Amount and as a bare field such as exciseTax;
	 * the class relates neither to the other nor to productItemAmount, and each pair has its own
	 * getter and setter.
	 */
	private BigDecimal productItemBeforeAmount;//当前传值
	private BigDecimal exciseTaxAmount;//消费税
	private BigDecimal incrementTaxAmount;//增值税
	private BigDecimal customsDutiesAmount;//关税
	private BigDecimal exciseTax;//消费税
	private BigDecimal incrementTax;//增值税
	private BigDecimal customsDuties;//关税
	private BigDecimal deliveryFee;//运费
	private String merchantCurrency;//商家疑似币种
	private Integer businessType;//分摊维度
	/**
	 * Being an Integer, any value can be stored, not only 0 and 1, because the setter does no
	 * range check; null is possible too and means the caller never set it.
	 */
	private Integer isPayAlone;//是否单独支付 0=否；1=是
	private Long modeId;
	/**
	 * Kept as an opaque String; nothing in this class parses, validates or merges its content, so
	 * its format is whatever the producing code writes.
	 */
	private String extInfo;
	private Long freightTemplateId;//运费模板Id
	private Long warehouseFreightTemplateId;// 仓海淘运费模板Id
	private Long referrerUserId;
	private String code;
	private String thirdMerchantProductCode;//商家代码
	private String standard;//规格型号
	private String material;//材质名称
	private String unit;//计量单位
	private String placeOfOrigin;//原产地
	private BigDecimal productPriceBeforeFinal;
	private Integer commentStatus;//1未评价2已评价
	private Long brandId;//商品品牌id
	private String brandName;//品牌名称
	private Long categoryId;//分类id
	private String categoryName;//分类名称
	private String wholeCategoryId;//分类全链id
	private String wholeCategoryName;//分类全链名称
	private Integer freeShipping;//是否包邮(1,0)
	private Long seriesParentId;//父产品集ID
	private Long relationMpId;//关联mpid
	private String relationThirdProductCode;//关联商品第三方编码
	private BigDecimal amountShareVip;//vip优惠金额
	/**
	 * Like every list field in this class, the setter keeps the reference passed in and the getter
	 * returns that same reference, so adding to the list through either side changes what the
	 * other side sees.
	 */
	private List<OrderCouponItem> orderCouponItemList;//订单抵扣项优惠券列表
	private BigDecimal pmPaidByUcard;//单个U卡抵扣金额
	private String orderCurrency;//订单币种
	private String deliveryCompanyId;//配送公司s
	private String outOrderItemId;//所属销管单据项Id
	/**
	 * This list and the single parentSoItemId above are separate fields; filling one does not fill
	 * the other, so code that reads parent ids must decide which of the two it relies on.
	 */
	private List<Long> parentSoItemIdList;// 主So单据项id
	private Long cartItemId;//购物车商品ID
	/**
	 * Holds a List of ids even though its name is singular, and its getter and setter keep that
	 * name, so code reading it must expect a list that may be null or empty.
	 */
	private List<Long> parentCartItemId;//父购物车商品ID
	private List<Long> parentReturnItemIdList;//返单据项Id
	private List<OrderReferralCodeItem> orderReferralCodeItemList;//订单优惠券摊销金额列表
	private Integer guaranteeDays;//服务天数
	private BigDecimal pmUsedYidou;//单个抵扣需要的E币
	private BigDecimal pmYidouUsedMoney;//E币单个抵扣金额
	private List<OrderItemActivityDTO> orderItemActivityList;//订单项活动DTO
	private String barCode;//条码
	private List<SoRebateItemInputDTO> soRebateItemInputDTOList;//返利信息
	/**
	 * Stored as a plain String; the class does not check that the value is unique among lines or
	 * non-empty.
	 */
	private String soItemUnique;//锁单项Unique
	/**
	 * The day limits and their source codes form two pairs, returnDays with returnDaysSource and
	 * replacementDays with replacementDaysSource; each of the four is set on its own and nothing
	 * here checks a source against its day count.
	 */
	private Integer returnDays;//退货天数
	private Integer replacementDays;//换货天数
	private Integer returnDaysSource;//退货天数来源
	private Integer replacementDaysSource;//换货天数来源
	private String mpModel;//下单时的MP型号
	private String artNo;//下单时的MP色号
	private Long virtalWarehouseId;//下单时的MP所在的虚拟仓
	private String virtalWarehouseName;//下单时的MP所在的虚拟仓名称
	private Long storeId;//下单时的MP所在的门店ID
	private Long supplierId;//下单时的MP的供应商ID
	/**
	 * A null list and an empty list are both accepted and kept as given, so readers of this field
	 * need to handle both.
	 */
	private List<PromotionInputDTO> promotionInputDTOList;//前端对于订单项做的活动提交
	/** 赠品单独入库存 */
	private List<GiftCard> giftCardList;
	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
	public Long getVirtalWarehouseId() {
		return virtalWarehouseId;
	}

	public void setVirtalWarehouseId(Long virtalWarehouseId) {
		this.virtalWarehouseId = virtalWarehouseId;
	}

	public String getVirtalWarehouseName() {
		return virtalWarehouseName;
	}

	public void setVirtalWarehouseName(String virtalWarehouseName) {
		this.virtalWarehouseName = virtalWarehouseName;
	}

	public String getArtNo() {
		return artNo;
	}

	public void setArtNo(String artNo) {
		this.artNo = artNo;
	}

	/**
	 * Returns the BigDecimal quantity as stored, possibly null or with a fraction; it is not
	 * derived from productItemNum.
	 */
	public BigDecimal getProductItemBuyNum() {
		return productItemBuyNum;
	}

	public void setProductItemBuyNum(BigDecimal productItemBuyNum) {
		this.productItemBuyNum = productItemBuyNum;
	}

	public BigDecimal getPmUsedYidou() {
		return pmUsedYidou;
	}

	public void setPmUsedYidou(BigDecimal pmUsedYidou) {
		this.pmUsedYidou = pmUsedYidou;
	}

	public BigDecimal getPmYidouUsedMoney() {
		return pmYidouUsedMoney;
	}

	public void setPmYidouUsedMoney(BigDecimal pmYidouUsedMoney) {
		this.pmYidouUsedMoney = pmYidouUsedMoney;
	}

	public Integer getGuaranteeDays() {
		return guaranteeDays;
	}

	public void setGuaranteeDays(Integer guaranteeDays) {
		this.guaranteeDays = guaranteeDays;
	}

	public BigDecimal getPmPaidByUcard() {
		return pmPaidByUcard;
	}

	public void setPmPaidByUcard(BigDecimal pmPaidByUcard) {
		this.pmPaidByUcard = pmPaidByUcard;
	}

	/**
	 * Returns the stored list itself, not a copy, so a caller that edits the returned list changes
	 * the coupon items held by this order line.
	 */
	public List<OrderCouponItem> getOrderCouponItemList() {
		return orderCouponItemList;
	}

	/**
	 * Keeps the caller's list reference as is; later changes the caller makes to that list show
	 * through this object, and passing null clears the field.
	 */
	public void setOrderCouponItemList(List<OrderCouponItem> orderCouponItemList) {
		this.orderCouponItemList = orderCouponItemList;
	}

	public String getRelationThirdProductCode() {
		return relationThirdProductCode;
	}

	public void setRelationThirdProductCode(String relationThirdProductCode) {
		this.relationThirdProductCode = relationThirdProductCode;
	}

	public BigDecimal getAmountShareVip() {
		return amountShareVip;
	}

	public void setAmountShareVip(BigDecimal amountShareVip) {
		this.amountShareVip = amountShareVip;
	}

	public Long getRelationMpId() {
		return relationMpId;
	}

	public void setRelationMpId(Long relationMpId) {
		this.relationMpId = relationMpId;
	}

	public Long getSeriesParentId() {
		return seriesParentId;
	}

	public void setSeriesParentId(Long seriesParentId) {
		this.seriesParentId = seriesParentId;
	}

	public BigDecimal getPmPaidByCard() {
		return pmPaidByCard;
	}

	public void setPmPaidByCard(BigDecimal pmPaidByCard) {
		this.pmPaidByCard = pmPaidByCard;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	public BigDecimal getPmPaidByAccount() {
		return pmPaidByAccount;
	}

	public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
		this.pmPaidByAccount = pmPaidByAccount;
	}

	public String getThirdMerchantProductCode() {
		return thirdMerchantProductCode;
	}

	public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
		this.thirdMerchantProductCode = thirdMerchantProductCode;
	}

	/**
	 * Returns the same list object the setter received, so promotions added through the returned
	 * list become part of this line.
	 */
	public List<PromotionInputDTO> getPromotionInputDTOList() {
		return promotionInputDTOList;
	}

	public void setPromotionInputDTOList(List<PromotionInputDTO> promotionInputDTOList) {
		this.promotionInputDTOList = promotionInputDTOList;
	}

	public BigDecimal getPmUsedPoints() {
		return pmUsedPoints;
	}

	public void setPmUsedPoints(BigDecimal pmUsedPoints) {
		this.pmUsedPoints = pmUsedPoints;
	}

	public BigDecimal getPmUsedMoney() {
		return pmUsedMoney;
	}

	public void setPmUsedMoney(BigDecimal pmUsedMoney) {
		this.pmUsedMoney = pmUsedMoney;
	}

	public BigDecimal getPmGivePoints() {
		return pmGivePoints;
	}

	public void setPmGivePoints(BigDecimal pmGivePoints) {
		this.pmGivePoints = pmGivePoints;
	}

	public Integer getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(Integer commentStatus) {
		this.commentStatus = commentStatus;
	}

	public BigDecimal getProductPriceBeforeFinal() {
		return productPriceBeforeFinal;
	}

	public void setProductPriceBeforeFinal(BigDecimal productPriceBeforeFinal) {
		this.productPriceBeforeFinal = productPriceBeforeFinal;
	}

	public String getPlaceOfOrigin() {
		return placeOfOrigin;
	}

	public void setPlaceOfOrigin(String placeOfOrigin) {
		this.placeOfOrigin = placeOfOrigin;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public Long getReferrerUserId() {
		return referrerUserId;
	}

	public void setReferrerUserId(Long referrerUserId) {
		this.referrerUserId = referrerUserId;
	}

	/**
	 * A static accessor for the serialization constant; it belongs to the class, not to an
	 * instance, and always returns the same value.
	 */
	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public Long getFreightTemplateId() {
		return freightTemplateId;
	}

	public void setFreightTemplateId(Long freightTemplateId) {
		this.freightTemplateId = freightTemplateId;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public Integer getIsPayAlone() {
		return isPayAlone;
	}

	public void setIsPayAlone(Integer isPayAlone) {
		this.isPayAlone = isPayAlone;
	}

	public Long getModeId() {
		return modeId;
	}

	public void setModeId(Long modeId) {
		this.modeId = modeId;
	}

	public String getMerchantCurrency() {
		return merchantCurrency;
	}

	public void setMerchantCurrency(String merchantCurrency) {
		this.merchantCurrency = merchantCurrency;
	}

	public Integer getBusinessType() {
		return businessType;
	}

	public void setBusinessType(Integer businessType) {
		this.businessType = businessType;
	}

	public BigDecimal getExciseTaxAmount() {
		return exciseTaxAmount;
	}

	public void setExciseTaxAmount(BigDecimal exciseTaxAmount) {
		this.exciseTaxAmount = exciseTaxAmount;
	}

	public BigDecimal getIncrementTaxAmount() {
		return incrementTaxAmount;
	}

	public void setIncrementTaxAmount(BigDecimal incrementTaxAmount) {
		this.incrementTaxAmount = incrementTaxAmount;
	}

	public BigDecimal getCustomsDutiesAmount() {
		return customsDutiesAmount;
	}

	public void setCustomsDutiesAmount(BigDecimal customsDutiesAmount) {
		this.customsDutiesAmount = customsDutiesAmount;
	}

	public BigDecimal getDeliveryFee() {
		return deliveryFee;
	}

	public void setDeliveryFee(BigDecimal deliveryFee) {
		this.deliveryFee = deliveryFee;
	}

	public BigDecimal getExciseTax() {
		return exciseTax;
	}

	public void setExciseTax(BigDecimal exciseTax) {
		this.exciseTax = exciseTax;
	}

	public BigDecimal getIncrementTax() {
		return incrementTax;
	}

	public void setIncrementTax(BigDecimal incrementTax) {
		this.incrementTax = incrementTax;
	}

	public BigDecimal getCustomsDuties() {
		return customsDuties;
	}

	public void setCustomsDuties(BigDecimal customsDuties) {
		this.customsDuties = customsDuties;
	}

	public BigDecimal getProductItemBeforeAmount() {
		return productItemBeforeAmount;
	}

	public void setProductItemBeforeAmount(BigDecimal productItemBeforeAmount) {
		this.productItemBeforeAmount = productItemBeforeAmount;
	}

	public String getVehicleWarranty() {
		return vehicleWarranty;
	}

	public void setVehicleWarranty(String vehicleWarranty) {
		this.vehicleWarranty = vehicleWarranty;
	}

	public String getDeliveryTime() {
		return deliveryTime;
	}

	public void setDeliveryTime(String deliveryTime) {
		this.deliveryTime = deliveryTime;
	}

	public String getDeliveryMethod() {
		return deliveryMethod;
	}

	public void setDeliveryMethod(String deliveryMethod) {
		this.deliveryMethod = deliveryMethod;
	}

	public String getViolationResponsibility() {
		return violationResponsibility;
	}

	public void setViolationResponsibility(String violationResponsibility) {
		this.violationResponsibility = violationResponsibility;
	}

	public Long getSourceId() {
		return sourceId;
	}

	public void setSourceId(Long sourceId) {
		this.sourceId = sourceId;
	}

	public Integer getSpreadType() {
		return spreadType;
	}

	public void setSpreadType(Integer spreadType) {
		this.spreadType = spreadType;
	}

	public Long getOriginalMpId() {
		return originalMpId;
	}

	public void setOriginalMpId(Long originalMpId) {
		this.originalMpId = originalMpId;
	}

	/**
	 * Returns the shared isChange field, the same value getChange returns. Under the JavaBeans
	 * naming rules an is-prefixed getter is recognized only for primitive boolean, so bean
	 * introspection sees this Boolean property through getChange and setChange.
	 */
	public Boolean isChange() {
		return isChange;
	}

	/**
	 * Writes the same field as setChange; either setter may be used and the last call wins.
	 */
	public void setIsChange(Boolean isChange) {
		this.isChange = isChange;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getParentSoItemId() {
		return parentSoItemId;
	}

	public void setParentSoItemId(Long parentSoItemId) {
		this.parentSoItemId = parentSoItemId;
	}

	/**
	 * Returns the raw Integer flag, which may be null; unboxing it to int without a null check
	 * throws.
	 */
	public Integer getIsItemLeaf() {
		return isItemLeaf;
	}

	public void setIsItemLeaf(Integer isItemLeaf) {
		this.isItemLeaf = isItemLeaf;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public BigDecimal getMerchantAmount() {
		return merchantAmount;
	}

	public void setMerchantAmount(BigDecimal merchantAmount) {
		this.merchantAmount = merchantAmount;
	}

	public BigDecimal getMerchantCurrencyRate() {
		return merchantCurrencyRate;
	}

	public void setMerchantCurrencyRate(BigDecimal merchantCurrencyRate) {
		this.merchantCurrencyRate = merchantCurrencyRate;
	}

	public Long getProductId() {
		return productId;
	}

	public void setProductId(Long productId) {
		this.productId = productId;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public Long getMerchantMpId() {
		return merchantMpId;
	}

	public void setMerchantMpId(Long merchantMpId) {
		this.merchantMpId = merchantMpId;
	}

	public Long getChannelProductId() {
		return channelProductId;
	}

	public void setChannelProductId(Long channelProductId) {
		this.channelProductId = channelProductId;
	}

	public Long getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Long warehouseId) {
		this.warehouseId = warehouseId;
	}

	/**
	 * Returns the stored line amount as set by a caller; no recomputation from price and quantity
	 * happens on read.
	 */
	public BigDecimal getProductItemAmount() {
		return productItemAmount;
	}

	public void setProductItemAmount(BigDecimal productItemAmount) {
		this.productItemAmount = productItemAmount;
	}

	public BigDecimal getProductItemCurrencyRate() {
		return productItemCurrencyRate;
	}

	public void setProductItemCurrencyRate(BigDecimal productItemCurrencyRate) {
		this.productItemCurrencyRate = productItemCurrencyRate;
	}

	public String getProductItemCurrency() {
		return productItemCurrency;
	}

	public void setProductItemCurrency(String productItemCurrency) {
		this.productItemCurrency = productItemCurrency;
	}

	/**
	 * Returns an Integer that may be null; assigning it straight to an int auto-unboxes and throws
	 * a NullPointerException when no count was set.
	 */
	public Integer getProductItemNum() {
		return productItemNum;
	}

	public void setProductItemNum(Integer productItemNum) {
		this.productItemNum = productItemNum;
	}

	public String getProductCname() {
		return productCname;
	}

	public void setProductCname(String productCname) {
		this.productCname = productCname;
	}

	public String getProductEname() {
		return productEname;
	}

	public void setProductEname(String productEname) {
		this.productEname = productEname;
	}

	public String getProductPicPath() {
		return productPicPath;
	}

	public void setProductPicPath(String productPicPath) {
		this.productPicPath = productPicPath;
	}

	public Long getProductVersionNo() {
		return productVersionNo;
	}

	public void setProductVersionNo(Long productVersionNo) {
		this.productVersionNo = productVersionNo;
	}

	public Integer getProductSaleType() {
		return productSaleType;
	}

	public void setProductSaleType(Integer productSaleType) {
		this.productSaleType = productSaleType;
	}

	public BigDecimal getProductPriceOriginal() {
		return productPriceOriginal;
	}

	public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
		this.productPriceOriginal = productPriceOriginal;
	}

	public BigDecimal getProductPriceMarket() {
		return productPriceMarket;
	}

	public void setProductPriceMarket(BigDecimal productPriceMarket) {
		this.productPriceMarket = productPriceMarket;
	}

	public BigDecimal getProductPriceSale() {
		return productPriceSale;
	}

	public void setProductPriceSale(BigDecimal productPriceSale) {
		this.productPriceSale = productPriceSale;
	}

	public Integer getBuyType() {
		return buyType;
	}

	public void setBuyType(Integer buyType) {
		this.buyType = buyType;
	}

	public BigDecimal getPmNeedPoints() {
		return pmNeedPoints;
	}

	public void setPmNeedPoints(BigDecimal pmNeedPoints) {
		this.pmNeedPoints = pmNeedPoints;
	}

	/**
	 * Returns only what was stored; it is never recalculated from pmNeedPoints and the quantity.
	 */
	public BigDecimal getPmNeedPointsTotal() {
		return pmNeedPointsTotal;
	}

	public void setPmNeedPointsTotal(BigDecimal pmNeedPointsTotal) {
		this.pmNeedPointsTotal = pmNeedPointsTotal;
	}

	public BigDecimal getFrozenVirtalStockNum() {
		return frozenVirtalStockNum;
	}

	public void setFrozenVirtalStockNum(BigDecimal frozenVirtalStockNum) {
		this.frozenVirtalStockNum = frozenVirtalStockNum;
	}

	public BigDecimal getFrozenRealStockNum() {
		return frozenRealStockNum;
	}

	public void setFrozenRealStockNum(BigDecimal frozenRealStockNum) {
		this.frozenRealStockNum = frozenRealStockNum;
	}

	public Integer getVirtualStockStatus() {
		return virtualStockStatus;
	}

	public void setVirtualStockStatus(Integer virtualStockStatus) {
		this.virtualStockStatus = virtualStockStatus;
	}

	public BigDecimal getAmountShareCoupon() {
		return amountShareCoupon;
	}

	public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
		this.amountShareCoupon = amountShareCoupon;
	}

	public BigDecimal getAmountSharePromotion() {
		return amountSharePromotion;
	}

	public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
		this.amountSharePromotion = amountSharePromotion;
	}

	public BigDecimal getAmountShareDeliveryFee() {
		return amountShareDeliveryFee;
	}

	public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
		this.amountShareDeliveryFee = amountShareDeliveryFee;
	}

	public BigDecimal getAmountShareDeliveryFeeAccounting() {
		return amountShareDeliveryFeeAccounting;
	}

	public void setAmountShareDeliveryFeeAccounting(BigDecimal amountShareDeliveryFeeAccounting) {
		this.amountShareDeliveryFeeAccounting = amountShareDeliveryFeeAccounting;
	}

	public BigDecimal getProductGrossWeight() {
		return productGrossWeight;
	}

	public void setProductGrossWeight(BigDecimal productGrossWeight) {
		this.productGrossWeight = productGrossWeight;
	}

	public Long getBindingSoItemId() {
		return bindingSoItemId;
	}

	public void setBindingSoItemId(Long bindingSoItemId) {
		this.bindingSoItemId = bindingSoItemId;
	}

	public Long getPriceRuleId() {
		return priceRuleId;
	}

	public void setPriceRuleId(Long priceRuleId) {
		this.priceRuleId = priceRuleId;
	}

	public Long getCommentId() {
		return commentId;
	}

	public void setCommentId(Long commentId) {
		this.commentId = commentId;
	}

	public Long getMainActivityId() {
		return mainActivityId;
	}

	public void setMainActivityId(Long mainActivityId) {
		this.mainActivityId = mainActivityId;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsDeleted() {
		return isDeleted;
	}

	public void setIsDeleted(Integer isDeleted) {
		this.isDeleted = isDeleted;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}

	/**
	 * Returns the stored gift card list reference, so changes made through the returned list apply
	 * to this line directly.
	 */
	public List<GiftCard> getGiftCardList() {
		return giftCardList;
	}

	public void setGiftCardList(List<GiftCard> giftCardList) {
		this.giftCardList = giftCardList;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
	}

	public String getMaterial() {
		return material;
	}

	public void setMaterial(String material) {
		this.material = material;
	}

	/**
	 * Second getter over the isChange field; it and isChange always return the same value because
	 * both read one field.
	 */
	public Boolean getChange() {
		return isChange;
	}

	/**
	 * Assigns the shared isChange field, so after setChange(true) both isChange() and getChange()
	 * return true.
	 */
	public void setChange(Boolean change) {
		isChange = change;
	}

	public BigDecimal getProductVolume() {
		return productVolume;
	}

	public void setProductVolume(BigDecimal productVolume) {
		this.productVolume = productVolume;
	}

	public BigDecimal getProductPriceSettle() {
		return productPriceSettle;
	}

	public void setProductPriceSettle(BigDecimal productPriceSettle) {
		this.productPriceSettle = productPriceSettle;
	}

	public BigDecimal getProductPriceOut() {
		return productPriceOut;
	}

	public void setProductPriceOut(BigDecimal productPriceOut) {
		this.productPriceOut = productPriceOut;
	}

	public BigDecimal getProductPricePurchasing() {
		return productPricePurchasing;
	}

	public void setProductPricePurchasing(BigDecimal productPricePurchasing) {
		this.productPricePurchasing = productPricePurchasing;
	}

	public Long getBrandId() {
		return brandId;
	}

	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public Integer getFreeShipping() {
		return freeShipping;
	}

	public void setFreeShipping(Integer freeShipping) {
		this.freeShipping = freeShipping;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Long getWarehouseFreightTemplateId() {
		return warehouseFreightTemplateId;
	}

	public void setWarehouseFreightTemplateId(Long warehouseFreightTemplateId) {
		this.warehouseFreightTemplateId = warehouseFreightTemplateId;
	}

	public String getOrderCurrency() {
		return orderCurrency;
	}

	public void setOrderCurrency(String orderCurrency) {
		this.orderCurrency = orderCurrency;
	}

	public String getDeliveryCompanyId() {
		return deliveryCompanyId;
	}

	public void setDeliveryCompanyId(String deliveryCompanyId) {
		this.deliveryCompanyId = deliveryCompanyId;
	}

	public String getOutOrderItemId() {
		return outOrderItemId;
	}

	public void setOutOrderItemId(String outOrderItemId) {
		this.outOrderItemId = outOrderItemId;
	}

	public BigDecimal getAmountShareReferralCode() {
		return amountShareReferralCode;
	}

	public void setAmountShareReferralCode(BigDecimal amountShareReferralCode) {
		this.amountShareReferralCode = amountShareReferralCode;
	}

	public List<OrderReferralCodeItem> getOrderReferralCodeItemList() {
		return orderReferralCodeItemList;
	}

	public void setOrderReferralCodeItemList(List<OrderReferralCodeItem> orderReferralCodeItemList) {
		this.orderReferralCodeItemList = orderReferralCodeItemList;
	}

	/**
	 * Returns the parent item id list by reference; it is independent of the single parentSoItemId
	 * value.
	 */
	public List<Long> getParentSoItemIdList() {
		return parentSoItemIdList;
	}

	public void setParentSoItemIdList(List<Long> parentSoItemIdList) {
		this.parentSoItemIdList = parentSoItemIdList;
	}

	public Long getCartItemId() {
		return cartItemId;
	}

	public void setCartItemId(Long cartItemId) {
		this.cartItemId = cartItemId;
	}

	/**
	 * Returns the list of cart ids held under the singular name, shared with the caller rather
	 * than copied.
	 */
	public List<Long> getParentCartItemId() {
		return parentCartItemId;
	}

	public void setParentCartItemId(List<Long> parentCartItemId) {
		this.parentCartItemId = parentCartItemId;
	}

	public Long getSupplierId() {
		return supplierId;
	}

	public void setSupplierId(Long supplierId) {
		this.supplierId = supplierId;
	}

	/**
	 * Returns the activity list as stored; a null result means no list was ever set, as distinct
	 * from an empty list.
	 */
	public List<OrderItemActivityDTO> getOrderItemActivityList() {
		return orderItemActivityList;
	}

	public void setOrderItemActivityList(List<OrderItemActivityDTO> orderItemActivityList) {
		this.orderItemActivityList = orderItemActivityList;
	}

	public String getBarCode() {
		return barCode;
	}

	public void setBarCode(String barCode) {
		this.barCode = barCode;
	}

	/**
	 * Returns the rebate input list itself, so callers that modify it modify this line's rebate
	 * data.
	 */
	public List<SoRebateItemInputDTO> getSoRebateItemInputDTOList() {
		return soRebateItemInputDTOList;
	}

	public void setSoRebateItemInputDTOList(List<SoRebateItemInputDTO> soRebateItemInputDTOList) {
		this.soRebateItemInputDTOList = soRebateItemInputDTOList;
	}

	public String getSoItemUnique() {
		return soItemUnique;
	}

	public void setSoItemUnique(String soItemUnique) {
		this.soItemUnique = soItemUnique;
	}

	/**
	 * Returns the return item id list by reference, as set by the last call to its setter.
	 */
	public List<Long> getParentReturnItemIdList() {
		return parentReturnItemIdList;
	}

	public void setParentReturnItemIdList(List<Long> parentReturnItemIdList) {
		this.parentReturnItemIdList = parentReturnItemIdList;
	}
	public String getMpModel() {
		return mpModel;
	}

	public void setMpModel(String mpModel) {
		this.mpModel = mpModel;
	}
	
	/**
	 * Returns the Integer day count or null; no default is applied when the value was never set.
	 */
	public Integer getReturnDays() {
		return returnDays;
	}

	public void setReturnDays(Integer returnDays) {
		this.returnDays = returnDays;
	}

	public Integer getReplacementDays() {
		return replacementDays;
	}

	public void setReplacementDays(Integer replacementDays) {
		this.replacementDays = replacementDays;
	}

	public Integer getReturnDaysSource() {
		return returnDaysSource;
	}

	public void setReturnDaysSource(Integer returnDaysSource) {
		this.returnDaysSource = returnDaysSource;
	}

	public Integer getReplacementDaysSource() {
		return replacementDaysSource;
	}

	public void setReplacementDaysSource(Integer replacementDaysSource) {
		this.replacementDaysSource = replacementDaysSource;
	}
	
	public String getWholeCategoryId() {
		return wholeCategoryId;
	}

	public void setWholeCategoryId(String wholeCategoryId) {
		this.wholeCategoryId = wholeCategoryId;
	}

	public String getWholeCategoryName() {
		return wholeCategoryName;
	}

	public void setWholeCategoryName(String wholeCategoryName) {
		this.wholeCategoryName = wholeCategoryName;
	}

	/**
	 * Builds the text by string concatenation, which turns a null field into the word null instead
	 * of throwing, so it is safe to call on a partly filled item.
	 */
	@Override
	public String toString() {
		// String fields are wrapped in single quotes and other values are not, so a null orderCode
		// prints as orderCode='null' while a null productItemNum prints as productItemNum=null;
		// BigDecimal values use their own toString, so a value created as 1E+3 prints as 1E+3, and
		// lists print through the list's own toString, which calls toString on each element.
		return "OrderItem{" +
				"id=" + id +
				", parentSoItemId=" + parentSoItemId +
				", isItemLeaf=" + isItemLeaf +
				", orderCode='" + orderCode + '\'' +
				", parentOrderCode='" + parentOrderCode + '\'' +
				", merchantId=" + merchantId +
				", merchantAmount=" + merchantAmount +
				", merchantCurrencyRate=" + merchantCurrencyRate +
				", productId=" + productId +
				", mpId=" + mpId +
				", merchantMpId=" + merchantMpId +
				", channelProductId=" + channelProductId +
				", originalMpId=" + originalMpId +
				", warehouseId=" + warehouseId +
				", productItemAmount=" + productItemAmount +
				", productItemCurrency='" + productItemCurrency + '\'' +
				", productItemCurrencyRate=" + productItemCurrencyRate +
				", productItemNum=" + productItemNum +
				", productItemBuyNum=" + productItemBuyNum +
				", productCname='" + productCname + '\'' +
				", productEname='" + productEname + '\'' +
				", productPicPath='" + productPicPath + '\'' +
				", productVersionNo=" + productVersionNo +
				", productSaleType=" + productSaleType +
				", productPriceOriginal=" + productPriceOriginal +
				", productPriceMarket=" + productPriceMarket +
				", productPriceSale=" + productPriceSale +
				", productPriceSettle=" + productPriceSettle +
				", productPriceOut=" + productPriceOut +
				", productPricePurchasing=" + productPricePurchasing +
				", buyType=" + buyType +
				", type=" + type +
				", pmNeedPoints=" + pmNeedPoints +
				", pmNeedPointsTotal=" + pmNeedPointsTotal +
				", pmUsedMoney=" + pmUsedMoney +
				", pmGivePoints=" + pmGivePoints +
				", pmUsedPoints=" + pmUsedPoints +
				", pmPaidByAccount=" + pmPaidByAccount +
				", pmPaidByCard=" + pmPaidByCard +
				", frozenVirtalStockNum=" + frozenVirtalStockNum +
				", frozenRealStockNum=" + frozenRealStockNum +
				", virtualStockStatus=" + virtualStockStatus +
				", amountShareCoupon=" + amountShareCoupon +
				", amountSharePromotion=" + amountSharePromotion +
				", amountShareDeliveryFee=" + amountShareDeliveryFee +
				", amountShareDeliveryFeeAccounting=" + amountShareDeliveryFeeAccounting +
				", amountShareReferralCode=" + amountShareReferralCode +
				", productGrossWeight=" + productGrossWeight +
				", productVolume=" + productVolume +
				", bindingSoItemId=" + bindingSoItemId +
				", priceRuleId=" + priceRuleId +
				", commentId=" + commentId +
				", mainActivityId=" + mainActivityId +
				", isAvailable=" + isAvailable +
				", isDeleted=" + isDeleted +
				", versionNo=" + versionNo +
				", isChange=" + isChange +
				", vehicleWarranty='" + vehicleWarranty + '\'' +
				", deliveryTime='" + deliveryTime + '\'' +
				", deliveryMethod='" + deliveryMethod + '\'' +
				", violationResponsibility='" + violationResponsibility + '\'' +
				", sourceId=" + sourceId +
				", spreadType=" + spreadType +
				", productItemBeforeAmount=" + productItemBeforeAmount +
				", exciseTaxAmount=" + exciseTaxAmount +
				", incrementTaxAmount=" + incrementTaxAmount +
				", customsDutiesAmount=" + customsDutiesAmount +
				", exciseTax=" + exciseTax +
				", incrementTax=" + incrementTax +
				", customsDuties=" + customsDuties +
				", deliveryFee=" + deliveryFee +
				", merchantCurrency='" + merchantCurrency + '\'' +
				", businessType=" + businessType +
				", isPayAlone=" + isPayAlone +
				", modeId=" + modeId +
				", extInfo='" + extInfo + '\'' +
				", freightTemplateId=" + freightTemplateId +
				", warehouseFreightTemplateId=" + warehouseFreightTemplateId +
				", referrerUserId=" + referrerUserId +
				", code='" + code + '\'' +
				", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
				", standard='" + standard + '\'' +
				", material='" + material + '\'' +
				", unit='" + unit + '\'' +
				", placeOfOrigin='" + placeOfOrigin + '\'' +
				", productPriceBeforeFinal=" + productPriceBeforeFinal +
				", commentStatus=" + commentStatus +
				", brandId=" + brandId +
				", brandName='" + brandName + '\'' +
				", categoryId=" + categoryId +
				", categoryName='" + categoryName + '\'' +
				", wholeCategoryId='" + wholeCategoryId + '\'' +
				", wholeCategoryName='" + wholeCategoryName + '\'' +
				", freeShipping=" + freeShipping +
				", seriesParentId=" + seriesParentId +
				", relationMpId=" + relationMpId +
				", relationThirdProductCode='" + relationThirdProductCode + '\'' +
				", amountShareVip=" + amountShareVip +
				", orderCouponItemList=" + orderCouponItemList +
				", pmPaidByUcard=" + pmPaidByUcard +
				", orderCurrency='" + orderCurrency + '\'' +
				", deliveryCompanyId='" + deliveryCompanyId + '\'' +
				", outOrderItemId='" + outOrderItemId + '\'' +
				", parentSoItemIdList=" + parentSoItemIdList +
				", cartItemId=" + cartItemId +
				", parentCartItemId=" + parentCartItemId +
				", parentReturnItemIdList=" + parentReturnItemIdList +
				", orderReferralCodeItemList=" + orderReferralCodeItemList +
				", guaranteeDays=" + guaranteeDays +
				", pmUsedYidou=" + pmUsedYidou +
				", pmYidouUsedMoney=" + pmYidouUsedMoney +
				", orderItemActivityList=" + orderItemActivityList +
				", barCode='" + barCode + '\'' +
				", soRebateItemInputDTOList=" + soRebateItemInputDTOList +
				", soItemUnique='" + soItemUnique + '\'' +
				", returnDays=" + returnDays +
				", replacementDays=" + replacementDays +
				", returnDaysSource=" + returnDaysSource +
				", replacementDaysSource=" + replacementDaysSource +
				", mpModel='" + mpModel + '\'' +
				", artNo='" + artNo + '\'' +
				", virtalWarehouseId=" + virtalWarehouseId +
				", virtalWarehouseName='" + virtalWarehouseName + '\'' +
				", storeId=" + storeId +
				", supplierId=" + supplierId +
				", promotionInputDTOList=" + promotionInputDTOList +
				", giftCardList=" + giftCardList +
				'}';
	}
}
