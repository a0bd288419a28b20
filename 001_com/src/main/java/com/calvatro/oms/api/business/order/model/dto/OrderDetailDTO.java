/*
 * Gathers what an order-detail response returns for one parent order into one mutable bean: status
 * codes with their display strings, money amounts, receiver and store location, countdown values,
 * and nested lists of sub-orders, items, promotions, rebates, payment flows and logistics records.
 * The class does no computation. Every setter stores its argument and every getter returns it, so
 * each derived value (a display string, a total, a countdown in another unit) must be filled in by
 * the code that builds the object. Nothing keeps related fields in step. Because it implements
 * IHaveOrderStatus, an instance can also be passed wherever that interface type is expected.
 */
package com.calvatro.oms.api.business.order.model.dto;

import com.calvatro.oms.api.business.order.model.vo.SoLogisticsInfoVO;
import com.calvatro.oms.backend.order.model.dto.SoShareAmountDTO;
import com.calvatro.oms.backend.order.model.po.SoPrescriptionProgressPO;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * 订单详情（父单维度，含子单、商品、支付、物流等信息）
 */
public class OrderDetailDTO implements Serializable, IHaveOrderStatus {

    /**
     * This is the numeric status code, and orderStatusStr beside it is a separate field that this
     * class never refreshes, so setting the code alone leaves the two disagreeing.
     * originalOrderStatus further down is a third independent status field.
     */
    private Integer orderStatus;

    @ApiModelProperty("订单状态")
    private String orderStatusStr;

    /**
     * Amounts are BigDecimal with no rounding or scale applied here, so each keeps whatever scale
     * the caller passed. BigDecimal.equals treats 1.0 and 1.00 as different, so compare amounts
     * with compareTo, which returns 0 for that pair.
     */
    private BigDecimal actualOrderAmount;

    /**
     * Integer flags such as this one have no initializer and read as null until set. A check like
     * getAddressStatus() == 1 unboxes the value and throws NullPointerException when it is unset,
     * so test for null first or use Integer.valueOf(1).equals(...).
     */
    private Integer addressStatus;

    @ApiModelProperty("支付宝支付券优惠(预估优惠)")
    private BigDecimal alipayCouponDiscountAmount;

    @ApiModelProperty("分摊到此ITEM的抵用券金额")
    private BigDecimal amountShareCoupon;

    private BigDecimal aplipayOptimalTotalPromoAmount;

    /**
     * Primitive boolean, unlike the Boolean completedReturn, so it defaults to false and can never
     * be null. Its accessor is isCanReorderInvoice, which JavaBeans-based serializers expose as
     * the property canReorderInvoice; the same holds for canRequireInvoice.
     */
    private boolean canReorderInvoice;

    private boolean canRequireInvoice;

    /**
     * Stored as given; nothing in the class derives it from paymentAmount or the other amounts.
     */
    private BigDecimal change;

    /**
     * Boolean wrapper, so there are three states, and if (getCompletedReturn()) throws
     * NullPointerException when the value was never set.
     */
    private Boolean completedReturn;

    @ApiModelProperty("商家客服电话")
    private String contactInformation;

    /**
     * The countdown is held in several forms that nothing links: this field, countDownMillisecond
     * and countDownEndTimeStr further down. Setting this to 90 leaves countDownMillisecond null
     * until a caller also sets it to 90000.
     */
    private Long countDownSeconds;

    /**
     * List fields are stored by reference: the setter keeps the caller's list and the getter hands
     * that same list back, so adding to the returned list changes this object. An unset list is
     * null, not empty.
     */
    private List<CouponThemeOutDTO> couponThemes;

    private BigDecimal currentPaymentAmount;

    private BigDecimal discountAmount;

    @ApiModelProperty("配送方式")
    private String distributionMode;

    /**
     * The full address is its own field and is not assembled from the province, city, area, street
     * and exact-address fields below, so updating one part does not change it.
     */
    private String fullGoodReceiverAddress;

