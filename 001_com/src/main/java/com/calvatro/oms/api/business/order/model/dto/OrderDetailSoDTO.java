/*
 * Holds one sales order's detail for display: its status, merchant and store, delivery, invoice,
 * cancellation, amounts, time labels, service appointment, extension fields, and its line items,
 * combination-product relations and packages. Nearly all members are plain getters and setters
 * that store and return fields unchanged, with no checks and no conversion between related fields.
 * The only derived values are the service date, start time and end time. Each of these getters
 * prefers its own field and otherwise reads the matching key from the JSON text in
 * serviceDateTime. Callers fill the object through setters and read it back through getters; no
 * call order is needed.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.alibaba.fastjson.JSON;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class OrderDetailSoDTO implements IHaveOrderStatus {

    // 订单基础信息
    @ApiModelProperty(value = "订单编码")
    private String orderCode;
    @ApiModelProperty(value = "父订单编号")
    private String parentOrderCode;
    @ApiModelProperty(value = "是否是叶子节点")
    private Integer isLeaf;
    /**
     * The code and the label in orderStatusStr are independent fields; nothing here fills one from
     * the other, so a caller that changes the code must also set the label if it is shown.
     */
    @ApiModelProperty(value = "订单状态编码 1010待支付；1050待发货；1060已发货；1070待评价；1999已完成；9000已取消")
    private Integer orderStatus;
    @ApiModelProperty(value = "订单状态")
    private String orderStatusStr;
    @ApiModelProperty(value = "商家id")
    private Long merchantId;
    @ApiModelProperty(value = "商家名称")
    private String merchantName;
    // 配送相关
    @ApiModelProperty(value = "配送方式枚举 50 到店自提 其他 其他方式 ")
    private String orderDeliveryMethodId;
    @ApiModelProperty(value = "配送方式")
    private String orderDeliveryMethod;
    @ApiModelProperty(value = "运费")
    private BigDecimal orderDeliveryFee;
    @ApiModelProperty(value = "用户备注")
    private String orderRemarkUser;
    @ApiModelProperty(value = "商家给用户的备注 remarkMerchant2user")
    private String orderRemarkReply;
    @ApiModelProperty(value = "赠送用户积分")
    private BigDecimal orderGivePoints;
    // 发票相关
    @ApiModelProperty(value = "发票ID (发票是子单纬度的)")
    private Long invoiceId;                 // 发票ID (发票是子单纬度的)
    @ApiModelProperty(value = "发票类型：1：普通发票 ；2 ：增值税发票")
    private Integer invoiceType;                     // 发票类型：1：普通发票 ；2 ：增值税发票
    @ApiModelProperty(value = "发票抬头类型：1：个人；2：公司")
    private Integer invoiceTitleType;
    @ApiModelProperty(value = "发票抬头内容，类型为1，值默认填写个人。")
    private String invoiceTitleContent;  // 发票抬头内容，类型为1，值默认填写个人。
    @ApiModelProperty(value = "pdf文件下载路径")
    private String invoicePdfUrl;            // pdf文件下载路径
    @ApiModelProperty(value = "发票种类：1:电子发票;2:纸质发票")
    private Integer invoiceMode; // 发票种类
    @ApiModelProperty(value = "单位名称")
    private String invoiceUnitName;                 // 单位名称
    // 取消相关
    @ApiModelProperty(value = "取消操作人类型 0用户取消 1超时未支付 2客服取消")
    private Integer orderCanceOperateType;
    @ApiModelProperty(value = "取消操作类型内容")
    private String orderCanceOperateTypeContext;
    @ApiModelProperty(value = "取消原因ID")
    private Integer orderCancelReasonId;
    @ApiModelProperty(value = "取消原因")
    private String orderCancelReasonStr;
    @ApiModelProperty(value = "订单取消用户备注")
    private String orderCsCancelReason;                      //订单取消用户备注
    @ApiModelProperty(value = "取消时间")
    private String orderCancelDateStr;
    @ApiModelProperty(value = "订单行项目")
    private List<OrderDetailSoItemDTO> items;
    @ApiModelProperty(value = "订单组合商品行项目")
    private List<OrderDetailSoItemRelationDTO> itemRelations;
    @ApiModelProperty(value = "订单包裹列表")
    private List<OrderDetailPackageDTO> packageList;
    @ApiModelProperty(value = "店铺名称")
    private String storeName;
    /**
     * orderAmount and paymentAmount are separate BigDecimals; neither is computed from the other,
     * from the delivery fee or from the items here.
     */
    private BigDecimal orderAmount;
    @ApiModelProperty(value = "订单总金额")
    private BigDecimal paymentAmount;

    /**
     * The Date and the preformatted orderCreateTimeStr are kept apart, so setting one leaves the
     * other unchanged.
     */
    private Date orderCreateTime;
    private String orderCreateTimeStr;
    private String orderPaymentTimeStr;
    private String shipTimeStr;
    private String receiveTimeStr;
    private String orderCompleteDateStr;
    private String sysSource;
    public String orderChannel;
    @ApiModelProperty(value = "支付方式")
    private String orderPaymentTypeStr;

    private Long storeId;
    @ApiModelProperty(value = "服务码")
    private String serviceCode;
    /**
     * Fallback source for getServiceDate, getServiceTimeStart and getServiceTimeEnd, which parse
     * it on each call when their own field is empty.
     */
    @ApiModelProperty(value = "服务日期时间 (json : {\"serviceDate\": \"\", \"serviceTimeStart\": \"\", \"serviceTime" +
            "End\"：\"\"})")
    private String serviceDateTime; // json : {"serviceDate": "", "serviceTimeStart": "", "serviceTimeEnd"：""}
    /**
     * When non-empty, this field wins over the serviceDate key inside serviceDateTime.
     */
    @ApiModelProperty(value = "服务日期 yyyy-MM-dd")
    private String serviceDate;     // yyyy-MM-dd
    @ApiModelProperty(value = "服务时间起 HH:mm:ss")
    private String serviceTimeStart;// HH:mm:ss
    @ApiModelProperty(value = "服务时间止 HH:mm:ss")
    private String serviceTimeEnd;  // HH:mm:ss
    /**
     * The five extension fields are opaque strings passed through unchanged; this class gives them
     * no meaning.
     */
    @ApiModelProperty(value = "扩展字段1")
    private String extField1;
    @ApiModelProperty(value = "扩展字段2")
    private String extField2;
    @ApiModelProperty(value = "扩展字段3")
    private String extField3;
    @ApiModelProperty(value = "扩展字段4")
    private String extField4;
    @ApiModelProperty(value = "扩展字段5")
    private String extField5;

    public String getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(String orderChannel) {
        this.orderChannel = orderChannel;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getOrderPaymentTypeStr() {
        return orderPaymentTypeStr;
    }

    public void setOrderPaymentTypeStr(String orderPaymentTypeStr) {
        this.orderPaymentTypeStr = orderPaymentTypeStr;
    }

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderCreateTimeStr() {
        return orderCreateTimeStr;
    }

    public void setOrderCreateTimeStr(String orderCreateTimeStr) {
        this.orderCreateTimeStr = orderCreateTimeStr;
    }

    public String getOrderPaymentTimeStr() {
        return orderPaymentTimeStr;
    }

    public void setOrderPaymentTimeStr(String orderPaymentTimeStr) {
        this.orderPaymentTimeStr = orderPaymentTimeStr;
    }

    public String getShipTimeStr() {
        return shipTimeStr;
    }

    public void setShipTimeStr(String shipTimeStr) {
        this.shipTimeStr = shipTimeStr;
    }

    public String getReceiveTimeStr() {
        return receiveTimeStr;
    }

    public void setReceiveTimeStr(String receiveTimeStr) {
        this.receiveTimeStr = receiveTimeStr;
    }

    public String getOrderCompleteDateStr() {
        return orderCompleteDateStr;
    }

    public void setOrderCompleteDateStr(String orderCompleteDateStr) {
        this.orderCompleteDateStr = orderCompleteDateStr;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * Returns the raw code; the interface requires this accessor, so removing it or changing its
     * type breaks the class's contract with IHaveOrderStatus.
     */
    @Override
    public Integer getOrderStatus() {
        return orderStatus;
    }

    @Override
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    @Override
    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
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

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public String getOrderDeliveryMethod() {
        return orderDeliveryMethod;
    }

    public void setOrderDeliveryMethod(String orderDeliveryMethod) {
        this.orderDeliveryMethod = orderDeliveryMethod;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getOrderRemarkUser() {
        return orderRemarkUser;
    }

    public void setOrderRemarkUser(String orderRemarkUser) {
        this.orderRemarkUser = orderRemarkUser;
    }

    public String getOrderRemarkReply() {
        return orderRemarkReply;
    }

    public void setOrderRemarkReply(String orderRemarkReply) {
        this.orderRemarkReply = orderRemarkReply;
    }

    public BigDecimal getOrderGivePoints() {
        return orderGivePoints;
    }

    public void setOrderGivePoints(BigDecimal orderGivePoints) {
        this.orderGivePoints = orderGivePoints;
    }

    public Long getInvoiceId() {
        return invoiceId;
    }

    public void setInvoiceId(Long invoiceId) {
        this.invoiceId = invoiceId;
    }

    public Integer getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(Integer invoiceType) {
        this.invoiceType = invoiceType;
    }

    public Integer getInvoiceTitleType() {
        return invoiceTitleType;
    }

    public void setInvoiceTitleType(Integer invoiceTitleType) {
        this.invoiceTitleType = invoiceTitleType;
    }

    public String getInvoiceTitleContent() {
        return invoiceTitleContent;
    }

    public void setInvoiceTitleContent(String invoiceTitleContent) {
        this.invoiceTitleContent = invoiceTitleContent;
    }

    public String getInvoicePdfUrl() {
        return invoicePdfUrl;
    }

    public void setInvoicePdfUrl(String invoicePdfUrl) {
        this.invoicePdfUrl = invoicePdfUrl;
    }

    public Integer getInvoiceMode() {
        return invoiceMode;
    }

    public void setInvoiceMode(Integer invoiceMode) {
        this.invoiceMode = invoiceMode;
    }

    public String getInvoiceUnitName() {
        return invoiceUnitName;
    }

    public void setInvoiceUnitName(String invoiceUnitName) {
        this.invoiceUnitName = invoiceUnitName;
    }

    public Integer getOrderCanceOperateType() {
        return orderCanceOperateType;
    }

    public void setOrderCanceOperateType(Integer orderCanceOperateType) {
        this.orderCanceOperateType = orderCanceOperateType;
    }

    public String getOrderCanceOperateTypeContext() {
        return orderCanceOperateTypeContext;
    }

    public void setOrderCanceOperateTypeContext(String orderCanceOperateTypeContext) {
        this.orderCanceOperateTypeContext = orderCanceOperateTypeContext;
    }

    public Integer getOrderCancelReasonId() {
        return orderCancelReasonId;
    }

    public void setOrderCancelReasonId(Integer orderCancelReasonId) {
        this.orderCancelReasonId = orderCancelReasonId;
    }

    public String getOrderCancelReasonStr() {
        return orderCancelReasonStr;
    }

    public void setOrderCancelReasonStr(String orderCancelReasonStr) {
        this.orderCancelReasonStr = orderCancelReasonStr;
    }

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    public String getOrderCancelDateStr() {
        return orderCancelDateStr;
    }

    public void setOrderCancelDateStr(String orderCancelDateStr) {
        this.orderCancelDateStr = orderCancelDateStr;
    }

    public List<OrderDetailSoItemDTO> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later additions or removals through that reference show
     * up in getItems.
     */
    public void setItems(List<OrderDetailSoItemDTO> items) {
        this.items = items;
    }

    /**
     * May return null when no package list was set; callers iterating it must check.
     */
    public List<OrderDetailPackageDTO> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<OrderDetailPackageDTO> packageList) {
        this.packageList = packageList;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    /**
     * Resolution order: the serviceDate field if it is non-null and non-empty, else the
     * "serviceDate" key of serviceDateTime, else null. StringUtils.isNotEmpty treats "" as unset
     * but keeps " ", so a single space is returned as is.
     */
    public String getServiceDate() {
        if (StringUtils.isNotEmpty(serviceDate)) {
            return serviceDate;
        }

        if (StringUtils.isNotEmpty(serviceDateTime)) {
            // The JSON is parsed anew on every call, nothing is cached. A missing key yields null.
            // A value fastjson reads as a non-string, such as a bare number, makes the cast throw
            // ClassCastException, and text that is not a JSON object makes parseObject throw.
            return (String) JSON.parseObject(this.serviceDateTime).get("serviceDate");
        }

        return null;
    }

    /**
     * Setting null or "" here lets getServiceDate fall back to serviceDateTime again rather than
     * returning the stored value.
     */
    public void setServiceDate(String serviceDate) {
        this.serviceDate = serviceDate;
    }

    /**
     * Same order as getServiceDate. With serviceTimeStart "" and serviceDateTime
     * {"serviceTimeStart":"09:00:00"}, the first check fails, the second parses the JSON, and the
     * call returns "09:00:00".
     */
    public String getServiceTimeStart() {
        if (StringUtils.isNotEmpty(serviceTimeStart)) {
            return serviceTimeStart;
        }

        if (StringUtils.isNotEmpty(serviceDateTime)) {
            // Same cast as in getServiceDate, so a non-string value under "serviceTimeStart"
            // throws rather than being converted.
            return (String) JSON.parseObject(this.serviceDateTime).get("serviceTimeStart");
        }

        return null;
    }

    public void setServiceTimeStart(String serviceTimeStart) {
        this.serviceTimeStart = serviceTimeStart;
    }

    /**
     * Same fallback as the other two service getters, reading the "serviceTimeEnd" key. If
     * serviceTimeEnd and serviceDateTime are both null or empty, it returns null.
     */
    public String getServiceTimeEnd() {
        if (StringUtils.isNotEmpty(serviceTimeEnd)) {
            return serviceTimeEnd;
        }

        if (StringUtils.isNotEmpty(serviceDateTime)) {
            return (String) JSON.parseObject(this.serviceDateTime).get("serviceTimeEnd");
        }

        return null;
    }

    /**
     * Returns the stored JSON text unparsed; the field-first override used by the three service
     * getters is not applied here.
     */
    public String getServiceDateTime() {
        return serviceDateTime;
    }

    /**
     * Replacing this text changes what the three service getters return only for the parts whose
     * own fields are still empty.
     */
    public void setServiceDateTime(String serviceDateTime) {
        this.serviceDateTime = serviceDateTime;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField3() {
        return extField3;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * Pairs with getServiceTimeEnd; a non-empty value stored here hides the "serviceTimeEnd" key
     * of serviceDateTime.
     */
    public void setServiceTimeEnd(String serviceTimeEnd) {
        this.serviceTimeEnd = serviceTimeEnd;
    }

    public List<OrderDetailSoItemRelationDTO> getItemRelations() {
        return itemRelations;
    }

    /**
     * Stored by reference like the other lists; null stays null and getItemRelations then returns
     * null.
     */
    public void setItemRelations(List<OrderDetailSoItemRelationDTO> itemRelations) {
        this.itemRelations = itemRelations;
    }
}
