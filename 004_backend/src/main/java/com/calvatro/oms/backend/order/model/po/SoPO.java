/*
 * Holds one sales order as a mutable bean: order codes and a parent link, buyer, merchant, store
 * and customer data, BigDecimal amounts and fees, currency, Integer status codes, cancel details,
 * receiver address with region codes, pickup contacts, and third-party and sync markers. Callers
 * fill it through the setters and read it back through the getters. Apart from the tax amount,
 * every accessor passes the value straight through with no check, conversion or copy. Lombok adds
 * name constants for the fields. No field here is derived from another, so keeping related values
 * consistent is left to the code that fills the object.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.Type;
import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.oms.backend.common.model.po.ProjectExtPO;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.experimental.FieldNameConstants;

/**
 * Lombok generates a nested Fields class holding one String constant per field, so
 * SoPO.Fields.orderCode equals "orderCode". Code that names properties through these constants
 * follows a rename of the field at compile time, while code that spells the name as a literal
 * string does not, so renaming any field here means checking both kinds of caller.
 */
@FieldNameConstants
@TypeEntity
public class SoPO extends ProjectExtPO implements IEntity, Serializable {

    /**
     * Stored as given; nothing in this class checks that it names an existing order or that it
     * differs from orderCode.
     */
    private String copyOrderCode;

    /**
     * The class places no rule on this code: it may be null, empty or repeated across instances,
     * and this class does not override equals or hashCode.
     */
    private String orderCode;

    /**
     * parentOrderCode and isLeaf are set independently; the setters do not derive one from the
     * other, so a caller that sets a parent code must also decide isLeaf itself, and nothing stops
     * a row from naming its own orderCode as parent.
     */
    private String parentOrderCode;

    /**
     * Held as an Integer flag rather than a boolean, so besides whatever numbers callers store it
     * can be null when never set; unboxing that null into an int, as in int leaf = po.getIsLeaf(),
     * throws NullPointerException.
     */
    private Integer isLeaf;

    private Long userId;

    private String userName;

    private String userMobile;

    private Long merchantId;

    private Long customerId;

    private String customerName;

    private String customerType;

    /**
     * The amount fields are independent BigDecimal values with no arithmetic in this class, so
     * orderAmount is not computed from productAmount, fees, discounts or tax here. Compare them
     * with compareTo rather than equals: new BigDecimal("10.0").equals(new BigDecimal("10.00")) is
     * false because equals also compares scale, while compareTo returns 0.
     */
    private BigDecimal orderAmount;

    private BigDecimal productAmount;

    private String currency;

    private String currencyName;

    /**
     * Kept as given; no conversion between currencies happens in this class, and a rate that was
     * never set is returned as null, so callers multiplying by it must check first.
     */
    private BigDecimal currencyRate;

    private String currencySymbol;

    /**
     * The only field whose accessors replace null: both the getter and the setter below turn a
     * missing tax into BigDecimal.ZERO.
     */
    private BigDecimal taxAmount;

    /**
     * Status, type, source and channel codes in this class are plain Integers with no enum or
     * range check; any value, including null, is accepted and returned unchanged, and the numbers
     * mean only what the callers agree on.
     */
    private Integer orderStatus;

    private Integer orderPaymentType;

    private Integer orderPaymentStatus;

    /**
     * Date fields hold the caller's object itself. The setters store the reference they receive
     * and the getters hand back the same reference, so calling setTime on a Date passed in or read
     * out changes this order's value too.
     */
    private Date orderPaymentConfirmDate;

    private BigDecimal orderDeliveryFee;

    private BigDecimal orderPaidByCoupon;

    private BigDecimal orderPromotionDiscount;

    private BigDecimal orderGivePoints;

    /**
     * orderCancelReasonId is numeric while orderCsCancelReason and defineCancelReason hold text;
     * the class does not tie them together or require any of them when orderCancelDate is set.
     */
    private Integer orderCancelReasonId;

    private Date orderCancelDate;

    private String orderCsCancelReason;

    /**
     * The property name is spelled orderCanceOperate in the field, the accessors and the generated
     * Fields constant; renaming it changes all three at once, so every caller that uses
     * getOrderCanceOperateType or the constant must change with it. Its partner
     * orderCanceOperateId is a String, not an Integer.
     */
    private Integer orderCanceOperateType;

    private String orderCanceOperateId;

    private String orderDeliveryMethodId;

