/*
 * Holds one order's state, payment, promotion, amount and party fields for a status-change
 * notification, in a serializable form. Every field starts null, and the class checks nothing:
 * each setter stores whatever it gets, so codes outside the ranges noted on the fields are kept as
 * given. toString renders every field for logging.
 */
package com.calvatro.oms.api.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * orderStatusChangeNotify方法入参dto
 */
public class OrderStatusChangeNotifyInputDTO implements Serializable {
    /**
     * Kept fixed so instances serialized with this value still deserialize after the class is
     * edited. Changing it makes Java serialization reject older streams with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 8157348807135837833L;
    //订单Code
    private String orderCode;
    // 父订单编号
    private String parentOrderCode;
    //操作类型，如：订单取消操作,申请发货操作,确认收货操作,订单修改操作,订单审核操作,订单拆单操作,订单关闭操作,生产订单操作,换货后退货操作,定时任务自动收货,售后拒绝退款操作,售后驳回售后操作,售后确认收货操作,售后同意售后操作等
    private Integer operate;
    //订单状态：-1已取消 0待生产 1预下单状态 2待审核 3已审核 4待配货 5已配货 6部分发货 7已发货 8部分确认收货 9已确认收货 10客户重复下单
    private Integer orderStatus;
    //支付类型：1货到付款，2在线支付（不包括余额），3余额支付
    private Integer orderPaymentType;
    //支付状态,1未支付，2待支付，3已支付,4已退款
    private Integer orderPaymentStatus;
    //订单优惠类型:1无优惠 9优惠总额大于0(不能区分是积分还是折扣)
    private Integer orderPromotionType;
    //订单优惠状态: 0:有(购物车结算面点了使用) 1:无(初始状态)
    private Integer orderPromotionStatus;
    //配送编号
    private String deliverCode;
    //审核时间
    private Date auditTime;
    //订单接收时间
    private Date orderReceiveDate;
    //外部订单编号
    private String outOrderCode;
    //公司ID
    private Long companyId;
    //商家ID
    private Long merchantId;
    //用户ID
    private Long userId;
    //订单金额
    private BigDecimal orderAmount;
    //系统来源   APP-APP;USER_CENTER-会员中心;CSCENTER-客服中心；SHOP-分销商城；OVERSEADELIVERY-海外直邮；DOWN-下单查询;
    private String sysSource;
    //分销商ID
    private Long distributorId;
    //订单创建时间
    private Date createTime;
    //订单创建者用户名
    private String createUsername;
    //支付时间
    private Date orderPaymentConfirmDate;
    //订单运费
    private BigDecimal orderDeliveryFee;
    //订单赠送的积分
    private BigDecimal orderGivePoints;
    //退货单号
    private String returnCode;
    //订单唯一id
    private String guid;
    /**
     * This class gives the value no meaning; it is stored and printed as given.
     */
    private String cpsUid;
    //佣金返佣状态  0-默认初始状态 1-确认佣金  2-取消佣金
    private Integer brokerageStatus;

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Stores the code as given; blank or null codes are not rejected.
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    /**
     * Stores the parent code apart from orderCode; nothing here links the two or checks them
     * against each other.
     */
    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * Returns the boxed code, which is null when never set, so unboxing it to int throws
     * NullPointerException.
     */
    public Integer getOperate() {
        return operate;
    }

    public void setOperate(Integer operate) {
        this.operate = operate;
    }

    /**
     * Returns the stored Date object itself, not a copy, so changing it through the returned
     * reference also changes this DTO.
     */
    public Date getOrderReceiveDate() {
        return orderReceiveDate;
    }

    public void setOrderReceiveDate(Date orderReceiveDate) {
        this.orderReceiveDate = orderReceiveDate;
    }

    /**
     * Returns whatever was stored, so a status such as 11, or null, comes back unchanged; callers
     * must handle values outside -1 to 10.
     */
    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getDeliverCode() {
        return deliverCode;
    }

    public void setDeliverCode(String deliverCode) {
        this.deliverCode = deliverCode;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    /**
     * Keeps the caller's Date instance, so a later change made to that instance is seen here.
     */
    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * A boxed Long, null when unset. Compare values with equals, because == on boxed Long compares
     * references outside the cached range of -128 to 127.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * BigDecimal keeps its scale, so 100.0 and 100.00 differ under equals but match under
     * compareTo.
     */
    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSysSource() {
        return sysSource;
    }

    /**
     * Accepts any string; values outside the sources listed on the field are stored unchanged.
     */
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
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

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
    }

    public Integer getOrderPromotionStatus() {
        return orderPromotionStatus;
    }

    public void setOrderPromotionStatus(Integer orderPromotionStatus) {
        this.orderPromotionStatus = orderPromotionStatus;
    }

    /**
     * Null until a confirmation time is set. Nothing ties it to orderPaymentStatus, so the two can
     * disagree.
     */
    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    /**
     * Held apart from orderAmount; this class never adds the two together or checks one against
     * the other.
     */
    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    /**
     * Points are held as a BigDecimal rather than an integer, so fractional values are stored as
     * given.
     */
    public BigDecimal getOrderGivePoints() {
        return orderGivePoints;
    }

    public void setOrderGivePoints(BigDecimal orderGivePoints) {
        this.orderGivePoints = orderGivePoints;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Stored as given; nothing here enforces uniqueness.
     */
    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getCpsUid() {
        return cpsUid;
    }

    public void setCpsUid(String cpsUid) {
        this.cpsUid = cpsUid;
    }

    /**
     * Returns null when unset, which is not the same as 0, the initial state listed on the field.
     */
    public Integer getBrokerageStatus() {
        return brokerageStatus;
    }

    public void setBrokerageStatus(Integer brokerageStatus) {
        this.brokerageStatus = brokerageStatus;
    }

    @Override
    public String toString() {
        // Quotes string fields, so a null string prints as 'null' and cannot be told from the text
        // "null". Numbers print unquoted through their own toString. Dates also print unquoted
        // through Date.toString, which uses the JVM's default time zone. Every field, userId
        // included, appears in the output.
        return "OrderStatusChangeNotifyInputDTO{" +
                "orderCode='" + orderCode + '\'' +
                ", parentOrderCode='" + parentOrderCode + '\'' +
                ", operate=" + operate +
                ", orderStatus=" + orderStatus +
                ", orderPaymentType=" + orderPaymentType +
                ", orderPaymentStatus=" + orderPaymentStatus +
                ", orderPromotionType=" + orderPromotionType +
                ", orderPromotionStatus=" + orderPromotionStatus +
                ", deliverCode='" + deliverCode + '\'' +
                ", auditTime=" + auditTime +
                ", orderReceiveDate=" + orderReceiveDate +
                ", outOrderCode='" + outOrderCode + '\'' +
                ", companyId=" + companyId +
                ", merchantId=" + merchantId +
                ", userId=" + userId +
                ", orderAmount=" + orderAmount +
                ", sysSource='" + sysSource + '\'' +
                ", distributorId=" + distributorId +
                ", createTime=" + createTime +
                ", createUsername='" + createUsername + '\'' +
                ", orderPaymentConfirmDate=" + orderPaymentConfirmDate +
                ", orderDeliveryFee=" + orderDeliveryFee +
                ", orderGivePoints=" + orderGivePoints +
                ", returnCode='" + returnCode + '\'' +
                ", guid='" + guid + '\'' +
                ", cpsUid='" + cpsUid + '\'' +
                ", brokerageStatus=" + brokerageStatus +
                '}';
    }
}
