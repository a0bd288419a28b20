/*
 * Holds a flat, mutable snapshot of one order line. It carries identifiers that tie the line to
 * its order, store and product, plus quantity and money figures, product descriptors, and status
 * and type codes kept as plain integers or strings. Every field is private, and its public getter
 * and setter store and return the value unchanged, so nothing here validates, defaults or derives
 * a value. Whoever fills the object must keep totals, codes and lengths consistent. The Swagger
 * annotations only describe fields in generated API documentation, and toString renders the object
 * as JSON through fastjson by reading the same getters.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.alibaba.fastjson.JSON;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * Swagger lists this model under the name given in this annotation, not the class name.
 * Documentation readers see that label, and renaming the class alone does not change it.
 */
@ApiModel("SoItemVO")
public class SoItemSnapshotVO extends BaseVO{

	/**
	 * By the format in the annotation, a code has 6 + 8 + 1 + 3 = 18 digits, which fits within the
	 * 20-character limit noted. Because the field is a String, leading zeros are kept as written,
	 * and nothing in this class checks the digit pattern or the check digit.
	 */
	@ApiModelProperty(value = "订单编号，格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id", notes = "最大长度：20")
	private java.lang.String orderCode;

	@ApiModelProperty(value = "父订单编号", notes = "最大长度：20")
	private java.lang.String parentOrderCode;

	@ApiModelProperty(value = "父订单编号", notes = "最大长度：50")
	private java.lang.String outOrderCode;

    /**
     * Identifiers are boxed Long values, so null means not set. Assigning a null one to a
     * primitive long through auto-unboxing throws NullPointerException.
     */
    @ApiModelProperty("店铺id")
    private java.lang.Long storeId;

    @ApiModelProperty("商家商品ID")
    private java.lang.Long mpId;

    @ApiModelProperty("店铺商品id")
    private java.lang.Long storeMpId;

	/**
	 * The product and external codes from here on are Strings. Compare them with equals rather
	 * than ==, which tests reference identity.
	 */
	@ApiModelProperty(value = "标品ID（主数据ID）", notes = "最大长度：50")
	private java.lang.String code;

	@ApiModelProperty(value = "第三方商品编码", notes = "最大长度：50")
	private java.lang.String thirdMerchantProductCode;

	@ApiModelProperty(value = "三方平台/外部sku编码", notes = "最大长度：50")
	private java.lang.String outSkuCode;

	@ApiModelProperty(value = "三方平台/外部spu编码", notes = "最大长度：50")
	private java.lang.String outSpuCode;

	@ApiModelProperty(value = "三方自定义SKU ID（记录在三方渠道维护的商家编码），可以是发货码/店铺商品编码等", notes = "最大长度：50")
	private java.lang.String outMpCusSkuId;

    /**
     * Status, type and flag fields are raw Integer codes with no enum or lookup in this class. The
     * setter accepts any value, including one outside the listed dictionary, and the getter
     * returns it as is.
     */
    @ApiModelProperty("订单行状态,字典ITEM_STATUS")
    private java.lang.Integer itemStatus;

    /**
     * The quantity and every amount below are BigDecimal, so compare them with compareTo rather
     * than equals. equals also compares scale: new BigDecimal("2") and new BigDecimal("2.00") are
     * unequal under equals, yet compareTo returns 0.
     */
    @ApiModelProperty("商品购买数量")
    private java.math.BigDecimal itemNum;

    @ApiModelProperty("销售单价")
    private java.math.BigDecimal salePrice;

    /**
     * No method here computes this total from salePrice and itemNum. The caller must set it, and
     * it keeps its last set value even if either of those fields changes afterwards.
     */
    @ApiModelProperty("销售总价")
    private java.math.BigDecimal saleTotalPrice;

    @ApiModelProperty("商品市场价")
    private java.math.BigDecimal marketPrice;

    @ApiModelProperty("商品采购价(成本价)")
    private java.math.BigDecimal purchasePrice;

