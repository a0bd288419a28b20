/*
 * Carries an order status change notification: order and parent order codes, an operate code, and
 * status codes for the order, payment and promotion. It also holds the waybill number, key
 * timestamps, company, merchant, user, distributor and store ids, money amounts, and rebate
 * fields. Every field is a boxed or reference type, so any of them can be null. It is Serializable
 * with a fixed serialVersionUID, and toString prints every field in a fixed order ending with
 * storeId.
 */
package com.calvatro.oms.backend.order.model.dto.input.mq;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * <p>
 * Description: 订单状态变更的DTO对象<br>
 */
public class OrderStatusChangeNotifyInputDTO implements Serializable {

    /**
     * The fixed version id keeps serialized instances readable after compatible class changes;
     * changing it makes previously serialized objects fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8157348807135837833L;

    /**
     * When an order belongs to a combined order, parentOrderCode holds the combined order number;
     * both codes are plain strings and may be null.
     */
    private String orderCode;// 订单编号
    private String parentOrderCode; // 组合订单号
    /**
     * operate, orderStatus and the payment and promotion fields are Integer codes whose values are
     * defined outside this class; they are boxed, so null means unset rather than 0.
     */
    private Integer operate; // 操作
    private Integer orderStatus; //订单状态
    private Integer orderPaymentType;//支付方式
    private Integer orderPaymentStatus; //支付状态
    private Integer orderPromotionType;//付款条件
    private Integer orderPromotionStatus;//付款条件完成情况-内部
    private String deliverCode; // 运单号
    /**
     * The date fields are mutable java.util.Date objects, and the getters return the stored
     * instance, so changing a returned Date changes this object too.
     */
    private Date auditTime; // 审单时间
    private Date orderReceiveDate;//下单时间
    private String outOrderCode;//第三方平台订单编号
    private Long companyId; //平台id
    private Long merchantId;//商家Id
    private Long userId;//用户Id
    /**
     * Amounts use BigDecimal for exact decimals; orderGivePoints is also a BigDecimal, so points
     * can carry fractions.
     */
    private BigDecimal orderAmount;//订单金额
    private String sysSource;//订单来源
    private Long distributorId;//分销商平台ID
    private Date createTime; //订单创建时间
    private String createUsername; //订单账户
    private Date orderPaymentConfirmDate;//支付时间
    private BigDecimal orderDeliveryFee;//订单运费
    private BigDecimal orderGivePoints; //赠送的积分
    private String returnCode;
    /**
     * guid and cpsUid are free-form strings with no format check here.
     */
    private String guid;//平台私有单号
    private String cpsUid;//返利uid
    private Integer brokerageStatus;


    /**
     * storeId is declared after the other fields and is printed last by toString.
     */
    private Long storeId;

    /**
     * As a static method this does not describe an instance property, so it is not part of the
     * bean's properties.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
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

    public Integer getOperate() {
        return operate;
    }

    public void setOperate(Integer operate) {
        this.operate = operate;
    }

    public Date getOrderReceiveDate() {
        return orderReceiveDate;
    }

    public void setOrderReceiveDate(Date orderReceiveDate) {
        this.orderReceiveDate = orderReceiveDate;
    }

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

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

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

    public BigDecimal getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(BigDecimal orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getSysSource() {
        return sysSource;
    }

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

    public Integer getBrokerageStatus() {
        return brokerageStatus;
    }

    public void setBrokerageStatus(Integer brokerageStatus) {
        this.brokerageStatus = brokerageStatus;
    }

    /**
     * Builds the text by plain concatenation, so null fields print as null. String fields are
     * wrapped in single quotes, for example orderCode='A1', while numbers, dates and BigDecimal
     * values appear bare, for example orderAmount=12.50.
     */
    @Override
    public String toString() {
        // Lists every instance field by hand, so a new field must also be added here or it will be
        // missing from the output.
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
                ", storeId=" + storeId +
                '}';
    }
}
