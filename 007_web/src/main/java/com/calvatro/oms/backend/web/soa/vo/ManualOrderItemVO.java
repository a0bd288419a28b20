/*
 * Holds the data for one item line: catalogue identity, dimensions and weights, origin, prices,
 * warehouse and pick-up point, stock, remark and supplier details. Every field is a boxed type or
 * reference, so null means not supplied. Each accessor reads or writes its field directly, with no
 * check, conversion or derived value, so callers must keep related fields consistent themselves.
 * The only other behaviour is toString, which prints most fields for logging, plus default Java
 * serialization pinned by a fixed serialVersionUID.
 */
package com.calvatro.oms.backend.web.soa.vo;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

import javax.validation.constraints.Size;

/**
 * Does not override equals or hashCode, so two items with identical field values are unequal, and
 * a HashSet or map key treats them as distinct.
 */
public class ManualOrderItemVO implements Serializable {
    /**
     * Fixed so that adding or removing fields keeps default deserialization of earlier streams
     * working; changing this number makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -5878185281869486241L;

    /**
     * Declared first but printed last by toString.
     */
    private Integer productSaleType;
    /**
     * Being a BigDecimal, a quantity such as 2.5 is held exactly; BigDecimal.equals is
     * scale-sensitive, so 2.5 and 2.50 are unequal unless compared with compareTo, which returns 0
     * for them.
     */
    private BigDecimal productItemNum;
    private Long id;
    private Long mpId;
    /**
     * Its accessors sit after toString, and toString never prints it, so logs of this object never
     * show it.
     */
    private String saleAttribute;
    private Long productId;
    private Long merchantId;
    private String chineseName;
    private Long parentId;
    private String code;
    private String thirdMerchantProductCode;
    private Integer type;
    private String englishName;
    private String subtitle;
    private String artNo;
    private BigDecimal merchantProdLength;
    private BigDecimal merchantProdWidth;
    private BigDecimal merchantProdHeight;
    /**
     * Unlike grossWeight and the dimension fields this is a Double, so 0.1 is stored only
     * approximately. Combining it with grossWeight needs a conversion such as
     * BigDecimal.valueOf(netWeight), which throws NullPointerException when netWeight is null.
     */
    private Double netWeight;
    private BigDecimal grossWeight;
    private BigDecimal merchantProdVolume;
    private Integer shelflifeDays;
    /**
     * This and the other is-prefixed fields are Integer, not boolean; nothing here limits them to
     * particular values, and unboxing a null one into an int throws NullPointerException.
     */
    private Integer isWeighted;
    private Integer measureType;
    private Integer replacementDays;
    private Integer status;
    private Integer isVoice;
    private Integer isInvoice;
    private Integer isVatInvoice;
    private Integer isForceInvoice;
    /**
     * A Long despite its name ending in Code, unlike the String origin codes below, so a code with
     * letters or leading zeros cannot be held here.
     */
    private Long channelCode;
    /**
     * Each origin code sits beside its name with its own setter; nothing keeps a code and its name
     * in step, so a caller changing one must set the other.
     */
    private String countryOfOriginCode;
    private String countryOfOriginName;
    private String provinceOfOriginCode;
    private String provinceOfOriginName;
    private String cityOfOriginCode;
    private String cityOfOriginName;
    private String regionOfOriginCode;
    private String regionOfOriginName;
    private Long brandId;
    /**
     * categoryId, categoryName, fullIdPath and fullNamePath are stored independently; none is
     * derived from another in this class.
     */
    private Long categoryId;
    private Integer typeOfProduct;
    private Long freightTemplateId;
    /**
     * Only stored and returned; nothing in this class compares or increments it.
     */
    private Integer versionNo;
    private Integer guaranteeDays;
    private Integer returnDays;
    private Integer canSale;

    /**
     * These plain strings, like the other String fields, print in toString wrapped in single
     * quotes.
     */
    private String barCode;
    private String mainUnitName;
    private String categoryName;
    private String fullIdPath;
    private String fullNamePath;
    private String brandName;

    // 商品主图
    private String mainPictureUrl;

    // 属性列表
    private List<MerchantProductListByPageAttributeVO> attributeList;

    // 市场价
    private BigDecimal marketPrice;

    // 含税销售价
    private BigDecimal salePriceWithTax;

    // 不含税销售价
    private BigDecimal salePriceWithoutTax;

    // 含税采购进价
    private BigDecimal purchasePriceWithTax;

