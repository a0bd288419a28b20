/*
 * Holds an order's invoice request. It covers the title type and text, company or unit identity,
 * taxpayer and registration details, bank details, several contact channels, content, audit
 * status, mode and type codes, and a list of item entries. Each value is stored independently,
 * with no field derived from, defaulted from or checked against another. The caller must therefore
 * fill every field the reader uses. Item entries are SoInvoiceItemDTO objects carrying only an
 * mpId.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * SoInvoice 数据传输对象
 */
public class SoInvoiceDTO implements Serializable {

    private String orderCode;

    /**
     * Integer code with no defined values here; fields such as enterpriseName or
     * taxpayerIdentificationCode are neither cleared nor required based on it.
     */
    private Integer invoiceTitleType;

    /**
     * enterpriseName, unitName and invoiceTitle are three separate Strings; setting one leaves the
     * others unchanged, so a reader must know which one its source filled.
     */
    private String enterpriseName;

    private String mechanismCode;

    /**
     * Stored exactly as given, with no format or length check here.
     */
    private String taxpayerIdentificationCode;

    /**
     * invoiceEmail, email and goodReceiverMail are separate fields with no fallback, so an empty
     * one is never filled from another.
     */
    private String invoiceEmail;

    private String invoiceTitle;

    private String invoiceTitleContent;

    private String invoiceContent;

    /**
     * phone, registerPhone and invoiceMobile are likewise independent, and each must be set on its
     * own.
     */
    private String phone;

    /**
     * Kept separate from taxpayerIdentificationCode; neither is copied into the other.
     */
    private String payerRegisterNo;

    private String email;

    private String goodReceiverMail;

    /**
     * bankAccount and bankDeposit are separate Strings with no link between them.
     */
    private String bankAccount;

    private String registerAddress;

    private String registerPhone;

    /**
     * A boxed Integer flag rather than a boolean, so null is possible and must be checked before
     * unboxing.
     */
    private Integer isNeedDetails;

    /**
     * Numeric id kept apart from the invoiceContent text; nothing keeps the two consistent.
     */
    private Integer invoiceContentId;

    private String unitName;

    private String invoiceAddress;

    private String invoiceMobile;

    private String bankDeposit;

    /**
     * Boxed Integer; null means no audit status was set.
     */
    private Integer auditStatus;

    /**
     * The getter returns this list itself, so changes through it alter the DTO; null and an empty
     * list are distinct.
     */
    private List<SoInvoiceItemDTO> soInvoiceItemDTOList;

    /**
     * invoiceMode and invoiceType are separate Integer codes; their values and how they combine
     * are not defined here.
     */
    private Integer invoiceMode;

    private Integer invoiceType;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getMechanismCode() {
        return mechanismCode;
    }

    public void setMechanismCode(String mechanismCode) {
        this.mechanismCode = mechanismCode;
    }

    public String getTaxpayerIdentificationCode() {
        return taxpayerIdentificationCode;
    }

    public void setTaxpayerIdentificationCode(String taxpayerIdentificationCode) {
        this.taxpayerIdentificationCode = taxpayerIdentificationCode;
    }

    public String getInvoiceEmail() {
        return invoiceEmail;
    }

    public void setInvoiceEmail(String invoiceEmail) {
        this.invoiceEmail = invoiceEmail;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPayerRegisterNo() {
        return payerRegisterNo;
    }

    public void setPayerRegisterNo(String payerRegisterNo) {
        this.payerRegisterNo = payerRegisterNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGoodReceiverMail() {
        return goodReceiverMail;
    }

    public void setGoodReceiverMail(String goodReceiverMail) {
        this.goodReceiverMail = goodReceiverMail;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getRegisterAddress() {
        return registerAddress;
    }

    public void setRegisterAddress(String registerAddress) {
        this.registerAddress = registerAddress;
    }

    public String getRegisterPhone() {
        return registerPhone;
    }

    public void setRegisterPhone(String registerPhone) {
        this.registerPhone = registerPhone;
    }

    public Integer getIsNeedDetails() {
        return isNeedDetails;
    }

    public void setIsNeedDetails(Integer isNeedDetails) {
        this.isNeedDetails = isNeedDetails;
    }

    public Integer getInvoiceContentId() {
        return invoiceContentId;
    }

    public void setInvoiceContentId(Integer invoiceContentId) {
        this.invoiceContentId = invoiceContentId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getInvoiceMobile() {
        return invoiceMobile;
    }

    public void setInvoiceMobile(String invoiceMobile) {
        this.invoiceMobile = invoiceMobile;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public Integer getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(Integer auditStatus) {
        this.auditStatus = auditStatus;
    }

    public List<SoInvoiceItemDTO> getSoInvoiceItemDTOList() {
        return soInvoiceItemDTOList;
    }

    public void setSoInvoiceItemDTOList(List<SoInvoiceItemDTO> soInvoiceItemDTOList) {
        this.soInvoiceItemDTOList = soInvoiceItemDTOList;
    }

    public Integer getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(Integer invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }
}
