/*
 * Describes one product line in a POS order response, combining product master data, brand and
 * category details, price, quantity and promotions. It is Serializable with a fixed
 * serialVersionUID. Every field is a nullable wrapper or reference type, and the setters store
 * values without checks. The coded fields (type, isWeighted, measureType, typeOfProduct, canSale)
 * are plain Integers, and nothing here limits them to the values their descriptions list. toString
 * prints every field and is meant for logging.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@ApiModel(value = "PosOrderItemVO")
public class PosOrderItemVO implements Serializable {

	/**
	 * Fixed, so Java serialization does not derive a new value each time the class changes.
	 * Changing it makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = -5878185281567486241L;

	/**
	 * A wrapper Integer, so an unset quantity is null, not 0.
	 */
	@ApiModelProperty(value = "购买数量")
	private Integer productItemNum;

	/**
	 * This id is the product's id, not an order line id.
	 */
	@ApiModelProperty(value = "商品ID")
	private Long id;

	@ApiModelProperty(value = "商家ID")
	private Long merchantId;

	@ApiModelProperty(value = "中文名")
	private String chineseName;

	/**
	 * Related to typeOfProduct. It points at the series virtual product that this item belongs to.
	 */
	@ApiModelProperty(value = "系列虚品的ID")
	private Long parentId;

	@ApiModelProperty(value = "商品编码")
	private String code;

	@ApiModelProperty(value = "第三方商品编码")
	private String thirdMerchantProductCode;

	/**
	 * A separate code from typeOfProduct. This one tells ordinary goods from service goods, while
	 * typeOfProduct gives the item's place in a series or combination.
	 */
	@ApiModelProperty(value = "商品类型(1普通商品、2服务商品)")
	private Integer type;

	@ApiModelProperty(value = "副标题(商家自定义名称)")
	private String subtitle;

	@ApiModelProperty(value = "商品毛重")
	private BigDecimal grossWeight;

	/**
	 * A BigDecimal measured in cubic centimetres, according to its description. grossWeight
	 * carries no unit of its own here.
	 */
	@ApiModelProperty(value = "体积单位CM^3")
	private BigDecimal merchantProdVolume;

	/**
	 * isWeighted and measureType are independent fields. Nothing in this class clears measureType
	 * when isWeighted is 0, so readers should check isWeighted first.
	 */
	@ApiModelProperty(value = "是否称重商品 0：否 1：是")
	private Integer isWeighted;

	@ApiModelProperty(value = "计量方式（1按件，2按重量）只有称重商品才有这个属性")
	private Integer measureType;

	@ApiModelProperty(value = "品牌表ID")
	private Long brandId;

	@ApiModelProperty(value = "类目节点Id")
	private Long categoryId;

	@ApiModelProperty(value = "0:普通商品;1:系列主品;2:系列子品;3:系列虚品;4:组合商品")
	private Integer typeOfProduct;

	/**
	 * 0 means off shelf and 1 means on shelf, stored as a number and not a boolean, so null is
	 * also possible.
	 */
	@ApiModelProperty(value = "上下架状态 0-下架 1-上架")
	private Integer canSale;

	@ApiModelProperty(value = "条码")
	private String barcode;

	@ApiModelProperty(value = "类目全路径名")
	private String fullNamePath;

	@ApiModelProperty(value = "品牌名称")
	private String brandName;

	@ApiModelProperty(value = "主图Url")
	private String mainPictureUrl;

	/**
	 * Held as BigDecimal so that price arithmetic keeps exact decimal values.
	 */
	@ApiModelProperty(value = "售价含税")
	private BigDecimal salePriceWithTax;

	/**
	 * Promotions that apply to this product. A null list and an empty list are both possible and
	 * are not told apart here.
	 */
	@ApiModelProperty(value = "商品促销信息")
	private List<PromotionVO> promotionVOList;

	public Integer getProductItemNum() {
		return productItemNum;
	}

	public void setProductItemNum(Integer productItemNum) {
		this.productItemNum = productItemNum;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getChineseName() {
		return chineseName;
	}

	public void setChineseName(String chineseName) {
		this.chineseName = chineseName;
	}

	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getThirdMerchantProductCode() {
		return thirdMerchantProductCode;
	}

	public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
		this.thirdMerchantProductCode = thirdMerchantProductCode;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public BigDecimal getGrossWeight() {
		return grossWeight;
	}

	public void setGrossWeight(BigDecimal grossWeight) {
		this.grossWeight = grossWeight;
	}

	public BigDecimal getMerchantProdVolume() {
		return merchantProdVolume;
	}

	public void setMerchantProdVolume(BigDecimal merchantProdVolume) {
		this.merchantProdVolume = merchantProdVolume;
	}

	public Integer getIsWeighted() {
		return isWeighted;
	}

	public void setIsWeighted(Integer isWeighted) {
		this.isWeighted = isWeighted;
	}

	public Integer getMeasureType() {
		return measureType;
	}

	public void setMeasureType(Integer measureType) {
		this.measureType = measureType;
	}

	public Long getBrandId() {
		return brandId;
	}

	public void setBrandId(Long brandId) {
		this.brandId = brandId;
	}

	public Long getCategoryId() {
		return categoryId;
	}

	public void setCategoryId(Long categoryId) {
		this.categoryId = categoryId;
	}

	public Integer getTypeOfProduct() {
		return typeOfProduct;
	}

	public void setTypeOfProduct(Integer typeOfProduct) {
		this.typeOfProduct = typeOfProduct;
	}

	public Integer getCanSale() {
		return canSale;
	}

	public void setCanSale(Integer canSale) {
		this.canSale = canSale;
	}

	public String getBarcode() {
		return barcode;
	}

	public void setBarcode(String barcode) {
		this.barcode = barcode;
	}

	public String getFullNamePath() {
		return fullNamePath;
	}

	public void setFullNamePath(String fullNamePath) {
		this.fullNamePath = fullNamePath;
	}

	public String getBrandName() {
		return brandName;
	}

	public void setBrandName(String brandName) {
		this.brandName = brandName;
	}

	public String getMainPictureUrl() {
		return mainPictureUrl;
	}

	public void setMainPictureUrl(String mainPictureUrl) {
		this.mainPictureUrl = mainPictureUrl;
	}

	public BigDecimal getSalePriceWithTax() {
		return salePriceWithTax;
	}

	public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
		this.salePriceWithTax = salePriceWithTax;
	}

	public List<PromotionVO> getPromotionVOList() {
		return promotionVOList;
	}

	public void setPromotionVOList(List<PromotionVO> promotionVOList) {
		this.promotionVOList = promotionVOList;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes, and numbers, BigDecimals and the promotion
		// list are printed as they are. A null string field prints as 'null' inside the quotes.
		return "PosOrderItemVO{" +
				"productItemNum=" + productItemNum +
				", id=" + id +
				", merchantId=" + merchantId +
				", chineseName='" + chineseName + '\'' +
				", parentId=" + parentId +
				", code='" + code + '\'' +
				", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
				", type=" + type +
				", subtitle='" + subtitle + '\'' +
				", grossWeight=" + grossWeight +
				", merchantProdVolume=" + merchantProdVolume +
				", isWeighted=" + isWeighted +
				", measureType=" + measureType +
				", brandId=" + brandId +
				", categoryId=" + categoryId +
				", typeOfProduct=" + typeOfProduct +
				", canSale=" + canSale +
				", barcode='" + barcode + '\'' +
				", fullNamePath='" + fullNamePath + '\'' +
				", brandName='" + brandName + '\'' +
				", mainPictureUrl='" + mainPictureUrl + '\'' +
				", salePriceWithTax=" + salePriceWithTax +
				", promotionVOList=" + promotionVOList +
				'}';
	}
}
