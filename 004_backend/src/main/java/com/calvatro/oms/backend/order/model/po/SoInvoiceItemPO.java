/*
 * Holds one detail line of an invoice application. It links the line to the application through
 * soInvoiceId and to the order line through soItemId and orderCode, and carries product
 * description, quantity, tax-inclusive and tax-exclusive prices and amounts, tax rate, discount
 * and delivery-fee share. It is a plain bean of nullable fields with setter and getter pairs and
 * no computation. Derived values such as the tax amount are stored exactly as given, never
 * calculated here.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * <p>
 * 开票申请单明细表
 * </p>
 */
public class SoInvoiceItemPO extends BasePO implements IEntity {
    /**
     * This parent application id, together with soItemId, ties the line to both the invoice
     * application and the originating order item. No uniqueness of that pair is enforced here.
     */
    private Long soInvoiceId;

    private Long soItemId;

    private Long userId;

    private String orderCode;

    private Long mpId;

    private String productCode;

    private String thirdMerchantProductCode;

    private String productCname;

    /**
     * Quantity is a BigDecimal, so fractional quantities can be represented. Null is also
     * accepted.
     */
    private BigDecimal itemQuantity;

    private BigDecimal productItemAmount;

    /**
     * The price and amount fields are independent. The class never checks that quantity times
     * price matches the amount, or that the tax-exclusive amount plus taxAmount equals the
     * tax-inclusive amount. For example, with quantity 2, priceWithTax 10.60 and taxRate 0.06 read
     * as a fraction, consistent values would be productAmountWithtax 21.20,
     * productAmountWithouttax 20.00 (21.20 / 1.06) and taxAmount 1.20. The caller must set each of
     * these itself.
     */
    private BigDecimal priceWithoutTax;

    private BigDecimal productAmountWithouttax;

    private BigDecimal taxAmount;

    private BigDecimal priceWithTax;

    private BigDecimal productAmountWithtax;

    /**
     * No unit is fixed for the rate by this class, so 0.06 and 6 are both storable. The example
     * above assumes a fraction.
     */
    private BigDecimal taxRate;

    /**
     * The line's discount amount is held separately and is not subtracted from any other amount
     * field by this class.
     */
    private BigDecimal productItemDisamount;

    /**
     * isAvailable and versionNo are stored exactly as set. Nothing here increments versionNo or
     * reads isAvailable.
     */
    private Integer isAvailable;

    private Integer versionNo;

    /**
     * The creator and updater fields and the client version are free strings with no format check.
     */
    private String createUsermac;

    private String updateUsermac;

    private String clientVersionno;

    private String productPicPath;

    /**
     * This is the part of the delivery fee allocated to this line. It is kept apart and is not
     * added into the tax-inclusive or tax-exclusive amounts here.
     */
    private BigDecimal amountShareDeliveryFee;

    private String guid;

    private String channel;

    /**
     * The invoice number is stored per line as a String. Several lines may carry the same value,
     * since nothing here enforces uniqueness.
     */
    private String invoiceNo;

    private String taxGroupCode;

    private String productStandard;

    private String productUnit;

    /**
     * isDiscount is a String flag, unlike the Integer isAvailable, so comparisons on it must use
     * string equality. discountContent holds free text alongside it.
     */
    private String isDiscount;

    private String discountContent;


    /**
     * This is a second product id kept apart from mpId. Both are nullable Longs, and this class
     * does not relate one to the other.
     */
    private Long storeMpId;

    /**
     * Setters store the argument directly with no null check or copy. String, Long and BigDecimal
     * are immutable, so sharing the reference cannot let later changes leak into this object.
     */
    public void setSoInvoiceId(Long soInvoiceId) {
        this.soInvoiceId = soInvoiceId;
    }

    public Long getSoInvoiceId() {
        return soInvoiceId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setItemQuantity(BigDecimal itemQuantity) {
        this.itemQuantity = itemQuantity;
    }

    public BigDecimal getItemQuantity() {
        return itemQuantity;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setPriceWithoutTax(BigDecimal priceWithoutTax) {
        this.priceWithoutTax = priceWithoutTax;
    }

    public BigDecimal getPriceWithoutTax() {
        return priceWithoutTax;
    }

    public void setProductAmountWithouttax(BigDecimal productAmountWithouttax) {
        this.productAmountWithouttax = productAmountWithouttax;
    }

    public BigDecimal getProductAmountWithouttax() {
        return productAmountWithouttax;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setPriceWithTax(BigDecimal priceWithTax) {
        this.priceWithTax = priceWithTax;
    }

    public BigDecimal getPriceWithTax() {
        return priceWithTax;
    }

    public void setProductAmountWithtax(BigDecimal productAmountWithtax) {
        this.productAmountWithtax = productAmountWithtax;
    }

    public BigDecimal getProductAmountWithtax() {
        return productAmountWithtax;
    }

    public void setTaxRate(BigDecimal taxRate) {
        this.taxRate = taxRate;
    }

    public BigDecimal getTaxRate() {
        return taxRate;
    }

    public void setProductItemDisamount(BigDecimal productItemDisamount) {
        this.productItemDisamount = productItemDisamount;
    }

    public BigDecimal getProductItemDisamount() {
        return productItemDisamount;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setAmountShareDeliveryFee(BigDecimal amountShareDeliveryFee) {
        this.amountShareDeliveryFee = amountShareDeliveryFee;
    }

    public BigDecimal getAmountShareDeliveryFee() {
        return amountShareDeliveryFee;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getGuid() {
        return guid;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setTaxGroupCode(String taxGroupCode) {
        this.taxGroupCode = taxGroupCode;
    }

    public String getTaxGroupCode() {
        return taxGroupCode;
    }

    public void setProductStandard(String productStandard) {
        this.productStandard = productStandard;
    }

    public String getProductStandard() {
        return productStandard;
    }

    public void setProductUnit(String productUnit) {
        this.productUnit = productUnit;
    }

    public String getProductUnit() {
        return productUnit;
    }

    public void setIsDiscount(String isDiscount) {
        this.isDiscount = isDiscount;
    }

    public String getIsDiscount() {
        return isDiscount;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }

    public String getDiscountContent() {
        return discountContent;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }
}