    private String orderRemarkUser;

    private String orderRemarkMerchant2user;

    private String orderRemarkMerchant;

    private Integer orderSource;

    private Integer orderChannel;

    private Integer orderPromotionStatus;

    @Type("encrypt")
    private String goodReceiverAddress;

    private String goodReceiverPostcode;

    private String goodReceiverName;

    @Type("encrypt")
    private String goodReceiverMobile;

    /**
     * Region names (country, province, city, county, area) and the matching codes further down are
     * separate fields; setting a name does not update its code or the reverse, so both must be set
     * together to stay in step.
     */
    private String goodReceiverCountry;

    private String goodReceiverProvince;

    private String goodReceiverCity;

    private String goodReceiverCounty;

    private String goodReceiverArea;

    private String identityCardNumber;

    private String goodReceiverExactAddress;

    /**
     * No ordering between the time fields is checked: orderReceiveDate may be earlier than
     * orderLogisticsTime or be set without it.
     */
    private Date orderLogisticsTime;

    private Date orderReceiveDate;

    private Integer orderDeleteStatus;

    private Integer isAvailable;

    private BigDecimal orderBeforeAmount;

    private BigDecimal orderBeforeDeliveryFee;

    private String sysSource;

    private String outOrderCode;

    private Integer commentStatus;

    private String merchantName;

    private String orderRemarkCompany;

    private Date orderCompleteDate;

    private Integer orderType;

    /**
     * These codes parallel the name fields above; no lookup fills them in, so an order may carry a
     * name with a null code.
     */
    private String goodReceiverCountryCode;

    private String goodReceiverProvinceCode;

    private String goodReceiverCityCode;

    private String goodReceiverAreaCode;

    private Long storeId;

    private String storeName;

    private String orderLabel;

    private Date expectDeliverDate;

    private String cashier;

    private Date orderCreateTime;

    private String sourceCode;

    private Integer mealType;

    private String equipCode;

    private String tableName;

    /**
     * An Integer with no lower bound, so zero, negative numbers and null all pass through
     * unchanged.
     */
    private Integer mealsNum;

    private String seqNo;

    private String outSendCode;

    private String extInfo;

    private String serviceCode;

    /**
     * Unlike the Date fields, this time value is kept as text; the class never parses it, so its
     * format is whatever the caller wrote, and it cannot be compared chronologically without
     * parsing.
     */
    private String serviceDateTime;

    private String sourceOrderCode;

    private String sourceReturnCode;

    private String salesmanName;

    private Long salesmanId;

    private String pickAddress;

    private String pickMobile;

    private String pickName;

    /**
     * Store coordinates are Strings, as are goodReceiverLat and goodReceiverLng; nothing here
     * parses or range-checks them, so a value like "abc" or "200" is stored as given.
     */
    private String storeLongitude;

    private String storeLatitude;

    private String pushSource;

    private String selfPickerName;

    private String selfPickerMobile;

    private String goodReceiverStreetCode;  //街道编码

    private String goodReceiverStreetName;  //街道名称

    private String goodReceiverLat;         //收货人纬度

    private String goodReceiverLng;         //收货人经度

    @ApiModelProperty("是否处方单")
    private Integer isRx;
    @ApiModelProperty("ERP推送状态")
    private Integer erpStatus;
    @ApiModelProperty("流转状态")
    private Integer transStatus;
    @ApiModelProperty("各渠道会员标识,长度50")
    private String thirdUserId;
    @ApiModelProperty("各渠道的订单号,长度50")
    private String thirdOrderCode;
    @ApiModelProperty("相对各渠道订单来源,长度64")
    private String outOrderSource;

    /**
     * These fee fields are kept separately from orderDeliveryFee and orderBeforeDeliveryFee; no
     * setter recomputes one from another, so originalDeliveryFee 12.00 with discountDeliveryFee
     * 2.00 does not set orderDeliveryFee to 10.00.
     */
    @ApiModelProperty("运费原始金额")
    private BigDecimal originalDeliveryFee;
    @ApiModelProperty("运费优惠金额")
    private BigDecimal discountDeliveryFee;
    @ApiModelProperty("买家服务费")
    private BigDecimal serviceFee;
    @ApiModelProperty("平台佣金")
    private BigDecimal platformCommission;