    @ApiModelProperty("商品实际购买单价")
    private java.math.BigDecimal actualUnitPrice;

    /**
     * Like saleTotalPrice, this total is stored independently of actualUnitPrice and itemNum, so
     * updating any of them leaves the others untouched.
     */
    @ApiModelProperty("商品实际购买总价")
    private java.math.BigDecimal actualTotalPrice;

    @ApiModelProperty("促销价 = 秒杀、单一促销、内购活动促销价格")
    private java.math.BigDecimal promotionPrice;

    /**
     * Held apart from payDiscountAmount, and nothing in this class adds the two together. A caller
     * needing the full discount must sum them, treating null as unset.
     */
    @ApiModelProperty("下单时优惠总金额(不包含支付优惠金额)")
    private java.math.BigDecimal placeOrderDiscountAmount;

    @ApiModelProperty("支付优惠金额(例如支付宝支付时的优惠金额")
    private java.math.BigDecimal payDiscountAmount;

    @ApiModelProperty("商品类型 0-单品、1-套餐 (NOT NULL DEFAULT '0' )")
    private java.lang.Integer productType;

    @ApiModelProperty("0=普通; 2=积分兑换; 3=抽奖 ;   4=满赠")
    private java.lang.Integer buyType;

    @ApiModelProperty("产品毛重")
    private java.math.BigDecimal productGrossWeight;

	@ApiModelProperty(value = "产品中文名", notes = "最大长度：200")
	private java.lang.String productCname;

	@ApiModelProperty(value = "药品通用名", notes = "最大长度：255")
	private java.lang.String medicalGeneralName;

	@ApiModelProperty(value = "产品图片URL", notes = "最大长度：300")
	private java.lang.String productPicPath;

    @ApiModelProperty("商品销售类型 1普通、2海购、3精品、4赠品")
    private java.lang.Integer productSaleType;

    /**
     * Stored as a bare Integer with no unit attached in this class. overIsCanReturn beside it is a
     * separate flag, and no code here links the two.
     */
    @ApiModelProperty("可售后有效期")
    private java.lang.Integer canReturnTime;

    @ApiModelProperty("过期是否可退")
    private java.lang.Integer overIsCanReturn;

    @ApiModelProperty("处方分类")
    private java.lang.Integer prescriptionCategory;

