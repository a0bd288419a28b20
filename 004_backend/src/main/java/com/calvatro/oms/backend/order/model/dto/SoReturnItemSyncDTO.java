/*
 * Holds one line of an after-sales return as plain mutable state: which return and original order
 * line it belongs to, the product's description, quantities, and several separate refund amounts.
 * Every accessor reads or writes only its own field, with no checks, conversion or defaults, so
 * fields start null and any null, negative or inconsistent value is stored as given. None of the
 * amounts is computed from the quantities or prices here, so callers must keep them in step. It
 * extends ProjectExtPO and implements IEntity, so it also carries whatever those declare.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.oms.backend.common.model.po.ProjectExtPO;
import com.calvatro.project.base.IEntity;

import java.math.BigDecimal;

/**
 * <p>
 * 退货单明细表
 * </p>
 */
public class SoReturnItemSyncDTO extends ProjectExtPO implements IEntity {

    /**
     * 退单编号
     */
    private String orderCode;
    /**
     * 商家ID
     */
    private Long merchantId;
    /**
     * 商品
     */
    private Long mpId;
    /**
     * 商品对应的店铺mpid
     */
    private Long storeMpId;
    /**
     * 商品数量
     */
    private BigDecimal productItemNum;
    /**
     * 单位名称(8,件;7,听)
     */
    private String pieceworkUnit;
    /**
     * 商品金额,退货数量*销售价（剔除满折满减）
     */
    private BigDecimal productTotalAmount;
    /**
     * 退货数量
     */
    private BigDecimal returnProductItemNum;
    /**
     * 原正常退货数量
     */
    private BigDecimal originalReturnProductItemNum;
    /**
     * 按比例计算应退金额
     */
    private BigDecimal amountShareActualReturn;
    /**
     * 商品名称
     */
    private String productCname;
    /**
     * 是否可用 0 不可用，1可用
     */
    private Integer isAvailable;
    /**
     * 商品图片路径
     */
    private String productPicPath;
    /**
     * 订单商品表主键ID
     */
    private Long soItemId;
    /**
     * 商品单价
     */
    private BigDecimal productPriceSale;
    /**
     * 0表示普通商品，1表示赠品
     */
    private Integer buyType;
    /**
     * 标准结算价
     */
    private BigDecimal productPriceSettle;
    /**
     * 商品编码
     */
    private String code;
    /**
     * 商品扩展数据
     */
    private String extInfo;
    /**
     * 商品品牌名称
     */
    private String brandName;
    /**
     * 商品品牌ID
     */
    private Long brandId;
    /**
     * 应退金额=退货数量*商品单价*商品促销折扣
     */
    private BigDecimal applyReturnAmount;
    /**
     * 商品申请应退款金额，该值等于退货申请单上的商品金额
     */
    private BigDecimal originalApplyReturnAmount;
    /**
     * 由商品部填写，财务部确认金额后补入
     */
    private BigDecimal actualReturnAmount;
    /**
     * 第三方平台商品编码
     */
    private String thirdMerchantProductCode;
    /**
     * 套餐编码
     */
    private String setmealCode;
    /**
     * 套餐名称
     */
    private String setmealName;
    /**
     * 商品积分
     */
    private Integer productPricePoint;

    /**
     * 医保标准编码
     */
    private String medicalStandard;
    /**
     * 商品类型(1正常商品2耗材商品3处方药商品4非处方药商品5虚拟商品)
     */
    private Integer mpType;

    /**
     * Returns the stored medical insurance standard code exactly as set, or null if it was never
     * set.
     */
    public String getMedicalStandard() {
        return medicalStandard;
    }

