/*
 * Gathers the data for one order line: its orderCode, product identity and catalogue data,
 * quantity and prices, warehouse, contract and supplier details, plus a nested SoShareAmountDTO.
 * Every property is a plain field whose getter and setter return and store it unchanged. No value
 * is derived, checked or defaulted here, so any consistency between fields, such as amount against
 * price and quantity, must come from whoever fills the object. Setters keep the passed reference
 * itself, so a mutable object handed in remains the caller's object.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * CreateSoItem 数据传输对象
 */
public class CreateSoItemDTO implements Serializable {

    /**
     * This is held by reference: setSoShareAmountDTO does not copy, so later changes to the passed
     * object show through this DTO, and a null leaves the line with no share data.
     */
    private SoShareAmountDTO soShareAmountDTO;

    /**
     * buyType, type, warehouseType, productSaleType and isInnerSupplier are Integer codes with no
     * range check here. Null means unset, and unboxing it into an int throws NullPointerException.
     */
    private Integer buyType;

    /**
     * BigDecimal allows fractional quantities. Compare with compareTo, since new
     * BigDecimal("2").equals(new BigDecimal("2.0")) is false while compareTo returns 0.
     */
    private BigDecimal productItemNum;

    private String medicalStandard;

    private String standard;

    /**
     * mpId and storeMpId are separate Longs with no link between them here, so setting one never
     * fills the other.
     */
    private Long mpId;

    private Long storeMpId;

    /**
     * wholeCategoryId is a String while categoryId is a Long, so the two cannot be interchanged
     * without a conversion.
     */
    private String wholeCategoryId;

    private String wholeCategoryName;

    private Long merchantId;

    private String productCname;

    private String code;

    private String thirdMerchantProductCode;

    private Integer type;

    private Long freightTemplateId;

    private String placeOfOrigin;

    private Long brandId;

    private String brandName;

    private Long categoryId;

    private String categoryName;

    private String unit;

    /**
     * The path is stored as given, and no format is checked.
     */
    private String productPicPath;

    private String barCode;

    /**
     * Gross weight is a BigDecimal but netWeight is a Double, so comparing or subtracting them
     * needs a conversion. The Double side also carries binary rounding: 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private BigDecimal productGrossWeight;

    private Double netWeight;

    /**
     * extInfo is an opaque String that this class neither parses nor validates.
     */
    private String extInfo;

    private String artNo;

    /**
     * The original, market and sale prices, productItemAmount and purchasePrice are independent
     * BigDecimals, and none is computed from another here. A line with sale price 12.50 and
     * quantity 2 keeps whatever productItemAmount the caller set, not 25.00.
     */
    private BigDecimal productPriceOriginal;

    private BigDecimal productPriceMarket;

    private BigDecimal productPriceSale;

    private BigDecimal productItemAmount;

    /**
     * warehouseId, virtalWarehouseId and warehouseCode are held separately and never
     * cross-checked, so changing one does not update the others.
     */
    private Long warehouseId;

    /**
     * orderCode is a plain String that stays null until set, so the line carries no order link
     * until a caller assigns one.
     */
    private String orderCode;

    private Long storeId;

    private Long virtalWarehouseId;

    private Integer warehouseType;

    private String warehouseCode;

    /**
     * contractCode and settleMethod are free-form Strings, and no set of allowed values is
     * enforced here.
     */
    private String contractCode;

    private String settleMethod;

    private String remark;

    private Integer productSaleType;

    private BigDecimal purchasePrice;

    /**
     * supplierId and supplierName are set separately and never checked against each other.
     */
    private Long supplierId;

    private String supplierName;

    private Integer isInnerSupplier;

    /**
     * This returns the stored reference, so a caller that mutates the result changes this DTO's
     * share data.
     */
    public SoShareAmountDTO getSoShareAmountDTO() {
        return soShareAmountDTO;
    }

    public void setSoShareAmountDTO(SoShareAmountDTO soShareAmountDTO) {
        this.soShareAmountDTO = soShareAmountDTO;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    /**
     * This may return null when unset, so callers need a null check before calling multiply or add
     * on it.
     */
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getMedicalStandard() {
        return medicalStandard;
    }

    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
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

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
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

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public Double getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Double netWeight) {
        this.netWeight = netWeight;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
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

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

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

    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public String getContractCode() {
        return contractCode;
    }

    public void setContractCode(String contractCode) {
        this.contractCode = contractCode;
    }

    public String getSettleMethod() {
        return settleMethod;
    }

    public void setSettleMethod(String settleMethod) {
        this.settleMethod = settleMethod;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    /**
     * This returns the stored BigDecimal; BigDecimal is immutable, so sharing the returned value
     * cannot change this field.
     */
    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public Integer getIsInnerSupplier() {
        return isInnerSupplier;
    }

    /**
     * This accepts any Integer, including null, with no check against a set of flag values.
     */
    public void setIsInnerSupplier(Integer isInnerSupplier) {
        this.isInnerSupplier = isInnerSupplier;
    }
}
