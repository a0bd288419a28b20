/*
 * Holds one line of an after-sales return. It records the return id, the order and order line it
 * came from, the product as sold (price, quantity, brand, picture and package data), and the
 * quantities and amounts applied for, originally applied for and actually returned. The accessors
 * are plain, with no validation or derived values. Which of the paired quantity and amount fields
 * gets updated, and when, is left to the callers.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.oms.backend.common.model.po.ProjectExtPO;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import lombok.experimental.FieldNameConstants;

/**
 * Lombok generates a nested Fields class holding one String constant per field name. Code can then
 * refer to fields by name without string literals, and the constant follows the field when it is
 * renamed.
 */
@FieldNameConstants
public class SoReturnItemPO extends ProjectExtPO implements IEntity{

    /**
     * Nothing in this class fills returnId or soItemId; both are set only through their setters.
     */
    private Long returnId;

    private String orderCode;

    /**
     * Declared as java.lang.Long, which is the same type as the plain Long used by the other id
     * fields.
     */
    private java.lang.Long merchantId;

    private Long mpId;

    private Long storeMpId;

    /**
     * Nothing here ties productItemNum, returnProductItemNum and originalReturnProductItemNum
     * together. For example, returnProductItemNum can be set to 5 while productItemNum is 3.
     */
    private BigDecimal productItemNum;

    private String pieceworkUnit;

    private BigDecimal productTotalAmount;

    private BigDecimal returnProductItemNum;

    /**
     * Setting returnProductItemNum never touches this field. A value recorded here stays as it was
     * if the returned quantity is changed later.
     */
    private BigDecimal originalReturnProductItemNum;

    private BigDecimal amountShareActualReturn;

    private String productCname;

    /**
     * An Integer, so it may be null. Unboxing a null getter result to int throws
     * NullPointerException.
     */
    private Integer isAvailable;

    private String productPicPath;

    private Long soItemId;

    private BigDecimal productPriceSale;

    private Integer buyType;

    private BigDecimal productPriceSettle;

    private String code;

    /**
     * extInfo is an opaque String that this class neither parses nor validates.
     */
    private String extInfo;

    private String brandName;

    private Long brandId;

    /**
     * applyReturnAmount, originalApplyReturnAmount and actualReturnAmount are independent
     * BigDecimal fields, and none is updated when another changes. Compare them with compareTo,
     * since 10.0 and 10.00 are equal by compareTo but not by equals.
     */
    private BigDecimal applyReturnAmount;

    private BigDecimal originalApplyReturnAmount;

    private BigDecimal actualReturnAmount;

    /**
     * 第三方商家产品( 套餐)对应编码
     */
    private String thirdMerchantProductCode;

    /**
     * 套餐时orderItem的setmeal的Code
     */
    private String setmealCode;

    /**
     * 套餐时orderItem的setmeal的name
     */
    private String setmealName;

    /**
     * 执行日期 执行价
     */
    private Integer productPricePoint;
    /**
     * 诊断标准
     */
    private String medicalStandard;

    public String getMedicalStandard() {
        return medicalStandard;
    }

    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }

    /**
     * getMpType and setMpType sit above the mpType field they use. Java allows a method to use a
     * field declared later in the class body.
     */
    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    /**
     * 商品（多态）ID的商品类型
     */
    private Integer mpType;

    /**
     * 标品库skuId
     */
    @ApiModelProperty(value = "标品库skuId")
    private String skuId;

    /**
     * 服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊
     */
    @ApiModelProperty(value = "服务类型 1: 图文问诊; 2:电话问诊; 3:视频问诊 ")
    private Integer serviceType;

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return mpId;
    }

    /**
     * storeMpId is kept apart from mpId and is never derived from it here.
     */
    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setPieceworkUnit(String pieceworkUnit) {
        this.pieceworkUnit = pieceworkUnit;
    }

    public String getPieceworkUnit() {
        return pieceworkUnit;
    }

    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public BigDecimal getOriginalReturnProductItemNum() {
        return originalReturnProductItemNum;
    }

    public void setOriginalReturnProductItemNum(BigDecimal originalReturnProductItemNum) {
        this.originalReturnProductItemNum = originalReturnProductItemNum;
    }

    public void setAmountShareActualReturn(BigDecimal amountShareActualReturn) {
        this.amountShareActualReturn = amountShareActualReturn;
    }

    public BigDecimal getAmountShareActualReturn() {
        return amountShareActualReturn;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public BigDecimal getOriginalApplyReturnAmount() {
        return originalApplyReturnAmount;
    }

    public void setOriginalApplyReturnAmount(BigDecimal originalApplyReturnAmount) {
        this.originalApplyReturnAmount = originalApplyReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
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

    public Integer getProductPricePoint() {
        return productPricePoint;
    }

    /**
     * productPricePoint is an Integer rather than a BigDecimal like the other price fields, so it
     * holds whole numbers only.
     */
    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public Integer getServiceType() {
        return serviceType;
    }

    /**
     * Accepts any Integer. The annotation lists 1 to 3, but a value such as 4, or null, is stored
     * unchanged.
     */
    public void setServiceType(Integer serviceType) {
        this.serviceType = serviceType;
    }
}