    private String goodReceiverAddress;

    private String goodReceiverArea;

    private String goodReceiverAreaCode;

    private String goodReceiverCity;

    private String goodReceiverCityCode;

    private String goodReceiverExactAddress;

    /**
     * Coordinates are kept as strings, so any numeric use must parse them. Nothing here checks
     * their format or range, and a null or blank value reaches the parser as given; the store
     * coordinates further down work the same way.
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

    private String interviewUrl;

    @ApiModelProperty("是否已开发票：1：是；0否；")
    private Integer isInvoice;

    /**
     * Plain nullable Integer with no allowed-value check; the setter keeps any number.
     */
    private Integer isLeaf;

    @ApiModelProperty("是否处方单")
    private Integer isRx;

    private Integer isServiceStore;

    private Integer isShowButThird;

    /**
     * Unlike the other is-prefixed flags, this one is a String, so it is compared by text with
     * equals, and a numeric comparison against it will not compile.
     */
    private String isSplitReturnOrder;

    private Integer isToStore;

    @ApiModelProperty("是否拆包裹>0:否;1:是;")
    private Integer isUnpackPackage;

    /**
     * items and orders are independent lists. Nothing here ties the contents of one to the other,
     * so code that edits one must update the other itself.
     */
    @ApiModelProperty("订单行项目")
    private List<OrderDetailSoItemDTO> items;

    /**
     * The item count is a BigDecimal rather than an integer type, so a fractional value can be
     * stored. It is not recomputed from items.
     */
    private BigDecimal itemsTotalCount;

    /**
     * The single logisticsInfo and logisticsInfoList are filled separately; the single record is
     * not kept equal to any element of the list.
     */
    private SoLogisticsInfoVO logisticsInfo;

    private List<SoLogisticsInfoVO> logisticsInfoList;

    private String merchantName;

    @ApiModelProperty("手机号")
    private String mobile;

    private String nickname;

    private String operateStatus;

    /**
     * Nested objects such as operations, presell, switches, storeInfo and selfPickInfo are null
     * until set, so a chained call on one of them needs a null check first.
     */
    private OrderDetailOperationDTO operations;

    private BigDecimal orderAmount;

    /**
     * The cancel operate type, its context text, orderCancelReasonId, orderCancelReasonStr and
     * orderCsCancelReason are five separate fields; none of them is derived from another here.
     */
    private Integer orderCanceOperateType;

    @ApiModelProperty("取消操作类型内容")
    private String orderCanceOperateTypeContext;

    @ApiModelProperty("取消时间")
    private String orderCancelDateStr;

    private Integer orderCancelReasonId;

    private String orderCode;

    /**
     * The creation time is kept both as this Date and as orderCreateTimeStr further down. The
     * string is not formatted from the Date here, so a caller that changes one must set the other
     * too.
     */
    private Date orderCreateTime;

    private String orderCsCancelReason;

    private BigDecimal orderDeliveryFee;

    private String orderDeliveryMethodId;

    @ApiModelProperty("支付-抵用券支付的金额")
    private BigDecimal orderPaidByCoupon;

    private String orderPaymentChannel;

    private String orderPaymentTimeStr;

    /**
     * The payment type code and orderPaymentTypeStr have no mapping inside this class; each holds
     * only what its setter received.
     */
    private Integer orderPaymentType;

    @ApiModelProperty("支付方式")
    private String orderPaymentTypeStr;

    @ApiModelProperty("订单已优惠金额")
    private BigDecimal orderPromotionDiscount;

    /**
     * No range check is made, so a code outside the listed ones is stored as given.
     */
    @ApiModelProperty("订单促销状态：1001 拼团中，1002拼团成功，1003拼团失败，1004 参团失败，1006 参团成功，1005 取消参团；3001 待补货，3002、补货中 3003 补货成功， 3004 已取消")
    private Integer orderPromotionStatus;

