/*
 * Carries a partial set of order values between layers as one flat, mutable object. It holds order
 * header, payment, points, delivery, tax, receiver-address and status values, and the adjusted
 * coupon, item and product-line lists. It also holds the persistence objects for the main and
 * presell order, plus nested child orders of this same type. All state lives in private fields,
 * read and written through plain accessors with no validation, defaulting or derivation, so the
 * code that fills an instance must keep related fields consistent. Every field is an object type
 * and starts as null, so an unset number or flag reads as null rather than zero.
 */
package com.calvatro.oms.api.business.soa.model.update;

import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.SoPresellPO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * 修改部分订单信息Model
 */
public class UpdateUserOrder implements Serializable {

    /**
     * Fixed stream version checked by Java serialization: a stream written with a different value
     * fails to read with InvalidClassException, so changing it breaks reading of existing
     * serialized instances. The trailing lowercase letter makes the literal a long.
     */
    private static final long serialVersionUID = 1l;

    /**
     * 主键id
     */
    private Long id;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 主订单号(拆单时使用)
     */
	private String parentOrderCode;

    /**
     * 是否是最小单元
     */
	private Integer isLeaf;

    /**
     * 商家id
     */
	private Long merchantId;

    /**
     * 商家Name
     */
    private String merchantName;

    /**
     * 仓库id
     */
    private Long warehouseId;

    /**
     * 订单金额
     */
	private BigDecimal orderAmount;

    /**
     * 商品金额
     */
	private BigDecimal productAmount;

    /**
     * 税额
     */
	private BigDecimal taxAmount;

    /**
     * 订单状态
     */
	private Integer orderStatus;

    /**
     * 支付方式
     */
	private Integer orderPaymentType;

    /**
     * 支付状态 31
     */
	private Integer orderPaymentStatus;

    /**
     * 订单支付成功时间 32
     */
	private Date orderPaymentConfirmDate;

    /**
     * 支付方式 33
     */
	private Integer orderPaymentConfirmType;

    /**
     * 配送费用
     */
	private BigDecimal orderDeliveryFee;

    /**
     * 配送保险费类型
     */
	private Integer orderDeliveryFeeInsuranceType;

    /**
     * 配送保险费金额
     */
	private BigDecimal orderDeliveryFeeInsuranceAmount;

    /**
     * 使用余额数
     */
	private BigDecimal orderPaidByAccount;

    /**
     * 使用优惠券
     */
	private BigDecimal orderPaidByCoupon;

    /**
     * 使用购物卡
     */
	private BigDecimal orderPaidByCard;

    /**
     * 使用返利
     */
	private BigDecimal orderPaidByRebate;

    /**
     * 使用积分数
     */
	private BigDecimal orderUsedPoints;

    /**
     * 获得积分数
     */
	private BigDecimal orderGivePoints;

    /**
     * 积分抵扣金额
     */
	private BigDecimal pointsUsedMoney;

    /**
     * 积分使用规则id
     */
	private Long usedRuleId;

    /**
     * 积分获取规则id
     */
	private Long giveRuleId;

    /**
     * 订单支付最后期限
     */
	private Date Deadline;

    /**
     * 订单冻结最后期限
     */
	private Date freezeDeadline;

    /**
     * 订单促销(满减)优惠金额
     */
	private BigDecimal orderPromotionDiscount;

    /**
     * 计提运费
     */
	private BigDecimal orderDeliveryFeeAccounting;

    /**
     * 订单取消原因
     */
	private Integer orderCancelReasonId;

    /**
     * 订单取消时间
     */
	private Date orderCancelDate;

    /**
     * 是否需要客服
     */
	private Integer orderNeedCs;

    /**
     * 订单取消原因
     */
	private String orderCsCancelReason;

    /**
     * 订单取消操作人类型
     */
	private Integer orderCanceOperateType;

    /**
     * 订单取消操作人id
     */
	private String orderCanceOperateId;

    /**
     * 配送方式 0专人配送 1物流配送 2平台配送
     */
	private String orderDeliveryServiceType;

    /**
     * 配送方式id
     */
	private String orderDeliveryMethodId;

    /**
     * 期望配送时间 0不限 1双休日 2工作日
     */
	private Integer expectReceiveType;

