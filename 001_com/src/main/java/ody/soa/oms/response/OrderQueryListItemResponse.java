/*
 * Holds the fields of one item record: identifiers, names, category and brand data, prices and
 * amounts, quantities, status codes and free-text extension values. It is a plain Serializable
 * bean. Its accessors only read or write their own field, with no validation, conversion, rounding
 * or copying, so any value, null included, passes through unchanged. Nothing ties related fields
 * together, so whoever fills an instance keeps pairs such as a status code and its text in step.
 * Equals and hashCode come from Object, so two instances with identical fields are still unequal
 * as map keys or in a set.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.OrderQueryService#listItem} 的返回数据
 */
public class OrderQueryListItemResponse implements Serializable {

    /**
     * Because this value is fixed, default Java serialization accepts a stream written by an
     * earlier build of the class. A field added since then comes back as null, and a field the
     * stream has but the class lacks is skipped.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifier fields use Long wrappers, so an unset id is null rather than 0. The == operator
     * compares object references, so Long.valueOf(1000L) == Long.valueOf(1000L) can be false even
     * though the ids match, while equals compares the values.
     */
    private Long productId;
    private Long merchantId;
    private Long mpId;
    private Long storeMpId;
    private String code;
    private Long categoryId;
    private String categoryName;
    private Long brandId;
    private String brandName;
    private String productPicPath;
    private String productCname;
    private String standard;
    /**
     * Quantity is a BigDecimal, so fractional values are accepted. BigDecimal.equals also compares
     * scale: new BigDecimal("2.0").equals(new BigDecimal("2.00")) is false while compareTo returns
     * 0, so compareTo is the check for numeric equality.
     */
    private BigDecimal productItemNum;
    private Long soItemId;
    /**
     * The numeric status and its display text in itemStatusStr are set separately, and changing
     * one leaves the other as it was.
     */
    private Integer itemStatus;
    private String itemStatusStr;
    private String orderCode;
    private Long seriesParentId;
    /**
     * The price and amount fields are independent BigDecimal values. Nothing here computes
     * productItemAmount from a price and productItemNum or checks that the prices agree, so they
     * hold exactly what the producer set.
     */
    private BigDecimal productPriceMarket;
    private BigDecimal productPriceFinal;
    private BigDecimal productPriceOriginal;
    private BigDecimal productPriceSale;
    private BigDecimal productItemAmount;
    /**
     * Point-related values use different types: productPricePoint is an Integer, while
     * pmGivePoints is a BigDecimal and can carry a fraction.
     */
    private Integer productPricePoint;
    private BigDecimal productGrossWeight;
    private String unit;
    /**
     * prescriptionType, type, commentStatus and buyType are bare Integer codes; this class defines
     * no constants or checks for their allowed values.
     */
    private Integer prescriptionType;
    private Integer type;
    private BigDecimal pmGivePoints;
    private Integer commentStatus;
    private Integer buyType;
    /**
     * The setmeal fields are stored one by one with no cross-check, so a setmealCode without a
     * setmealName, or a setmealNum with no code, is accepted as is.
     */
    private String setmealCode;
    private String setmealName;
    private Integer setmealNum;
    private BigDecimal productAddPrice;
    private Integer setmealSeqNo;
    private Integer productSaleType;
    /**
     * canTrace is an Integer, so any number or null may be stored; no range is enforced.
     */
    private Integer canTrace;
    /**
     * unDoNum is a BigDecimal like productItemNum, but the two are not linked, and nothing checks
     * that one stays within the other.
     */
    private BigDecimal unDoNum;
    /**
     * The five extension fields are untyped strings; their content and format are defined only by
     * whoever writes them.
     */
    private String extField1;
    private String extField2;
    private String extField3;
    private String extField4;
    private String extField5;
    private String chineseName;
    private String spec;
    /**
     * serviceShopId and serviceShopName are set independently, so either may be null while the
     * other is filled.
     */
    private Long serviceShopId;
    private String serviceShopName;
    /**
     * Flag-like values such as isValidReturn are Integer, not boolean, so any number or null can
     * be stored. The getter getIsValidReturn gives the bean property the name isValidReturn.
     */
    private Integer isValidReturn;
    private String returnInvalidStr;
    /**
     * goodsType, virtualGoodsType and goodsPriceType are independent Integer codes with no checked
     * combinations.
     */
    private Integer goodsType;
    private Integer virtualGoodsType;
    private Integer goodsPriceType;
    /**
     * The numbered category ids are separate from categoryId and from each other; no code here
     * derives one level from another or checks that they form a chain.
     */
    private Long categoryIdOne;
    private Long categoryIdTwo;
    private Long categoryIdThree;
    /**
     * Each level below stores an id and a name as two fields, so an id can be present with a null
     * name or the reverse.
     */
    private Long firstFrontId;
    private String firstFrontName;
    private Long secondFrontId;
    private String secondFrontName;
    private Long thirdFrontId;
    private String thirdFrontName;
    private Long firstCfdaId;
    private String firstCfdaName;
    private Long secondCfdaId;
    private String secondCfdaName;
    private Long thirdCfdaId;
    private String thirdCfdaName;
    private String medicalGeneralName;
    /**
     * productPaidInPrice, productReturnAmount and productDiscountPrice are not computed from the
     * price fields above; they carry whatever the producer supplied.
     */
    private BigDecimal productPaidInPrice;
    private BigDecimal productReturnAmount;
    private BigDecimal productDiscountPrice;
    private Integer moduleType;
    /**
     * relationMpId is a separate Long and is not compared with mpId or storeMpId here.
     */
    private Long relationMpId;
    /**
     * A Boolean wrapper has three states: true, false and null, the last meaning never set.
     */
    private Boolean combineFlag;
    private String medicalManufacturer;
    private Integer medicineType;
    private Integer activitType;
    /**
     * Kept apart from productItemAmount and not reconciled with it here, so a reader gets each one
     * only if the producer set it.
     */
    private BigDecimal actualProductItemAmount;