    private BigDecimal orderReferralAmount;

    private String orderRemarkUser;

    /**
     * Holds a SoShareAmountDTO by reference, so changes made to that object after setting are
     * visible through this detail as well.
     */
    private SoShareAmountDTO orderShareAmount;

    private Integer orderSource;

    private String orderSourceCode;

    private Integer orderType;

    private List<OrderDetailSoDTO> orders;

    private Integer originalOrderStatus;

    /**
     * paymentAmount, currentPaymentAmount, remainPaymentAmount, firstPaymentAmount,
     * originalPaymentAmount and thirdPaymentAmount are each stored independently. The class never
     * adds or subtracts them, so any relation among them holds only if the builder keeps it.
     */
    private BigDecimal paymentAmount;

    @ApiModelProperty("销售门店的地址")
    private String pickAddress;

    @ApiModelProperty("销售门店联系人手机号")
    private String pickMobile;

    @ApiModelProperty("平台优惠金额")
    private BigDecimal platformAmountShareCoupon;

    private BigDecimal platformGoodsReducedAmount;

    private String platformGoodsReducedDesc;

    /**
     * Long wrapper: null means the value was never set, which is distinct from 0.
     */
    private Long pmUsedPoints;

    private String prescriptionId;

    private OrderDetailPresellDTO presell;

    private BigDecimal productAmount;

    private List<OrderDetailPromotionDTO> promotions;

    @ApiModelProperty("订单推送渠道")
    private String pushSource;

    private List<OrderDetailRebateDTO> rebates;

    private ReceiverDTO receiverInfo;

    private BigDecimal referenceAmount;

    private BigDecimal remainPaymentAmount;

    private BigDecimal returnAmount;

    /**
     * The return id, returnStatus and returnStatusStr are independent, and the status string is
     * not looked up from the code here.
     */
    @ApiModelProperty("退货单编号")
    private Long returnId;

    private Integer returnStatus;

    private String returnStatusStr;

    private List<OrderDetailPayFlowDTO> secondPaymentFlows;

    private String selfPickCode;

    private SelfPickInfoDTO selfPickInfo;

    private String selfPickerMobile;

    private String selfPickerName;

    @ApiModelProperty("商家优惠金额")
    private BigDecimal sellerAmountShareCoupon;

    /**
     * Kept as a string that the class neither fills nor parses, so its format is whatever the
     * builder chose.
     */
    private String serverTime;

    private String serviceCompleteStr;

    private String serviceCompleteTime;

    /**
     * Holds a SoPrescriptionProgressPO object from the backend order module by reference; later
     * changes to that object show up here.
     */
    private SoPrescriptionProgressPO soPrescriptionProgressPO;

    private SpellOrderDTO spellOrderDTO;

    private String statusDescribe;

    /**
     * storeId is not checked against storeInfo or the store coordinates, and setting one leaves
     * the others unchanged.
     */
    private Long storeId;

    private StoreInfoDTO storeInfo;

    @ApiModelProperty("店铺纬度")
    private String storeLatitude;

    @ApiModelProperty("店铺经度")
    private String storeLongitude;

    private OrderDetailSwitchDTO switches;

    /**
     * syncFlag and syncTime are set separately; setting the flag does not stamp the time.
     */
    private Integer syncFlag;

    private Date syncTime;

    private String sysSource;

    @ApiModelProperty("桌号")
    private String tableNo;

    @ApiModelProperty("税费")
    private BigDecimal taxAmount;

    @ApiModelProperty("三方运费优惠分摊金额")
    private BigDecimal thirdFreightReducedAmount;

    private BigDecimal thirdPaymentAmount;

    private String toast;

    private Date updateTime;

    private Long userId;

    /**
     * The same three countdown field names appear in OrderDetailCountDownDTO, but nothing here
     * copies values to or from that class.
     */
    private String countDownEndTimeStr;

