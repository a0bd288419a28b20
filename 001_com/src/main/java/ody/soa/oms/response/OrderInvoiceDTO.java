/*
 * Holds one order invoice's details: buyer bank and address data, amount, content, title and type
 * codes, payer registration number, a PDF link and audit fields for who created or updated it and
 * when. Every field is boxed or a String, so any can be null. The setters store values without
 * checks.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderInvoiceDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String bankAccount;
    private String bankAddress;
    private String invoiceAddress;
    /**
     * Exact decimal amount; use compareTo for equality checks, since BigDecimal.equals also
     * compares scale.
     */
    private BigDecimal invoiceAmount;
    private String invoiceContent;
    private String invoiceMobile;
    private String invoiceTitle;
    /**
     * Two separate integer codes, this one for the title and invoiceType for the invoice, and
     * their meanings are not defined here.
     */
    private Integer invoiceTitleType;
    private Integer invoiceType;
    private String payerRegisterNo;
    /**
     * Stored as a plain String, and nothing here checks that it is a well-formed URL.
     */
    private String pdfUrl;
    private String unitName;
    /**
     * The single numeric id in the class is a boxed Long, so compare with equals, since == on Long
     * objects is only reliable for cached values from -128 to 127.
     */
    private Long invoiceId;
    /**
     * The creator field is named createUsername while the updater is updateUser, so the two bean
     * properties differ in shape as well as role.
     */
    private String createUsername;
    /**
     * Creation and update times are Strings here, unlike the Date updateTime in OrderItemDTO, so
     * their format is whatever the producer wrote and they must be parsed before any date
     * arithmetic.
     */
    private String createTime;
    private String updateUser;
    private String updateTime;

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getBankAddress() {
        return bankAddress;
    }

    public void setBankAddress(String bankAddress) {
        this.bankAddress = bankAddress;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public BigDecimal getInvoiceAmount() {
        return invoiceAmount;
    }

    public void setInvoiceAmount(BigDecimal invoiceAmount) {
        this.invoiceAmount = invoiceAmount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceMobile() {
        return invoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getPayerRegisterNo() {
        return payerRegisterNo;
    }

    public void setPayerRegisterNo(String payerRegisterNo) {
        this.payerRegisterNo = payerRegisterNo;
    }

    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
