/*
 * Abstract base holding the detail fields of one order record, for responses built on OmsResponse.
 * The type parameter R is bounded by this class itself. Each subclass shown passes its own type as
 * R and adds only a serialVersionUID, so these fields are all of the data it declares. Accessors
 * only read or write a field, with no validation, conversion or copying. Related fields, such as a
 * status code and its text, a Date and its preformatted string, or the seconds and milliseconds of
 * a countdown, are never synchronised here.
 */
package ody.soa.oms.response;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 订单详情的返回字段（同 OrderDetailDTO），{@link ody.soa.oms.OrderQueryService} 的 getOrder、getOrder2、
 * getOrderSameFront 与 listOrder 共用
 *
 * @param <R> 返回数据类自身
 */
public abstract class OrderQueryOrderDetailResponse<R extends OrderQueryOrderDetailResponse<R>> extends OmsResponse<R> {

    /**
     * When instances are serialized, this value covers only this class's own fields; each subclass
     * declares its own serialVersionUID, which is checked separately.
     */
    private static final long serialVersionUID = 1L;

    /**
     * orderStatus and orderStatusStr are separate fields, so setting the code does not update the
     * text; originalOrderStatus further below is a third value that is not tied to either here.
     */
    private Integer orderStatus;
    private String orderStatusStr;
    /**
     * The order-level amounts are independent BigDecimal fields. Nothing here computes
     * actualOrderAmount, paymentAmount or remainPaymentAmount from productAmount, discounts,
     * coupons or the delivery fee, so each holds exactly what was set. compareTo is the check for
     * numeric equality, because equals also compares scale and treats 5.0 and 5.00 as different.
     */
    private BigDecimal actualOrderAmount;
    private Integer addressStatus;
    private BigDecimal alipayCouponDiscountAmount;
    /**
     * amountShareCoupon, platformAmountShareCoupon and sellerAmountShareCoupon are three separate
     * BigDecimal fields. No code here checks that the platform and seller parts, say 3.00 and
     * 2.00, add up to a total of 5.00.
     */
    private BigDecimal amountShareCoupon;
    private BigDecimal aplipayOptimalTotalPromoAmount;
    /**
     * Boolean wrappers allow null besides true and false, so a reader can tell an unset flag from
     * false only by checking for null.
     */
    private Boolean canReorderInvoice;
    private Boolean canRequireInvoice;
    private BigDecimal change;
    private Boolean completedReturn;
    /**
     * contactInformation, mobile and goodReceiverMobile are distinct String fields with no format
     * check, so any text, an empty string included, is stored.
     */
    private String contactInformation;
    /**
     * countDownSeconds and countDownMillisecond below are two separate Long fields that nothing
     * converts between. For a 90 second countdown, the producer has to store 90 in one and 90000
     * in the other.
     */
    private Long countDownSeconds;
    private BigDecimal currentPaymentAmount;
    private BigDecimal discountAmount;
    private String distributionMode;
    /**
     * The receiver address is kept both whole, in fullGoodReceiverAddress and goodReceiverAddress,
     * and in parts such as province, city, area and street. The parts are not joined into the
     * whole or split from it here.
     */
    private String fullGoodReceiverAddress;
    private String goodReceiverAddress;
    private String goodReceiverArea;
    /**
     * Region codes are kept as Strings, so they are stored verbatim with no numeric parsing or
     * range check.
     */
    private String goodReceiverAreaCode;
    private String goodReceiverCity;
    private String goodReceiverCityCode;
    private String goodReceiverExactAddress;
    /**
     * Latitude and longitude are plain Strings. Nothing parses them or checks that they lie in
     * range, so an empty or malformed value passes through.
     */
    private String goodReceiverLatitude;
    private String goodReceiverLongitude;
    private String goodReceiverMobile;
    private String goodReceiverName;
    private String goodReceiverProvince;
    private String goodReceiverProvinceCode;
    private String goodReceiverStreetCode;
    private String goodReceiverStreetName;
    private String insuranceReimbursementDesc;
    /**
     * interviewUrl is stored as plain text; nothing here parses or validates it.
     */
    private String interviewUrl;
    /**
     * Most of the is-prefixed flags are Integer rather than boolean, so any number or null can be
     * held. Getters such as getIsInvoice give bean property names that keep the is prefix, for
     * example isInvoice.
     */
    private Integer isInvoice;
    private Integer isLeaf;
    private Integer isRx;
    private Integer isServiceStore;
    private Integer isShowButThird;
    /**
     * Unlike the neighbouring flags, isSplitReturnOrder is a String, so a reader compares text,
     * not a number.
     */
    private String isSplitReturnOrder;
    private Integer isToStore;
    private Integer isUnpackPackage;
    /**
     * itemsTotalCount is a BigDecimal, so a fractional total can be held, and it is not counted
     * from any item list here.
     */
    private BigDecimal itemsTotalCount;
    /**
     * merchantName, nickname and the other display strings are stored verbatim with no length or
     * content check.
     */
    private String merchantName;
    private String mobile;
    private String nickname;
    private String operateStatus;
    private BigDecimal orderAmount;
    /**
     * orderCanceOperateType and orderCanceOperateTypeContext are separate, as are
     * orderCancelReasonId and orderCancelReasonStr further down; no lookup fills the text from the
     * code.
     */
    private Integer orderCanceOperateType;
    private String orderCanceOperateTypeContext;
    private String orderCancelDateStr;
    private Integer orderCancelReasonId;
    private String orderCode;
    /**
     * orderCreateTime is a mutable java.util.Date, and orderCreateTimeStr holds a separate
     * preformatted value. The string is not derived from the Date, so updating one leaves the
     * other unchanged.
     */
    private Date orderCreateTime;
    private String orderCsCancelReason;
    private BigDecimal orderDeliveryFee;
    private String orderDeliveryMethodId;
    private BigDecimal orderPaidByCoupon;
    private String orderPaymentChannel;
    /**
     * Payment time exists only as a preformatted String here; its format is whatever the producer
     * wrote.
     */
    private String orderPaymentTimeStr;
    /**
     * orderPaymentType and orderPaymentTypeStr are a code and its text, set independently.
     */
    private Integer orderPaymentType;
    private String orderPaymentTypeStr;
    private BigDecimal orderPromotionDiscount;
    private Integer orderPromotionStatus;
    private BigDecimal orderReferralAmount;
    private String orderRemarkUser;
    private Integer orderSource;
    private String orderSourceCode;
    /**
     * orderSource, orderType and the other Integer codes have no constants or range checks in this
     * class.
     */
    private Integer orderType;
    private Integer originalOrderStatus;
    private BigDecimal paymentAmount;
    /**
     * pickAddress and pickMobile are independent of selfPickCode, selfPickerMobile and
     * selfPickerName; none of them is required when another is set.
     */
    private String pickAddress;
    private String pickMobile;
    private BigDecimal platformAmountShareCoupon;
    private BigDecimal platformGoodsReducedAmount;
    private String platformGoodsReducedDesc;
    /**
     * pmUsedPoints is a Long, so it holds whole numbers only, unlike the BigDecimal fields around
     * it.
     */
    private Long pmUsedPoints;
    /**
     * prescriptionId is a String identifier, unlike the Long ids such as storeId, userId and
     * returnId, so it is compared as text.
     */
    private String prescriptionId;
    private BigDecimal productAmount;
    private String pushSource;
    private BigDecimal referenceAmount;
    private BigDecimal remainPaymentAmount;
    private BigDecimal returnAmount;
    /**
     * returnId, returnStatus and returnStatusStr are independent, so a returnStatus may be present
     * with a null returnId.
     */
    private Long returnId;
    private Integer returnStatus;
    private String returnStatusStr;
    private String selfPickCode;
    private String selfPickerMobile;
    private String selfPickerName;
    private BigDecimal sellerAmountShareCoupon;
    /**
     * serverTime and serviceCompleteTime are Strings, not Dates, so no time parsing or zone
     * conversion happens in this class.
     */
    private String serverTime;
    private String serviceCompleteStr;
    private String serviceCompleteTime;
    private String statusDescribe;
    /**
     * storeId is a Long, while storeLatitude and storeLongitude are Strings like the receiver
     * coordinates and are not parsed.
     */
    private Long storeId;
    private String storeLatitude;
    private String storeLongitude;
    /**
     * syncFlag and syncTime are set separately, so the flag can be set while the time stays null.
     */
    private Integer syncFlag;
    private Date syncTime;
    private String sysSource;
    /**
     * tableNo is text, so its values are not numerically ordered or checked.
     */
    private String tableNo;
    /**
     * taxAmount, thirdFreightReducedAmount and thirdPaymentAmount are independent BigDecimal
     * values, not computed from other amounts.
     */
    private BigDecimal taxAmount;
    private BigDecimal thirdFreightReducedAmount;
    private BigDecimal thirdPaymentAmount;
    /**
     * toast is a free-text String carried with the order data; this class does not build or alter
     * it.
     */
    private String toast;
    /**
     * updateTime is a mutable Date stored by reference, like orderCreateTime and syncTime.
     */
    private Date updateTime;
    /**
     * userId is a Long wrapper: it is null when unset, and two Long objects compared with == are
     * compared by reference, so equals is the value check.
     */
    private Long userId;
    private String countDownEndTimeStr;
    private Long countDownMillisecond;
    /**
     * countDownType and countDownTypeStr form another code-and-text pair that only the producer
     * keeps aligned.
     */
    private Integer countDownType;
    private String countDownTypeStr;
    /**
     * firstPaymentAmount and originalPaymentAmount are not derived from paymentAmount or
     * currentPaymentAmount; all four are set on their own.
     */
    private BigDecimal firstPaymentAmount;
    private String orderCancelReasonStr;
    private BigDecimal originalPaymentAmount;
    /**
     * The trailing Str fields hold preformatted times as text, and this class produces none of
     * them from a Date field.
     */
    private String orderCompleteDateStr;
    private String orderCreateTimeStr;
    private String receiveTimeStr;
    private String shipTimeStr;