    /**
     * Stores the reference as given, with no length or format check on the code.
     */
    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }

    /**
     * Returns the boxed type code; a caller that unboxes it to int gets a NullPointerException
     * while it is still unset.
     */
    public Integer getMpType() {
        return mpType;
    }

    /**
     * Accepts any Integer, including null and values outside the 1 to 5 range listed on the field.
     */
    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    /**
     * 设置 退单编号
     */
    public void setOrderCode(String orderCode) {
        // Plain assignment: the return's order code is not checked against any format in this
        // class.
        this.orderCode = orderCode;
    }

    /**
     * 获得 退单编号
     */
    public String getOrderCode() {
        return orderCode;
    }

    /**
     * 设置 商家ID
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * 获得 商家ID
     */
    public Long getMerchantId() {
        return merchantId;
    }

    /**
     * 设置 商品
     */
    public void setMpId(Long mpId) {
        // The product id is not tied to storeMpId; setting one leaves the other unchanged.
        this.mpId = mpId;
    }

    /**
     * 获得 商品
     */
    public Long getMpId() {
        return mpId;
    }

    /**
     * 获得 商品对应的店铺mpid
     */
    public Long getStoreMpId() {
        return storeMpId;
    }

    /**
     * 设置 商品对应的店铺mpid
     */
    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    /**
     * 设置 商品数量
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        // BigDecimal keeps its scale, so 2 and 2.00 are not equal under equals(); compare
        // quantities with compareTo().
        this.productItemNum = productItemNum;
    }

    /**
     * 获得 商品数量
     */
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    /**
     * 设置 单位名称(8,件;7,听)
     */
    public void setPieceworkUnit(String pieceworkUnit) {
        this.pieceworkUnit = pieceworkUnit;
    }

    /**
     * 获得 单位名称(8,件;7,听)
     */
    public String getPieceworkUnit() {
        return pieceworkUnit;
    }

    /**
     * 设置 商品金额,退货数量*销售价（剔除满折满减）
     */
    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        // Not derived here: by the field's own rule, a return quantity of 3 at a sale price of
        // 5.00 gives 15.00, but whatever value is passed is what gets stored.
        this.productTotalAmount = productTotalAmount;
    }

    /**
     * 获得 商品金额,退货数量*销售价（剔除满折满减）
     */
    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    /**
     * 设置 退货数量
     */
    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        // Nothing stops the return quantity from exceeding productItemNum or from being negative.
        this.returnProductItemNum = returnProductItemNum;
    }

    /**
     * 获得 退货数量
     */
    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    /**
     * 获得 原正常退货数量
     */
    public BigDecimal getOriginalReturnProductItemNum() {
        return originalReturnProductItemNum;
    }

    /**
     * 设置 原正常退货数量
     */
    public void setOriginalReturnProductItemNum(BigDecimal originalReturnProductItemNum) {
        // Kept apart from returnProductItemNum: setting either one never changes the other, so the
        // two can differ.
        this.originalReturnProductItemNum = originalReturnProductItemNum;
    }

    /**
     * 设置 按比例计算应退金额
     */
    public void setAmountShareActualReturn(BigDecimal amountShareActualReturn) {
        // Stored as given; no proportional split is calculated in this class.
        this.amountShareActualReturn = amountShareActualReturn;
    }

    /**
     * 获得 按比例计算应退金额
     */
    public BigDecimal getAmountShareActualReturn() {
        return amountShareActualReturn;
    }

    /**
     * 设置 商品名称
     */
    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    /**
     * 获得 商品名称
     */
    public String getProductCname() {
        return productCname;
    }

    /**
     * 设置 是否可用 0 不可用，1可用
     */
    public void setIsAvailable(Integer isAvailable) {
        // The 0/1 meaning is only a convention; any Integer, or null, is accepted.
        this.isAvailable = isAvailable;
    }

    /**
     * 获得 是否可用 0 不可用，1可用
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * 设置 商品图片路径
     */
    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    /**
     * 获得 商品图片路径
     */
    public String getProductPicPath() {
        return productPicPath;
    }

    /**
     * 设置 订单商品表主键ID
     */
    public void setSoItemId(Long soItemId) {
        // Links this line to the order item's primary key, but nothing here checks that such an
        // item exists.
        this.soItemId = soItemId;
    }

    /**
     * 获得 订单商品表主键ID
     */
    public Long getSoItemId() {
        return soItemId;
    }

    /**
     * 设置 商品单价
     */
    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    /**
     * 获得 商品单价
     */
    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    /**
     * 设置 0表示普通商品，1表示赠品
     */
    public void setBuyType(Integer buyType) {
        // Holds 0 for a normal product and 1 for a gift by convention; other values are not
        // rejected.
        this.buyType = buyType;
    }

    /**
     * 获得 0表示普通商品，1表示赠品
     */
    public Integer getBuyType() {
        return buyType;
    }

    /**
     * 设置 标准结算价
     */
    public void setProductPriceSettle(BigDecimal productPriceSettle) {
        this.productPriceSettle = productPriceSettle;
    }

    /**
     * 获得 标准结算价
     */
    public BigDecimal getProductPriceSettle() {
        return productPriceSettle;
    }

    /**
     * 设置 商品编码
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 获得 商品编码
     */
    public String getCode() {
        return code;
    }

    /**
     * 设置 商品扩展数据
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    /**
     * 获得 商品扩展数据
     */
    public String getExtInfo() {
        return extInfo;
    }

    /**
     * 设置 商品品牌名称
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * 获得 商品品牌名称
     */
    public String getBrandName() {
        return brandName;
    }

    /**
     * 设置 商品品牌ID
     */
    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    /**
     * 获得 商品品牌ID
     */
    public Long getBrandId() {
        return brandId;
    }

    /**
     * 设置 应退金额=退货数量*商品单价*商品促销折扣
     */
    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        // The field's formula is not applied here: a quantity of 2 at a unit price of 10.00 with a
        // 0.9 discount gives 18.00, yet any value set is kept.
        this.applyReturnAmount = applyReturnAmount;
    }

    /**
     * 获得 应退金额=退货数量*商品单价*商品促销折扣
     */
    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    /**
     * 获得 商品申请应退款金额，该值等于退货申请单上的商品金额
     */
    public BigDecimal getOriginalApplyReturnAmount() {
        return originalApplyReturnAmount;
    }

    /**
     * 设置 商品申请应退款金额，该值等于退货申请单上的商品金额
     */
    public void setOriginalApplyReturnAmount(BigDecimal originalApplyReturnAmount) {
        // Separate from applyReturnAmount; setting one never changes the other, so both the
        // applied and the adjusted figures can be held at once.
        this.originalApplyReturnAmount = originalApplyReturnAmount;
    }

    /**
     * 设置 由商品部填写，财务部确认金额后补入
     */
    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        // Stays null until a caller sets it; no other accessor fills it in.
        this.actualReturnAmount = actualReturnAmount;
    }

    /**
     * 获得 由商品部填写，财务部确认金额后补入
     */
    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    /**
     * The third-party platform product code is kept as a free string, independent of code.
     */
    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    /**
     * Set apart from setmealName, so a bundle code without a name, or a name without a code, is
     * accepted.
     */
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
     * Points are a boxed Integer, so null (unset) can be told apart from zero points.
     */
    public void setProductPricePoint(Integer productPricePoint) {
        this.productPricePoint = productPricePoint;
    }
}
