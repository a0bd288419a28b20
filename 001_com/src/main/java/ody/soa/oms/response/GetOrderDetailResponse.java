/*
 * Holds an order's detail as one flat mutable bean. The outer class has scalar money, status, time
 * and receiver fields, plus lists of coupons, flow records, items and packages and single invoice
 * and Rx objects. Every accessor only reads or writes its own field, with one exception:
 * PackageBean has a second setUpdateTime that turns a Date into epoch milliseconds. No method
 * checks, derives or defaults any value, so totals, counts and codes are exactly what the filler
 * set, and any field never set stays null.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderDetail} 的返回数据
 */
public class GetOrderDetailResponse implements Serializable {

    /**
     * Fixed at 1L, so Java serialization accepts streams from builds with added or removed fields.
     * A field missing from the stream is left null, but changing a field's type makes
     * deserialization fail.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Money fields are BigDecimal so amounts such as 0.10 keep their exact value and scale. None
     * is defaulted to zero, so any sum over them must handle null first, because
     * BigDecimal.add(null) throws NullPointerException.
     */
    private BigDecimal alipayDiscountAmount;
    private BigDecimal balancePayAmount;
    /**
     * Free text stored as given, with no length or content rule applied here.
     */
    private String buyerRemark;
    private BigDecimal buyerServiceAmount;
    /**
     * cancelTime and the other String time fields hold text in whatever format the filler used.
     * Nothing here parses, orders or compares them, so parse them before sorting or comparing.
     */
    private String cancelReason;
    private String cancelTime;
    private String channelCode;
    private String completeTime;
    /**
     * Status and type codes are boxed Integers, and null means not set. == compares object
     * identity, so two equal codes such as 1000 and 1000 can test unequal; use equals, or unbox
     * after a null check.
     */
    private Integer deliveryStatus;
    private String deliveryTime;
    private Integer deliveryType;
    /**
     * Ids are boxed Long and may be null, and unboxing a null id into a long throws
     * NullPointerException.
     */
    private Long distributorId;
    /**
     * Opaque text that the class neither parses nor validates.
     */
    private String extInfo;
    private BigDecimal insuredClaimsAmount;
    /**
     * isInvoice and isRx are Integer codes rather than Boolean, so there is no true or false here.
     * Callers must compare against the values the producer writes, and null is a third state.
     */
    private Integer isInvoice;
    private Integer isRx;
    /**
     * itemTotalAmount and itemTotalQuantity are set on their own. Nothing here sums orderItemList
     * to fill or check them, so they can disagree with the list unless the filler keeps them in
     * step.
     */
    private BigDecimal itemTotalAmount;
    private Integer itemTotalQuantity;
    private Integer logisticsType;
    /**
     * Property names are used exactly as spelled, mechant here and merchant below. Bean-property
     * mappers and Java serialization match on these names, so renaming a field or accessor changes
     * the name it reads and writes.
     */
    private BigDecimal mechantGoodsCouponAmount;
    private BigDecimal mechantGoodsPromotionAmount;
    /**
     * Discounts are kept per party and per kind (freight or goods, coupon or promotion) in
     * separate fields. No method here adds them up or checks them against totalDiscountAmount.
     */
    private BigDecimal merchantFreightDiscountAmount;
    private BigDecimal merchantGoodsDiscountAmount;
    /**
     * merchantId and merchantName, like storeId and storeName, are independent fields, and setting
     * one does not look up or change the other.
     */
    private Long merchantId;
    private String merchantName;
    /**
     * The three mjkPlatform amounts are separate from the platform and thirdPlatform amounts
     * further down, and each is only stored and returned.
     */
    private BigDecimal mjkPlatformFreightDiscountAmount;
    private BigDecimal mjkPlatformGoodsCouponAmount;
    private BigDecimal mjkPlatformGoodsPromotionAmount;
    /**
     * A text label kept apart from any code field, and nothing derives it.
     */
    private String orderChannelStr;
    /**
     * Date is mutable and the getter returns the stored instance, so a caller calling setTime on
     * it changes this response too. completeTime is a separate String and is not updated with it.
     */
    private Date orderCompleteDate;
    /**
     * List fields hold the list reference as given, and the getter returns that same object, so
     * adding to it changes this response. Unset lists are null, not empty, so check for null
     * before iterating. For Java serialization every element must itself be serializable.
     */
    private List<OrderCouponDTO> orderCouponList;
    /**
     * Kept apart from cancelReason, and neither falls back to the other.
     */
    private String orderCsCancelReason;
    /**
     * orderDeliveryFee and shipFee are separate fields; nothing here copies one into the other or
     * checks that they match.
     */
    private BigDecimal orderDeliveryFee;
    /**
     * PackageBean has its own orderFlag, and no code here links the two.
     */
    private String orderFlag;
    /**
     * Holds OrderFlowBean records in whatever order the filler added them; nothing here sorts them
     * by createTime or flowType.
     */
    private List<OrderFlowBean> orderFlowList;
    /**
     * A single nested object rather than a list. It is null when unset, so check for null before
     * reading its fields.
     */
    private OrderInvoiceDTO orderInvoice;
    private List<OrderItemDTO> orderItemList;
    /**
     * Also present on each PackageBean; the order-level value is set on its own and is not taken
     * from any package.
     */
    private String orderLogisticsTime;
    /**
     * orderNumber and platformOrderNumber are two separate String identifiers, and neither is
     * derived from or checked against the other.
     */
    private String orderNumber;
    private String orderRemarkMerchant2user;
    /**
     * A single nested object like orderInvoice, null when unset.
     */
    private OrderRxDTO orderRx;
    /**
     * orderSource is an Integer code while sysSource further down is a String, and the two are
     * unrelated in this class.
     */
    private Integer orderSource;
    private Integer orderStatus;
    private BigDecimal orderTotalAmount;
    /**
     * orderType and orderTypeStr are a code and a text set separately. Changing one does not
     * update the other, so a filler must set both to keep them consistent.
     */
    private Integer orderType;
    private String orderTypeStr;
    /**
     * outPaymentNo and payMentNo are distinct fields. The accessors are named getPayMentNo and
     * setPayMentNo with that capitalisation, which makes the bean property name payMentNo for
     * mappers.
     */
    private String outPaymentNo;
    /**
     * packageAmount is a BigDecimal stored apart from packageList and is not computed from the
     * packages.
     */
    private BigDecimal packageAmount;
    /**
     * Each PackageBean describes one package with its own ship items; see PackageBean for how its
     * updateTime can be set.
     */
    private List<PackageBean> packageList;
    private String payMentNo;
    /**
     * payStatus, payType and paymentChannel are independent Integer codes, and no combination of
     * them is checked here.
     */
    private Integer payStatus;
    private Integer payType;
    private Integer paymentChannel;
    /**
     * Text beside the paymentChannel code, set separately in the same way as orderTypeStr.
     */
    private String paymentChannelStr;
    /**
     * paymentTime as a Date and paymentTimeStr as a String are both stored, and nothing formats
     * one from the other, so they can differ. The Date getter returns the live instance, as with
     * orderCompleteDate.
     */
    private Date paymentTime;
    private String paymentTimeStr;
    /**
     * An Integer code that is null when unset; this class assigns no meaning to its values.
     */
    private Integer pharmacistCheck;
    private String placeOrderTime;
    /**
     * planCode, planName, productCode and productName also appear on SoInfoBean together with
     * distributorId, and nothing here copies values between the two.
     */
    private String planCode;
    private String planName;
    /**
     * platformCommission is only stored and is not derived from the order total or any rate.
     */
    private BigDecimal platformCommission;
    private BigDecimal platformFreightDiscountAmount;
    private BigDecimal platformGoodsDiscountAmount;
    private String platformOrderNumber;
    /**
     * platformUserId is a String while userId is a Long. They are separate fields and neither is
     * parsed from the other.
     */
    private String platformUserId;
    /**
     * pmUsedMoney and privilegeAmount are stored as given and are not part of any total computed
     * here.
     */
    private BigDecimal pmUsedMoney;
    private BigDecimal privilegeAmount;
    private String productCode;
    private String productName;
    /**
     * Receiver address parts are text with separate ...Code fields, such as receiverCity with
     * receiverCityCode. No lookup ties a name to its code, so each pair must be set together.
     */
    private String receiver;
    /**
     * receiverAddress and receiverExactAddress are both kept, and neither is built from the
     * province, city, county and street parts.
     */
    private String receiverAddress;
    private String receiverArea;
    private String receiverAreaCode;
    private String receiverCity;
    private String receiverCityCode;
    /**
     * receiverCountry and receiverCounty differ by one letter and are separate fields.
     * receiverCounty has a matching code field, but receiverCountry has none.
     */
    private String receiverCountry;
    private String receiverCounty;
    private String receiverCountyCode;
    private String receiverExactAddress;
    private String receiverMobile;
    private String receiverProvince;
    private String receiverProvinceCode;
    private String receiverStreet;
    private String receiverStreetCode;
    /**
     * refundAmount is stored apart from orderTotalAmount and userPayAmount, and nothing here
     * limits it to either.
     */
    private BigDecimal refundAmount;
    /**
     * Self-pickup contact fields sit beside the receiver fields, and this class does not decide
     * which set applies.
     */
    private String selfPickerMobile;
    private String selfPickerName;
    private BigDecimal shipFee;
    /**
     * Coordinates are kept as String, not as numbers. Parse them, for example with new
     * BigDecimal(shipLat), only after checking for null, and expect whatever precision the filler
     * wrote.
     */
    private String shipLat;
    private String shipLng;
    private String signTime;
    /**
     * splitAmount is an Integer, unlike the BigDecimal money fields, so it holds whole numbers
     * only; splitStatus is a separate code.
     */
    private Integer splitAmount;
    private Integer splitStatus;
    private Long storeId;
    private String storeName;
    private String sysSource;
    /**
     * thirdFreightDiscountAmount and thirdPlatformFreightDiscountAmount are two fields with close
     * names. Pick by exact name, because nothing here maps one to the other.
     */
    private BigDecimal thirdFreightDiscountAmount;
    private BigDecimal thirdPlatformFreightDiscountAmount;
    private BigDecimal thirdPlatformGoodsCouponAmount;
    private BigDecimal thirdPlatformGoodsPromotionAmount;
    /**
     * totalDiscountAmount is stored as given, not summed from the per-party discount fields above,
     * so it may differ from their sum.
     */
    private BigDecimal totalDiscountAmount;
    /**
     * tradeServiceAmount is separate from buyerServiceAmount, and both are only stored.
     */
    private BigDecimal tradeServiceAmount;
    /**
     * usePoint is a String, so a points figure must be parsed before any arithmetic, and null or
     * empty text can reach this field.
     */
    private String usePoint;
    private Long userId;
    private String userMobile;
    private String userName;
    /**
     * userPayAmount is not computed from orderTotalAmount minus discounts; it holds whatever was
     * set.
     */
    private BigDecimal userPayAmount;
    /**
     * countDownSeconds and countDownMillisecond are set independently, and neither is derived from
     * the other. For a 90 second countdown, a filler must set 90 and 90000 itself to keep them in
     * step.
     */
    private Long countDownSeconds;
    private Long countDownMillisecond;
    /**
     * updateTime here is a String, while PackageBean.updateTime is a Long of milliseconds, and the
     * two are never converted into each other.
     */
    private String updateTime;

