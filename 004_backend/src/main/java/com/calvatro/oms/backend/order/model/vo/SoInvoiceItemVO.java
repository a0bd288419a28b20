/*
 * Describes one line of an invoice. It records which invoice and order line it belongs to, the
 * buyer, the product under several identifiers, the quantity, amounts with and without tax, the
 * tax rate and tax amount, and the shared delivery fee. It also holds the invoice number, tax
 * group, spec, unit and bookkeeping fields. It extends BaseVO and has only accessors, so it
 * neither computes nor checks how the money fields relate. Any agreement between them, such as the
 * tax amount against the two totals, is up to the code that fills it.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

/**
 * SoInvoiceItem 视图对象
 */
public class SoInvoiceItemVO extends BaseVO {

    /**
     * Refers to the owning invoice. Together with soItemId it ties this row to both the invoice
     * and the order line.
     */
    private Long soInvoiceId;

    private Long soItemId;

    private Long userId;

    private String orderCode;

    /**
     * Product id. storeMpId below is a separate id, and nothing here links the two.
     */
    private Long mpId;

    private String productCode;

    private String thirdMerchantProductCode;

    private String productCname;

    /**
     * A BigDecimal quantity, so fractional amounts of a product can be represented.
     */
    private BigDecimal itemQuantity;

    private BigDecimal productItemAmount;

    /**
     * Unit price before tax. Nothing in this class derives it from priceWithTax and taxRate.
     */
    private BigDecimal priceWithoutTax;

    /**
     * Line total before tax. It is kept apart from productAmountWithtax, so both sides are stored
     * as given rather than recomputed.
     */
    private BigDecimal productAmountWithouttax;

    /**
     * Tax on the line, stored as given. It is not checked against the difference between the two
     * totals.
     */
    private BigDecimal taxAmount;

    private BigDecimal priceWithTax;

    private BigDecimal productAmountWithtax;

    /**
     * Stored as a BigDecimal. Whether it is a fraction or a percentage is decided by the code that
     * fills it.
     */
    private BigDecimal taxRate;

    /**
     * Kept as its own BigDecimal beside productItemAmount; nothing here subtracts one from the
     * other.
     */
    private BigDecimal productItemDisamount;

    /**
     * An Integer flag, so null is possible in addition to its set values.
     */
    private Integer isAvailable;

    /**
     * A nullable version counter that this class never increments.
     */
    private Integer versionNo;

    private String createUsermac;

    private String updateUsermac;

    private String clientVersionno;

    private String productPicPath;

    /**
     * The part of the delivery fee assigned to this line, stored as given and not summed across
     * lines here.
     */
    private BigDecimal amountShareDeliveryFee;

    /**
     * A free string identifier; this class does not enforce uniqueness.
     */
    private String guid;

    private String channel;

    /**
     * A string invoice number held per line, separate from the numeric soInvoiceId link.
     */
    private String invoiceNo;

    private String taxGroupCode;

    private String productStandard;

    private String productUnit;

    /**
     * A String, not a boolean, so its values are whatever text the writer stores. Compare it with
     * equals, not ==.
     */
    private String isDiscount;

    /**
     * Free text, independent of isDiscount within this class.
     */
    private String discountContent;

    /**
     * A second product id beside mpId; the two can be set independently.
     */
    private Long storeMpId;

    public Long getSoInvoiceId() {
        return soInvoiceId;
    }

    public void setSoInvoiceId(Long soInvoiceId) {
        this.soInvoiceId = soInvoiceId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public BigDecimal getItemQuantity() {
        return itemQuantity;
    }

    public void setItemQuantity(BigDecimal itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setPriceWithoutTax(BigDecimal priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public BigDecimal getProductAmountWithouttax() {
        return productAmountWithouttax;
    }

    public void setProductAmountWithouttax(BigDecimal productAmountWithouttax) {
        this.productAmountWithouttax = productAmountWithouttax;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getPriceWithTax() {
        return priceWithTax;
    }

    public void setPriceWithTax(BigDecimal priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public BigDecimal getProductAmountWithtax() {
        return productAmountWithtax;
    }

    public void setProductAmountWithtax(BigDecimal productAmountWithtax) {
        this.productAmountWithtax = productAmountWithtax;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getProductItemDisamount() {
        return productItemDisamount;
    }

    public void setProductItemDisamount(BigDecimal productItemDisamount) {
        this.productItemDisamount = productItemDisamount;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getTaxGroupCode() {
        return taxGroupCode;
    }

    public void setTaxGroupCode(String taxGroupCode) {
        this.taxGroupCode = taxGroupCode;
    }

    public String getProductStandard() {
        return productStandard;
    }

    public void setProductStandard(String productStandard) {
        this.productStandard = productStandard;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getDiscountContent() {
        return discountContent;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }
}
