/*
 * Holds one spreadsheet row of a manual order import as plain text: order header, receiver
 * address, delivery, remarks, one product line, the medicine user's answers, prescription links,
 * invoice and warehouse columns. Every column is a String, so the import accepts any cell text,
 * and ManualOrderImportHandler does all parsing and validation. The handler groups rows by trimmed
 * outOrderCode and reads skuId, productPriceSale and productItemNum from every row. The other
 * columns it uses are read from the first row of each group alone, so values typed on later rows
 * of the same order are ignored.
 */
package com.calvatro.oms.backend.order.support.data.impt;

import java.io.Serializable;

/**
 * 人工下单导入表格的一行（列名映射见 ManualOrderController）；同一外部订单号的多行为同一订单的多个商品
 */
public class ManualOrderImportDTO implements Serializable {

    /**
     * Fixed version id for Java serialization of this row object; keeping it when fields are added
     * keeps earlier serialized rows readable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 销售店铺（店铺id）
     */
    private String storeCode;

    /**
     * 会员手机号
     */
    private String mobile;

    /**
     * 支付方式
     */
    private String paymentType;

    /**
     * 收货人
     */
    private String goodReceiverName;

    /**
     * 收货人手机
     */
    private String goodReceiverMobile;

    /**
     * 收货地址-省
     */
    private String goodReceiverProvince;

    /**
     * 收货地址-市
     */
    private String goodReceiverCity;

    /**
     * 收货地址-区
     */
    private String goodReceiverCounty;

    /**
     * 详细地址
     */
    private String goodReceiverAddress;

    /**
     * 配送方式
     */
    private String orderDeliveryMethod;

    /**
     * 运费
     */
    private String orderDeliveryFee;

    /**
     * 预计发货日期
     */
    private String doLogisticsTime;

    /**
     * 买家备注
     */
    private String buyerRemark;

    /**
     * 商家备注
     */
    private String merchantNote;

    /**
     * 标品ID
     */
    private String skuId;

    /**
     * 商品购买单价
     */
    private String productPriceSale;

    /**
     * 商品数量
     */
    private String productItemNum;

    /**
     * 用药人姓名
     */
    private String patientUserName;

    /**
     * 用药人手机号
     */
    private String patientMobile;

    /**
     * 用药人身份证号
     */
    private String drugUserIDNumber;

    /**
     * 用药人常住地址-省
     */
    private String drugUserProvince;

    /**
     * 用药人常住地址-市
     */
    private String drugUserCity;

    /**
     * 用药人常住地址-区
     */
    private String drugUserCounty;

    /**
     * 用药人常住地址-详细地址
     */
    private String drugUserDetailedAddress;

    /**
     * 用药人今日体温
     */
    private String drugUserTemperature;

    /**
     * 用药人异常症状
     */
    private String drugUserErrorState;

    /**
     * 用药人14天内有境外、高危地区旅居史
     */
    private String drugUserLivingHistory;

    /**
     * 用药人性别
     */
    private String drugUserGender;

    /**
     * 用药人年龄
     */
    private String drugUserAge;

    /**
     * 已确认疾病
     */
    private String determineDisease;

    /**
     * 是否对该药物过敏
     */
    private String isDrugAllergy;

    /**
     * 病历或报告单
     */
    private String medicalRecordReporturl;

    /**
     * 是否服用过本次开具药品
     */
    private String isDrug;

    /**
     * 是否有不良反应
     */
    private String errorReaction;

    /**
     * 处方笺URL
     */
    private String prescriptionUrl;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 发票抬头类型
     */
    private String invoiceTitleType;

    /**
     * 发票抬头
     */
    private String invoice;

    /**
     * 开票形式
     */
    private String invoiceModeStr;

    /**
     * 发票内容
     */
    private String invoiceContent;

    /**
     * 单位地址
     */
    private String companyAddress;

    /**
     * 单位电话
     */
    private String companyPhone;

    /**
     * 开户银行
     */
    private String bankDeposit;

    /**
     * 开户行账号
     */
    private String bankAccount;

    /**
     * 纳税人识别号
     */
    private String payerRegisterNo;

    /**
     * 指定仓库发货
     */
    private String assignWarehouseCode;

    /**
     * The handler trims this and uses it as the grouping key, so rows whose codes differ only by
     * surrounding spaces join one order, and a blank value makes the row fail with its own
     * message.
     */
    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * Read from the first row only and used as the store id. After trimming it must be all digits
     * and fit in a long, otherwise the whole order fails.
     */
    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Parsed as a plain unsigned integer, so text such as a name or "1.0" silently becomes null
     * rather than an error.
     */
    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    /**
     * The handler copies this value into both the county and the area field of the order.
     */
    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    /**
     * Trimmed, and a blank cell is sent as null.
     */
    public String getOrderDeliveryMethod() {
        return orderDeliveryMethod;
    }

    public void setOrderDeliveryMethod(String orderDeliveryMethod) {
        this.orderDeliveryMethod = orderDeliveryMethod;
    }