    public Long getProductId() {
        return productId;
    }

    /**
     * Accepts null, which clears the id; no check rejects zero or negative values.
     */
    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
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

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getStandard() {
        return standard;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * Returns the stored reference itself. BigDecimal is immutable, so a caller cannot alter the
     * held quantity through it.
     */
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    /**
     * May return null. Unboxing it, as in int s = item.getItemStatus(), then throws
     * NullPointerException, so a null check has to come before any use as an int.
     */
    public Integer getItemStatus() {
        return itemStatus;
    }

    public void setItemStatus(Integer itemStatus) {
        this.itemStatus = itemStatus;
    }

    public String getItemStatusStr() {
        return itemStatusStr;
    }

    public void setItemStatusStr(String itemStatusStr) {
        this.itemStatusStr = itemStatusStr;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSeriesParentId() {
        return seriesParentId;
    }

    public void setSeriesParentId(Long seriesParentId) {
        this.seriesParentId = seriesParentId;
    }

    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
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

    public Integer getProductPricePoint() {
        return productPricePoint;
    }

    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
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

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public String getSetmealName() {
        return setmealName;
    }

    public void setSetmealName(String setmealName) {
        this.setmealName = setmealName;
    }

    public Integer getSetmealNum() {
        return setmealNum;
    }

    public void setSetmealNum(Integer setmealNum) {
        this.setmealNum = setmealNum;
    }

    public BigDecimal getProductAddPrice() {
        return productAddPrice;
    }

    public void setProductAddPrice(BigDecimal productAddPrice) {
        this.productAddPrice = productAddPrice;
    }

    public Integer getSetmealSeqNo() {
        return setmealSeqNo;
    }

    public void setSetmealSeqNo(Integer setmealSeqNo) {
        this.setmealSeqNo = setmealSeqNo;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public Integer getCanTrace() {
        return canTrace;
    }

    public void setCanTrace(Integer canTrace) {
        this.canTrace = canTrace;
    }

    public BigDecimal getUnDoNum() {
        return unDoNum;
    }

    public void setUnDoNum(BigDecimal unDoNum) {
        this.unDoNum = unDoNum;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField3() {
        return extField3;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    public String getChineseName() {
        return chineseName;
    }

    public void setChineseName(String chineseName) {
        this.chineseName = chineseName;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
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

    /**
     * Named getIsValidReturn rather than isValidReturn because the type is Integer; bean
     * introspection reports the property as isValidReturn.
     */
    public Integer getIsValidReturn() {
        return isValidReturn;
    }

    public void setIsValidReturn(Integer isValidReturn) {
        this.isValidReturn = isValidReturn;
    }

    public String getReturnInvalidStr() {
        return returnInvalidStr;
    }

    public void setReturnInvalidStr(String returnInvalidStr) {
        this.returnInvalidStr = returnInvalidStr;
    }

    public Integer getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(Integer goodsType) {
        this.goodsType = goodsType;
    }

    public Integer getVirtualGoodsType() {
        return virtualGoodsType;
    }

    public void setVirtualGoodsType(Integer virtualGoodsType) {
        this.virtualGoodsType = virtualGoodsType;
    }

    public Integer getGoodsPriceType() {
        return goodsPriceType;
    }

    public void setGoodsPriceType(Integer goodsPriceType) {
        this.goodsPriceType = goodsPriceType;
    }

    public Long getCategoryIdOne() {
        return categoryIdOne;
    }

    public void setCategoryIdOne(Long categoryIdOne) {
        this.categoryIdOne = categoryIdOne;
    }

    public Long getCategoryIdTwo() {
        return categoryIdTwo;
    }

    public void setCategoryIdTwo(Long categoryIdTwo) {
        this.categoryIdTwo = categoryIdTwo;
    }

    public Long getCategoryIdThree() {
        return categoryIdThree;
    }

    public void setCategoryIdThree(Long categoryIdThree) {
        this.categoryIdThree = categoryIdThree;
    }

    public Long getFirstFrontId() {
        return firstFrontId;
    }

    public void setFirstFrontId(Long firstFrontId) {
        this.firstFrontId = firstFrontId;
    }

    public String getFirstFrontName() {
        return firstFrontName;
    }

    public void setFirstFrontName(String firstFrontName) {
        this.firstFrontName = firstFrontName;
    }

    public Long getSecondFrontId() {
        return secondFrontId;
    }

    public void setSecondFrontId(Long secondFrontId) {
        this.secondFrontId = secondFrontId;
    }

    public String getSecondFrontName() {
        return secondFrontName;
    }

    public void setSecondFrontName(String secondFrontName) {
        this.secondFrontName = secondFrontName;
    }

    public Long getThirdFrontId() {
        return thirdFrontId;
    }

    public void setThirdFrontId(Long thirdFrontId) {
        this.thirdFrontId = thirdFrontId;
    }

    public String getThirdFrontName() {
        return thirdFrontName;
    }

    public void setThirdFrontName(String thirdFrontName) {
        this.thirdFrontName = thirdFrontName;
    }

    public Long getFirstCfdaId() {
        return firstCfdaId;
    }

    public void setFirstCfdaId(Long firstCfdaId) {
        this.firstCfdaId = firstCfdaId;
    }

    public String getFirstCfdaName() {
        return firstCfdaName;
    }

    public void setFirstCfdaName(String firstCfdaName) {
        this.firstCfdaName = firstCfdaName;
    }

    public Long getSecondCfdaId() {
        return secondCfdaId;
    }

    public void setSecondCfdaId(Long secondCfdaId) {
        this.secondCfdaId = secondCfdaId;
    }

    public String getSecondCfdaName() {
        return secondCfdaName;
    }

    public void setSecondCfdaName(String secondCfdaName) {
        this.secondCfdaName = secondCfdaName;
    }

    public Long getThirdCfdaId() {
        return thirdCfdaId;
    }

    public void setThirdCfdaId(Long thirdCfdaId) {
        this.thirdCfdaId = thirdCfdaId;
    }

    public String getThirdCfdaName() {
        return thirdCfdaName;
    }

    public void setThirdCfdaName(String thirdCfdaName) {
        this.thirdCfdaName = thirdCfdaName;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    /**
     * Returns the stored value or null. BigDecimal.add(null) throws NullPointerException, so a
     * caller summing this with other amounts handles null first.
     */
    public BigDecimal getProductPaidInPrice() {
        return productPaidInPrice;
    }

    public void setProductPaidInPrice(BigDecimal productPaidInPrice) {
        this.productPaidInPrice = productPaidInPrice;
    }

    public BigDecimal getProductReturnAmount() {
        return productReturnAmount;
    }

    public void setProductReturnAmount(BigDecimal productReturnAmount) {
        this.productReturnAmount = productReturnAmount;
    }

    public BigDecimal getProductDiscountPrice() {
        return productDiscountPrice;
    }

    public void setProductDiscountPrice(BigDecimal productDiscountPrice) {
        this.productDiscountPrice = productDiscountPrice;
    }

    public Integer getModuleType() {
        return moduleType;
    }

    public void setModuleType(Integer moduleType) {
        this.moduleType = moduleType;
    }

    public Long getRelationMpId() {
        return relationMpId;
    }

    public void setRelationMpId(Long relationMpId) {
        this.relationMpId = relationMpId;
    }

    /**
     * Returns null when unset, so if (item.getCombineFlag()) throws NullPointerException in that
     * case, while Boolean.TRUE.equals(item.getCombineFlag()) treats null as false. The get prefix
     * is the bean form for a Boolean wrapper; the is prefix is recognised only for primitive
     * boolean.
     */
    public Boolean getCombineFlag() {
        return combineFlag;
    }

    public void setCombineFlag(Boolean combineFlag) {
        this.combineFlag = combineFlag;
    }

    public String getMedicalManufacturer() {
        return medicalManufacturer;
    }

    public void setMedicalManufacturer(String medicalManufacturer) {
        this.medicalManufacturer = medicalManufacturer;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public Integer getActivitType() {
        return activitType;
    }

    public void setActivitType(Integer activitType) {
        this.activitType = activitType;
    }

    public BigDecimal getActualProductItemAmount() {
        return actualProductItemAmount;
    }

    /**
     * Stores the value as given, with no rounding or scale change, so 10.5 and 10.50 are kept as
     * different BigDecimal values that equals tells apart.
     */
    public void setActualProductItemAmount(BigDecimal actualProductItemAmount) {
        this.actualProductItemAmount = actualProductItemAmount;
    }
}