    /**
     * 起始日期
     */
	private Date expectReceiveDateStart;

    /**
     * 结束日期
     */
	private Date expectReceiveDateEnd;

    /**
     * 起始时间
     */
	private Integer expectReceiveTimeStart;

    /**
     * 结束时间
     */
	private Integer expectReceiveTimeEnd;

    /**
     * 用户订单备注
     */
	private String orderRemarkUser;

    /**
     * 商家留言给用户
     */
	private String orderRemarkMerchant2user;

    /**
     * 商家订单备注
     */
	private String orderRemarkMerchant;

    /**
     * 订单渠道
     */
	private Integer orderSource;

    /**
     * 订单设备
     */
	private Integer orderChannel;

    /**
     * 订单业务类型
     */
	private Integer orderBusinessType;

    /**
     * 裂变类型
     */
	private Integer orderSpreadType;

    /**
     * 物流时间
     */
	private Date orderLogisticsTime;

    /**
     * 收货日期
     */
	private Date orderReceiveDate;

    /**
     * 发票类型
     */
	private Integer orderInvoiceType;

    /**
     * 是否是虚拟库存订单
     */
	private Integer virtualStockStatus;

    /**
     * 订单总重
     */
	private BigDecimal orderWeight;

    /**
     * 是否易碎或液体
     */
	private Integer isFragileOrLiquid;

    /**
     * 批量删除状态
     */
	private Integer orderDeleteStatus;

    /**
     * 用户在线支付订单的下单渠道,0:手机端,1:PC端
     */
	private Integer paidOnlineThreshold;

    /**
     * 是否可用
     */
	private Integer isAvailable;

    /**
     * 是否删除
     */
	private Integer isDeleted;

    /**
     * 乐观锁
     */
	private Integer versionNo;

    /**
     * 是否退货 0不退 1退货中 2已退货
     */
	private Integer orderReturnFlag;

    /**
     * 是否修改
     */
	private Integer orderChangeStatus;

    /**
     * 自动下发编号
     */
	private String deliverCode;

    /**
     *来源系统
     */
	private String sysSource;

    /**
     * 第三方订单编号
     */
	private String outOrderCode;

    /**
     * 订单审核时间
     */
	private Date orderAuditDate;

    /**
     * 订单改单时间
     */
	private Date orderChangeDate;

    /**
     * 订单改单之前总价
     */
	private BigDecimal orderBeforeAmount;

    /**
     * 订单改单之前配送费用
     */
	private BigDecimal orderBeforeDeliveryFee;

    /**
     * 支付类型
     */
	private Integer orderPaymentFlag;

    /**
     * 第三方支付到账类型
     */
	private String orderPaymentTwoType;

    /**
     * 订单merchantFullPath
     */
	private String merchantFullPath;

    /**
     * 订单流向（0正常订单,1团购订单）
     */
	private Integer flowType;

    /**
     * 消费税金额
     */
	private BigDecimal exciseTaxAmount;

    /**
     * 增值税金额
     */
	private BigDecimal incrementTaxAmount;

    /**
     * 关税金额
     */
	private BigDecimal customsDutiesAmount;

    /**
     * 运费模板id
     */
	private Long modeId;

    /**
     * 运费模板修复标识：0未修复 1修复中
     */
	private Integer syncFlag;

    /**
     * 促销状态 0:未促销 1:已促销(整单) 2:已促销(部分)
     */
	private Integer orderPromotionStatus;

    /**
     * so_po 主单
     */
    private SoPO soPO;

    /**
     * so_presell_po 预售订单
     */
    private SoPresellPO soPresellPO;

    /**
     * List of per-merchant freight calculation results; the element type is used without an
     * import, so it resolves from this package. Like the other lists it stays null until a setter
     * supplies one, so readers must handle null as well as empty.
     */
    private List<MerchantProductFreightCalcResultDTO> merchantProductFreightCalcResultDTO;


    /**
     * 源单号
     */
    private String sourceCode;

    /**
     * 是否妥投
     */
    private Integer deliveryStatus;

    /*省code*/
    private Integer provinceCode;
    /*市code*/
    private Integer cityCode;
    /*区code*/
    private Integer regionCode;

    /**
     * 运费模板id
     */
    private Long freightTemplateId;


