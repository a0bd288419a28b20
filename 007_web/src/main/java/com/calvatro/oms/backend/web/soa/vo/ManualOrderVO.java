/*
 * Holds a manually entered order as a plain serializable bean. It covers buyer, merchant,
 * currency, invoice, delivery address, consignee, remarks, store, warehouse, payment and totals,
 * plus line items, attachments and three nested objects. Jackson reads and writes it through the
 * getters and setters, and the two Date fields get a fixed text form. When a validator is run on
 * the bean, Bean Validation limits the remark lengths and requires at least one line item,
 * cascading into each item. No method computes or cross-checks anything: every value is returned
 * exactly as it was set, and toString renders the whole state as one string.
 */
package com.calvatro.oms.backend.web.soa.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.oms.backend.order.model.vo.EpidemicDrugVO;
import com.calvatro.oms.backend.order.model.vo.SoInvoiceVO;
import com.calvatro.oms.backend.order.model.vo.SoManualOrderRxVO;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

import javax.validation.Valid;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.Size;

/**
 * ManualPrisonOrderVO extends this class. This class does not override equals or hashCode, so two
 * ManualOrderVO objects are equal only when they are the same instance.
 */
public class ManualOrderVO implements Serializable {
    /**
     * The id is fixed so that instances serialized earlier can still be read after recompiling.
     * Adding fields keeps the stream compatible, but changing this number makes old data fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 5011509727139976454L;

    /**
     * No field here has a default. Each one starts null and stays null unless a caller or the JSON
     * input supplies it, so every consumer must handle null.
     */
    private String orderCode;
    // 审核状态
    private Integer confirmStatus;

    private Long merchantId;
    private String merchantName;
    private Long customerId;
    private String customerName;
    private String customerType;
    /**
     * currency, currencyName, currencySymbol and exchangRate are set independently. Nothing in
     * this class keeps them consistent or applies the rate to the amounts.
     */
    private String currency;
    private String currencyName;
    /**
     * BigDecimal keeps the rate exact. Compare rates with compareTo, because equals treats 1.0 and
     * 1.00 as different values.
     */
    private BigDecimal exchangRate;
    private String currencySymbol;
    /**
     * 订单处理类型
     */
    private String orderProcessType;
    /**
     * userId, customerId and customerCode are separate values. The bean does not check that they
     * refer to the same party.
     */
    private Long userId;
    private String customerCode;
    private String userName;
    private String mobile;
    //用户邮箱
    private String userMail;
    private String orderSysSource;
    private Long salesUserId;
    private String salesUserName;
    /**
     * Invoice status and type are bare Integer codes with no range check. They are not kept in
     * step with the invoice strings below or with soInvoiceVO.
     */
    private Integer invoiceStatus;
    private Integer invoiceType;
    private String customerService;
    private String invoiceCode;
    private String invoiceText;
    private String invoiceEin;
    private String receiveAddressCode;
    /**
     * The province, city and area each appear three ways: an id, a display name and a code. These
     * nine fields are stored independently, so a caller that changes one must update the matching
     * ones itself.
     */
    private Long goodReceiverProvinceId;
    private String goodReceiverProvince;
    private Long goodReceiverCityId;
    private String goodReceiverCity;
    private Long goodReceiverAreaId;
    private String goodReceiverArea;
    private String goodReceiverProvinceCode;
    private String goodReceiverCityCode;
    private String goodReceiverAreaCode;
    /**
     * The free-text street address is stored apart from the region fields and is not
     * length-limited, unlike the remarks.
     */
    private String receiveDetailAddress;
    private String goodReceiverPostcode;
    /**
     * 收货人姓名
     */
    private String consigneeName;
    /**
     * 收货人电话
     */
    private String consigneePhone;
    /**
     * 收货人邮箱
     */
    private String consigneeMail;
    private String poNumber;
    //订单来源渠道
    private String channel;
    //订单来源编码
    private String sourceCode;
    @Size(min = 0, max = 1000)
    private String customerRemark;
    /**
     * Has the same 1000-character ceiling, checked separately from the customer remark. It takes
     * effect only when a validator runs on this object, not inside the setter.
     */
    @Size(min = 0, max = 1000)
    private String merchantRemark;
    /**
     * The third remark has the same bound, so the three remarks together may hold up to 3000
     * characters.
     */
    @Size(min = 0, max = 1000)
    private String platformRemark;
    private Long storeId;
    private String storeName;
    //配货仓
    private Long warehouseId;
    private String warehouseName;
    /**
     * This id is independent of orderDeliveryFee. Choosing a delivery here does not fill in the
     * fee.
     */
    private Long orderDeliveryId;

