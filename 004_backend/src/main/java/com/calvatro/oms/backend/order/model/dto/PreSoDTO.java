/*
 * Holds one channel order as a mutable bean: header codes, merchant and recipient details, money
 * amounts, invoice data, timestamps, filter bounds and a list of PreSoItemDTO line items. Setters
 * only store values and never check them. The Bean Validation annotations take effect only when a
 * validator is run on an instance, such as on a validated request body. Jackson reads @JsonFormat
 * to fix the text form of some Date fields in both directions. Swagger reads @ApiModel and
 * @ApiModelProperty only to describe the model. No field depends on another, so setters may be
 * called in any order.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Every field is private and reached only through a plain getter/setter pair. Jackson and the
 * validator therefore work through these accessors or the fields, and renaming an accessor changes
 * the JSON property name.
 */
@ApiModel("渠道订单DTO")
public class PreSoDTO implements IEntity {
    @ApiModelProperty()
    private Long id;

    @NotNull
    @NotEmpty
    @Size(min = 1, max = 100)
    @ApiModelProperty(value = "渠道订单号", notes = "最大长度：100")
    private String outOrderCode;

    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "订单号", notes = "最大长度：20")
    private String orderCode;

    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "商家编码", notes = "最大长度：20")
    private String merchantCode;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商家名称", notes = "最大长度：50")
    private String merchantName;

    @Size(min = 0, max = 400)
    @ApiModelProperty(value = "商家地址", notes = "最大长度：400")
    private String merchantAddress;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商家电话", notes = "最大长度：50")
    private String merchantPhone;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "渠道店铺ID", notes = "最大长度：50")
    private String storeId;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "渠道店铺code", notes = "最大长度：50")
    private String storeCode;

    @Size(min = 0, max = 400)
    @ApiModelProperty(value = "收货人地址", notes = "最大长度：400")
    private String recipientAddress;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人电话", notes = "最大长度：50")
    private String recipientPhone;

    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "收货人手机，即good_receiver_mobile", notes = "最大长度：20")
    private String recipientMobile;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人名称", notes = "最大长度：50")
    private String recipientName;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人城市，即good_receiver_city", notes = "最大长度：50")
    private String recipientCity;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人地区，即good_receiver_area", notes = "最大长度：50")
    private String recipientArea;

    /**
     * Neither this field nor any other BigDecimal amount carries a constraint annotation. The
     * length in notes appears only in the API description, and the validator checks neither scale
     * nor sign. Null, negative and high-precision values all pass validation and are stored as
     * given.
     */
    @ApiModelProperty(value = "配送费", notes = "最大长度：18")
    private BigDecimal orderDeliveryFee;

    @ApiModelProperty(value = "订单总金额", notes = "最大长度：18")
    private BigDecimal totalAmount;

    @ApiModelProperty(value = "订单商品销售价总金额", notes = "最大长度：18")
    private BigDecimal productAmount;

    @ApiModelProperty(value = "订单已优惠金额", notes = "最大长度：18")
    private BigDecimal orderPromotionDiscount;

    @ApiModelProperty(value = "用户积分支付金额", notes = "最大长度：18")
    private BigDecimal orderUsedPoints;

    @ApiModelProperty(value = "包装金额", notes = "最大长度：18")
    private BigDecimal orderPackagingFee;

    @ApiModelProperty(value = "结算金额", notes = "最大长度：18")
    private BigDecimal settleAmount;

    @ApiModelProperty(value = "实际扣款金额", notes = "最大长度：18")
    private BigDecimal orderPaymentConfirmAmount;

    @ApiModelProperty(value = "原价", notes = "最大长度：18")
    private BigDecimal price;

    @Size(min = 0, max = 200)
    @ApiModelProperty(value = "备注", notes = "最大长度：200")
    private String note;

    @Size(min = 0, max = 200)
    @ApiModelProperty(value = "商家备注", notes = "最大长度：200")
    private String merchantNote;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "配送人电话", notes = "最大长度：50")
    private String shipperPhone;

    /**
     * Jackson writes and parses this Date with pattern yyyy-MM-dd HH:mm:ss in zone GMT+8. An
     * instant at 00:00:00 UTC is rendered with time 08:00:00. Input text without seconds, or in
     * another layout, fails to deserialize instead of falling back to a default.
     */
    @ApiModelProperty("异常发生时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date errorTime;

    /**
     * This field uses the same pattern and zone as errorTime. It forms a pair with errorTimeEnd,
     * and each bound is set independently. Nothing here checks that the start is not after the
     * end, or that either bound is present.
     */
    @ApiModelProperty("异常发生时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date errorTimeStart;

    @ApiModelProperty("异常发生时间")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date errorTimeEnd;

    /**
     * The error detail is limited to 2500 characters as counted by String.length(). A
     * 2501-character remark fails validation, and null passes.
     */
    @Size(min = 0, max = 2500)
    @ApiModelProperty("异常原因详情")
    private String errorRemark;

    @ApiModelProperty("处理时间")
    private Date handleTime;

    /**
     * Status and the other Integer flags are boxed, so an absent JSON property leaves them null
     * rather than 0. Any caller that unboxes them must handle null.
     */
    @ApiModelProperty(value = "订单状态", notes = "最大长度：10")
    private Integer orderStatus;

    @ApiModelProperty(value = "是否开发票", notes = "最大长度：10")
    private Integer isNeedInvoice;

    @Size(min = 0, max = 400)
    @ApiModelProperty(value = "发票抬头", notes = "最大长度：400")
    private String invoiceTitle;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "税号", notes = "最大长度：50")
    private String taxNumber;

    @ApiModelProperty(value = "创建时间", notes = "最大长度：19")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTime;

    /**
     * This field and createTimeEnd share createTime's pattern and GMT+8 zone. Each bound is
     * independent, and a null bound is allowed.
     */
    @ApiModelProperty(value = "创建时间", notes = "最大长度：19")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTimeStart;

    @ApiModelProperty(value = "创建时间", notes = "最大长度：19")
    @JsonFormat(locale = "zh", timezone = "GMT+8", pattern = "yyyy-MM-dd HH:mm:ss")
    private Date createTimeEnd;

    @ApiModelProperty(value = "更新时间", notes = "最大长度：19")
    private Date updateTime;

    @ApiModelProperty(value = "预计交货时间", notes = "最大长度：19")
    private Date deliveryTime;

    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "配送方式", notes = "最大长度：20")
    private String orderDeliveryMethodId;

    @ApiModelProperty(value = "支付类型", notes = "最大长度：10")
    private Integer orderPaymentType;

    @Size(min = 0, max = 30)
    @ApiModelProperty(value = "支付方式（不分隔单值）", notes = "最大长度：30")
    private String orderPaymentTwoType;

    @ApiModelProperty(value = "取货类型", notes = "最大长度：10")
    private Integer pickType;

    /**
     * Latitude and longitude have no range constraint. Any BigDecimal, including null or a value
     * outside geographic range, is accepted and stored.
     */
    @ApiModelProperty(value = "地址纬度", notes = "最大长度：10")
    private BigDecimal latitude;

    @ApiModelProperty(value = "地址经度", notes = "最大长度：10")
    private BigDecimal longitude;

    @ApiModelProperty(value = "门店流水号", notes = "最大长度：100")
    private String daySeq;

    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "来源系统：饿了么-ELE；", notes = "最大长度：20")
    private String sysSource;

    /**
     * The cap is 65535 characters counted by String.length(), not bytes. A string of 70,000
     * characters fails, while 65535 multi-byte characters pass even though their encoded size is
     * larger.
     */
    @Size(min = 0, max = 65535)
    @ApiModelProperty(value = "扩展信息", notes = "最大长度：65535")
    private String extInfo;

    private List<PreSoItemDTO> items;

    @Digits(integer = 20, fraction = 0)
    @ApiModelProperty(value = "第三方授权ID", notes = "最大长度：20")
    private Long applicationAuthId;

    /**
     * This field and companyId have no Swagger or validation annotation. They are read and written
     * only through their accessors, with null allowed.
     */
    private Integer isHandled;

    private Long companyId;

    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人地区，即good_receiver_province", notes = "最大长度：50")
    private String recipientProvince;

    @ApiModelProperty(value = "订单支付时间")
    private Date orderPaymentConfirmDate;

    @ApiModelProperty(value = "省编码")
    private String provinceCode;

    @ApiModelProperty(value = "城市编码")
    private String cityCode;

    @ApiModelProperty(value = "区域编码")
    private String areaCode;

    /**
     * Per its description, 0 means not pushed and 1 means pushed. The field is a boxed Integer
     * with no constraint, so null and any other integer are also accepted.
     */
    @ApiModelProperty("已发货状态是否推送 0未推送 1已推送")
    private Integer isDeliveryPush;

    /**
     * This getter and every accessor below return or assign the field directly. None of them
     * validates, trims, converts or copies, so a value set here bypasses the field's constraints
     * until a validator is run.
     */
    public Integer getIsHandled() {
        return isHandled;
    }

    public void setIsHandled(Integer isHandled) {
        this.isHandled = isHandled;
    }

    public Long getApplicationAuthId() {
        return applicationAuthId;
    }

    public void setApplicationAuthId(Long applicationAuthId) {
        this.applicationAuthId = applicationAuthId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setOutOrderCode(String channelOrderCode) {
        this.outOrderCode = channelOrderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantAddress(String merchantAddress) {
        this.merchantAddress = merchantAddress;
    }

    public String getMerchantAddress() {
        return merchantAddress;
    }

    public void setMerchantPhone(String merchantPhone) {
        this.merchantPhone = merchantPhone;
    }

    public String getMerchantPhone() {
        return merchantPhone;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreCode() {
        return storeCode;
    }

    public void setStoreCode(String storeCode) {
        this.storeCode = storeCode;
    }

    public void setRecipientAddress(String recipientAddress) {
        this.recipientAddress = recipientAddress;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public void setRecipientPhone(String recipientPhone) {
        this.recipientPhone = recipientPhone;
    }

    public String getRecipientPhone() {
        return recipientPhone;
    }

    public void setRecipientMobile(String recipientMobile) {
        this.recipientMobile = recipientMobile;
    }

    public String getRecipientMobile() {
        return recipientMobile;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public void setRecipientCity(String recipientCity) {
        this.recipientCity = recipientCity;
    }

    public String getRecipientCity() {
        return recipientCity;
    }

    public void setRecipientArea(String recipientArea) {
        this.recipientArea = recipientArea;
    }

    public String getRecipientArea() {
        return recipientArea;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderUsedPoints(BigDecimal orderUsedPoints) {
        this.orderUsedPoints = orderUsedPoints;
    }

    public BigDecimal getOrderUsedPoints() {
        return orderUsedPoints;
    }

    public void setOrderPackagingFee(BigDecimal orderPackagingFee) {
        this.orderPackagingFee = orderPackagingFee;
    }

    public BigDecimal getOrderPackagingFee() {
        return orderPackagingFee;
    }

    public void setSettleAmount(BigDecimal settleAmount) {
        this.settleAmount = settleAmount;
    }

    public BigDecimal getSettleAmount() {
        return settleAmount;
    }

    public void setOrderPaymentConfirmAmount(BigDecimal orderPaymentConfirmAmount) {
        this.orderPaymentConfirmAmount = orderPaymentConfirmAmount;
    }

    public BigDecimal getOrderPaymentConfirmAmount() {
        return orderPaymentConfirmAmount;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }


    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setIsNeedInvoice(Integer isNeedInvoice) {
        this.isNeedInvoice = isNeedInvoice;
    }

    public Integer getIsNeedInvoice() {
        return isNeedInvoice;
    }

    public void setInvoiceTitle(String invoiceTitle) {
        this.invoiceTitle = invoiceTitle;
    }

    public String getInvoiceTitle() {
        return invoiceTitle;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setDeliveryTime(Date deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Date getDeliveryTime() {
        return deliveryTime;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }


    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentTwoType(String orderPaymentTwoType) {
        this.orderPaymentTwoType = orderPaymentTwoType;
    }

    public String getOrderPaymentTwoType() {
        return orderPaymentTwoType;
    }


    public void setPickType(Integer pickType) {
        this.pickType = pickType;
    }

    public Integer getPickType() {
        return pickType;
    }

    public void setLatitude(BigDecimal latitude) {
        this.latitude = latitude;
    }

    public BigDecimal getLatitude() {
        return latitude;
    }

    public void setLongitude(BigDecimal longitude) {
        this.longitude = longitude;
    }

    public BigDecimal getLongitude() {
        return longitude;
    }

    public void setDaySeq(String daySeq) {
        this.daySeq = daySeq;
    }

    public String getDaySeq() {
        return daySeq;
    }

    /**
     * The argument is stored in sysSource unchanged. Its 20-character cap is checked only by a
     * validator.
     */
    public void setSysSource(String sourceSystem) {
        this.sysSource = sourceSystem;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }


    /**
     * This getter returns the same list instance held by the object. A caller that adds or removes
     * items through the result changes this DTO's items.
     */
    public List<PreSoItemDTO> getItems() {
        return items;
    }

    /**
     * This setter keeps a reference to the caller's list rather than a copy. Later changes to that
     * list show up here, and null is stored as null.
     */
    public void setItems(List<PreSoItemDTO> items) {
        this.items = items;
    }

    public Long getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * These compact one-line accessors behave exactly like the multi-line ones. The start and end
     * bounds are read and written independently of createTime itself.
     */
    public Date getCreateTimeStart() {return createTimeStart;}

    public void setCreateTimeStart(Date createTimeStart) {this.createTimeStart = createTimeStart;}

    public Date getCreateTimeEnd() {return createTimeEnd;}

    public void setCreateTimeEnd(Date createTimeEnd) {this.createTimeEnd = createTimeEnd;}

    /**
     * errorTime and its start and end bounds are three separate fields. Setting one never updates
     * the others.
     */
    public Date getErrorTime() {
        return errorTime;
    }

    public void setErrorTime(Date errorTime) {
        this.errorTime = errorTime;
    }

    public Date getErrorTimeStart() {
        return errorTimeStart;
    }

    public void setErrorTimeStart(Date errorTimeStart) {
        this.errorTimeStart = errorTimeStart;
    }

    public Date getErrorTimeEnd() {
        return errorTimeEnd;
    }

    public void setErrorTimeEnd(Date errorTimeEnd) {
        this.errorTimeEnd = errorTimeEnd;
    }

    public String getErrorRemark() {
        return errorRemark;
    }

    public void setErrorRemark(String errorRemark) {
        this.errorRemark = errorRemark;
    }

    public Date getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(Date handleTime) {
        this.handleTime = handleTime;
    }

    public String getRecipientProvince() {
        return recipientProvince;
    }

    public void setRecipientProvince(String recipientProvince) {
        this.recipientProvince = recipientProvince;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Integer getIsDeliveryPush() {
        return isDeliveryPush;
    }

    public void setIsDeliveryPush(Integer isDeliveryPush) {
        this.isDeliveryPush = isDeliveryPush;
    }

    /**
     * merchantNote is kept separate from note, and each has its own 200-character cap checked only
     * during validation.
     */
    public String getMerchantNote() {
        return merchantNote;
    }

    public void setMerchantNote(String merchantNote) {
        this.merchantNote = merchantNote;
    }

}
