/*
 * Mutable bean, extending BaseVO, for one line of a return. It links the return (returnId) to the
 * original order item (soItemId) and its store product. It holds the ordered quantity and sale
 * price beside the requested return quantity and amount, plus display data such as name, picture
 * path, spec and setmeal code. Every value is set by callers; none is derived here.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

/**
 * SoReturnItem 视图对象
 */
public class SoReturnItemVO extends BaseVO {

    private Long storeMpId;

    /**
     * The requested return amount is stored, not computed. For 2 items sold at 15.00 a caller
     * would set 30.00, but nothing checks it against returnProductItemNum times productPriceSale.
     */
    private BigDecimal applyReturnAmount;

    /**
     * Return quantity is separate from productItemNum, and no check keeps it at or below that.
     */
    private BigDecimal returnProductItemNum;

    /**
     * Free-form extension text whose format is not parsed here.
     */
    private String extInfo;

    private Long soItemId;

    private Long returnId;

    private BigDecimal productItemNum;

    private BigDecimal productPriceSale;

    private String productCname;

    private String productPicPath;

    /**
     * Integer type code, null when unset; its allowed values are not defined in this class.
     */
    private Integer mpType;

    private String setmealCode;

    private String spec;

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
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

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public Integer getMpType() {
        return mpType;
    }

    public void setMpType(Integer mpType) {
        this.mpType = mpType;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }
}