    /**
     * Differs from countDownSeconds by a factor of 1000, and neither is converted into the other,
     * so setting this to 90000 leaves countDownSeconds unchanged.
     */
    private Long countDownMillisecond;

    private Integer countDownType;

    private String countDownTypeStr;

    @ApiModelProperty("商品总价（不含运费）")
    private BigDecimal firstPaymentAmount;

    @ApiModelProperty("取消原因")
    private String orderCancelReasonStr;

    private BigDecimal originalPaymentAmount;

    /**
     * The map has Long keys, so a lookup such as get(5) boxes the literal to Integer, which never
     * equals Long 5L, and returns null; use get(5L). The map is held by reference and is null
     * until set.
     */
    private Map<Long, Date> latestReturnDates;

    /**
     * These dates are kept only as preformatted strings with no Date counterpart, so sorting or
     * comparing them means parsing in whatever format the builder used.
     */
    private String orderCompleteDateStr;

    @ApiModelProperty("订单创建时间")
    private String orderCreateTimeStr;

    private String receiveTimeStr;

    private String shipTimeStr;

    /**
     * Returns the stored code as is, possibly null, with no fallback to originalOrderStatus.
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
     * Returns the primitive field directly, so an instance that was never set yields false.
     */
    public boolean isCanReorderInvoice() {
        return canReorderInvoice;
    }

    public void setCanReorderInvoice(boolean canReorderInvoice) {
        this.canReorderInvoice = canReorderInvoice;
    }

    public boolean isCanRequireInvoice() {
        return canRequireInvoice;
    }

    public void setCanRequireInvoice(boolean canRequireInvoice) {
        this.canRequireInvoice = canRequireInvoice;
    }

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

    public Long getCountDownSeconds() {
        return countDownSeconds;
    }

