/*
 * Holds the data of one channel order: order and channel identifiers, merchant and store details,
 * recipient contact and address, the money breakdown, invoice, payment and delivery choices, plus
 * error and handling state. Every field is private and has a getter and setter that store or
 * return the value unchanged, with no validation, defaulting or derived values, so null means only
 * that nothing was set. Related fields, such as isHandled and isHandledText or errorTime and
 * errorRemark, are written separately, and nothing here keeps them consistent. Anything else it
 * holds comes from BaseVO, which it extends.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("渠道订单VO")
public class PreSoVO extends BaseVO {

    /**
     * 渠道订单号
     */
    @ApiModelProperty(value = "渠道订单号")
    private String outOrderCode;

    /**
     * 订单号
     */
    @ApiModelProperty(value = "订单号")
    private String orderCode;

    /**
     * 商家编码
     */
    @ApiModelProperty(value = "商家编码")
    private String merchantCode;

    /**
     * 商家名称
     */
    @ApiModelProperty(value = "商家名称")
    private String merchantName;

    /**
     * 商家地址
     */
    @ApiModelProperty(value = "商家地址")
    private String merchantAddress;

    /**
     * 店铺ID
     */
    @ApiModelProperty(value = "店铺ID")
    private String storeId;

    /**
     * 店铺Code
     */
    @ApiModelProperty(value = "店铺Code")
    private String storeCode;

    /**
     * 商家电话
     */
    @ApiModelProperty(value = "商家电话")
    private String merchantPhone;

    /**
     * 收货人地址
     */
    @ApiModelProperty(value = "收货人地址")
    private String recipientAddress;

    /**
     * 收货人电话
     */
    @ApiModelProperty(value = "收货人电话")
    private String recipientPhone;

    /**
     * 收货人手机，即good_receiver_mobile
     */
    @ApiModelProperty(value = "收货人手机，即good_receiver_mobile")
    private String recipientMobile;

    /**
     * 收货人名称
     */
    @ApiModelProperty(value = "收货人名称")
    private String recipientName;

    /**
     * 收货人城市，即good_receiver_city
     */
    @ApiModelProperty(value = "收货人城市，即good_receiver_city")
    private String recipientCity;

    /**
     * 收货人地区，即good_receiver_area
     */
    @ApiModelProperty(value = "收货人地区，即good_receiver_area")
    private String recipientArea;


    /**
     * 配送费
     */
    @ApiModelProperty(value = "配送费")
    private BigDecimal orderDeliveryFee;

    /**
     * 订单总金额
     */
    @ApiModelProperty(value = "订单总金额")
    private BigDecimal totalAmount;

    /**
     * 订单商品销售价总金额
     */
    @ApiModelProperty(value = "订单商品销售价总金额")
    private BigDecimal productAmount;

    /**
     * 订单已优惠金额
     */
    @ApiModelProperty(value = "订单已优惠金额")
    private BigDecimal orderPromotionDiscount;

    /**
     * 用户积分支付金额
     */
    @ApiModelProperty(value = "用户积分支付金额")
    private BigDecimal orderUsedPoints;

    /**
     * 包装金额
     */
    @ApiModelProperty(value = "包装金额")
    private BigDecimal orderPackagingFee;

    /**
     * 结算金额
     */
    @ApiModelProperty(value = "结算金额")
    private BigDecimal settleAmount;

    /**
     * 实际扣款金额
     */
    @ApiModelProperty(value = "实际扣款金额")
    private BigDecimal orderPaymentConfirmAmount;

    /**
     * 原价
     */
    @ApiModelProperty(value = "原价")
    private BigDecimal price;


    /**
     * 备注
     */
    @ApiModelProperty(value = "备注")
    private String note;



    /**
     * 商家备注
     */
    @ApiModelProperty(value = "商家备注")
    private String merchantNote;

    /**
     * 配送人电话
     */
    @ApiModelProperty(value = "配送人电话")
    private String shipperPhone;

    /**
     * 异常发生时间
     */
    @ApiModelProperty(value = "异常发生时间")
    private Date errorTime;

    /**
     * 异常原因详情
     */
    @ApiModelProperty(value = "异常原因详情")
    private String errorRemark;

    /**
     * 处理时间
     */
    @ApiModelProperty(value = "处理时间")
    private Date handleTime;

    /**
     * 订单状态
     */
    @ApiModelProperty(value = "订单状态")
    private Integer orderStatus;

    /**
     * 是否开发票
     */
    @ApiModelProperty(value = "是否开发票")
    private Integer isNeedInvoice;

    /**
     * 发票抬头
     */
    @ApiModelProperty(value = "发票抬头")
    private String invoiceTitle;

    /**
     * 税号
     */
    @ApiModelProperty(value = "税号")
    private String taxNumber;

    /**
     * 预计交货时间
     */
    @ApiModelProperty(value = "预计交货时间")
    private Date deliveryTime;

    /**
     * 配送方式
     */
    @ApiModelProperty(value = "配送方式")
    private String orderDeliveryMethodId;

    /**
     * 支付类型
     */
    @ApiModelProperty(value = "支付类型")
    private Integer orderPaymentType;

    /**
     * 支付方式（不分隔单值）
     */
    @ApiModelProperty(value = "支付方式（不分隔单值）")
    private String orderPaymentTwoType;

    /**
     * 取货类型
     */
    @ApiModelProperty(value = "取货类型")
    private Integer pickType;

    /**
     * 地址纬度
     */
    @ApiModelProperty("地址纬度")
    private BigDecimal latitude;

    /**
     * 地址经度
     */
    @ApiModelProperty("地址经度")
    private BigDecimal longitude;

    /**
     * 门店流水号
     */
    @ApiModelProperty("门店流水号")
    private String daySeq;

    /**
     * 来源系统：饿了么-ELE；
     */
    @ApiModelProperty(value = "来源系统：饿了么-ELE；")
    private String sysSource;


    /**
     * 扩展信息
     */
    @ApiModelProperty("扩展信息")
    private String extInfo;

    /**
     * 第三方授权ID
     */
    @ApiModelProperty(value = "第三方授权ID", notes = "最大长度：20")
    private Long applicationAuthId;

    /**
     * 处理状态
     */
    private Integer isHandled;

    /**
     * 处理状态文本
     */
    @Transient
    private String isHandledText;
    /**
     * 收货人地区，即good_receiver_province
     */
    @ApiModelProperty(value = "收货人地区，即good_receiver_province", notes = "最大长度：50")
    private String recipientProvince;

    /**
     * This field and the next two have only a Swagger description and no Javadoc. Like every Date
     * in this class, orderPaymentConfirmDate keeps the very object the caller passed, so changing
     * that Date later also changes what the getter returns.
     */
    @ApiModelProperty(value = "订单支付时间")
    private Date orderPaymentConfirmDate;

    /**
     * matchInfo is held as a free-form String; this class neither parses it nor relates it to any
     * other field.
     */
    @ApiModelProperty(value = "匹配信息")
    private String matchInfo;

    /**
     * The description lists 0 and 1, but the setter accepts any Integer, including null or other
     * numbers. Unboxing a null into an int throws NullPointerException, so callers should check
     * for null before comparing with 0 or 1.
     */
    @ApiModelProperty(value = "已发货状态是否推送 0未推送 1已推送")
    private Integer isDeliveryPush;



    public Integer getIsHandled() {
        return isHandled;
    }

    /**
     * Setting isHandled leaves isHandledText untouched, so a caller that shows the text must set
     * both, or the text keeps its old value or stays null.
     */
    public void setIsHandled(Integer isHandled) {
        this.isHandled = isHandled;
    }

    /**
     * applicationAuthId is a Long, so a missing id is null rather than 0, and unboxing it without
     * a null check throws NullPointerException.
     */
    public Long getApplicationAuthId() {
        return applicationAuthId;
    }

    public void setApplicationAuthId(Long applicationAuthId) {
        this.applicationAuthId = applicationAuthId;
    }

    /**
     * The parameter is named channelOrderCode, but the value is stored in outOrderCode, the field
     * that getOutOrderCode returns.
     */
    public void setOutOrderCode(String channelOrderCode) {
        this.outOrderCode = channelOrderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    /**
     * orderCode and outOrderCode are separate fields; neither setter fills the other, so code that
     * needs both must set each one.
     */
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

    /**
     * storeId and storeCode are independent Strings; nothing here derives one from the other or
     * checks that they match.
     */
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

    /**
     * recipientMobile is separate from recipientPhone; each setter writes only its own field, so a
     * caller holding a single number must choose which field to fill.
     */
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

    /**
     * BigDecimal is immutable, so storing the caller's reference directly means the amount cannot
     * be altered afterwards through that reference, unlike the Date fields.
     */
    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    /**
     * totalAmount is stored as given and is not recomputed from productAmount, orderDeliveryFee,
     * orderPackagingFee or orderPromotionDiscount, so any sum among these amounts is up to the
     * code that fills this object.
     */
    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    /**
     * Compare amounts with compareTo, not equals. BigDecimal.equals also compares scale, so 12.5
     * and 12.50 are unequal under equals, while compareTo returns 0 for them.
     */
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

    /**
     * isNeedInvoice is an Integer flag that does not govern invoiceTitle or taxNumber. Those two
     * may be filled while the flag says no invoice, or be null while it says yes.
     */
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

    /**
     * orderPaymentTwoType is a String while orderPaymentType is an Integer; the two are stored
     * independently and neither setter converts or checks the other.
     */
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

    /**
     * Latitude and longitude are BigDecimal with no range check, so a latitude outside -90 to 90
     * or a longitude outside -180 to 180 is kept as given.
     */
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

    /**
     * daySeq is a String, so a value such as "007" keeps its leading zeros instead of becoming 7.
     */
    public void setDaySeq(String daySeq) {
        this.daySeq = daySeq;
    }

    public String getDaySeq() {
        return daySeq;
    }

    /**
     * The parameter is named sourceSystem but is stored in sysSource. The field comment names ELE
     * as one source, yet any String, including null, is accepted.
     */
    public void setSysSource(String sourceSystem) {
        this.sysSource = sourceSystem;
    }

    public String getSysSource() {
        return sysSource;
    }

    /**
     * extInfo is one opaque String; this class does not parse or validate what it contains.
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public Date getErrorTime() {
        return errorTime;
    }

    /**
     * errorTime and errorRemark are set separately; setting one leaves the other as it was,
     * including null.
     */
    public void setErrorTime(Date errorTime) {
        this.errorTime = errorTime;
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

    /**
     * recipientProvince, recipientCity and recipientArea are stored independently, and nothing
     * checks that a city lies in its province or an area in its city.
     */
    public void setRecipientProvince(String recipientProvince) {
        this.recipientProvince = recipientProvince;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public String getIsHandledText() {
        return isHandledText;
    }

    public void setIsHandledText(String isHandledText) {
        this.isHandledText = isHandledText;
    }

    public String getMatchInfo() {
        return matchInfo;
    }

    public void setMatchInfo(String matchInfo) {
        this.matchInfo = matchInfo;
    }

    public Integer getIsDeliveryPush() {
        return isDeliveryPush;
    }

    public void setIsDeliveryPush(Integer isDeliveryPush) {
        this.isDeliveryPush = isDeliveryPush;
    }

    /**
     * merchantNote is distinct from note; each has its own accessor pair, and neither getter falls
     * back to the other when its field is null.
     */
    public String getMerchantNote() {
        return merchantNote;
    }

    public void setMerchantNote(String merchantNote) {
        this.merchantNote = merchantNote;
    }
}