    // 不含税采购进价
    private BigDecimal purchasePriceWithoutTax;
    // 建议零售价
    private BigDecimal recommendRetailPrice;
    // 入库仓库ID
    private Long warehouseId;
    // 入库仓库名称
    private String warehouseName;
    // 自提点ID
    private Long storeId;
    // 自提点名称
    private String storeName;
    // 可用库存
    private Integer availableInStock;
    // 扩展信息
    private String extInfo;
    /**
     * The annotation only documents the field for Swagger; the setter accepts any Integer,
     * including null.
     */
    @ApiModelProperty("是否仓库：0入仓， 1不入仓")
    private Integer warehouseType;

    // 云仓编码
    private String warehouseCode;
    //供应链合同编号
    private String contractCode;
    //装卸-是否配送装卸
    private String paymentMethod;
    @ApiModelProperty("备注")
    @Size(min = 0, max = 500)
    private String remark;

    //采购金额
    private BigDecimal purchasePrice;
    //存储类型 0 外部供应商 1 内部供应商
    private Integer isInnerSupplier;
    //供应商名称
    private String supplierName;
    //供应商ID
    private Long supplierId;
    //供应商医保标准
    private String medicalStandard;

    /**
     * Like every accessor here, it returns exactly the reference last set, or null if never set.
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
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

    /**
     * mpId, productId, id and parentId are separate Long values; the class never sets one from
     * another.
     */
    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    /**
     * Returns the stored BigDecimal itself; BigDecimal is immutable, so sharing it with the caller
     * cannot change this item.
     */
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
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

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public BigDecimal getMerchantProdLength() {
        return merchantProdLength;
    }

    public void setMerchantProdLength(BigDecimal merchantProdLength) {
        this.merchantProdLength = merchantProdLength;
    }

    public BigDecimal getMerchantProdWidth() {
        return merchantProdWidth;
    }

    public void setMerchantProdWidth(BigDecimal merchantProdWidth) {
        this.merchantProdWidth = merchantProdWidth;
    }

    public BigDecimal getMerchantProdHeight() {
        return merchantProdHeight;
    }

    public void setMerchantProdHeight(BigDecimal merchantProdHeight) {
        this.merchantProdHeight = merchantProdHeight;
    }

    /**
     * Returns a boxed Double that may be null; assigning it to a primitive double throws
     * NullPointerException in that case.
     */
    public Double getNetWeight() {
        return netWeight;
    }

