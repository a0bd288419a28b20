/*
 * Serializable bean for one product line inside a package, keyed by packageCode. It carries
 * quantities, unit, gross weight, sale price and line amount. Numeric values are BigDecimal and
 * every field starts null. No getter derives one value from another or checks them against each
 * other.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoPackageItem 视图对象
 */
public class SoPackageItemVO implements Serializable {

    private String packageCode;

    /**
     * Out quantity is held next to productItemNum; nothing here keeps it at or below that number.
     */
    private BigDecimal productItemOutNum;

    private String productCname;

    private String unit;

    /**
     * The line amount is set directly, not computed. For example, 3 items at 12.50 needs 37.50 set
     * by the caller, and a mismatch goes unnoticed here.
     */
    private BigDecimal productItemAmount;

    private BigDecimal productItemNum;

    /**
     * Gross weight has no unit attached, and its scale is whatever the caller passes.
     */
    private BigDecimal productGrossWeight;

    private BigDecimal productPriceSale;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public BigDecimal getProductItemOutNum() {
        return productItemOutNum;
    }

    public void setProductItemOutNum(BigDecimal productItemOutNum) {
        this.productItemOutNum = productItemOutNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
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

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }
}
