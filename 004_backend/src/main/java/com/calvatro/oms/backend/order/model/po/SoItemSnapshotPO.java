/*
 * Holds one order item's product, price, discount and status values as a mutable bean on top of
 * BasePO, with a getter and a setter for each field and a JSON toString. Nothing is computed or
 * checked: each setter stores its argument as given and each getter returns the stored reference,
 * so callers must set related values together and keep them consistent. toString hands the bean to
 * fastjson, which finds properties through the public getters, so the JSON output covers every
 * field declared here that has a non-null value.
 */
package com.calvatro.oms.backend.order.model.po;

import com.alibaba.fastjson.JSON;
import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Implements IEntity and Serializable so instances can go wherever those types are expected. No
 * field here is transient, so Java serialization writes every field declared in this class
 * alongside whatever BasePO contributes.
 */
public class SoItemSnapshotPO extends BasePO implements IEntity, Serializable {

    /**
     * Every field is a wrapper type, so an unset value reads back as null rather than 0 or false.
     * A caller that unboxes getStoreId, getItemNum's numeric value or any Integer flag into a
     * primitive gets a NullPointerException when that field was never set.
     */
    private String orderCode;
    private String parentOrderCode;
    private String outOrderCode;
    private Long storeId;
    private Long mpId;
    private Long storeMpId;
    private String code;
    private String thirdMerchantProductCode;
    private String outSkuCode;
    private String outSpuCode;
    private String outMpCusSkuId;
    private Integer itemStatus;
    /**
     * The quantity is a BigDecimal, so fractional amounts can be stored. Compare quantities with
     * compareTo, not equals: equals also compares scale, so 2.0 and 2.00 count as different
     * values.
     */
    private BigDecimal itemNum;
    /**
     * salePrice and saleTotalPrice are stored separately, and no setter derives one from the other
     * or from itemNum. A caller that sets salePrice to 10.00 and itemNum to 3 must also set
     * saleTotalPrice to 30.00 itself if the three are meant to agree.
     */
    private BigDecimal salePrice;
    private BigDecimal saleTotalPrice;
    private BigDecimal marketPrice;
    private BigDecimal purchasePrice;
    /**
     * actualTotalPrice is likewise never recomputed when actualUnitPrice or itemNum changes.
     * Updating any one of the three leaves the other two as they were.
     */
    private BigDecimal actualUnitPrice;
    private BigDecimal actualTotalPrice;
    private BigDecimal promotionPrice;
    /**
     * Both discount amounts are plain stored values. Nothing here subtracts them from a price, so
     * any total that reflects them must be worked out and set by the caller.
     */
    private BigDecimal placeOrderDiscountAmount;
    private BigDecimal payDiscountAmount;
    /**
     * Integer codes such as productType, buyType, productSaleType and overIsCanReturn have no enum
     * or range check here. Any Integer, including null or a negative number, is stored unchanged.
     */
    private Integer productType;
    private Integer buyType;
    private BigDecimal productGrossWeight;
    private String productCname;
    private String medicalGeneralName;
    private String productPicPath;
    private Integer productSaleType;
    private Integer canReturnTime;
    private Integer overIsCanReturn;
    private Integer prescriptionCategory;
    private Integer medicineType;
    private String unit;
    private String saleUnit;
    private String placeOfOrigin;
    /**
     * extInfo, like shopExtInfo and giftCoupons further down, is held as an opaque String. This
     * class neither parses nor validates the content, so reading any structure inside it is up to
     * callers.
     */
    private String extInfo;
    private String standard;
    private String medicalStandard;
    private String material;
    private Long brandId;
    private String brandName;
    private Long categoryId;
    private String categoryName;
    /**
     * wholeCategoryId is a String while categoryId is a Long, so it can hold values that a single
     * Long cannot. This class does not keep the two, or their matching name fields, in step.
     */
    private String wholeCategoryId;
    private String wholeCategoryName;
    private Integer type;
    private String barCode;
    private String artNo;
    private Integer commentStatus;
    /**
     * lineNum is an unchecked Integer. No uniqueness or ordering among the items of one order is
     * enforced here.
     */
    private Integer lineNum;
    private Integer supportInvoice;
    private String taxGroupCode;
    private Long serviceShopId;
    private String serviceShopName;
    private String shopExtInfo;
    private String giftCardCode;
    private String custDrugCode;
    private Integer serviceType;
    private String giftCoupons;
    private Integer freeShipping;
    private String remark;
    /**
     * The availability and distribution flags are Integers, not Booleans, so besides null they may
     * hold any int. Code that tests them should compare against explicit values rather than assume
     * only two states.
     */
    private Integer isAvailable;
    private Integer isDistributed;


    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Accepts null or empty strings. No check links orderCode to parentOrderCode or outOrderCode,
     * so setting one never changes the others.
     */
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
     * Returns the stored BigDecimal itself. Because BigDecimal is immutable, the caller cannot
     * change this object's quantity through the returned reference; replacing it needs setItemNum.
     */
    public BigDecimal getItemNum() {
        return itemNum;
    }

    /**
     * Stores the reference as given, with no scale normalisation. If a caller passes 3.000,
     * toString and equals-based comparisons see that scale, not 3.
     */
    public void setItemNum(BigDecimal itemNum) {
        this.itemNum = itemNum;
    }

    public BigDecimal getSalePrice() {
        return salePrice;
    }

    /**
     * Performs no rounding or sign check, so zero or a negative price is kept exactly as passed.
     */
    public void setSalePrice(BigDecimal salePrice) {
        this.salePrice = salePrice;
    }

    public BigDecimal getSaleTotalPrice() {
        return saleTotalPrice;
    }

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
     * Stores the string as is, without checking that it contains or matches categoryId.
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

    /**
     * Code fields such as giftCardCode and custDrugCode are stored without trimming or format
     * checks, so surrounding whitespace passed in stays in the value.
     */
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

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * Any Integer is accepted. Passing null clears the flag back to the unset state that a new
     * instance starts in.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsDistributed() {
        return isDistributed;
    }

    /**
     * Set independently of isAvailable; this class applies no rule that combines the two flags.
     */
    public void setIsDistributed(Integer isDistributed) {
        this.isDistributed = isDistributed;
    }

    /**
     * Overrides Object.toString so that logging or string concatenation yields JSON instead of the
     * default class name and hash.
     */
    @Override
    public String toString() {
        // fastjson builds the text from the public getters and, by default, leaves out properties
        // whose value is null. An instance whose only non-null field here is orderCode "A1"
        // therefore shows that entry and none of the other null fields declared in this class.
        // Each call serialises the whole bean again, so calling it repeatedly in a loop repeats
        // that work every time.
        return JSON.toJSONString(this);
    }
}