    /**
     * 调整后的订单优惠券列表
     */
    private List<OrderCoupon> orderCouponList;

    /**
     * 调整后的订单item列表
     */
    private List<OrderItem> orderItemList;

    /**
     * 调整后的子订单列表
     */
    private List<UpdateUserOrder> childOrderList;

    /**
     * 调整后的订单商品行列表
     */
    private List<SoItemPO> soItemPoList;

    /**
     * 评论状态：0 待评价 1部分评价 2 全部
     */
    private Integer commentStatus;


    /**
     * 分销商id
     */
    private Long distributorId;

    /**
     * 是否售后 0:未售后 1:售后中
     */
    private Integer aftersalesFlag;

    /**
     * 公司订单备注
     */
    private String orderRemarkCompany;
    /**
     * 订单留言电话
     */
    private String orderMessagePhone;

    /**
     * 收货人id
     */
    private Long goodReceiverId;
    /**
     * 收件人地址
     */
    private String goodReceiverAddress;
    /**
     * 收件人邮编
     */
    private String goodReceiverPostcode;
    /**
     * 收件人名称
     */
    private String goodReceiverName;
    /**
     * 收件人姓
     */
    private String goodReceiverLastName;
    /**
     * 收件人名
     */
    private String goodReceiverFirstName;
    /**
     * 收件人手机
     */
    private String goodReceiverMobile;
    /**
     * 收件人电话
     */
    private String goodReceiverPhone;
    /**
     * 国家id
     */
    private Long goodReceiverCountryId;
    /**
     * 国家名称
     */
    private String goodReceiverCountry;
    /**
     * 省id
     */
    private Long goodReceiverProvinceId;
    /**
     * 省名称
     */
    private String goodReceiverProvince;
    /**
     * 城市id
     */
    private Long goodReceiverCityId;
    /**
     * 城市名称
     */
    private String goodReceiverCity;
    /**
     * 县id
     */
    private Long goodReceiverCountyId;
    /**
     * 县名称
     */
    private String goodReceiverCounty;
    /**
     * 街道id
     */
    private Long goodReceiverAreaId;
    /**
     * 街道名称
     */
    private String goodReceiverArea;
    /**
     * 身份证号码
     */
    private String identityCardNumber;
    /**
     * 性别:1(男),0(女)
     */
    private Integer sex;

    /**
     * 具体地址(确定到门牌号)
     */
    private String exactAddress;

    /**
     * 批次号 大订单或单笔订单下。批号不同，说明不是同一批货物
     */
    private String batchNum;

    /**
     * 门店id
     */
    private Long storeId;

    /**
     * Returns the boxed key, which is null until set; assigning the result to a primitive long
     * unboxes it and throws NullPointerException on null.
     */
    public Long getId() {
        return id;
    }

    /**
     * Stores the value with no check, so null is accepted and any previous id is silently
     * replaced.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Returns the code exactly as stored; nothing here trims or validates it, and it is not
     * compared with parentOrderCode or with the codes of entries in childOrderList.
     */
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * Parent code, isLeaf and childOrderList are independent fields. For example, an order given
     * two children still reports whatever isLeaf value a caller last set, and those children's
     * parentOrderCode values are not filled in automatically.
     */
    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * The flag is a boxed Integer: compare it with equals or after a null check and intValue,
     * because == compares references and only behaves like value equality inside the small cached
     * range from -128 to 127.
     */
    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    /**
     * Merchant id and merchantName are set separately; changing one never updates the other, so a
     * caller that switches merchant must set both.
     */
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

    /**
     * Returns the warehouse id as stored, or null when unset; no lookup or check against
     * merchantId happens here.
     */
    public Long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    /**
     * Amounts are BigDecimal, whose equals also compares scale: 10.0 and 10.00 are not equal,
     * while compareTo returns 0 for them. Use compareTo, after a null check, when comparing money
     * values held by this class.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    /**
     * Stored as given, never recomputed. For example, setting productAmount to 90 and
     * orderDeliveryFee to 10 leaves orderAmount at whatever value was last set, possibly null,
     * rather than 100.
     */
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
     * Independent of exciseTaxAmount, incrementTaxAmount and customsDutiesAmount; nothing here
     * sums those three into this value or checks that they agree with it.
     */
    public BigDecimal getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(BigDecimal taxAmount) {
        this.taxAmount = taxAmount;
    }