    /**
     * Parsed as a decimal. A blank cell means no fee and counts as zero in the order total, while
     * unparsable text fails the order.
     */
    public String getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(String orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    /**
     * Parsed with the handler's date patterns, tried in order. Text matching none of them fails
     * the order, and a blank cell leaves the expected date unset.
     */
    public String getDoLogisticsTime() {
        return doLogisticsTime;
    }

    public void setDoLogisticsTime(String doLogisticsTime) {
        this.doLogisticsTime = doLogisticsTime;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public String getMerchantNote() {
        return merchantNote;
    }

    public void setMerchantNote(String merchantNote) {
        this.merchantNote = merchantNote;
    }

    /**
     * Read on every row. It must be digits only and fit in a long, and it is used as both mpId and
     * storeMpId of that row's item.
     */
    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    /**
     * Optional per row. A blank price adds nothing to the product amount; otherwise price times
     * quantity is added.
     */
    public String getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(String productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    /**
     * Must parse to a decimal greater than zero; zero, negative or blank quantities fail the whole
     * order.
     */
    public String getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(String productItemNum) {
        this.productItemNum = productItemNum;
    }

    /**
     * A non-blank name here, or a non-blank prescriptionUrl, on the first row makes the handler
     * attach prescription data and mark the order as Rx.
     */
    public String getPatientUserName() {
        return patientUserName;
    }

    public void setPatientUserName(String patientUserName) {
        this.patientUserName = patientUserName;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getDrugUserIDNumber() {
        return drugUserIDNumber;
    }

    public void setDrugUserIDNumber(String drugUserIDNumber) {
        this.drugUserIDNumber = drugUserIDNumber;
    }

    public String getDrugUserProvince() {
        return drugUserProvince;
    }

    public void setDrugUserProvince(String drugUserProvince) {
        this.drugUserProvince = drugUserProvince;
    }

    public String getDrugUserCity() {
        return drugUserCity;
    }

    public void setDrugUserCity(String drugUserCity) {
        this.drugUserCity = drugUserCity;
    }

    public String getDrugUserCounty() {
        return drugUserCounty;
    }

    public void setDrugUserCounty(String drugUserCounty) {
        this.drugUserCounty = drugUserCounty;
    }

    public String getDrugUserDetailedAddress() {
        return drugUserDetailedAddress;
    }

    public void setDrugUserDetailedAddress(String drugUserDetailedAddress) {
        this.drugUserDetailedAddress = drugUserDetailedAddress;
    }

    public String getDrugUserTemperature() {
        return drugUserTemperature;
    }

    public void setDrugUserTemperature(String drugUserTemperature) {
        this.drugUserTemperature = drugUserTemperature;
    }

    public String getDrugUserErrorState() {
        return drugUserErrorState;
    }

    public void setDrugUserErrorState(String drugUserErrorState) {
        this.drugUserErrorState = drugUserErrorState;
    }

    public String getDrugUserLivingHistory() {
        return drugUserLivingHistory;
    }

    public void setDrugUserLivingHistory(String drugUserLivingHistory) {
        this.drugUserLivingHistory = drugUserLivingHistory;
    }

    /**
     * Accepts 男 or 女 (mapped to 1 and 2) or a plain number; anything else becomes null.
     */
    public String getDrugUserGender() {
        return drugUserGender;
    }

    public void setDrugUserGender(String drugUserGender) {
        this.drugUserGender = drugUserGender;
    }

    /**
     * Parsed like the other integer columns, so a value too large for an int throws and fails the
     * order.
     */
    public String getDrugUserAge() {
        return drugUserAge;
    }

    public void setDrugUserAge(String drugUserAge) {
        this.drugUserAge = drugUserAge;
    }

    public String getDetermineDisease() {
        return determineDisease;
    }

    public void setDetermineDisease(String determineDisease) {
        this.determineDisease = determineDisease;
    }

    /**
     * Accepts 是 or 否 (mapped to 1 and 0) or a plain number, the same mapping used for isDrug and
     * errorReaction.
     */
    public String getIsDrugAllergy() {
        return isDrugAllergy;
    }

    public void setIsDrugAllergy(String isDrugAllergy) {
        this.isDrugAllergy = isDrugAllergy;
    }

    public String getMedicalRecordReporturl() {
        return medicalRecordReporturl;
    }

    public void setMedicalRecordReporturl(String medicalRecordReporturl) {
        this.medicalRecordReporturl = medicalRecordReporturl;
    }

    public String getIsDrug() {
        return isDrug;
    }

    public void setIsDrug(String isDrug) {
        this.isDrug = isDrug;
    }

    public String getErrorReaction() {
        return errorReaction;
    }

    public void setErrorReaction(String errorReaction) {
        this.errorReaction = errorReaction;
    }

    /**
     * Also triggers the prescription block when the patient name is blank.
     */
    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    /**
     * Invoice columns are read only when invoice (the title) on the first row is non-blank. This
     * type, the title type and the mode are parsed as plain integers.
     */
    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(String invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    /**
     * Non-blank text here is the switch that makes the handler build a single invoice entry for
     * the order.
     */
    public String getInvoice() {
        return invoice;
    }

    public void setInvoice(String invoice) {
        this.invoice = invoice;
    }

    public String getInvoiceModeStr() {
        return invoiceModeStr;
    }

    public void setInvoiceModeStr(String invoiceModeStr) {
        this.invoiceModeStr = invoiceModeStr;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getBankDeposit() {
        return bankDeposit;
    }

    public void setBankDeposit(String bankDeposit) {
        this.bankDeposit = bankDeposit;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    /**
     * The handler copies this one value into both the payer register number and the taxpayer
     * identification code of the invoice.
     */
    public String getPayerRegisterNo() {
        return payerRegisterNo;
    }

    public void setPayerRegisterNo(String payerRegisterNo) {
        this.payerRegisterNo = payerRegisterNo;
    }

    public String getAssignWarehouseCode() {
        return assignWarehouseCode;
    }

    public void setAssignWarehouseCode(String assignWarehouseCode) {
        this.assignWarehouseCode = assignWarehouseCode;
    }

}