    @ApiModelProperty("药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private java.lang.Integer medicineType;

	@ApiModelProperty(value = "计量单位", notes = "最大长度：50")
	private java.lang.String unit;

	@ApiModelProperty(value = "销售单位", notes = "最大长度：20")
	private java.lang.String saleUnit;

	@ApiModelProperty(value = "产地(国)", notes = "最大长度：255")
	private java.lang.String placeOfOrigin;

	/**
	 * The JSON text is kept as a plain String and never parsed here. toString therefore writes it
	 * as one escaped string value inside the output, not as a nested object.
	 */
	@ApiModelProperty(value = "扩展信息，以json形式存储", notes = "最大长度：4000")
	private java.lang.String extInfo;

	@ApiModelProperty(value = "规格", notes = "最大长度：255")
	private java.lang.String standard;

	@ApiModelProperty(value = "医药规格", notes = "最大长度：255")
	private java.lang.String medicalStandard;

	@ApiModelProperty(value = "材质", notes = "最大长度：255")
	private java.lang.String material;

    @ApiModelProperty("品牌id")
    private java.lang.Long brandId;

	@ApiModelProperty(value = "品牌名称", notes = "最大长度：100")
	private java.lang.String brandName;

    @ApiModelProperty("类目id")
    private java.lang.Long categoryId;

	@ApiModelProperty(value = "类目名称", notes = "最大长度：100")
	private java.lang.String categoryName;

	@ApiModelProperty(value = "全局类目名称，使用-分割", notes = "最大长度：1000")
	private java.lang.String wholeCategoryId;

	@ApiModelProperty(value = "全局类目名称，使用%%分割", notes = "最大长度：100")
	private java.lang.String wholeCategoryName;

    @ApiModelProperty("商品类型 (1普通商品、2卡券、7其他)")
    private java.lang.Integer type;

	@ApiModelProperty(value = "条码", notes = "最大长度：50")
	private java.lang.String barCode;

	@ApiModelProperty(value = "货号", notes = "最大长度：50")
	private java.lang.String artNo;

    @ApiModelProperty("评论状态 0 :未评论 1 已评论")
    private java.lang.Integer commentStatus;

    /**
     * The line number is neither assigned nor checked for uniqueness here. Two snapshots can carry
     * the same value unless the code that fills them prevents it.
     */
    @ApiModelProperty("行号")
    private java.lang.Integer lineNum;

    @ApiModelProperty("是否支持开票")
    private java.lang.Integer supportInvoice;

	@ApiModelProperty(value = "税收分类编码", notes = "最大长度：50")
	private java.lang.String taxGroupCode;

    @ApiModelProperty("服务门店id")
    private java.lang.Long serviceShopId;

	@ApiModelProperty(value = "服务门店名称", notes = "最大长度：350")
	private java.lang.String serviceShopName;

	@ApiModelProperty(value = "服务门店其它信息", notes = "最大长度：500")
	private java.lang.String shopExtInfo;

	@ApiModelProperty(value = "提货卡编码", notes = "最大长度：18")
	private java.lang.String giftCardCode;

	@ApiModelProperty(value = "品编码（智药云系统的参数）", notes = "最大长度：45")
	private java.lang.String custDrugCode;

    @ApiModelProperty("服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊")
    private java.lang.Integer serviceType;

    @ApiModelProperty("赠品明细")
    private java.lang.String giftCoupons;

    @ApiModelProperty("免邮费类型,默认不免邮, 0: 不免邮，1:单品免邮， 2：整单免邮")
    private java.lang.Integer freeShipping;

	@ApiModelProperty(value = "备注", notes = "最大长度：1000")
	private java.lang.String remark;

    /**
     * Unlike the neighbouring 0/1 flags, this one is a String. Compare it with "1".equals(value);
     * Integer.valueOf(1).equals(value) is always false for a String.
     */
    @ApiModelProperty("是否可用:默认0否;1是")
    private java.lang.String isAvailable;

    @ApiModelProperty("是否地推商品:0=否;1=是")
    private java.lang.Integer isDistributed;

	/**
	 * Each accessor below only reads or writes its own field. String, Long, Integer and BigDecimal
	 * are immutable, so sharing a reference with the object a value came from cannot let either
	 * side alter the value through it.
	 */
	public java.lang.String getOrderCode(){
		return this.orderCode;
	}
	
	/**
	 * The length limits in the annotations are documentation only. This setter stores a string of
	 * any length, or null, without complaint.
	 */
	public void setOrderCode(java.lang.String orderCode) {
		this.orderCode = orderCode;
	}


	public java.lang.String getParentOrderCode(){
		return this.parentOrderCode;
	}
	
	public void setParentOrderCode(java.lang.String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}


	public java.lang.String getOutOrderCode(){
		return this.outOrderCode;
	}
	
	public void setOutOrderCode(java.lang.String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

    public java.lang.Long getStoreId(){
        return this.storeId;
    }
    
    public void setStoreId(java.lang.Long storeId) {
        this.storeId = storeId;
    }

    public java.lang.Long getMpId(){
        return this.mpId;
    }
    
    public void setMpId(java.lang.Long mpId) {
        this.mpId = mpId;
    }

    public java.lang.Long getStoreMpId(){
        return this.storeMpId;
    }
    
    public void setStoreMpId(java.lang.Long storeMpId) {
        this.storeMpId = storeMpId;
    }

	public java.lang.String getCode(){
		return this.code;
	}
	
	public void setCode(java.lang.String code) {
		this.code = code;
	}


	public java.lang.String getThirdMerchantProductCode(){
		return this.thirdMerchantProductCode;
	}
	
	public void setThirdMerchantProductCode(java.lang.String thirdMerchantProductCode) {
		this.thirdMerchantProductCode = thirdMerchantProductCode;
	}


	public java.lang.String getOutSkuCode(){
		return this.outSkuCode;
	}
	
	public void setOutSkuCode(java.lang.String outSkuCode) {
		this.outSkuCode = outSkuCode;
	}


	public java.lang.String getOutSpuCode(){
		return this.outSpuCode;
	}
	
	public void setOutSpuCode(java.lang.String outSpuCode) {
		this.outSpuCode = outSpuCode;
	}


    /**
     * This setter is declared ahead of its getter. Declaration order has no effect, because bean
     * tools and fastjson pair accessors by name.
     */
    public void setOutMpCusSkuId(java.lang.String outMpCusSkuId) {
        this.outMpCusSkuId = outMpCusSkuId;
    }
	public java.lang.String getOutMpCusSkuId(){
		return this.outMpCusSkuId;
	}

    public java.lang.Integer getItemStatus(){
        return this.itemStatus;
    }
    
    public void setItemStatus(java.lang.Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * Returns the same BigDecimal reference that was set, with its scale unchanged. For example, a
     * quantity set as 1.50 comes back as 1.50, not 1.5.
     */
    public java.math.BigDecimal getItemNum(){
        return this.itemNum;
    }
    
    /**
     * Accepts any value, including null, zero or a negative number, since no range check is made
     * here.
     */
    public void setItemNum(java.math.BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public java.math.BigDecimal getSalePrice(){
        return this.salePrice;
    }
    
    public void setSalePrice(java.math.BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public java.math.BigDecimal getSaleTotalPrice(){
        return this.saleTotalPrice;
    }
    
    public void setSaleTotalPrice(java.math.BigDecimal saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public java.math.BigDecimal getMarketPrice(){
        return this.marketPrice;
    }
    
    public void setMarketPrice(java.math.BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public java.math.BigDecimal getPurchasePrice(){
        return this.purchasePrice;
    }
    
    public void setPurchasePrice(java.math.BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public java.math.BigDecimal getActualUnitPrice(){
        return this.actualUnitPrice;
    }
    
    public void setActualUnitPrice(java.math.BigDecimal actualUnitPrice) {
        this.actualUnitPrice = actualUnitPrice;
    }

    public java.math.BigDecimal getActualTotalPrice(){
        return this.actualTotalPrice;
    }
    
    public void setActualTotalPrice(java.math.BigDecimal actualTotalPrice) {
        this.actualTotalPrice = actualTotalPrice;
    }

    public java.math.BigDecimal getPromotionPrice(){
        return this.promotionPrice;
    }
    
    public void setPromotionPrice(java.math.BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    /**
     * Returns whatever was last set; it is not recomputed from the price fields when they change.
     */
    public java.math.BigDecimal getPlaceOrderDiscountAmount(){
        return this.placeOrderDiscountAmount;
    }
    
    public void setPlaceOrderDiscountAmount(java.math.BigDecimal placeOrderDiscountAmount) {
        this.placeOrderDiscountAmount = placeOrderDiscountAmount;
    }

    public java.math.BigDecimal getPayDiscountAmount(){
        return this.payDiscountAmount;
    }
    
    public void setPayDiscountAmount(java.math.BigDecimal payDiscountAmount) {
        this.payDiscountAmount = payDiscountAmount;
    }

    public java.lang.Integer getProductType(){
        return this.productType;
    }
    
    public void setProductType(java.lang.Integer productType) {
        this.productType = productType;
    }

    public java.lang.Integer getBuyType(){
        return this.buyType;
    }
    
    public void setBuyType(java.lang.Integer buyType) {
        this.buyType = buyType;
    }

    public java.math.BigDecimal getProductGrossWeight(){
        return this.productGrossWeight;
    }
    
    public void setProductGrossWeight(java.math.BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

	public java.lang.String getProductCname(){
		return this.productCname;
	}
	
	public void setProductCname(java.lang.String productCname) {
		this.productCname = productCname;
	}


	public java.lang.String getMedicalGeneralName(){
		return this.medicalGeneralName;
	}
	
	public void setMedicalGeneralName(java.lang.String medicalGeneralName) {
		this.medicalGeneralName = medicalGeneralName;
	}


	public java.lang.String getProductPicPath(){
		return this.productPicPath;
	}
	
	public void setProductPicPath(java.lang.String productPicPath) {
		this.productPicPath = productPicPath;
	}


    public java.lang.Integer getProductSaleType(){
        return this.productSaleType;
    }
    
    public void setProductSaleType(java.lang.Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public java.lang.Integer getCanReturnTime(){
        return this.canReturnTime;
    }
    
    public void setCanReturnTime(java.lang.Integer canReturnTime) {
        this.canReturnTime = canReturnTime;
    }

    public java.lang.Integer getOverIsCanReturn(){
        return this.overIsCanReturn;
    }
    
    public void setOverIsCanReturn(java.lang.Integer overIsCanReturn) {
        this.overIsCanReturn = overIsCanReturn;
    }

    public java.lang.Integer getPrescriptionCategory(){
        return this.prescriptionCategory;
    }
    
    public void setPrescriptionCategory(java.lang.Integer prescriptionCategory) {
        this.prescriptionCategory = prescriptionCategory;
    }

    public java.lang.Integer getMedicineType(){
        return this.medicineType;
    }
    
    public void setMedicineType(java.lang.Integer medicineType) {
        this.medicineType = medicineType;
    }

	public java.lang.String getUnit(){
		return this.unit;
	}
	
	public void setUnit(java.lang.String unit) {
		this.unit = unit;
	}


	public java.lang.String getSaleUnit(){
		return this.saleUnit;
	}
	
	public void setSaleUnit(java.lang.String saleUnit) {
		this.saleUnit = saleUnit;
	}


	public java.lang.String getPlaceOfOrigin(){
		return this.placeOfOrigin;
	}
	
	public void setPlaceOfOrigin(java.lang.String placeOfOrigin) {
		this.placeOfOrigin = placeOfOrigin;
	}


	public java.lang.String getExtInfo(){
		return this.extInfo;
	}
	
	public void setExtInfo(java.lang.String extInfo) {
		this.extInfo = extInfo;
	}


	public java.lang.String getStandard(){
		return this.standard;
	}
	
	public void setStandard(java.lang.String standard) {
		this.standard = standard;
	}


	public java.lang.String getMedicalStandard(){
		return this.medicalStandard;
	}
	
	public void setMedicalStandard(java.lang.String medicalStandard) {
		this.medicalStandard = medicalStandard;
	}


	public java.lang.String getMaterial(){
		return this.material;
	}
	
	public void setMaterial(java.lang.String material) {
		this.material = material;
	}


    public java.lang.Long getBrandId(){
        return this.brandId;
    }
    
    public void setBrandId(java.lang.Long brandId) {
        this.brandId = brandId;
    }

	public java.lang.String getBrandName(){
		return this.brandName;
	}
	
	public void setBrandName(java.lang.String brandName) {
		this.brandName = brandName;
	}


    public java.lang.Long getCategoryId(){
        return this.categoryId;
    }
    
    public void setCategoryId(java.lang.Long categoryId) {
        this.categoryId = categoryId;
    }

	public java.lang.String getCategoryName(){
		return this.categoryName;
	}
	
	public void setCategoryName(java.lang.String categoryName) {
		this.categoryName = categoryName;
	}


	public java.lang.String getWholeCategoryId(){
		return this.wholeCategoryId;
	}
	
	public void setWholeCategoryId(java.lang.String wholeCategoryId) {
		this.wholeCategoryId = wholeCategoryId;
	}


	public java.lang.String getWholeCategoryName(){
		return this.wholeCategoryName;
	}
	
	public void setWholeCategoryName(java.lang.String wholeCategoryName) {
		this.wholeCategoryName = wholeCategoryName;
	}


    /**
     * The bean property is named type, so its JSON key from toString is "type". That key is
     * separate from productType, productSaleType and buyType, which hold their own codes.
     */
    public java.lang.Integer getType(){
        return this.type;
    }
    
    public void setType(java.lang.Integer type) {
        this.type = type;
    }

	public java.lang.String getBarCode(){
		return this.barCode;
	}
	
	public void setBarCode(java.lang.String barCode) {
		this.barCode = barCode;
	}


	public java.lang.String getArtNo(){
		return this.artNo;
	}
	
	public void setArtNo(java.lang.String artNo) {
		this.artNo = artNo;
	}


    public java.lang.Integer getCommentStatus(){
        return this.commentStatus;
    }
    
    public void setCommentStatus(java.lang.Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public java.lang.Integer getLineNum(){
        return this.lineNum;
    }
    
    public void setLineNum(java.lang.Integer lineNum) {
        this.lineNum = lineNum;
    }

    public java.lang.Integer getSupportInvoice(){
        return this.supportInvoice;
    }
    
    public void setSupportInvoice(java.lang.Integer supportInvoice) {
        this.supportInvoice = supportInvoice;
    }

    /**
     * Declared before its getter, like the outMpCusSkuId pair. Accessors are matched by name, not
     * by position.
     */
    public void setTaxGroupCode(java.lang.String taxGroupCode) {
        this.taxGroupCode = taxGroupCode;
    }
	public java.lang.String getTaxGroupCode(){
		return this.taxGroupCode;
	}
    public java.lang.Long getServiceShopId(){
        return this.serviceShopId;
    }
    
    public void setServiceShopId(java.lang.Long serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

	public java.lang.String getServiceShopName(){
		return this.serviceShopName;
	}
	
	public void setServiceShopName(java.lang.String serviceShopName) {
		this.serviceShopName = serviceShopName;
	}


	public java.lang.String getShopExtInfo(){
		return this.shopExtInfo;
	}
	
	public void setShopExtInfo(java.lang.String shopExtInfo) {
		this.shopExtInfo = shopExtInfo;
	}


	public java.lang.String getGiftCardCode(){
		return this.giftCardCode;
	}
	
	public void setGiftCardCode(java.lang.String giftCardCode) {
		this.giftCardCode = giftCardCode;
	}


	public java.lang.String getCustDrugCode(){
		return this.custDrugCode;
	}
	
	public void setCustDrugCode(java.lang.String custDrugCode) {
		this.custDrugCode = custDrugCode;
	}


    public java.lang.Integer getServiceType(){
        return this.serviceType;
    }
    
    public void setServiceType(java.lang.Integer serviceType) {
        this.serviceType = serviceType;
    }

    public java.lang.String getGiftCoupons(){
        return this.giftCoupons;
    }
    
    public void setGiftCoupons(java.lang.String giftCoupons) {
        this.giftCoupons = giftCoupons;
    }

    public java.lang.Integer getFreeShipping(){
        return this.freeShipping;
    }
    
    public void setFreeShipping(java.lang.Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

	public java.lang.String getRemark(){
		return this.remark;
	}
	
	public void setRemark(java.lang.String remark) {
		this.remark = remark;
	}


    /**
     * Returns the String as stored. An unset value is null, which is not the same as "0".
     */
    public java.lang.String getIsAvailable(){
        return this.isAvailable;
    }
    
    public void setIsAvailable(java.lang.String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public java.lang.Integer getIsDistributed(){
        return this.isDistributed;
    }
    
    public void setIsDistributed(java.lang.Integer isDistributed) {
        this.isDistributed = isDistributed;
    }

    /**
     * Builds the text with fastjson from the public getters, so every property with a non-null
     * value appears. Under fastjson's default settings, null properties are left out, so an unset
     * field is absent from the output rather than written as null.
     */
    @Override
    public String toString(){
        // Each call walks all getters and builds a fresh JSON string, so calling toString on a
        // busy logging path pays for a full serialization every time. BigDecimal values are
        // written as JSON numbers.
        return JSON.toJSONString(this);
    }

}