    public BigDecimal getAlipayDiscountAmount() {
        return alipayDiscountAmount;
    }

    public void setAlipayDiscountAmount(BigDecimal alipayDiscountAmount) {
        this.alipayDiscountAmount = alipayDiscountAmount;
    }

    public BigDecimal getBalancePayAmount() {
        return balancePayAmount;
    }

    public void setBalancePayAmount(BigDecimal balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    public String getBuyerRemark() {
        return buyerRemark;
    }

    public void setBuyerRemark(String buyerRemark) {
        this.buyerRemark = buyerRemark;
    }

    public BigDecimal getBuyerServiceAmount() {
        return buyerServiceAmount;
    }

    public void setBuyerServiceAmount(BigDecimal buyerServiceAmount) {
        this.buyerServiceAmount = buyerServiceAmount;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public Integer getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(Integer deliveryType) {
        this.deliveryType = deliveryType;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public BigDecimal getInsuredClaimsAmount() {
        return insuredClaimsAmount;
    }

    public void setInsuredClaimsAmount(BigDecimal insuredClaimsAmount) {
        this.insuredClaimsAmount = insuredClaimsAmount;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public Integer getIsRx() {
        return isRx;
    }

    public void setIsRx(Integer isRx) {
        this.isRx = isRx;
    }

    public BigDecimal getItemTotalAmount() {
        return itemTotalAmount;
    }

    public void setItemTotalAmount(BigDecimal itemTotalAmount) {
        this.itemTotalAmount = itemTotalAmount;
    }

    public Integer getItemTotalQuantity() {
        return itemTotalQuantity;
    }

    public void setItemTotalQuantity(Integer itemTotalQuantity) {
        this.itemTotalQuantity = itemTotalQuantity;
    }

    public Integer getLogisticsType() {
        return logisticsType;
    }

    public void setLogisticsType(Integer logisticsType) {
        this.logisticsType = logisticsType;
    }

    public BigDecimal getMechantGoodsCouponAmount() {
        return mechantGoodsCouponAmount;
    }

    public void setMechantGoodsCouponAmount(BigDecimal mechantGoodsCouponAmount) {
        this.mechantGoodsCouponAmount = mechantGoodsCouponAmount;
    }

    public BigDecimal getMechantGoodsPromotionAmount() {
        return mechantGoodsPromotionAmount;
    }

    public void setMechantGoodsPromotionAmount(BigDecimal mechantGoodsPromotionAmount) {
        this.mechantGoodsPromotionAmount = mechantGoodsPromotionAmount;
    }

    public BigDecimal getMerchantFreightDiscountAmount() {
        return merchantFreightDiscountAmount;
    }

    public void setMerchantFreightDiscountAmount(BigDecimal merchantFreightDiscountAmount) {
        this.merchantFreightDiscountAmount = merchantFreightDiscountAmount;
    }

    public BigDecimal getMerchantGoodsDiscountAmount() {
        return merchantGoodsDiscountAmount;
    }

    public void setMerchantGoodsDiscountAmount(BigDecimal merchantGoodsDiscountAmount) {
        this.merchantGoodsDiscountAmount = merchantGoodsDiscountAmount;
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

    public BigDecimal getMjkPlatformFreightDiscountAmount() {
        return mjkPlatformFreightDiscountAmount;
    }

    public void setMjkPlatformFreightDiscountAmount(BigDecimal mjkPlatformFreightDiscountAmount) {
        this.mjkPlatformFreightDiscountAmount = mjkPlatformFreightDiscountAmount;
    }

    public BigDecimal getMjkPlatformGoodsCouponAmount() {
        return mjkPlatformGoodsCouponAmount;
    }

    public void setMjkPlatformGoodsCouponAmount(BigDecimal mjkPlatformGoodsCouponAmount) {
        this.mjkPlatformGoodsCouponAmount = mjkPlatformGoodsCouponAmount;
    }

    public BigDecimal getMjkPlatformGoodsPromotionAmount() {
        return mjkPlatformGoodsPromotionAmount;
    }

    public void setMjkPlatformGoodsPromotionAmount(BigDecimal mjkPlatformGoodsPromotionAmount) {
        this.mjkPlatformGoodsPromotionAmount = mjkPlatformGoodsPromotionAmount;
    }

    public String getOrderChannelStr() {
        return orderChannelStr;
    }

    public void setOrderChannelStr(String orderChannelStr) {
        this.orderChannelStr = orderChannelStr;
    }

    public Date getOrderCompleteDate() {
        return orderCompleteDate;
    }

    public void setOrderCompleteDate(Date orderCompleteDate) {
        this.orderCompleteDate = orderCompleteDate;
    }

    public List<OrderCouponDTO> getOrderCouponList() {
        return orderCouponList;
    }

    public void setOrderCouponList(List<OrderCouponDTO> orderCouponList) {
        this.orderCouponList = orderCouponList;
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

    public String getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(String orderFlag) {
        this.orderFlag = orderFlag;
    }

    public List<OrderFlowBean> getOrderFlowList() {
        return orderFlowList;
    }

    public void setOrderFlowList(List<OrderFlowBean> orderFlowList) {
        this.orderFlowList = orderFlowList;
    }

    public OrderInvoiceDTO getOrderInvoice() {
        return orderInvoice;
    }

    public void setOrderInvoice(OrderInvoiceDTO orderInvoice) {
        this.orderInvoice = orderInvoice;
    }

    public List<OrderItemDTO> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItemDTO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public String getOrderLogisticsTime() {
        return orderLogisticsTime;
    }

    public void setOrderLogisticsTime(String orderLogisticsTime) {
        this.orderLogisticsTime = orderLogisticsTime;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getOrderRemarkMerchant2user() {
        return orderRemarkMerchant2user;
    }

    public void setOrderRemarkMerchant2user(String orderRemarkMerchant2user) {
        this.orderRemarkMerchant2user = orderRemarkMerchant2user;
    }

    public OrderRxDTO getOrderRx() {
        return orderRx;
    }

    public void setOrderRx(OrderRxDTO orderRx) {
        this.orderRx = orderRx;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public BigDecimal getOrderTotalAmount() {
        return orderTotalAmount;
    }

    public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
        this.orderTotalAmount = orderTotalAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public String getOrderTypeStr() {
        return orderTypeStr;
    }

    public void setOrderTypeStr(String orderTypeStr) {
        this.orderTypeStr = orderTypeStr;
    }

    public String getOutPaymentNo() {
        return outPaymentNo;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public BigDecimal getPackageAmount() {
        return packageAmount;
    }

    public void setPackageAmount(BigDecimal packageAmount) {
        this.packageAmount = packageAmount;
    }

    public List<PackageBean> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<PackageBean> packageList) {
        this.packageList = packageList;
    }

    public String getPayMentNo() {
        return payMentNo;
    }

    public void setPayMentNo(String payMentNo) {
        this.payMentNo = payMentNo;
    }

    public Integer getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(Integer payStatus) {
        this.payStatus = payStatus;
    }

    public Integer getPayType() {
        return payType;
    }

    public void setPayType(Integer payType) {
        this.payType = payType;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentChannelStr() {
        return paymentChannelStr;
    }

    public void setPaymentChannelStr(String paymentChannelStr) {
        this.paymentChannelStr = paymentChannelStr;
    }

    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    public String getPaymentTimeStr() {
        return paymentTimeStr;
    }

    public void setPaymentTimeStr(String paymentTimeStr) {
        this.paymentTimeStr = paymentTimeStr;
    }

    public Integer getPharmacistCheck() {
        return pharmacistCheck;
    }

    public void setPharmacistCheck(Integer pharmacistCheck) {
        this.pharmacistCheck = pharmacistCheck;
    }

    public String getPlaceOrderTime() {
        return placeOrderTime;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    public BigDecimal getPlatformFreightDiscountAmount() {
        return platformFreightDiscountAmount;
    }

    public void setPlatformFreightDiscountAmount(BigDecimal platformFreightDiscountAmount) {
        this.platformFreightDiscountAmount = platformFreightDiscountAmount;
    }

    public BigDecimal getPlatformGoodsDiscountAmount() {
        return platformGoodsDiscountAmount;
    }

    public void setPlatformGoodsDiscountAmount(BigDecimal platformGoodsDiscountAmount) {
        this.platformGoodsDiscountAmount = platformGoodsDiscountAmount;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public String getPlatformUserId() {
        return platformUserId;
    }

    public void setPlatformUserId(String platformUserId) {
        this.platformUserId = platformUserId;
    }

    public BigDecimal getPmUsedMoney() {
        return pmUsedMoney;
    }

    public void setPmUsedMoney(BigDecimal pmUsedMoney) {
        this.pmUsedMoney = pmUsedMoney;
    }

    public BigDecimal getPrivilegeAmount() {
        return privilegeAmount;
    }

    public void setPrivilegeAmount(BigDecimal privilegeAmount) {
        this.privilegeAmount = privilegeAmount;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }

    public String getReceiverArea() {
        return receiverArea;
    }

    public void setReceiverArea(String receiverArea) {
        this.receiverArea = receiverArea;
    }

    public String getReceiverAreaCode() {
        return receiverAreaCode;
    }

    public void setReceiverAreaCode(String receiverAreaCode) {
        this.receiverAreaCode = receiverAreaCode;
    }

    public String getReceiverCity() {
        return receiverCity;
    }

    public void setReceiverCity(String receiverCity) {
        this.receiverCity = receiverCity;
    }

    public String getReceiverCityCode() {
        return receiverCityCode;
    }

    public void setReceiverCityCode(String receiverCityCode) {
        this.receiverCityCode = receiverCityCode;
    }

    public String getReceiverCountry() {
        return receiverCountry;
    }

    public void setReceiverCountry(String receiverCountry) {
        this.receiverCountry = receiverCountry;
    }

    public String getReceiverCounty() {
        return receiverCounty;
    }

    public void setReceiverCounty(String receiverCounty) {
        this.receiverCounty = receiverCounty;
    }

    public String getReceiverCountyCode() {
        return receiverCountyCode;
    }

    public void setReceiverCountyCode(String receiverCountyCode) {
        this.receiverCountyCode = receiverCountyCode;
    }

    public String getReceiverExactAddress() {
        return receiverExactAddress;
    }

    public void setReceiverExactAddress(String receiverExactAddress) {
        this.receiverExactAddress = receiverExactAddress;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getReceiverProvince() {
        return receiverProvince;
    }

    public void setReceiverProvince(String receiverProvince) {
        this.receiverProvince = receiverProvince;
    }

    public String getReceiverProvinceCode() {
        return receiverProvinceCode;
    }

    public void setReceiverProvinceCode(String receiverProvinceCode) {
        this.receiverProvinceCode = receiverProvinceCode;
    }

    public String getReceiverStreet() {
        return receiverStreet;
    }

    public void setReceiverStreet(String receiverStreet) {
        this.receiverStreet = receiverStreet;
    }

    public String getReceiverStreetCode() {
        return receiverStreetCode;
    }

    public void setReceiverStreetCode(String receiverStreetCode) {
        this.receiverStreetCode = receiverStreetCode;
    }

    public BigDecimal getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(BigDecimal refundAmount) {
        this.refundAmount = refundAmount;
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

    public BigDecimal getShipFee() {
        return shipFee;
    }

    public void setShipFee(BigDecimal shipFee) {
        this.shipFee = shipFee;
    }

    public String getShipLat() {
        return shipLat;
    }

    public void setShipLat(String shipLat) {
        this.shipLat = shipLat;
    }

    public String getShipLng() {
        return shipLng;
    }

    public void setShipLng(String shipLng) {
        this.shipLng = shipLng;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public Integer getSplitAmount() {
        return splitAmount;
    }

    public void setSplitAmount(Integer splitAmount) {
        this.splitAmount = splitAmount;
    }

    public Integer getSplitStatus() {
        return splitStatus;
    }

    public void setSplitStatus(Integer splitStatus) {
        this.splitStatus = splitStatus;
    }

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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public BigDecimal getThirdFreightDiscountAmount() {
        return thirdFreightDiscountAmount;
    }

    public void setThirdFreightDiscountAmount(BigDecimal thirdFreightDiscountAmount) {
        this.thirdFreightDiscountAmount = thirdFreightDiscountAmount;
    }

    public BigDecimal getThirdPlatformFreightDiscountAmount() {
        return thirdPlatformFreightDiscountAmount;
    }

    public void setThirdPlatformFreightDiscountAmount(BigDecimal thirdPlatformFreightDiscountAmount) {
        this.thirdPlatformFreightDiscountAmount = thirdPlatformFreightDiscountAmount;
    }

    public BigDecimal getThirdPlatformGoodsCouponAmount() {
        return thirdPlatformGoodsCouponAmount;
    }

    public void setThirdPlatformGoodsCouponAmount(BigDecimal thirdPlatformGoodsCouponAmount) {
        this.thirdPlatformGoodsCouponAmount = thirdPlatformGoodsCouponAmount;
    }

    public BigDecimal getThirdPlatformGoodsPromotionAmount() {
        return thirdPlatformGoodsPromotionAmount;
    }

    public void setThirdPlatformGoodsPromotionAmount(BigDecimal thirdPlatformGoodsPromotionAmount) {
        this.thirdPlatformGoodsPromotionAmount = thirdPlatformGoodsPromotionAmount;
    }

    public BigDecimal getTotalDiscountAmount() {
        return totalDiscountAmount;
    }

    public void setTotalDiscountAmount(BigDecimal totalDiscountAmount) {
        this.totalDiscountAmount = totalDiscountAmount;
    }

    public BigDecimal getTradeServiceAmount() {
        return tradeServiceAmount;
    }

    public void setTradeServiceAmount(BigDecimal tradeServiceAmount) {
        this.tradeServiceAmount = tradeServiceAmount;
    }

    public String getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(String usePoint) {
        this.usePoint = usePoint;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public BigDecimal getUserPayAmount() {
        return userPayAmount;
    }

    public void setUserPayAmount(BigDecimal userPayAmount) {
        this.userPayAmount = userPayAmount;
    }

    public Long getCountDownSeconds() {
        return countDownSeconds;
    }

    public void setCountDownSeconds(Long countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    public Long getCountDownMillisecond() {
        return countDownMillisecond;
    }

    public void setCountDownMillisecond(Long countDownMillisecond) {
        this.countDownMillisecond = countDownMillisecond;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * One entry of the order's flow list, made of a creation time as text, a description, and a
     * type code with its own text label; all four are set independently.
     */
    public static class OrderFlowBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String createTime;
        private String flowDesc;
        /**
         * flowType and flowTypeDesc are not kept in step, so setting the code leaves the text as
         * it was.
         */
        private Integer flowType;
        private String flowTypeDesc;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getFlowDesc() {
            return flowDesc;
        }

        public void setFlowDesc(String flowDesc) {
            this.flowDesc = flowDesc;
        }

        public Integer getFlowType() {
            return flowType;
        }

        public void setFlowType(Integer flowType) {
            this.flowType = flowType;
        }

        public String getFlowTypeDesc() {
            return flowTypeDesc;
        }

        public void setFlowTypeDesc(String flowTypeDesc) {
            this.flowTypeDesc = flowTypeDesc;
        }
    }

    /**
     * One package of the order with its delivery, courier, warehouse and waybill data and the
     * items it ships. Every field is a plain stored value, except that updateTime can be set from
     * a Date as well as from a Long.
     */
    public static class PackageBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String bagAddr;
        private String bigMark;
        /**
         * channelSyncFlag and isSaleReturn are Integer codes that this class gives no meaning;
         * null means unset.
         */
        private Integer channelSyncFlag;
        /**
         * createTime is text here while updateTime is a Long, so the two are stored in different
         * forms.
         */
        private String createTime;
        private String createUser;
        private String deliverMobile;
        private String deliverName;
        private String deliveryTime;
        /**
         * expressCompanyCode and expressCompanyName are paired but independent, and no lookup
         * fills one from the other.
         */
        private String expressCompanyCode;
        private String expressCompanyName;
        private Integer isSaleReturn;
        private String orderFlag;
        private String orderLogisticsTime;
        /**
         * outOrderCode is stored per package and is not checked against any order-level
         * identifier.
         */
        private String outOrderCode;
        private String packageCode;
        /**
         * The items shipped in this package, held by reference like the outer lists and null when
         * unset.
         */
        private List<OrderPackageDTO> shipItemList;
        /**
         * Milliseconds since the epoch as a Long, filled either directly or through the Date
         * overload of setUpdateTime.
         */
        private Long updateTime;
        private String warehouseCode;
        private String warehouseName;
        private String waybillNumber;
        /**
         * waybillStatus is a String code with waybillStatusDesc as its text, and both are set
         * separately.
         */
        private String waybillStatus;
        private String waybillStatusDesc;

        public String getBagAddr() {
            return bagAddr;
        }

        public void setBagAddr(String bagAddr) {
            this.bagAddr = bagAddr;
        }

        public String getBigMark() {
            return bigMark;
        }

        public void setBigMark(String bigMark) {
            this.bigMark = bigMark;
        }

        public Integer getChannelSyncFlag() {
            return channelSyncFlag;
        }

        public void setChannelSyncFlag(Integer channelSyncFlag) {
            this.channelSyncFlag = channelSyncFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getDeliverMobile() {
            return deliverMobile;
        }

        public void setDeliverMobile(String deliverMobile) {
            this.deliverMobile = deliverMobile;
        }

        public String getDeliverName() {
            return deliverName;
        }

        public void setDeliverName(String deliverName) {
            this.deliverName = deliverName;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getExpressCompanyCode() {
            return expressCompanyCode;
        }

        public void setExpressCompanyCode(String expressCompanyCode) {
            this.expressCompanyCode = expressCompanyCode;
        }

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public Integer getIsSaleReturn() {
            return isSaleReturn;
        }

        public void setIsSaleReturn(Integer isSaleReturn) {
            this.isSaleReturn = isSaleReturn;
        }

        public String getOrderFlag() {
            return orderFlag;
        }

        public void setOrderFlag(String orderFlag) {
            this.orderFlag = orderFlag;
        }

        public String getOrderLogisticsTime() {
            return orderLogisticsTime;
        }

        public void setOrderLogisticsTime(String orderLogisticsTime) {
            this.orderLogisticsTime = orderLogisticsTime;
        }

        public String getOutOrderCode() {
            return outOrderCode;
        }

        public void setOutOrderCode(String outOrderCode) {
            this.outOrderCode = outOrderCode;
        }

        public String getPackageCode() {
            return packageCode;
        }

        public void setPackageCode(String packageCode) {
            this.packageCode = packageCode;
        }

        public List<OrderPackageDTO> getShipItemList() {
            return shipItemList;
        }

        public void setShipItemList(List<OrderPackageDTO> shipItemList) {
            this.shipItemList = shipItemList;
        }

        /**
         * Returns the stored Long, which is null when no setter has been given a value; unboxing
         * it then throws NullPointerException.
         */
        public Long getUpdateTime() {
            return updateTime;
        }

        /**
         * Stores the milliseconds value as given. Because a Date overload also exists, a literal
         * setUpdateTime(null) is ambiguous and does not compile, so cast the null to Long or Date.
         */
        public void setUpdateTime(Long updateTime) {
            this.updateTime = updateTime;
        }

        public String getWarehouseCode() {
            return warehouseCode;
        }

        public void setWarehouseCode(String warehouseCode) {
            this.warehouseCode = warehouseCode;
        }

        public String getWarehouseName() {
            return warehouseName;
        }

        public void setWarehouseName(String warehouseName) {
            this.warehouseName = warehouseName;
        }

        public String getWaybillNumber() {
            return waybillNumber;
        }

        public void setWaybillNumber(String waybillNumber) {
            this.waybillNumber = waybillNumber;
        }

        public String getWaybillStatus() {
            return waybillStatus;
        }

        public void setWaybillStatus(String waybillStatus) {
            this.waybillStatus = waybillStatus;
        }

        public String getWaybillStatusDesc() {
            return waybillStatusDesc;
        }

        public void setWaybillStatusDesc(String waybillStatusDesc) {
            this.waybillStatusDesc = waybillStatusDesc;
        }

        /**
         * 包裹表的更新时间为日期，这里按毫秒数保存
         */
        public void setUpdateTime(Date updateTime) {
            // A null Date stays null; otherwise getTime() gives milliseconds since the epoch, so a
            // Date one second after the epoch stores 1000L. The stored number does not follow
            // later changes made to that Date.
            this.updateTime = updateTime == null ? null : updateTime.getTime();
        }
    }

    /**
     * Groups product, plan and distributor fields. The same five names and types exist on the
     * outer class, but nothing in this class copies values between them.
     */
    public static class SoInfoBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String productCode;
        private String productName;
        private String planCode;
        private String planName;
        private Long distributorId;

        public String getProductCode() {
            return productCode;
        }

        public void setProductCode(String productCode) {
            this.productCode = productCode;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPlanCode() {
            return planCode;
        }

        public void setPlanCode(String planCode) {
            this.planCode = planCode;
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public Long getDistributorId() {
            return distributorId;
        }

        public void setDistributorId(Long distributorId) {
            this.distributorId = distributorId;
        }
    }
}