    public void setNetWeight(Double netWeight) {
        this.netWeight = netWeight;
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

    public Integer getShelflifeDays() {
        return shelflifeDays;
    }

    public void setShelflifeDays(Integer shelflifeDays) {
        this.shelflifeDays = shelflifeDays;
    }

    /**
     * Bean tools take the property name isWeighted from this getter because the type is Integer
     * rather than boolean, so JSON keys keep the is prefix.
     */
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

    public Integer getReplacementDays() {
        return replacementDays;
    }

    public void setReplacementDays(Integer replacementDays) {
        this.replacementDays = replacementDays;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getIsVoice() {
        return isVoice;
    }

    public void setIsVoice(Integer isVoice) {
        this.isVoice = isVoice;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public Integer getIsVatInvoice() {
        return isVatInvoice;
    }

    public void setIsVatInvoice(Integer isVatInvoice) {
        this.isVatInvoice = isVatInvoice;
    }

    public Integer getIsForceInvoice() {
        return isForceInvoice;
    }

    public void setIsForceInvoice(Integer isForceInvoice) {
        this.isForceInvoice = isForceInvoice;
    }

    public Long getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(Long channelCode) {
        this.channelCode = channelCode;
    }

    public String getCountryOfOriginCode() {
        return countryOfOriginCode;
    }

    public void setCountryOfOriginCode(String countryOfOriginCode) {
        this.countryOfOriginCode = countryOfOriginCode;
    }

    public String getCountryOfOriginName() {
        return countryOfOriginName;
    }

    public void setCountryOfOriginName(String countryOfOriginName) {
        this.countryOfOriginName = countryOfOriginName;
    }

    public String getProvinceOfOriginCode() {
        return provinceOfOriginCode;
    }

    public void setProvinceOfOriginCode(String provinceOfOriginCode) {
        this.provinceOfOriginCode = provinceOfOriginCode;
    }

    public String getProvinceOfOriginName() {
        return provinceOfOriginName;
    }

    public void setProvinceOfOriginName(String provinceOfOriginName) {
        this.provinceOfOriginName = provinceOfOriginName;
    }

    public String getCityOfOriginCode() {
        return cityOfOriginCode;
    }

    public void setCityOfOriginCode(String cityOfOriginCode) {
        this.cityOfOriginCode = cityOfOriginCode;
    }

    public String getCityOfOriginName() {
        return cityOfOriginName;
    }

    public void setCityOfOriginName(String cityOfOriginName) {
        this.cityOfOriginName = cityOfOriginName;
    }

    public String getRegionOfOriginCode() {
        return regionOfOriginCode;
    }

    public void setRegionOfOriginCode(String regionOfOriginCode) {
        this.regionOfOriginCode = regionOfOriginCode;
    }

    public String getRegionOfOriginName() {
        return regionOfOriginName;
    }

    public void setRegionOfOriginName(String regionOfOriginName) {
        this.regionOfOriginName = regionOfOriginName;
    }

    /**
     * brandId and brandName are stored separately, so setting the id does not fill in or clear the
     * name.
     */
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

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getGuaranteeDays() {
        return guaranteeDays;
    }

    public void setGuaranteeDays(Integer guaranteeDays) {
        this.guaranteeDays = guaranteeDays;
    }

    public Integer getReturnDays() {
        return returnDays;
    }

    public void setReturnDays(Integer returnDays) {
        this.returnDays = returnDays;
    }

    /**
     * Like the other status-style fields, whatever Integer was set is returned, including null.
     */
    public Integer getCanSale() {
        return canSale;
    }

    public void setCanSale(Integer canSale) {
        this.canSale = canSale;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getMainUnitName() {
        return mainUnitName;
    }

    public void setMainUnitName(String mainUnitName) {
        this.mainUnitName = mainUnitName;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getFullIdPath() {
        return fullIdPath;
    }

    public void setFullIdPath(String fullIdPath) {
        this.fullIdPath = fullIdPath;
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

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it appear in this item
     * and in toString.
     */
    public List<MerchantProductListByPageAttributeVO> getAttributeList() {
        return attributeList;
    }

    /**
     * Keeps the caller's list reference as given, null included; later edits the caller makes to
     * that list change this item too.
     */
    public void setAttributeList(List<MerchantProductListByPageAttributeVO> attributeList) {
        this.attributeList = attributeList;
    }

    public BigDecimal getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(BigDecimal marketPrice) {
        this.marketPrice = marketPrice;
    }

    /**
     * The with-tax and without-tax prices are set separately; nothing here computes one from the
     * other or checks them against a tax rate.
     */
    public BigDecimal getSalePriceWithTax() {
        return salePriceWithTax;
    }

    public void setSalePriceWithTax(BigDecimal salePriceWithTax) {
        this.salePriceWithTax = salePriceWithTax;
    }

    public BigDecimal getSalePriceWithoutTax() {
        return salePriceWithoutTax;
    }

    public void setSalePriceWithoutTax(BigDecimal salePriceWithoutTax) {
        this.salePriceWithoutTax = salePriceWithoutTax;
    }

    public BigDecimal getPurchasePriceWithTax() {
        return purchasePriceWithTax;
    }

    public void setPurchasePriceWithTax(BigDecimal purchasePriceWithTax) {
        this.purchasePriceWithTax = purchasePriceWithTax;
    }

    public BigDecimal getPurchasePriceWithoutTax() {
        return purchasePriceWithoutTax;
    }

    public void setPurchasePriceWithoutTax(BigDecimal purchasePriceWithoutTax) {
        this.purchasePriceWithoutTax = purchasePriceWithoutTax;
    }

    public BigDecimal getRecommendRetailPrice() {
        return recommendRetailPrice;
    }

    public void setRecommendRetailPrice(BigDecimal recommendRetailPrice) {
        this.recommendRetailPrice = recommendRetailPrice;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * An Integer count, while productItemNum is a BigDecimal, so comparing the two needs a null
     * check and a conversion such as new BigDecimal(availableInStock).
     */
    public Integer getAvailableInStock() {
        return availableInStock;
    }

    public void setAvailableInStock(Integer availableInStock) {
        this.availableInStock = availableInStock;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * Returns the raw value; other numbers are returned just as stored, since no accessor enforces
     * the 0 and 1 values named in the annotation.
     */
    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * Stores strings longer than 500 characters unchanged; only a validation pass rejects them.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Prints productItemNum through availableInStock, then productSaleType. saleAttribute,
     * extInfo, warehouseType, warehouseCode, contractCode, paymentMethod, remark, purchasePrice,
     * isInnerSupplier, supplierName, supplierId and medicalStandard are left out, so a new field
     * shows up in logs only if it is also added here.
     */
    @Override
    public String toString() {
        // String fields are quoted even when null, so an unset chineseName prints as
        // chineseName='null' while an unset id prints as id=null. attributeList prints through
        // List.toString, which calls each element's own toString.
        return "ManualOrderItemVO{" +
                "productItemNum=" + productItemNum +
                ", id=" + id +
                ", mpId=" + mpId +
                ", productId=" + productId +
                ", merchantId=" + merchantId +
                ", chineseName='" + chineseName + '\'' +
                ", parentId=" + parentId +
                ", code='" + code + '\'' +
                ", thirdMerchantProductCode='" + thirdMerchantProductCode + '\'' +
                ", type=" + type +
                ", englishName='" + englishName + '\'' +
                ", subtitle='" + subtitle + '\'' +
                ", artNo='" + artNo + '\'' +
                ", merchantProdLength=" + merchantProdLength +
                ", merchantProdWidth=" + merchantProdWidth +
                ", merchantProdHeight=" + merchantProdHeight +
                ", netWeight=" + netWeight +
                ", grossWeight=" + grossWeight +
                ", merchantProdVolume=" + merchantProdVolume +
                ", shelflifeDays=" + shelflifeDays +
                ", isWeighted=" + isWeighted +
                ", measureType=" + measureType +
                ", replacementDays=" + replacementDays +
                ", status=" + status +
                ", isVoice=" + isVoice +
                ", isInvoice=" + isInvoice +
                ", isVatInvoice=" + isVatInvoice +
                ", isForceInvoice=" + isForceInvoice +
                ", channelCode=" + channelCode +
                ", countryOfOriginCode='" + countryOfOriginCode + '\'' +
                ", countryOfOriginName='" + countryOfOriginName + '\'' +
                ", provinceOfOriginCode='" + provinceOfOriginCode + '\'' +
                ", provinceOfOriginName='" + provinceOfOriginName + '\'' +
                ", cityOfOriginCode='" + cityOfOriginCode + '\'' +
                ", cityOfOriginName='" + cityOfOriginName + '\'' +
                ", regionOfOriginCode='" + regionOfOriginCode + '\'' +
                ", regionOfOriginName='" + regionOfOriginName + '\'' +
                ", brandId=" + brandId +
                ", categoryId=" + categoryId +
                ", typeOfProduct=" + typeOfProduct +
                ", freightTemplateId=" + freightTemplateId +
                ", versionNo=" + versionNo +
                ", guaranteeDays=" + guaranteeDays +
                ", returnDays=" + returnDays +
                ", canSale=" + canSale +
                ", barCode='" + barCode + '\'' +
                ", mainUnitName='" + mainUnitName + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", fullIdPath='" + fullIdPath + '\'' +
                ", fullNamePath='" + fullNamePath + '\'' +
                ", brandName='" + brandName + '\'' +
                ", mainPictureUrl='" + mainPictureUrl + '\'' +
                ", attributeList=" + attributeList +
                ", marketPrice=" + marketPrice +
                ", salePriceWithTax=" + salePriceWithTax +
                ", salePriceWithoutTax=" + salePriceWithoutTax +
                ", purchasePriceWithTax=" + purchasePriceWithTax +
                ", purchasePriceWithoutTax=" + purchasePriceWithoutTax +
                ", recommendRetailPrice=" + recommendRetailPrice +
                ", warehouseId=" + warehouseId +
                ", warehouseName='" + warehouseName + '\'' +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", availableInStock=" + availableInStock +
                ", productSaleType=" + productSaleType +
                '}';
    }

    /**
     * saleAttribute and the fields below have accessors but are not printed by toString.
     */
    public String getSaleAttribute() {
        return saleAttribute;
    }

    public void setSaleAttribute(String saleAttribute) {
        this.saleAttribute = saleAttribute;
    }

    /**
     * productSaleType is the only field printed by toString whose accessors appear after it.
     */
    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    /**
     * Stored apart from purchasePriceWithTax and purchasePriceWithoutTax; no accessor relates the
     * three.
     */
    public BigDecimal getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(BigDecimal purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    /**
     * The setter accepts any Integer, so the 0 and 1 values named in the field's note are not
     * enforced.
     */
    public Integer getIsInnerSupplier() {
        return isInnerSupplier;
    }

    public void setIsInnerSupplier(Integer isInnerSupplier) {
        this.isInnerSupplier = isInnerSupplier;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    /**
     * supplierId and supplierName are independent, so setting one leaves the other unchanged.
     */
    public Long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(Long supplierId) {
        this.supplierId = supplierId;
    }

    /**
     * A plain String passed through unchanged; like the other supplier fields it does not appear
     * in toString.
     */
    public String getMedicalStandard() {
        return medicalStandard;
    }

    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }
}
