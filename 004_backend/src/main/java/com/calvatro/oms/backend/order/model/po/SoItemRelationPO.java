/*
 * Carries one sales-order line's product, price, point and payment data as a persistence entity
 * that extends BasePO and implements IEntity. The Bean Validation annotations set the limits a
 * validator checks. orderCode must be present with 1 to 20 characters, and several text fields
 * have upper length limits. The ApiModelProperty notes only describe column widths in the
 * generated API docs and are not checked. Each accessor reads or writes its field directly, with
 * no conversion, defaulting or cross-field check.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * SO订单关联信息
 */
public class SoItemRelationPO extends BasePO implements IEntity {
	/**
	 * The three constraints overlap: null fails NotNull, and an empty string fails both NotEmpty
	 * and the Size minimum of 1, so only a code of 1 to 20 characters passes.
	 */
	@ApiModelProperty(value = "", notes = "最大长度：20")
	@NotNull
	@NotEmpty
	@Size(min = 1, max = 20)
	private String orderCode; // 销售订单号
	/**
	 * Optional: Size accepts null, and min = 0 accepts an empty string, so only a value longer
	 * than 20 characters is rejected.
	 */
	@ApiModelProperty(value = "父订单编号", notes = "最大长度：20")
	@Size(min = 0, max = 20)
	private String parentOrderCode;
	@ApiModelProperty(value = "用户ID", notes = "最大长度：19")
	private Long userId;
	@ApiModelProperty(value = "商家ID", notes = "最大长度：19")
	private Long merchantId;
	@ApiModelProperty(value = "商品ID", notes = "最大长度：19")
	private Long mpId;
	@ApiModelProperty(value = "商品总金额", notes = "最大长度：18")
	private BigDecimal productItemAmount; // 该商品的总金额
	/**
	 * The quantity is a BigDecimal rather than an integer type, and no annotation limits its
	 * scale, so the type alone does not rule out fractional quantities.
	 */
	@ApiModelProperty(value = "商品购买数量", notes = "最大长度：10")
	private BigDecimal productItemNum; // 商品购买数量
	@ApiModelProperty(value = "产品中文名", notes = "最大长度：1024")
	@Size(min = 0, max = 1024)
	private String productCname; // MP表产品中文名
	@ApiModelProperty(value = "产品图片URL", notes = "最大长度：300")
	@Size(min = 0, max = 300)
	private String productPicPath; // 该商品的图片路径
	/**
	 * Points are held as a BigDecimal with no sign or scale constraint, so negative or fractional
	 * values pass validation.
	 */
	@ApiModelProperty(value = "商品赠送对应总积分", notes = "最大长度：18")
	private BigDecimal pmGivePoints; // 促销赠送积分
	@ApiModelProperty(value = "现金账户支付的金额", notes = "最大长度：18")
	private BigDecimal pmPaidByAccount;
	@ApiModelProperty(value = "商品编码", notes = "最大长度：50")
	@Size(min = 0, max = 50)
	private String code; // 编码
	@ApiModelProperty(value = "第三方商品编码", notes = "最大长度：50")
	@Size(min = 0, max = 50)
	private String thirdMerchantProductCode;
	@ApiModelProperty(value = "产地(国)", notes = "最大长度：255")
	@Size(min = 0, max = 255)
	private String placeOfOrigin;
	/**
	 * Stored as raw text: nothing in this class parses or checks the JSON, and only the
	 * 4000-character Size limit is enforced.
	 */
	@ApiModelProperty(value = "扩展信息，以json形式存储", notes = "最大长度：4000")
	@Size(min = 0, max = 4000)
	private String extInfo; // 扩展信息以json方式存储
	@ApiModelProperty(value = "规格", notes = "最大长度：255")
	@Size(min = 0, max = 255)
	private String standard; // 规格
	/**
	 * The settlement, outbound and purchasing prices are separate fields, and none of them is
	 * worked out from another inside this class.
	 */
	@ApiModelProperty(value = "产品结算价格", notes = "最大长度：18")
	private BigDecimal productPriceSettle; // 结算价
	@ApiModelProperty(value = "商品出库价", notes = "最大长度：18")
	private BigDecimal productPriceOut; // 出库价
	@ApiModelProperty(value = "商品采购价", notes = "最大长度：18")
	private BigDecimal productPricePurchasing; // 商品采购价
	@ApiModelProperty(value = "品牌id", notes = "最大长度：19")
	private Long brandId; // 品牌id
	/**
	 * Validation limits the name to 50 characters, the Size maximum, not the 512 shown in the doc
	 * note. A 60-character brand name is therefore rejected.
	 */
	@ApiModelProperty(value = "品牌名称", notes = "最大长度：512")
    @Size(min = 0, max = 50)
	private String brandName; // 品牌名称
	/** 订单项实际应付金额 ***/
	private BigDecimal actualProductItemAmount;

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public Long getUserId() {
		return userId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public String getOrderCode() {
		return orderCode;
	}

	/**
	 * Setting a value does not run validation, so the NotNull and Size rules on orderCode take
	 * effect only when a validator checks the whole object.
	 */
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public BigDecimal getProductItemAmount() {
		return productItemAmount;
	}

	public void setProductItemAmount(BigDecimal productItemAmount) {
		this.productItemAmount = productItemAmount;
	}

	public BigDecimal getProductItemNum() {
		return productItemNum;
	}

	public void setProductItemNum(BigDecimal productItemNum) {
		this.productItemNum = productItemNum;
	}

	public String getProductCname() {
		return productCname;
	}

	public void setProductCname(String productCname) {
		this.productCname = productCname;
	}

	public String getProductPicPath() {
		return productPicPath;
	}

	public void setProductPicPath(String productPicPath) {
		this.productPicPath = productPicPath;
	}

	public BigDecimal getPmGivePoints() {
		return pmGivePoints;
	}

	public void setPmGivePoints(BigDecimal pmGivePoints) {
		this.pmGivePoints = pmGivePoints;
	}

	public BigDecimal getPmPaidByAccount() {
		return pmPaidByAccount;
	}

	public void setPmPaidByAccount(BigDecimal pmPaidByAccount) {
		this.pmPaidByAccount = pmPaidByAccount;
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

	public String getPlaceOfOrigin() {
		return placeOfOrigin;
	}

	public void setPlaceOfOrigin(String placeOfOrigin) {
		this.placeOfOrigin = placeOfOrigin;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	public String getStandard() {
		return standard;
	}

	public void setStandard(String standard) {
		this.standard = standard;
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

    /**
     * Unlike the other fields, this amount has no ApiModelProperty or validation annotation, so it
     * is neither described in the API docs nor checked. It is also kept apart from
     * productItemAmount and is not computed from it here.
     */
    public BigDecimal getActualProductItemAmount() {
        return actualProductItemAmount;
    }

    public void setActualProductItemAmount(BigDecimal actualProductItemAmount) {
        this.actualProductItemAmount = actualProductItemAmount;
    }
}
