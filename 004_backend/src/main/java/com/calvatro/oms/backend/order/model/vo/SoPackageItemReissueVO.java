/*
 * Serializable line-item bean for a package reissue, holding product code, name, standard,
 * quantity, sale price and item amount. Quantities and money are BigDecimal, so compare them with
 * compareTo rather than equals, because equals also checks scale and treats 2.0 and 2.00 as
 * different.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoPackageItemReissue 视图对象
 */
public class SoPackageItemReissueVO implements Serializable {

    private String code;

    private String productCname;

    private String standard;

    private BigDecimal productItemNum;

    private BigDecimal productPriceSale;

    /**
     * Stored as given. It is not computed from productItemNum times productPriceSale, so the three
     * values can disagree.
     */
    private BigDecimal productItemAmount;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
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

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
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
}
