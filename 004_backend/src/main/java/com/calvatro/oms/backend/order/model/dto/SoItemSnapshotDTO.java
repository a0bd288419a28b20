/*
 * Carries a snapshot of one sales-order line: its order codes, store and product identifiers,
 * quantity and money amounts, product and drug attributes, invoice data and service-shop details.
 * It is a plain mutable bean. Its getters and setters read and write the private fields directly,
 * with no validation, defaulting or cross-field checks, so every field stays null until a caller
 * sets it. The Swagger annotations only document each property for the API description. toString
 * renders the object as a fastjson string built from its public getters, plus any bean properties
 * the parent class exposes.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.alibaba.fastjson.JSON;
import com.calvatro.oms.backend.common.model.dto.ProjectExtDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

/**
 * The annotation feeds only the generated API description and has no effect on serialization or on
 * how values are stored.
 */
@ApiModel(value = "DTO")
public class SoItemSnapshotDTO extends ProjectExtDTO {
    /**
     * Listed in the API model without a description. Nothing in this class assigns it, so it
     * remains null until a caller or mapper sets it.
     */
    @ApiModelProperty
    private Long id;
    /**
     * The format and maximum length in the annotation are documentation only. setOrderCode accepts
     * any string, including null or one longer than the stated limit, and the same holds for every
     * length limit in this class.
     */
    @ApiModelProperty(value = "订单编号，格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id",notes = "最大长度：20")
    private String orderCode;
    @ApiModelProperty(value = "父订单编号",notes = "最大长度：20")
    private String parentOrderCode;
    @ApiModelProperty(value = "父订单编号",notes = "最大长度：50")
    private String outOrderCode;
    @ApiModelProperty(value = "店铺id")
    private Long storeId;
    @ApiModelProperty(value = "商家商品ID")
    private Long mpId;
    @ApiModelProperty(value = "店铺商品id")
    private Long storeMpId;
    @ApiModelProperty(value = "标品ID（主数据ID）",notes = "最大长度：50")
    private String code;
    @ApiModelProperty(value = "第三方商品编码",notes = "最大长度：50")
    private String thirdMerchantProductCode;
    @ApiModelProperty(value = "三方平台/外部sku编码",notes = "最大长度：50")
    private String outSkuCode;
    @ApiModelProperty(value = "三方平台/外部spu编码",notes = "最大长度：50")
    private String outSpuCode;
    @ApiModelProperty(value = "三方自定义SKU ID（记录在三方渠道维护的商家编码），可以是发货码/店铺商品编码等",notes = "最大长度：50")
    private String outMpCusSkuId;
    @ApiModelProperty(value = "订单行状态,字典ITEM_STATUS")
    private Integer itemStatus;
    /**
     * Quantity is a BigDecimal rather than an integer, so fractional quantities pass through
     * unchanged. Callers multiplying it by a price get the summed scale, for example 1.5 × 12.00
     * gives 18.000 with scale three.
     */
    @ApiModelProperty(value = "商品购买数量")
    private BigDecimal itemNum;
    /**
     * Unit and total prices are stored independently, and no setter recomputes saleTotalPrice from
     * salePrice and itemNum. For them to agree, a caller that sets a unit price of 12.50 with
     * quantity 2 must also set a total of 25.00 itself.
     */
    @ApiModelProperty(value = "销售单价")
    private BigDecimal salePrice;
    @ApiModelProperty(value = "销售总价")
    private BigDecimal saleTotalPrice;
    @ApiModelProperty(value = "商品市场价")
    private BigDecimal marketPrice;
    @ApiModelProperty(value = "商品采购价(成本价)")
    private BigDecimal purchasePrice;
    /**
     * The actual unit and total prices are not derived here from the sale price or the discount
     * fields. Each is whatever the caller last stored.
     */
    @ApiModelProperty(value = "商品实际购买单价")
    private BigDecimal actualUnitPrice;
    @ApiModelProperty(value = "商品实际购买总价")
    private BigDecimal actualTotalPrice;
    @ApiModelProperty(value = "促销价 = 秒杀、单一促销、内购活动促销价格")
    private BigDecimal promotionPrice;
    /**
     * The order-time discount and the payment discount are kept apart, and this class offers no
     * combined figure. A caller wanting the overall discount adds them itself, e.g. 3.00 + 1.00 =
     * 4.00, after checking both for null.
     */
    @ApiModelProperty(value = "下单时优惠总金额(不包含支付优惠金额)")
    private BigDecimal placeOrderDiscountAmount;
    @ApiModelProperty(value = "支付优惠金额(例如支付宝支付时的优惠金额")
    private BigDecimal payDiscountAmount;
    /**
     * Coded integer fields like this one are boxed, so an unset value is null. Comparing it to an
     * int literal, as in productType == 0, unboxes it and throws NullPointerException when it is
     * null.
     */
    @ApiModelProperty(value = "商品类型 0-单品、1-套餐 (NOT NULL DEFAULT '0' )")
    private Integer productType;
    @ApiModelProperty(value = "0=普通; 2=积分兑换; 3=抽奖 ;   4=满赠")
    private Integer buyType;
    @ApiModelProperty(value = "产品毛重")
    private BigDecimal productGrossWeight;
    @ApiModelProperty(value = "产品中文名",notes = "最大长度：200")
    private String productCname;
    @ApiModelProperty(value = "药品通用名",notes = "最大长度：255")
    private String medicalGeneralName;
    @ApiModelProperty(value = "产品图片URL",notes = "最大长度：300")
    private String productPicPath;
    @ApiModelProperty(value = "商品销售类型 1普通、2海购、3精品、4赠品")
    private Integer productSaleType;
    @ApiModelProperty(value = "可售后有效期")
    private Integer canReturnTime;
    @ApiModelProperty(value = "过期是否可退")
    private Integer overIsCanReturn;
    @ApiModelProperty(value = "处方分类")
    private Integer prescriptionCategory;
    @ApiModelProperty(value = "药品类型:1=处方药;2=OTC甲类;3=OTC乙类;4=其他;5=OTC甲类双跨;6=OTC乙类双跨;7=中药饮片;8=Y院内制剂")
    private Integer medicineType;
    @ApiModelProperty(value = "药品处方药属性（0单轨处方药 1双轨处方药）")
    private Integer medicalOtcType;
    @ApiModelProperty(value = "计量单位",notes = "最大长度：50")
    private String unit;
    @ApiModelProperty(value = "销售单位",notes = "最大长度：20")
    private String saleUnit;
    @ApiModelProperty(value = "产地(国)",notes = "最大长度：255")
    private String placeOfOrigin;
    /**
     * Holds JSON as raw text. This class never parses or checks it, so malformed content only
     * surfaces when some reader parses it.
     */
    @ApiModelProperty(value = "扩展信息，以json形式存储",notes = "最大长度：4000")
    private String extInfo;
    @ApiModelProperty(value = "规格",notes = "最大长度：255")
    private String standard;
    @ApiModelProperty(value = "医药规格",notes = "最大长度：255")
    private String medicalStandard;
    @ApiModelProperty(value = "材质",notes = "最大长度：255")
    private String material;
    @ApiModelProperty(value = "品牌id")
    private Long brandId;
    @ApiModelProperty(value = "品牌名称",notes = "最大长度：100")
    private String brandName;
    @ApiModelProperty(value = "类目id")
    private Long categoryId;
    @ApiModelProperty(value = "类目名称",notes = "最大长度：100")
    private String categoryName;
    /**
     * The id path and the name path are separate strings. Nothing here keeps their segment counts
     * or order in step with each other, or with categoryId and categoryName.
     */
    @ApiModelProperty(value = "全局类目名称，使用-分割",notes = "最大长度：1000")
    private String wholeCategoryId;
    @ApiModelProperty(value = "全局类目名称，使用%%分割",notes = "最大长度：100")
    private String wholeCategoryName;
    @ApiModelProperty(value = "商品类型 (1普通商品、2卡券、7其他)")
    private Integer type;
    @ApiModelProperty(value = "条码",notes = "最大长度：50")
    private String barCode;
    @ApiModelProperty(value = "货号",notes = "最大长度：50")
    private String artNo;
    @ApiModelProperty(value = "评论状态 0 :未评论 1 已评论")
    private Integer commentStatus;
    /**
     * No check ties this value to sibling items, so duplicates or gaps are stored as given.
     */
    @ApiModelProperty(value = "行号")
    private Integer lineNum;
    @ApiModelProperty(value = "是否支持开票")
    private Integer supportInvoice;
    @ApiModelProperty(value = "税收分类编码",notes = "最大长度：50")
    private String taxGroupCode;
    @ApiModelProperty(value = "服务门店id")
    private Long serviceShopId;
    @ApiModelProperty(value = "服务门店名称",notes = "最大长度：350")
    private String serviceShopName;
    @ApiModelProperty(value = "服务门店其它信息",notes = "最大长度：500")
    private String shopExtInfo;
    @ApiModelProperty(value = "提货卡编码",notes = "最大长度：18")
    private String giftCardCode;
    @ApiModelProperty(value = "品编码（智药云系统的参数）",notes = "最大长度：45")
    private String custDrugCode;
    @ApiModelProperty(value = "服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊")
    private Integer serviceType;
    @ApiModelProperty(value = "赠品明细")
    private String giftCoupons;
    @ApiModelProperty(value = "免邮费类型,默认不免邮, 0: 不免邮，1:单品免邮， 2：整单免邮")
    private Integer freeShipping;
    @ApiModelProperty(value = "备注",notes = "最大长度：1000")
    private String remark;
    /**
     * Unlike the other yes/no flags this one is a String. Callers therefore compare text such as
     * "1" with equals rather than comparing integers.
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是")
    private String isAvailable;
    @ApiModelProperty(value = "是否地推商品:0=否;1=是")
    private Integer isDistributed;




    /**
     * Accessors return and store references directly. Because String, Long, Integer and BigDecimal
     * are immutable, sharing a value between two snapshots cannot let one of them change the
     * other.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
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

    public String getOutSkuCode() {
        return outSkuCode;
    }

    public void setOutSkuCode(String outSkuCode) {
        this.outSkuCode = outSkuCode;
    }

    public String getOutSpuCode() {
        return outSpuCode;
    }

    public void setOutSpuCode(String outSpuCode) {
        this.outSpuCode = outSpuCode;
    }

    public String getOutMpCusSkuId() {
        return outMpCusSkuId;
    }

    public void setOutMpCusSkuId(String outMpCusSkuId) {
        this.outMpCusSkuId = outMpCusSkuId;
    }

    public Integer getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    /**
     * Returns the stored BigDecimal with its scale intact. A quantity of 2 and one of 2.00 are
     * therefore unequal under equals but equal under compareTo.
     */
    public BigDecimal getItemNum() {
        return itemNum;
    }

    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getSaleTotalPrice() {
        return saleTotalPrice;
    }