    /**
     * May return null when unset; switch (detail.getOrderStatus()) unboxes the value and then
     * throws NullPointerException.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderStatusStr() {
        return orderStatusStr;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    /**
     * Returns the stored reference, and a null means the amount was never set. BigDecimal is
     * immutable, so the caller cannot change the amount through it.
     */
    public BigDecimal getActualOrderAmount() {
        return actualOrderAmount;
    }

    public void setActualOrderAmount(BigDecimal actualOrderAmount) {
        this.actualOrderAmount = actualOrderAmount;
    }

    public Integer getAddressStatus() {
        return addressStatus;
    }

    public void setAddressStatus(Integer addressStatus) {
        this.addressStatus = addressStatus;
    }

    public BigDecimal getAlipayCouponDiscountAmount() {
        return alipayCouponDiscountAmount;
    }

    public void setAlipayCouponDiscountAmount(BigDecimal alipayCouponDiscountAmount) {
        this.alipayCouponDiscountAmount = alipayCouponDiscountAmount;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAplipayOptimalTotalPromoAmount() {
        return aplipayOptimalTotalPromoAmount;
    }

    public void setAplipayOptimalTotalPromoAmount(BigDecimal aplipayOptimalTotalPromoAmount) {
        this.aplipayOptimalTotalPromoAmount = aplipayOptimalTotalPromoAmount;
    }

    /**
     * Returns null when unset, so if (detail.getCanReorderInvoice()) throws NullPointerException
     * in that case; Boolean.TRUE.equals on the result treats null as false.
     */
    public Boolean getCanReorderInvoice() {
        return canReorderInvoice;
    }

    public void setCanReorderInvoice(Boolean canReorderInvoice) {
        this.canReorderInvoice = canReorderInvoice;
    }

    public Boolean getCanRequireInvoice() {
        return canRequireInvoice;
    }

    public void setCanRequireInvoice(Boolean canRequireInvoice) {
        this.canRequireInvoice = canRequireInvoice;
    }

    /**
     * The bean property for this getter is change; the value is a plain BigDecimal, not derived
     * from paymentAmount.
     */
    public BigDecimal getChange() {
        return change;
    }

    public void setChange(BigDecimal change) {
        this.change = change;
    }

    public Boolean getCompletedReturn() {
        return completedReturn;
    }

    public void setCompletedReturn(Boolean completedReturn) {
        this.completedReturn = completedReturn;
    }

    public String getContactInformation() {
        return contactInformation;
    }

    public void setContactInformation(String contactInformation) {
        this.contactInformation = contactInformation;
    }

    /**
     * Unboxing a null result, as in long s = detail.getCountDownSeconds(), throws
     * NullPointerException.
     */
    public Long getCountDownSeconds() {
        return countDownSeconds;
    }

    public void setCountDownSeconds(Long countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    public BigDecimal getCurrentPaymentAmount() {
        return currentPaymentAmount;
    }

    public void setCurrentPaymentAmount(BigDecimal currentPaymentAmount) {
        this.currentPaymentAmount = currentPaymentAmount;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public String getDistributionMode() {
        return distributionMode;
    }

    public void setDistributionMode(String distributionMode) {
        this.distributionMode = distributionMode;
    }

    /**
     * Returns the whole-address string as set; it is not rebuilt from the province, city and
     * street parts when those change.
     */
    public String getFullGoodReceiverAddress() {
        return fullGoodReceiverAddress;
    }

    public void setFullGoodReceiverAddress(String fullGoodReceiverAddress) {
        this.fullGoodReceiverAddress = fullGoodReceiverAddress;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverExactAddress() {
        return goodReceiverExactAddress;
    }

    public void setGoodReceiverExactAddress(String goodReceiverExactAddress) {
        this.goodReceiverExactAddress = goodReceiverExactAddress;
    }

    /**
     * Double.parseDouble throws on both null and malformed text, so a caller converting this value
     * handles those cases itself.
     */
    public String getGoodReceiverLatitude() {
        return goodReceiverLatitude;
    }

    public void setGoodReceiverLatitude(String goodReceiverLatitude) {
        this.goodReceiverLatitude = goodReceiverLatitude;
    }

    public String getGoodReceiverLongitude() {
        return goodReceiverLongitude;
    }

    public void setGoodReceiverLongitude(String goodReceiverLongitude) {
        this.goodReceiverLongitude = goodReceiverLongitude;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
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

    public String getInsuranceReimbursementDesc() {
        return insuranceReimbursementDesc;
    }

    public void setInsuranceReimbursementDesc(String insuranceReimbursementDesc) {
        this.insuranceReimbursementDesc = insuranceReimbursementDesc;
    }

    public String getInterviewUrl() {
        return interviewUrl;
    }

    public void setInterviewUrl(String interviewUrl) {
        this.interviewUrl = interviewUrl;
    }

    /**
     * Returns an Integer, and the bean property derived from this getter is named isInvoice.
     */
    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Integer getIsRx() {
        return isRx;
    }

    public void setIsRx(Integer isRx) {
        this.isRx = isRx;
    }

    public Integer getIsServiceStore() {
        return isServiceStore;
    }

    public void setIsServiceStore(Integer isServiceStore) {
        this.isServiceStore = isServiceStore;
    }

    public Integer getIsShowButThird() {
        return isShowButThird;
    }

    public void setIsShowButThird(Integer isShowButThird) {
        this.isShowButThird = isShowButThird;
    }

    /**
     * Returns text, not a number; == on it compares references, while String.equals compares the
     * content.
     */
    public String getIsSplitReturnOrder() {
        return isSplitReturnOrder;
    }

    public void setIsSplitReturnOrder(String isSplitReturnOrder) {
        this.isSplitReturnOrder = isSplitReturnOrder;
    }

    public Integer getIsToStore() {
        return isToStore;
    }

    public void setIsToStore(Integer isToStore) {
        this.isToStore = isToStore;
    }

    public Integer getIsUnpackPackage() {
        return isUnpackPackage;
    }

    public void setIsUnpackPackage(Integer isUnpackPackage) {
        this.isUnpackPackage = isUnpackPackage;
    }

    public BigDecimal getItemsTotalCount() {
        return itemsTotalCount;
    }

    public void setItemsTotalCount(BigDecimal itemsTotalCount) {
        this.itemsTotalCount = itemsTotalCount;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getOperateStatus() {
        return operateStatus;
    }

    public void setOperateStatus(String operateStatus) {
        this.operateStatus = operateStatus;
    }

    /**
     * Returns the value as set; it is not a sum of productAmount and orderDeliveryFee computed
     * here.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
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

    public String getOrderCancelDateStr() {
        return orderCancelDateStr;
    }

    public void setOrderCancelDateStr(String orderCancelDateStr) {
        this.orderCancelDateStr = orderCancelDateStr;
    }

    public Integer getOrderCancelReasonId() {
        return orderCancelReasonId;
    }

    public void setOrderCancelReasonId(Integer orderCancelReasonId) {
        this.orderCancelReasonId = orderCancelReasonId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Returns the stored Date object itself, not a copy, so calling setTime on the result changes
     * this response's create time.
     */
    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    /**
     * Keeps the caller's Date reference, so later changes the caller makes to that Date show up
     * here, and orderCreateTimeStr is not updated.
     */
    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public String getOrderPaymentChannel() {
        return orderPaymentChannel;
    }

    public void setOrderPaymentChannel(String orderPaymentChannel) {
        this.orderPaymentChannel = orderPaymentChannel;
    }

    public String getOrderPaymentTimeStr() {
        return orderPaymentTimeStr;
    }

    public void setOrderPaymentTimeStr(String orderPaymentTimeStr) {
        this.orderPaymentTimeStr = orderPaymentTimeStr;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public String getOrderPaymentTypeStr() {
        return orderPaymentTypeStr;
    }

    public void setOrderPaymentTypeStr(String orderPaymentTypeStr) {
        this.orderPaymentTypeStr = orderPaymentTypeStr;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public Integer getOrderPromotionStatus() {
        return orderPromotionStatus;
    }

    public void setOrderPromotionStatus(Integer orderPromotionStatus) {
        this.orderPromotionStatus = orderPromotionStatus;
    }

    public BigDecimal getOrderReferralAmount() {
        return orderReferralAmount;
    }

    public void setOrderReferralAmount(BigDecimal orderReferralAmount) {
        this.orderReferralAmount = orderReferralAmount;
    }

    public String getOrderRemarkUser() {
        return orderRemarkUser;
    }

    public void setOrderRemarkUser(String orderRemarkUser) {
        this.orderRemarkUser = orderRemarkUser;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderSourceCode() {
        return orderSourceCode;
    }

    public void setOrderSourceCode(String orderSourceCode) {
        this.orderSourceCode = orderSourceCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Integer getOriginalOrderStatus() {
        return originalOrderStatus;
    }

    public void setOriginalOrderStatus(Integer originalOrderStatus) {
        this.originalOrderStatus = originalOrderStatus;
    }

    /**
     * A null paymentAmount makes BigDecimal arithmetic such as
     * total.add(detail.getPaymentAmount()) throw NullPointerException, so a caller summing amounts
     * handles null first.
     */
    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(BigDecimal paymentAmount) {
        this.paymentAmount = paymentAmount;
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

    public BigDecimal getPlatformAmountShareCoupon() {
        return platformAmountShareCoupon;
    }

    public void setPlatformAmountShareCoupon(BigDecimal platformAmountShareCoupon) {
        this.platformAmountShareCoupon = platformAmountShareCoupon;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    public String getPlatformGoodsReducedDesc() {
        return platformGoodsReducedDesc;
    }

    public void setPlatformGoodsReducedDesc(String platformGoodsReducedDesc) {
        this.platformGoodsReducedDesc = platformGoodsReducedDesc;
    }

    /**
     * Unboxing a null result into long throws NullPointerException.
     */
    public Long getPmUsedPoints() {
        return pmUsedPoints;
    }

    public void setPmUsedPoints(Long pmUsedPoints) {
        this.pmUsedPoints = pmUsedPoints;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    public BigDecimal getReferenceAmount() {
        return referenceAmount;
    }

    public void setReferenceAmount(BigDecimal referenceAmount) {
        this.referenceAmount = referenceAmount;
    }

    public BigDecimal getRemainPaymentAmount() {
        return remainPaymentAmount;
    }

    public void setRemainPaymentAmount(BigDecimal remainPaymentAmount) {
        this.remainPaymentAmount = remainPaymentAmount;
    }

    public BigDecimal getReturnAmount() {
        return returnAmount;
    }

    public void setReturnAmount(BigDecimal returnAmount) {
        this.returnAmount = returnAmount;
    }

    /**
     * Returns null when no return id was set; setReturnId does not reject a zero or negative
     * value.
     */
    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public String getReturnStatusStr() {
        return returnStatusStr;
    }

    public void setReturnStatusStr(String returnStatusStr) {
        this.returnStatusStr = returnStatusStr;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public void setSelfPickCode(String selfPickCode) {
        this.selfPickCode = selfPickCode;
    }

    public String getSelfPickerMobile() {
        return selfPickerMobile;
    }

    public void setSelfPickerMobile(String selfPickerMobile) {
        this.selfPickerMobile = selfPickerMobile;
    }

    public String getSelfPickerName() {
        return selfPickerName;
    }

    public void setSelfPickerName(String selfPickerName) {
        this.selfPickerName = selfPickerName;
    }

    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    public String getServiceCompleteStr() {
        return serviceCompleteStr;
    }

    public void setServiceCompleteStr(String serviceCompleteStr) {
        this.serviceCompleteStr = serviceCompleteStr;
    }

    public String getServiceCompleteTime() {
        return serviceCompleteTime;
    }

    public void setServiceCompleteTime(String serviceCompleteTime) {
        this.serviceCompleteTime = serviceCompleteTime;
    }

    public String getStatusDescribe() {
        return statusDescribe;
    }

    public void setStatusDescribe(String statusDescribe) {
        this.statusDescribe = statusDescribe;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreLatitude() {
        return storeLatitude;
    }

    public void setStoreLatitude(String storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    public String getStoreLongitude() {
        return storeLongitude;
    }

    public void setStoreLongitude(String storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    /**
     * An Integer flag; detail.getSyncFlag() == 1 unboxes it and throws NullPointerException when
     * it is null.
     */
    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    /**
     * Returns the stored Date reference, as getOrderCreateTime does.
     */
    public Date getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(Date syncTime) {
        this.syncTime = syncTime;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    public BigDecimal getThirdFreightReducedAmount() {
        return thirdFreightReducedAmount;
    }

    public void setThirdFreightReducedAmount(BigDecimal thirdFreightReducedAmount) {
        this.thirdFreightReducedAmount = thirdFreightReducedAmount;
    }

    public BigDecimal getThirdPaymentAmount() {
        return thirdPaymentAmount;
    }

    public void setThirdPaymentAmount(BigDecimal thirdPaymentAmount) {
        this.thirdPaymentAmount = thirdPaymentAmount;
    }

    public String getToast() {
        return toast;
    }

    public void setToast(String toast) {
        this.toast = toast;
    }

    /**
     * Shares the field in the same way as the other Date getters: the returned object is the field
     * itself.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getCountDownEndTimeStr() {
        return countDownEndTimeStr;
    }

    public void setCountDownEndTimeStr(String countDownEndTimeStr) {
        this.countDownEndTimeStr = countDownEndTimeStr;
    }

    /**
     * Returns the millisecond countdown as set; it is not computed from countDownSeconds, so the
     * two may disagree.
     */
    public Long getCountDownMillisecond() {
        return countDownMillisecond;
    }

    public void setCountDownMillisecond(Long countDownMillisecond) {
        this.countDownMillisecond = countDownMillisecond;
    }

    public Integer getCountDownType() {
        return countDownType;
    }

    public void setCountDownType(Integer countDownType) {
        this.countDownType = countDownType;
    }

    public String getCountDownTypeStr() {
        return countDownTypeStr;
    }

    public void setCountDownTypeStr(String countDownTypeStr) {
        this.countDownTypeStr = countDownTypeStr;
    }

    /**
     * Returns the value exactly as set, keeping its scale; this class applies no rounding.
     */
    public BigDecimal getFirstPaymentAmount() {
        return firstPaymentAmount;
    }

    public void setFirstPaymentAmount(BigDecimal firstPaymentAmount) {
        this.firstPaymentAmount = firstPaymentAmount;
    }

    public String getOrderCancelReasonStr() {
        return orderCancelReasonStr;
    }

    public void setOrderCancelReasonStr(String orderCancelReasonStr) {
        this.orderCancelReasonStr = orderCancelReasonStr;
    }

    public BigDecimal getOriginalPaymentAmount() {
        return originalPaymentAmount;
    }

    public void setOriginalPaymentAmount(BigDecimal originalPaymentAmount) {
        this.originalPaymentAmount = originalPaymentAmount;
    }

    public String getOrderCompleteDateStr() {
        return orderCompleteDateStr;
    }

    public void setOrderCompleteDateStr(String orderCompleteDateStr) {
        this.orderCompleteDateStr = orderCompleteDateStr;
    }

    public String getOrderCreateTimeStr() {
        return orderCreateTimeStr;
    }

    public void setOrderCreateTimeStr(String orderCreateTimeStr) {
        this.orderCreateTimeStr = orderCreateTimeStr;
    }

    public String getReceiveTimeStr() {
        return receiveTimeStr;
    }

    public void setReceiveTimeStr(String receiveTimeStr) {
        this.receiveTimeStr = receiveTimeStr;
    }

    public String getShipTimeStr() {
        return shipTimeStr;
    }

    /**
     * Stores the string as given: no format check runs, and an empty string is kept as empty
     * rather than turned into null.
     */
    public void setShipTimeStr(String shipTimeStr) {
        this.shipTimeStr = shipTimeStr;
    }
}