    /**
     * Holds the raw status code with no range check, so any Integer, including null, can be stored
     * and passed on.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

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

    /**
     * Returns the same mutable Date instance the field holds, so calling setTime on the result
     * changes this object's value too.
     */
    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    /**
     * Keeps the caller's Date reference rather than a copy, so later changes the caller makes to
     * that Date show through this object.
     */
    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public Integer getOrderPaymentConfirmType() {
        return orderPaymentConfirmType;
    }

    public void setOrderPaymentConfirmType(Integer orderPaymentConfirmType) {
        this.orderPaymentConfirmType = orderPaymentConfirmType;
    }

    /**
     * The delivery fee is held apart from orderDeliveryFeeAccounting, orderBeforeDeliveryFee and
     * the insurance amount; none of them is derived from the others.
     */
    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public Integer getOrderDeliveryFeeInsuranceType() {
        return orderDeliveryFeeInsuranceType;
    }

    public void setOrderDeliveryFeeInsuranceType(Integer orderDeliveryFeeInsuranceType) {
        this.orderDeliveryFeeInsuranceType = orderDeliveryFeeInsuranceType;
    }

    public BigDecimal getOrderDeliveryFeeInsuranceAmount() {
        return orderDeliveryFeeInsuranceAmount;
    }

    public void setOrderDeliveryFeeInsuranceAmount(BigDecimal orderDeliveryFeeInsuranceAmount) {
        this.orderDeliveryFeeInsuranceAmount = orderDeliveryFeeInsuranceAmount;
    }

    /**
     * Each paid-by value (account, coupon, card, rebate) is stored on its own; this class never
     * checks that their total stays within orderAmount.
     */
    public BigDecimal getOrderPaidByAccount() {
        return orderPaidByAccount;
    }

    public void setOrderPaidByAccount(BigDecimal orderPaidByAccount) {
        this.orderPaidByAccount = orderPaidByAccount;
    }

    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public BigDecimal getOrderPaidByCard() {
        return orderPaidByCard;
    }

    public void setOrderPaidByCard(BigDecimal orderPaidByCard) {
        this.orderPaidByCard = orderPaidByCard;
    }

    public BigDecimal getOrderPaidByRebate() {
        return orderPaidByRebate;
    }

    public void setOrderPaidByRebate(BigDecimal orderPaidByRebate) {
        this.orderPaidByRebate = orderPaidByRebate;
    }

    /**
     * Points used and pointsUsedMoney are separate fields; no conversion rate is applied here, so
     * setting one leaves the other untouched.
     */
    public BigDecimal getOrderUsedPoints() {
        return orderUsedPoints;
    }

    public void setOrderUsedPoints(BigDecimal orderUsedPoints) {
        this.orderUsedPoints = orderUsedPoints;
    }

    public BigDecimal getOrderGivePoints() {
        return orderGivePoints;
    }

    public void setOrderGivePoints(BigDecimal orderGivePoints) {
        this.orderGivePoints = orderGivePoints;
    }

    public BigDecimal getPointsUsedMoney() {
        return pointsUsedMoney;
    }

    public void setPointsUsedMoney(BigDecimal pointsUsedMoney) {
        this.pointsUsedMoney = pointsUsedMoney;
    }

    /**
     * The used and given rule ids are plain Long values; nothing here ties them to orderUsedPoints
     * or orderGivePoints.
     */
    public Long getUsedRuleId() {
        return usedRuleId;
    }

    public void setUsedRuleId(Long usedRuleId) {
        this.usedRuleId = usedRuleId;
    }

    public Long getGiveRuleId() {
        return giveRuleId;
    }

    public void setGiveRuleId(Long giveRuleId) {
        this.giveRuleId = giveRuleId;
    }

    /**
     * Reads the field spelled with a capital D; the accessor pair still follows the usual
     * getDeadline and setDeadline names.
     */
    public Date getDeadline() {
        return Deadline;
    }

    /**
     * The parameter differs from the field only in letter case, so the plain assignment reaches
     * the field without needing a this prefix.
     */
    public void setDeadline(Date deadline) {
        Deadline = deadline;
    }

