/*
 * Links an order item to its product through the order code, mpId, a code, the merchant id,
 * productCname, picture path, quantity, amount and its own id. It holds values only, and
 * productItemAmount is not computed from productItemNum here.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoItemRelation 数据传输对象
 */
public class SoItemRelationDTO implements Serializable {

    private String orderCode;

    private Long mpId;

    /**
     * Plain String with no format rule here; it is stored separately from mpId, and neither is
     * derived from the other.
     */
    private String code;

    private Long merchantId;

    /**
     * A BigDecimal, so a fractional quantity such as 0.5 can be stored; compare with compareTo,
     * since equals also compares scale.
     */
    private BigDecimal productItemNum;

    private String productPicPath;

    private String productCname;

    private BigDecimal productItemAmount;

    /**
     * Boxed Long, null until set.
     */
    private Long id;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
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

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