    @ApiModelProperty("蚂蚁保险-产品服务编号")
    private String serProdNo;
    @ApiModelProperty("蚂蚁保险-服务单据编号")
    private String serBizNo;
    /**
     * isCancelled is kept apart from orderStatus and orderCancelDate; setting it does not change
     * them, so code that cancels an order must update each field it relies on.
     */
    private Integer isCancelled;
    private String selfPickCode;
    private String defineCancelReason;
    private Integer pickingStatus;

    private Integer mdtJd;

    /**
     * syncFlag and syncFlag2 are independent Integers, and syncTime is not stamped when either
     * flag changes.
     */
    private Integer syncFlag;

    private Integer syncFlag2;

    private Date syncTime;

    private Date acceptOrderTime;

    private Integer epidemicRegisterStatus;
    /**
     * 应付金额
     */
    private java.math.BigDecimal payAmount;

    /**
     * Nothing in this class increments or checks versionNo; the setter stores any value, null
     * included.
     */
    private Integer versionNo;

    private String channelMode;
    /**
     * 医师接诊方式
     */
    private Integer doctorServiceType;

    /**
     * The accessors from here on are plain pass-throughs: each getter returns the field as stored
     * and each setter overwrites it, with no null handling, trimming or copying, except
     * getTaxAmount and setTaxAmount further down.
     */
    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * payAmount is its own field; the getter does not derive it from orderAmount, coupons or
     * discounts, and it returns null if the value was never set.
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getPickingStatus() {
        return pickingStatus;
    }

    public void setPickingStatus(Integer pickingStatus) {
        this.pickingStatus = pickingStatus;
    }

    /**
     * Returns the stored Integer; a never-set value is null, so a check like getIsCancelled() == 1
     * throws NullPointerException on unboxing, while Integer.valueOf(1).equals(getIsCancelled())
     * returns false instead.
     */
    public Integer getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(Integer isCancelled) {
        this.isCancelled = isCancelled;
    }

    public String getDefineCancelReason() {
        return defineCancelReason;
    }