    /**
     * Setting the total leaves salePrice and itemNum untouched, so changing one price field never
     * cascades to another.
     */
    public void setSaleTotalPrice(BigDecimal saleTotalPrice) {
        this.saleTotalPrice = saleTotalPrice;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public BigDecimal getActualUnitPrice() {
        return actualUnitPrice;
    }

    public void setActualUnitPrice(BigDecimal actualUnitPrice) {
        this.actualUnitPrice = actualUnitPrice;
    }

    public BigDecimal getActualTotalPrice() {
        return actualTotalPrice;
    }

    public void setActualTotalPrice(BigDecimal actualTotalPrice) {
        this.actualTotalPrice = actualTotalPrice;
    }

    public BigDecimal getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(BigDecimal promotionPrice) {
        this.promotionPrice = promotionPrice;
    }

    public BigDecimal getPlaceOrderDiscountAmount() {
        return placeOrderDiscountAmount;
    }

    /**
     * Any value is accepted, including negative amounts or null; no sign or range check is made.
     */
    public void setPlaceOrderDiscountAmount(BigDecimal placeOrderDiscountAmount) {
        this.placeOrderDiscountAmount = placeOrderDiscountAmount;
    }

    public BigDecimal getPayDiscountAmount() {
        return payDiscountAmount;
    }

    public void setPayDiscountAmount(BigDecimal payDiscountAmount) {
        this.payDiscountAmount = payDiscountAmount;
    }

    public Integer getProductType() {
        return productType;
    }

    public void setProductType(Integer productType) {
        this.productType = productType;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    /**
     * fastjson discovers this pair through the getter name. id therefore appears in toString
     * output whenever it is set, regardless of where the accessor sits in the class.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public Integer getCanReturnTime() {
        return canReturnTime;
    }

    public void setCanReturnTime(Integer canReturnTime) {
        this.canReturnTime = canReturnTime;
    }

    public Integer getOverIsCanReturn() {
        return overIsCanReturn;
    }

    public void setOverIsCanReturn(Integer overIsCanReturn) {
        this.overIsCanReturn = overIsCanReturn;
    }

    public Integer getPrescriptionCategory() {
        return prescriptionCategory;
    }

    public void setPrescriptionCategory(Integer prescriptionCategory) {
        this.prescriptionCategory = prescriptionCategory;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    /**
     * Stores any integer, including codes outside those listed in the annotation; interpreting the
     * code is left to callers.
     */
    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    /**
     * Returns the JSON text unparsed. Callers that need its contents parse it themselves, for
     * example with JSON.parseObject, and must handle null.
     */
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

    public String getMedicalStandard() {
        return medicalStandard;
    }

    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }

    public String getMaterial() {
        return material;
    }

    public void setMaterial(String material) {
        this.material = material;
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

    public String getWholeCategoryId() {
        return wholeCategoryId;
    }

    /**
     * Stored verbatim; the separator described in the annotation is neither added nor checked
     * here.
     */
    public void setWholeCategoryId(String wholeCategoryId) {
        this.wholeCategoryId = wholeCategoryId;
    }

    public String getWholeCategoryName() {
        return wholeCategoryName;
    }

    public void setWholeCategoryName(String wholeCategoryName) {
        this.wholeCategoryName = wholeCategoryName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public Integer getLineNum() {
        return lineNum;
    }

    /**
     * Accepts zero, negative numbers or null; ordering of items by this value is up to callers.
     */
    public void setLineNum(Integer lineNum) {
        this.lineNum = lineNum;
    }

    public Integer getSupportInvoice() {
        return supportInvoice;
    }

    public void setSupportInvoice(Integer supportInvoice) {
        this.supportInvoice = supportInvoice;
    }

    public String getTaxGroupCode() {
        return taxGroupCode;
    }

    public void setTaxGroupCode(String taxGroupCode) {
        this.taxGroupCode = taxGroupCode;
    }

    public Long getServiceShopId() {
        return serviceShopId;
    }

    public void setServiceShopId(Long serviceShopId) {
        this.serviceShopId = serviceShopId;
    }

    public String getServiceShopName() {
        return serviceShopName;
    }

    public void setServiceShopName(String serviceShopName) {
        this.serviceShopName = serviceShopName;
    }

    public String getShopExtInfo() {
        return shopExtInfo;
    }

    public void setShopExtInfo(String shopExtInfo) {
        this.shopExtInfo = shopExtInfo;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public void setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
    }

    public String getCustDrugCode() {
        return custDrugCode;
    }

    public void setCustDrugCode(String custDrugCode) {
        this.custDrugCode = custDrugCode;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }

    public String getGiftCoupons() {
        return giftCoupons;
    }

    public void setGiftCoupons(String giftCoupons) {
        this.giftCoupons = giftCoupons;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    /**
     * Values outside the three documented codes are stored as given. The default of not free
     * shipping is not applied here, so an unset field reads as null, not 0.
     */
    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Returns the flag text as stored. A null means never set; the default named in the annotation
     * is not filled in by this class.
     */
    public String getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(String isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsDistributed() {
        return isDistributed;
    }

    public void setIsDistributed(Integer isDistributed) {
        this.isDistributed = isDistributed;
    }

    /**
     * Declared last but bound to the field declared after medicineType. fastjson locates
     * properties by accessor name, so this placement does not affect serialization.
     */
    public Integer getMedicalOtcType() {
        return medicalOtcType;
    }

    public void setMedicalOtcType(Integer medicalOtcType) {
        this.medicalOtcType = medicalOtcType;
    }

    /**
     * Serializes through the public getters with fastjson, whose default settings leave out null
     * properties. A snapshot with few fields set therefore prints only those. Each call builds a
     * fresh string of the whole object, so logging many items pays for a full serialization every
     * time.
     */
    @Override
    public String toString() {
        return JSON.toJSONString(this);
    }
}