    //配送时间
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date deliveryDate;
    /**
     * Unlike deliveryDate, this keeps the time of day. Both patterns are applied in GMT+8 whatever
     * the server zone, so an instant at 20:00 UTC is written as 04:00 on the following day.
     * deliveryDate, which keeps only the day, also moves to the next calendar day.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm:ss", timezone = "GMT+8")
    private Date serviceDate;

    /**
     * 支付类型
     */
    private Integer orderPaymentType;

    //订单明细
    @NotEmpty(message = "请添加商品信息")
    @ApiModelProperty("订单明细")
    @Valid
    private ArrayList<ManualOrderItemVO> manualOrderItemVOList;

    //附件
    private ArrayList<ManualOrderAttachmentVO> manualOrderAttachmentVOList;

    //商品总金额
    private BigDecimal productTotalAmount;

    //配送费用
    private BigDecimal orderDeliveryFee;

    //应付总金额
    private BigDecimal orderTotal;

    /**
     * 订单促销类型
     */
    private Integer orderPromotionType;


    /**
     * orderType is a bare Integer code like orderPromotionType and orderPaymentStatus. No allowed
     * values are enforced here.
     */
    private Integer orderType;

    /**
     * 支付状态
     */
    private Integer orderPaymentStatus;

    //营业员名称
    private String salesmanName;

    //营业员id
    private Long salesmanId;

    private SoManualOrderRxVO soOrderRxVO;

    private EpidemicDrugVO epidemicDrugVO;

    //发票信息
    private SoInvoiceVO soInvoiceVO;

    /**
     * Returns the held reference, not a copy, so changes made through it show up in this order. It
     * is the one instance field that toString does not print.
     */
    public SoInvoiceVO getSoInvoiceVO() {
        return soInvoiceVO;
    }