    /**
     * Freeze deadline is a separate Date from the payment deadline, and nothing here orders one
     * before the other.
     */
    public Date getFreezeDeadline() {
        return freezeDeadline;
    }

    public void setFreezeDeadline(Date freezeDeadline) {
        this.freezeDeadline = freezeDeadline;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    /**
     * The accounting freight value is stored independently of orderDeliveryFee; setting one does
     * not copy or adjust the other.
     */
    public BigDecimal getOrderDeliveryFeeAccounting() {
        return orderDeliveryFeeAccounting;
    }

    public void setOrderDeliveryFeeAccounting(BigDecimal orderDeliveryFeeAccounting) {
        this.orderDeliveryFeeAccounting = orderDeliveryFeeAccounting;
    }

    /**
     * The numeric cancel reason id and the text reason in orderCsCancelReason are separate fields;
     * both, one or neither may be set.
     */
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

    public Integer getOrderNeedCs() {
        return orderNeedCs;
    }

    public void setOrderNeedCs(Integer orderNeedCs) {
        this.orderNeedCs = orderNeedCs;
    }

    public String getOrderCsCancelReason() {
        return orderCsCancelReason;
    }

    public void setOrderCsCancelReason(String orderCsCancelReason) {
        this.orderCsCancelReason = orderCsCancelReason;
    }

    /**
     * Operator type and operator id are separate, and the id is a String; no pairing between them
     * is checked here.
     */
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

    /**
     * This value is a String, so a delivery-type code must be compared as text, for example
     * "1".equals(value); equals(1) on a String is always false.
     */
    public String getOrderDeliveryServiceType() {
        return orderDeliveryServiceType;
    }

    public void setOrderDeliveryServiceType(String orderDeliveryServiceType) {
        this.orderDeliveryServiceType = orderDeliveryServiceType;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public Integer getExpectReceiveType() {
        return expectReceiveType;
    }

    public void setExpectReceiveType(Integer expectReceiveType) {
        this.expectReceiveType = expectReceiveType;
    }

    /**
     * Start and end dates are stored as given; nothing here checks that the start comes before the
     * end or that both are present.
     */
    public Date getExpectReceiveDateStart() {
        return expectReceiveDateStart;
    }

    public void setExpectReceiveDateStart(Date expectReceiveDateStart) {
        this.expectReceiveDateStart = expectReceiveDateStart;
    }

    public Date getExpectReceiveDateEnd() {
        return expectReceiveDateEnd;
    }

    public void setExpectReceiveDateEnd(Date expectReceiveDateEnd) {
        this.expectReceiveDateEnd = expectReceiveDateEnd;
    }

    /**
     * Start and end times are Integers, kept apart from the Date fields, with no range or ordering
     * check.
     */
    public Integer getExpectReceiveTimeStart() {
        return expectReceiveTimeStart;
    }

    public void setExpectReceiveTimeStart(Integer expectReceiveTimeStart) {
        this.expectReceiveTimeStart = expectReceiveTimeStart;
    }

    public Integer getExpectReceiveTimeEnd() {
        return expectReceiveTimeEnd;
    }

    public void setExpectReceiveTimeEnd(Integer expectReceiveTimeEnd) {
        this.expectReceiveTimeEnd = expectReceiveTimeEnd;
    }

    /**
     * User, merchant-to-user, merchant and company remarks are four independent strings; setting
     * one never clears another.
     */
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

    /**
     * Source, channel, business type and spread type are raw Integer codes, stored without mapping
     * or validation.
     */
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

    public Integer getOrderBusinessType() {
        return orderBusinessType;
    }

    public void setOrderBusinessType(Integer orderBusinessType) {
        this.orderBusinessType = orderBusinessType;
    }

    public Integer getOrderSpreadType() {
        return orderSpreadType;
    }

    public void setOrderSpreadType(Integer orderSpreadType) {
        this.orderSpreadType = orderSpreadType;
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

    public Integer getOrderInvoiceType() {
        return orderInvoiceType;
    }

    public void setOrderInvoiceType(Integer orderInvoiceType) {
        this.orderInvoiceType = orderInvoiceType;
    }

    public Integer getVirtualStockStatus() {
        return virtualStockStatus;
    }

    public void setVirtualStockStatus(Integer virtualStockStatus) {
        this.virtualStockStatus = virtualStockStatus;
    }

    /**
     * Weight is a BigDecimal with no unit conversion or rounding applied here.
     */
    public BigDecimal getOrderWeight() {
        return orderWeight;
    }

    public void setOrderWeight(BigDecimal orderWeight) {
        this.orderWeight = orderWeight;
    }

    public Integer getIsFragileOrLiquid() {
        return isFragileOrLiquid;
    }

    public void setIsFragileOrLiquid(Integer isFragileOrLiquid) {
        this.isFragileOrLiquid = isFragileOrLiquid;
    }

    /**
     * The delete status and isDeleted are separate Integers; this class does not keep them in
     * step.
     */
    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    public Integer getPaidOnlineThreshold() {
        return paidOnlineThreshold;
    }

    public void setPaidOnlineThreshold(Integer paidOnlineThreshold) {
        this.paidOnlineThreshold = paidOnlineThreshold;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * The lock value is carried exactly as set; this class never increments or compares it, so the
     * code that writes the order must supply the value it expects.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * The return flag and aftersalesFlag are stored independently; changing one leaves the other
     * as it was.
     */
    public Integer getOrderReturnFlag() {
        return orderReturnFlag;
    }

    public void setOrderReturnFlag(Integer orderReturnFlag) {
        this.orderReturnFlag = orderReturnFlag;
    }

    public Integer getOrderChangeStatus() {
        return orderChangeStatus;
    }

    public void setOrderChangeStatus(Integer orderChangeStatus) {
        this.orderChangeStatus = orderChangeStatus;
    }

    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * The external order code, sourceCode and deliverCode are three independent strings with no
     * format check.
     */
    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public Date getOrderAuditDate() {
        return orderAuditDate;
    }

    public void setOrderAuditDate(Date orderAuditDate) {
        this.orderAuditDate = orderAuditDate;
    }

    public Date getOrderChangeDate() {
        return orderChangeDate;
    }

    public void setOrderChangeDate(Date orderChangeDate) {
        this.orderChangeDate = orderChangeDate;
    }

    /**
     * The before-change amount is not captured automatically: a caller must set it before
     * overwriting orderAmount, or the old total is lost.
     */
    public BigDecimal getOrderBeforeAmount() {
        return orderBeforeAmount;
    }

    public void setOrderBeforeAmount(BigDecimal orderBeforeAmount) {
        this.orderBeforeAmount = orderBeforeAmount;
    }

    /**
     * Same as the amount above: the earlier delivery fee must be copied in by the caller before
     * orderDeliveryFee changes.
     */
    public BigDecimal getOrderBeforeDeliveryFee() {
        return orderBeforeDeliveryFee;
    }

    public void setOrderBeforeDeliveryFee(BigDecimal orderBeforeDeliveryFee) {
        this.orderBeforeDeliveryFee = orderBeforeDeliveryFee;
    }

    public Integer getOrderPaymentFlag() {
        return orderPaymentFlag;
    }

    public void setOrderPaymentFlag(Integer orderPaymentFlag) {
        this.orderPaymentFlag = orderPaymentFlag;
    }

    /**
     * This payment sub-type is a String while orderPaymentType and orderPaymentFlag are Integers,
     * so each must be compared in its own type.
     */
    public String getOrderPaymentTwoType() {
        return orderPaymentTwoType;
    }

    public void setOrderPaymentTwoType(String orderPaymentTwoType) {
        this.orderPaymentTwoType = orderPaymentTwoType;
    }

    public String getMerchantFullPath() {
        return merchantFullPath;
    }

    public void setMerchantFullPath(String merchantFullPath) {
        this.merchantFullPath = merchantFullPath;
    }

    public Integer getFlowType() {
        return flowType;
    }

    public void setFlowType(Integer flowType) {
        this.flowType = flowType;
    }

    /**
     * The three tax parts are plain BigDecimal values, not derived from taxAmount or from each
     * other.
     */
    public BigDecimal getExciseTaxAmount() {
        return exciseTaxAmount;
    }

    public void setExciseTaxAmount(BigDecimal exciseTaxAmount) {
        this.exciseTaxAmount = exciseTaxAmount;
    }

    public BigDecimal getIncrementTaxAmount() {
        return incrementTaxAmount;
    }

    public void setIncrementTaxAmount(BigDecimal incrementTaxAmount) {
        this.incrementTaxAmount = incrementTaxAmount;
    }

    public BigDecimal getCustomsDutiesAmount() {
        return customsDutiesAmount;
    }

    public void setCustomsDutiesAmount(BigDecimal customsDutiesAmount) {
        this.customsDutiesAmount = customsDutiesAmount;
    }

    /**
     * modeId and freightTemplateId are two separate Long fields; nothing here keeps them equal, so
     * readers must choose which one they use.
     */
    public Long getModeId() {
        return modeId;
    }

    public void setModeId(Long modeId) {
        this.modeId = modeId;
    }

    /**
     * The flag is stored as given; nothing in this class moves it between values.
     */
    public Integer getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(Integer syncFlag) {
        this.syncFlag = syncFlag;
    }

    public Integer getOrderPromotionStatus() {
        return orderPromotionStatus;
    }

    public void setOrderPromotionStatus(Integer orderPromotionStatus) {
        this.orderPromotionStatus = orderPromotionStatus;
    }

    /**
     * Returns the held main-order object itself; this instance's own scalar fields such as
     * orderCode or orderAmount are not read from it or written into it.
     */
    public SoPO getSoPO() {
        return soPO;
    }

    /**
     * Keeps the reference passed in, so later changes to that object by the caller are visible
     * here.
     */
    public void setSoPO(SoPO soPO) {
        this.soPO = soPO;
    }

    /**
     * The presell object is held independently of soPO and may be null while soPO is set, or the
     * reverse.
     */
    public SoPresellPO getSoPresellPO() {
        return soPresellPO;
    }

    public void setSoPresellPO(SoPresellPO soPresellPO) {
        this.soPresellPO = soPresellPO;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object.
     */
    public List<MerchantProductFreightCalcResultDTO> getMerchantProductFreightCalcResultDTO() {
        return merchantProductFreightCalcResultDTO;
    }

    public void setMerchantProductFreightCalcResultDTO(List<MerchantProductFreightCalcResultDTO> merchantProductFreightCalcResultDTO) {
        this.merchantProductFreightCalcResultDTO = merchantProductFreightCalcResultDTO;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public Integer getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(Integer deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    /**
     * Province, city and region codes are Integer values held apart from the Long receiver ids
     * such as goodReceiverProvinceId; nothing links the two sets.
     */
    public Integer getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(Integer provinceCode) {
        this.provinceCode = provinceCode;
    }

    public Integer getCityCode() {
        return cityCode;
    }

    public void setCityCode(Integer cityCode) {
        this.cityCode = cityCode;
    }

    public Integer getRegionCode() {
        return regionCode;
    }

    public void setRegionCode(Integer regionCode) {
        this.regionCode = regionCode;
    }

    /**
     * Separate from modeId; see the note on that accessor.
     */
    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }

    /**
     * Returns the stored coupon list itself or null; changes made through the returned list alter
     * this object's contents.
     */
    public List<OrderCoupon> getOrderCouponList() {
        return orderCouponList;
    }

    /**
     * Keeps the caller's list reference, so the caller and this object share one list after the
     * call.
     */
    public void setOrderCouponList(List<OrderCoupon> orderCouponList) {
        this.orderCouponList = orderCouponList;
    }

    /**
     * Order items here and soItemPoList are two separate lists; nothing keeps their sizes or
     * entries in step.
     */
    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    /**
     * Children are objects of this same class, so the orders form a tree and a child can carry its
     * own childOrderList. Code that walks it must treat null and empty as no children, and a
     * recursive walk would not end if an order were placed in its own subtree.
     */
    public List<UpdateUserOrder> getChildOrderList() {
        return childOrderList;
    }

    /**
     * Stores the list as given; no parent link, parentOrderCode or isLeaf value is set on the
     * children.
     */
    public void setChildOrderList(List<UpdateUserOrder> childOrderList) {
        this.childOrderList = childOrderList;
    }

    /**
     * Returns the product-line persistence list itself; it is independent of orderItemList.
     */
    public List<SoItemPO> getSoItemPoList() {
        return soItemPoList;
    }

    public void setSoItemPoList(List<SoItemPO> soItemPoList) {
        this.soItemPoList = soItemPoList;
    }

    /**
     * The status is a raw Integer, stored without a range check.
     */
    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    /**
     * Stored as given; unrelated in this class to orderReturnFlag.
     */
    public Integer getAftersalesFlag() {
        return aftersalesFlag;
    }

    public void setAftersalesFlag(Integer aftersalesFlag) {
        this.aftersalesFlag = aftersalesFlag;
    }

    public String getOrderRemarkCompany() {
        return orderRemarkCompany;
    }

    public void setOrderRemarkCompany(String orderRemarkCompany) {
        this.orderRemarkCompany = orderRemarkCompany;
    }

    /**
     * The message phone is held apart from goodReceiverMobile and goodReceiverPhone; none is
     * copied into another.
     */
    public String getOrderMessagePhone() {
        return orderMessagePhone;
    }

    public void setOrderMessagePhone(String orderMessagePhone) {
        this.orderMessagePhone = orderMessagePhone;
    }

    /**
     * The receiver id is not used to look up or fill any of the receiver fields that follow.
     */
    public Long getGoodReceiverId() {
        return goodReceiverId;
    }

    public void setGoodReceiverId(Long goodReceiverId) {
        this.goodReceiverId = goodReceiverId;
    }

    /**
     * The full address string is independent of exactAddress and of the country through area name
     * fields; none is built from the others.
     */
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

    /**
     * The full name and the last and first name parts are stored separately; setting the parts
     * does not compose goodReceiverName.
     */
    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverLastName() {
        return goodReceiverLastName;
    }

    public void setGoodReceiverLastName(String goodReceiverLastName) {
        this.goodReceiverLastName = goodReceiverLastName;
    }

    public String getGoodReceiverFirstName() {
        return goodReceiverFirstName;
    }

    public void setGoodReceiverFirstName(String goodReceiverFirstName) {
        this.goodReceiverFirstName = goodReceiverFirstName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverPhone() {
        return goodReceiverPhone;
    }

    public void setGoodReceiverPhone(String goodReceiverPhone) {
        this.goodReceiverPhone = goodReceiverPhone;
    }

    /**
     * Country id and name form a pair the caller must set together; the same holds for the
     * province, city, county and area pairs below.
     */
    public Long getGoodReceiverCountryId() {
        return goodReceiverCountryId;
    }

    public void setGoodReceiverCountryId(Long goodReceiverCountryId) {
        this.goodReceiverCountryId = goodReceiverCountryId;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

    /**
     * Province id and name are not checked against each other or against provinceCode.
     */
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

    /**
     * City id and name pair, independent of cityCode.
     */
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

    /**
     * County id and name pair, stored without cross-check.
     */
    public Long getGoodReceiverCountyId() {
        return goodReceiverCountyId;
    }

    public void setGoodReceiverCountyId(Long goodReceiverCountyId) {
        this.goodReceiverCountyId = goodReceiverCountyId;
    }

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    /**
     * Area id and name pair, the most detailed level of the receiver location here.
     */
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

    /**
     * The number is stored as an unvalidated String; no format or length check happens in this
     * class.
     */
    public String getIdentityCardNumber() {
        return identityCardNumber;
    }

    public void setIdentityCardNumber(String identityCardNumber) {
        this.identityCardNumber = identityCardNumber;
    }

    /**
     * Held as a raw Integer; any value, including null, is accepted.
     */
    public Integer getSex() {
        return sex;
    }

    public void setSex(Integer sex) {
        this.sex = sex;
    }

    /**
     * The door-level address is independent of goodReceiverAddress; filling one leaves the other
     * unchanged.
     */
    public String getExactAddress() {
        return exactAddress;
    }

    public void setExactAddress(String exactAddress) {
        this.exactAddress = exactAddress;
    }

    /**
     * A String, so batches must be compared with equals; == on two separately built strings can be
     * false even when their text matches.
     */
    public String getBatchNum() {
        return batchNum;
    }

    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    /**
     * The store id is stored as given, with no link to merchantId or warehouseId.
     */
    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