    public void setCountDownSeconds(Long countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    public List<CouponThemeOutDTO> getCouponThemes() {
        return couponThemes;
    }

    public void setCouponThemes(List<CouponThemeOutDTO> couponThemes) {
        this.couponThemes = couponThemes;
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

    public List<OrderDetailSoItemDTO> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so a later change to that list by the caller shows up here;
     * pass a copy if the two must stay apart.
     */
    public void setItems(List<OrderDetailSoItemDTO> items) {
        this.items = items;
    }

    public BigDecimal getItemsTotalCount() {
        return itemsTotalCount;
    }

    public void setItemsTotalCount(BigDecimal itemsTotalCount) {
        this.itemsTotalCount = itemsTotalCount;
    }

    public SoLogisticsInfoVO getLogisticsInfo() {
        return logisticsInfo;
    }

    public void setLogisticsInfo(SoLogisticsInfoVO logisticsInfo) {
        this.logisticsInfo = logisticsInfo;
    }

    public List<SoLogisticsInfoVO> getLogisticsInfoList() {
        return logisticsInfoList;
    }

    public void setLogisticsInfoList(List<SoLogisticsInfoVO> logisticsInfoList) {
        this.logisticsInfoList = logisticsInfoList;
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

    public OrderDetailOperationDTO getOperations() {
        return operations;
    }

    public void setOperations(OrderDetailOperationDTO operations) {
        this.operations = operations;
    }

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

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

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

    public SoShareAmountDTO getOrderShareAmount() {
        return orderShareAmount;
    }

    public void setOrderShareAmount(SoShareAmountDTO orderShareAmount) {
        this.orderShareAmount = orderShareAmount;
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

    /**
     * Returns the live list or null when unset; iterating it without a null check throws
     * NullPointerException.
     */
    public List<OrderDetailSoDTO> getOrders() {
        return orders;
    }

    public void setOrders(List<OrderDetailSoDTO> orders) {
        this.orders = orders;
    }

    public Integer getOriginalOrderStatus() {
        return originalOrderStatus;
    }

    public void setOriginalOrderStatus(Integer originalOrderStatus) {
        this.originalOrderStatus = originalOrderStatus;
    }

    public BigDecimal getPaymentAmount() {
        return paymentAmount;
    }

    /**
     * Accepts null, negative or any-scale values, since no check is made here.
     */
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

    public OrderDetailPresellDTO getPresell() {
        return presell;
    }

    public void setPresell(OrderDetailPresellDTO presell) {
        this.presell = presell;
    }

    public BigDecimal getProductAmount() {
        return productAmount;
    }

    public void setProductAmount(BigDecimal productAmount) {
        this.productAmount = productAmount;
    }

    public List<OrderDetailPromotionDTO> getPromotions() {
        return promotions;
    }

    public void setPromotions(List<OrderDetailPromotionDTO> promotions) {
        this.promotions = promotions;
    }

    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    public List<OrderDetailRebateDTO> getRebates() {
        return rebates;
    }

    public void setRebates(List<OrderDetailRebateDTO> rebates) {
        this.rebates = rebates;
    }

    public ReceiverDTO getReceiverInfo() {
        return receiverInfo;
    }

    /**
     * Does not copy anything into the goodReceiver fields, which keep their earlier values.
     */
    public void setReceiverInfo(ReceiverDTO receiverInfo) {
        this.receiverInfo = receiverInfo;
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

    public List<OrderDetailPayFlowDTO> getSecondPaymentFlows() {
        return secondPaymentFlows;
    }

    public void setSecondPaymentFlows(List<OrderDetailPayFlowDTO> secondPaymentFlows) {
        this.secondPaymentFlows = secondPaymentFlows;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public void setSelfPickCode(String selfPickCode) {
        this.selfPickCode = selfPickCode;
    }

    public SelfPickInfoDTO getSelfPickInfo() {
        return selfPickInfo;
    }

    public void setSelfPickInfo(SelfPickInfoDTO selfPickInfo) {
        this.selfPickInfo = selfPickInfo;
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

    public SoPrescriptionProgressPO getSoPrescriptionProgressPO() {
        return soPrescriptionProgressPO;
    }

    public void setSoPrescriptionProgressPO(SoPrescriptionProgressPO soPrescriptionProgressPO) {
        this.soPrescriptionProgressPO = soPrescriptionProgressPO;
    }

    public SpellOrderDTO getSpellOrderDTO() {
        return spellOrderDTO;
    }

    public void setSpellOrderDTO(SpellOrderDTO spellOrderDTO) {
        this.spellOrderDTO = spellOrderDTO;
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

    /**
     * Changes only storeId; storeInfo, storeLatitude and storeLongitude keep their earlier values.
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public StoreInfoDTO getStoreInfo() {
        return storeInfo;
    }

    public void setStoreInfo(StoreInfoDTO storeInfo) {
        this.storeInfo = storeInfo;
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

    public OrderDetailSwitchDTO getSwitches() {
        return switches;
    }

    public void setSwitches(OrderDetailSwitchDTO switches) {
        this.switches = switches;
    }

    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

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

    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Keeps the Date object passed in, so calling setTime on that object afterwards changes this
     * field too.
     */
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

    public Long getCountDownMillisecond() {
        return countDownMillisecond;
    }

    /**
     * Stores the value only; countDownSeconds and countDownEndTimeStr are not recalculated.
     */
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

    public Map<Long, Date> getLatestReturnDates() {
        return latestReturnDates;
    }

    /**
     * Replaces the whole map reference; entries are not merged with a previous map.
     */
    public void setLatestReturnDates(Map<Long, Date> latestReturnDates) {
        this.latestReturnDates = latestReturnDates;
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
     * Stores the text with no format check, so an empty string and null are kept as distinct
     * values.
     */
    public void setShipTimeStr(String shipTimeStr) {
        this.shipTimeStr = shipTimeStr;
    }
}