    public void setSoInvoiceVO(SoInvoiceVO soInvoiceVO) {
        this.soInvoiceVO = soInvoiceVO;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public ArrayList<ManualOrderAttachmentVO> getManualOrderAttachmentVOList() {
        return manualOrderAttachmentVOList;
    }

    /**
     * Stores the caller's list itself. Later additions made by the caller appear in this order
     * without another call.
     */
    public void setManualOrderAttachmentVOList(ArrayList<ManualOrderAttachmentVO> manualOrderAttachmentVOList) {
        this.manualOrderAttachmentVOList = manualOrderAttachmentVOList;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
    }

    /**
     * orderCode has no format or uniqueness check here. Whatever string is set is passed on
     * unchanged.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getConfirmStatus() {
        return confirmStatus;
    }

    public void setConfirmStatus(Integer confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * orderProcessType is a String, while the other type fields are Integer codes. Callers must
     * compare it with equals, not as a number.
     */
    public String getOrderProcessType() {
        return orderProcessType;
    }

    public void setOrderProcessType(String orderProcessType) {
        this.orderProcessType = orderProcessType;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * toString prints this value under the label userPhone, not mobile, so log searches must use
     * that label.
     */
    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getUserMail() {
        return userMail;
    }

    public void setUserMail(String userMail) {
        this.userMail = userMail;
    }

    public String getOrderSysSource() {
        return orderSysSource;
    }

    public void setOrderSysSource(String orderSysSource) {
        this.orderSysSource = orderSysSource;
    }

    public Long getSalesUserId() {
        return salesUserId;
    }

    public void setSalesUserId(Long salesUserId) {
        this.salesUserId = salesUserId;
    }

    public String getSalesUserName() {
        return salesUserName;
    }

    public void setSalesUserName(String salesUserName) {
        this.salesUserName = salesUserName;
    }

    public Integer getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(Integer invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getCustomerService() {
        return customerService;
    }

    public void setCustomerService(String customerService) {
        this.customerService = customerService;
    }

    public String getInvoiceCode() {
        return invoiceCode;
    }

    public void setInvoiceCode(String invoiceCode) {
        this.invoiceCode = invoiceCode;
    }

    public String getInvoiceText() {
        return invoiceText;
    }

    public void setInvoiceText(String invoiceText) {
        this.invoiceText = invoiceText;
    }

    public String getInvoiceEin() {
        return invoiceEin;
    }

    public void setInvoiceEin(String invoiceEin) {
        this.invoiceEin = invoiceEin;
    }

    /**
     * receiveAddressCode is kept independent of the nine region fields and the street address.
     * Setting it does not fill them in.
     */
    public String getReceiveAddressCode() {
        return receiveAddressCode;
    }

    public void setReceiveAddressCode(String receiveAddressCode) {
        this.receiveAddressCode = receiveAddressCode;
    }

    public Long getGoodReceiverProvinceId() {
        return goodReceiverProvinceId;
    }

    public void setGoodReceiverProvinceId(Long goodReceiverProvinceId) {
        this.goodReceiverProvinceId = goodReceiverProvinceId;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public Long getGoodReceiverCityId() {
        return goodReceiverCityId;
    }

    public void setGoodReceiverCityId(Long goodReceiverCityId) {
        this.goodReceiverCityId = goodReceiverCityId;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public Long getGoodReceiverAreaId() {
        return goodReceiverAreaId;
    }

    public void setGoodReceiverAreaId(Long goodReceiverAreaId) {
        this.goodReceiverAreaId = goodReceiverAreaId;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    public String getReceiveDetailAddress() {
        return receiveDetailAddress;
    }

    public void setReceiveDetailAddress(String receiveDetailAddress) {
        this.receiveDetailAddress = receiveDetailAddress;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getConsigneeMail() {
        return consigneeMail;
    }

    public void setConsigneeMail(String consigneeMail) {
        this.consigneeMail = consigneeMail;
    }

    public String getPoNumber() {
        return poNumber;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * The getter returns the remark as stored, even a value over the limit, because the length
     * rule is checked only by a validator.
     */
    public String getCustomerRemark() {
        return customerRemark;
    }

    public void setCustomerRemark(String customerRemark) {
        this.customerRemark = customerRemark;
    }

    public String getMerchantRemark() {
        return merchantRemark;
    }

    public void setMerchantRemark(String merchantRemark) {
        this.merchantRemark = merchantRemark;
    }

    public String getPlatformRemark() {
        return platformRemark;
    }

    public void setPlatformRemark(String platformRemark) {
        this.platformRemark = platformRemark;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getOrderDeliveryId() {
        return orderDeliveryId;
    }

    public void setOrderDeliveryId(Long orderDeliveryId) {
        this.orderDeliveryId = orderDeliveryId;
    }

    /**
     * Date is mutable and returned as stored. A caller that calls setTime on the result also
     * changes this order's delivery date.
     */
    public Date getDeliveryDate() {
        return deliveryDate;
    }

    /**
     * Keeps the caller's Date instance, so the caller's later changes to that object also change
     * this field.
     */
    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public Date getServiceDate() {
        return serviceDate;
    }

    public void setServiceDate(Date serviceDate) {
        this.serviceDate = serviceDate;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public ArrayList<ManualOrderItemVO> getManualOrderItemVOList() {
        return manualOrderItemVOList;
    }

    /**
     * Accepts null or an empty list without complaint. The at-least-one-item rule is enforced only
     * when a validator checks the bean.
     */
    public void setManualOrderItemVOList(ArrayList<ManualOrderItemVO> manualOrderItemVOList) {
        this.manualOrderItemVOList = manualOrderItemVOList;
    }

    /**
     * The product total is stored as given and never summed from the items.
     */
    public BigDecimal getProductTotalAmount() {
        return productTotalAmount;
    }

    public void setProductTotalAmount(BigDecimal productTotalAmount) {
        this.productTotalAmount = productTotalAmount;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    /**
     * orderTotal is not derived from the product total and delivery fee. With items of 100.00 and
     * a fee of 10.00, the total reads 110.00 only if the caller sets it so, and it stays null if
     * never set.
     */
    public BigDecimal getOrderTotal() {
        return orderTotal;
    }

    public void setOrderTotal(BigDecimal orderTotal) {
        this.orderTotal = orderTotal;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * Returns the same BigDecimal that was set. Any rounding or scale choice belongs to the code
     * that computes the rate.
     */
    public BigDecimal getExchangRate() {
        return exchangRate;
    }

    public void setExchangRate(BigDecimal exchangRate) {
        this.exchangRate = exchangRate;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public EpidemicDrugVO getEpidemicDrugVO() {
        return epidemicDrugVO;
    }

    public void setEpidemicDrugVO(EpidemicDrugVO epidemicDrugVO) {
        this.epidemicDrugVO = epidemicDrugVO;
    }

    /**
     * The getter and setter are named SoOrderRxVO, so the JSON property is soOrderRxVO even though
     * its type is SoManualOrderRxVO.
     */
    public SoManualOrderRxVO getSoOrderRxVO() {
        return soOrderRxVO;
    }

    public void setSoOrderRxVO(SoManualOrderRxVO soOrderRxVO) {
        this.soOrderRxVO = soOrderRxVO;
    }

    @Override
    public String toString() {
        // Builds the text by string concatenation, so a null field appears as null, and lists and
        // nested objects appear through their own toString. Dates use Date.toString, not the
        // JsonFormat patterns.
        return "ManualOrderVO{" +
                "orderCode='" + orderCode + '\'' +
                ", confirmStatus=" + confirmStatus +
                ", merchantId=" + merchantId +
                ", merchantName='" + merchantName + '\'' +
                ", customerId=" + customerId +
                ", customerName='" + customerName + '\'' +
                ", customerType='" + customerType + '\'' +
                ", currency='" + currency + '\'' +
                ", currencyName='" + currencyName + '\'' +
                ", exchangRate=" + exchangRate +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", orderProcessType='" + orderProcessType + '\'' +
                ", userId=" + userId +
                ", customerCode='" + customerCode + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + mobile + '\'' +
                ", userMail='" + userMail + '\'' +
                ", orderSysSource='" + orderSysSource + '\'' +
                ", salesUserId=" + salesUserId +
                ", salesUserName='" + salesUserName + '\'' +
                ", invoiceStatus=" + invoiceStatus +
                ", invoiceType=" + invoiceType +
                ", customerService='" + customerService + '\'' +
                ", invoiceCode='" + invoiceCode + '\'' +
                ", invoiceText='" + invoiceText + '\'' +
                ", invoiceEin='" + invoiceEin + '\'' +
                ", receiveAddressCode='" + receiveAddressCode + '\'' +
                ", goodReceiverProvinceId=" + goodReceiverProvinceId +
                ", goodReceiverProvince='" + goodReceiverProvince + '\'' +
                ", goodReceiverCityId=" + goodReceiverCityId +
                ", goodReceiverCity='" + goodReceiverCity + '\'' +
                ", goodReceiverAreaId=" + goodReceiverAreaId +
                ", goodReceiverArea='" + goodReceiverArea + '\'' +
                ", goodReceiverProvinceCode='" + goodReceiverProvinceCode + '\'' +
                ", goodReceiverCityCode='" + goodReceiverCityCode + '\'' +
                ", goodReceiverAreaCode='" + goodReceiverAreaCode + '\'' +
                ", receiveDetailAddress='" + receiveDetailAddress + '\'' +
                ", goodReceiverPostcode='" + goodReceiverPostcode + '\'' +
                ", consigneeName='" + consigneeName + '\'' +
                ", consigneePhone='" + consigneePhone + '\'' +
                ", consigneeMail='" + consigneeMail + '\'' +
                ", poNumber='" + poNumber + '\'' +
                ", channel='" + channel + '\'' +
                ", sourceCode='" + sourceCode + '\'' +
                ", customerRemark='" + customerRemark + '\'' +
                ", merchantRemark='" + merchantRemark + '\'' +
                ", platformRemark='" + platformRemark + '\'' +
                ", storeId=" + storeId +
                ", storeName='" + storeName + '\'' +
                ", warehouseId=" + warehouseId +
                ", warehouseName='" + warehouseName + '\'' +
                ", orderDeliveryId=" + orderDeliveryId +
                ", deliveryDate=" + deliveryDate +
                ", serviceDate=" + serviceDate +
                ", orderPaymentType=" + orderPaymentType +
                ", manualOrderItemVOList=" + manualOrderItemVOList +
                ", manualOrderAttachmentVOList=" + manualOrderAttachmentVOList +
                ", productTotalAmount=" + productTotalAmount +
                ", orderDeliveryFee=" + orderDeliveryFee +
                ", orderTotal=" + orderTotal +
                ", orderPromotionType=" + orderPromotionType +
                ", orderType=" + orderType +
                ", orderPaymentStatus=" + orderPaymentStatus +
                ", salesmanName='" + salesmanName + '\'' +
                ", salesmanId=" + salesmanId +
                ", soOrderRxVO=" + soOrderRxVO +
                ", epidemicDrugVO=" + epidemicDrugVO +
                '}';
    }
}