    public void setDefineCancelReason(String defineCancelReason) {
        this.defineCancelReason = defineCancelReason;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    public String getOutOrderSource() {
        return outOrderSource;
    }

    public void setOutOrderSource(String outOrderSource) {
        this.outOrderSource = outOrderSource;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    public Integer getIsRx() {
        return isRx;
    }

    public void setIsRx(Integer isRx) {
        this.isRx = isRx;
    }

    public Integer getErpStatus() {
        return erpStatus;
    }

    public void setErpStatus(Integer erpStatus) {
        this.erpStatus = erpStatus;
    }

    public Integer getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(Integer transStatus) {
        this.transStatus = transStatus;
    }

    /**
     * Returned as the raw string; a caller needing a number must parse it, and Double.parseDouble
     * throws NumberFormatException on non-numeric text.
     */
    public String getGoodReceiverLat() {
        return goodReceiverLat;
    }

    public void setGoodReceiverLat(String goodReceiverLat) {
        this.goodReceiverLat = goodReceiverLat;
    }

    public String getGoodReceiverLng() {
        return goodReceiverLng;
    }

    public void setGoodReceiverLng(String goodReceiverLng) {
        this.goodReceiverLng = goodReceiverLng;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getSyncFlag2() {
        return syncFlag2;
    }

    public void setSyncFlag2(Integer syncFlag2) {
        this.syncFlag2 = syncFlag2;
    }

    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    public String getGoodReceiverStreetCode() {
        return goodReceiverStreetCode;
    }

    public void setGoodReceiverStreetCode(String goodReceiverStreetCode) {
        this.goodReceiverStreetCode = goodReceiverStreetCode;
    }

    public String getGoodReceiverStreetName() {
        return goodReceiverStreetName;
    }

    public void setGoodReceiverStreetName(String goodReceiverStreetName) {
        this.goodReceiverStreetName = goodReceiverStreetName;
    }

    public String getSelfPickerName() {
        return selfPickerName;
    }

    public void setSelfPickerName(String selfPickerName) {
        this.selfPickerName = selfPickerName;
    }

    public String getSelfPickerMobile() {
        return selfPickerMobile;
    }

    public void setSelfPickerMobile(String selfPickerMobile) {
        this.selfPickerMobile = selfPickerMobile;
    }

    public String getGoodReceiverExactAddress() {
        return goodReceiverExactAddress;
    }

    public void setGoodReceiverExactAddress(String goodReceiverExactAddress) {
        this.goodReceiverExactAddress = goodReceiverExactAddress;
    }

    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public String getPickMobile() {
        return pickMobile;
    }

    public void setPickMobile(String pickMobile) {
        this.pickMobile = pickMobile;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getStoreLongitude() {
        return storeLongitude;
    }

    public void setStoreLongitude(String storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    public String getStoreLatitude() {
        return storeLatitude;
    }

    public void setStoreLatitude(String storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    /**
     * Returns the same Date object that was stored, so a caller that changes it, for example with
     * setTime, also changes this order's create time.
     */
    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * May return null when unset; adding to it, as in getOrderAmount().add(getTaxAmount()), throws
     * NullPointerException even though the tax side never returns null.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    /**
     * Reads never yield null: if the field is still null, for instance on a freshly constructed
     * object, the method returns BigDecimal.ZERO without storing it, so the field itself stays
     * null and code reading the field directly still sees null.
     */
    public BigDecimal getTaxAmount() {
        if (null == taxAmount) {
            return BigDecimal.ZERO;
        }
        return taxAmount;
    }

    /**
     * The null check rewrites the parameter before the assignment, so setTaxAmount(null) stores
     * BigDecimal.ZERO and a later getTaxAmount() returns 0; a non-null value such as 3.50 is
     * stored as is, keeping its scale. Without the check the getter would still cover null reads,
     * but the field would then hold null.
     */
    public void setTaxAmount(BigDecimal taxAmount) {
        if (null == taxAmount) {
            taxAmount = BigDecimal.ZERO;
        }
        this.taxAmount = taxAmount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    /**
     * Accepts any Integer without checking that the move from the current status is allowed; the
     * previous value is simply overwritten and not kept.
     */
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderPaymentStatus() {
        return orderPaymentStatus;
    }

    public void setOrderPaymentStatus(Integer orderPaymentStatus) {
        this.orderPaymentStatus = orderPaymentStatus;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public BigDecimal getOrderGivePoints() {
        return orderGivePoints;
    }

    public void setOrderGivePoints(BigDecimal orderGivePoints) {
        this.orderGivePoints = orderGivePoints;
    }

    public Integer getOrderCancelReasonId() {
        return orderCancelReasonId;
    }

    public void setOrderCancelReasonId(Integer orderCancelReasonId) {
        this.orderCancelReasonId = orderCancelReasonId;
    }

    public Date getOrderCancelDate() {
        return orderCancelDate;
    }

    public void setOrderCancelDate(Date orderCancelDate) {
        this.orderCancelDate = orderCancelDate;
    }

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    public Integer getOrderCanceOperateType() {
        return orderCanceOperateType;
    }

    public void setOrderCanceOperateType(Integer orderCanceOperateType) {
        this.orderCanceOperateType = orderCanceOperateType;
    }

    public String getOrderCanceOperateId() {
        return orderCanceOperateId;
    }

    public void setOrderCanceOperateId(String orderCanceOperateId) {
        this.orderCanceOperateId = orderCanceOperateId;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public String getOrderRemarkUser() {
        return orderRemarkUser;
    }

    public void setOrderRemarkUser(String orderRemarkUser) {
        this.orderRemarkUser = orderRemarkUser;
    }

    public String getOrderRemarkMerchant2user() {
        return orderRemarkMerchant2user;
    }

    public void setOrderRemarkMerchant2user(String orderRemarkMerchant2user) {
        this.orderRemarkMerchant2user = orderRemarkMerchant2user;
    }

    public String getOrderRemarkMerchant() {
        return orderRemarkMerchant;
    }

    public void setOrderRemarkMerchant(String orderRemarkMerchant) {
        this.orderRemarkMerchant = orderRemarkMerchant;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    public Integer getOrderPromotionStatus() {
        return orderPromotionStatus;
    }

    public void setOrderPromotionStatus(Integer orderPromotionStatus) {
        this.orderPromotionStatus = orderPromotionStatus;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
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

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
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

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    public Date getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(Date orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public Date getOrderReceiveDate() {
        return orderReceiveDate;
    }

    public void setOrderReceiveDate(Date orderReceiveDate) {
        this.orderReceiveDate = orderReceiveDate;
    }

    /**
     * orderDeleteStatus and isAvailable are separate fields, and neither setter changes the other.
     */
    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * Not kept in step with orderAmount; changing orderAmount later does not touch this value, so
     * the two can differ unless callers set both.
     */
    public BigDecimal getOrderBeforeAmount() {
        return orderBeforeAmount;
    }

    public void setOrderBeforeAmount(BigDecimal orderBeforeAmount) {
        this.orderBeforeAmount = orderBeforeAmount;
    }

    public BigDecimal getOrderBeforeDeliveryFee() {
        return orderBeforeDeliveryFee;
    }

    public void setOrderBeforeDeliveryFee(BigDecimal orderBeforeDeliveryFee) {
        this.orderBeforeDeliveryFee = orderBeforeDeliveryFee;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }
    

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getOrderRemarkCompany() {
		return orderRemarkCompany;
	}

	public void setOrderRemarkCompany(String orderRemarkCompany) {
		this.orderRemarkCompany = orderRemarkCompany;
	}

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getGoodReceiverCountryCode() {
        return goodReceiverCountryCode;
    }

    public void setGoodReceiverCountryCode(String goodReceiverCountryCode) {
        this.goodReceiverCountryCode = goodReceiverCountryCode;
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

    /**
     * A Long id that is null when no store was set. Comparing two Long values with == checks
     * identity, so two equal ids such as 128 boxed separately can compare as different; equals
     * compares the numbers.
     */
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public Date getExpectDeliverDate() {
        return expectDeliverDate;
    }

    public void setExpectDeliverDate(Date expectDeliverDate) {
        this.expectDeliverDate = expectDeliverDate;
    }

    public String getCashier() {
        return cashier;
    }

    public void setCashier(String cashier) {
        this.cashier = cashier;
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

    public Integer getMealType() {
        return mealType;
    }

    public void setMealType(Integer mealType) {
        this.mealType = mealType;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public Integer getMealsNum() {
        return mealsNum;
    }

    public void setMealsNum(Integer mealsNum) {
        this.mealsNum = mealsNum;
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

    public BigDecimal getCurrencyRate() {
        return currencyRate;
    }

    /**
     * A rate of zero or a negative number is stored like any other; nothing here checks the range.
     */
    public void setCurrencyRate(BigDecimal currencyRate) {
        this.currencyRate = currencyRate;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getOutSendCode() {
        return outSendCode;
    }

    public void setOutSendCode(String outSendCode) {
        this.outSendCode = outSendCode;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getCopyOrderCode() {
        return copyOrderCode;
    }

    public void setCopyOrderCode(String copyOrderCode) {
        this.copyOrderCode = copyOrderCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceDateTime() {
        return serviceDateTime;
    }

    public void setServiceDateTime(String serviceDateTime) {
        this.serviceDateTime = serviceDateTime;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    public String getSourceReturnCode() {
        return sourceReturnCode;
    }

    public void setSourceReturnCode(String sourceReturnCode) {
        this.sourceReturnCode = sourceReturnCode;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    /**
     * Returns a Long that may be null; assigning it to a primitive long unboxes it and throws
     * NullPointerException when no salesman was set.
     */
    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getSerProdNo() {
        return serProdNo;
    }

    public void setSerProdNo(String serProdNo) {
        this.serProdNo = serProdNo;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public void setSelfPickCode(String selfPickCode) {
        this.selfPickCode = selfPickCode;
    }

    /**
     * Returned as stored; the class gives this Integer no meaning or range.
     */
    public Integer getMdtJd() {
        return mdtJd;
    }

    public void setMdtJd(Integer mdtJd) {
        this.mdtJd = mdtJd;
    }

    public Date getAcceptOrderTime() {
        return acceptOrderTime;
    }

    public void setAcceptOrderTime(Date acceptOrderTime) {
        this.acceptOrderTime = acceptOrderTime;
    }


    /**
     * Like the other status Integers here, returns null when unset rather than a default such as
     * 0.
     */
    public Integer getEpidemicRegisterStatus() {
        return epidemicRegisterStatus;
    }

    public void setEpidemicRegisterStatus(Integer epidemicRegisterStatus) {
        this.epidemicRegisterStatus = epidemicRegisterStatus;
    }

    /**
     * Returns the stored Integer unchanged; no set of allowed service types is checked here.
     */
    public Integer getDoctorServiceType() {
        return doctorServiceType;
    }

    public void setDoctorServiceType(Integer doctorServiceType) {
        this.doctorServiceType = doctorServiceType;
    }
}
