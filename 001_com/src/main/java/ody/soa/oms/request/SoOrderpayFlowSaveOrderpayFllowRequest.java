/*
 * Carries the data for saving one pay-flow record as a mutable bean that extends OmsRequest, so an
 * instance also holds the base class's state. Each field has one getter and one setter that return
 * and store it directly. Amounts are BigDecimal, flags and codes are boxed Integers, and nothing
 * is computed, defaulted or cross-checked. Callers set the fields they need in any order before
 * passing the object on.
 */
package ody.soa.oms.request;

import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.SoOrderpayFlowService#saveOrderpayFllow} 的请求参数
 */
public class SoOrderpayFlowSaveOrderpayFllowRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the caller's BigDecimal as is, keeping its scale. It is not checked against
     * promotionAmount, so a promotion of 5 on an amount of 3 is stored unchanged.
     */
    private BigDecimal amount;
    private String orderCode;
    private Integer paymentChannel;
    private String paymentNo;
    /**
     * isLeaf and orderPaymentFlag are plain Integers with no allowed values fixed here; null means
     * not set.
     */
    private Integer isLeaf;
    private Integer orderPaymentFlag;
    private Long merchantId;
    private Integer orderPaymentType;
    private Integer orderStatus;
    private Long userId;
    private Integer orderPromotionType;
    /**
     * Stored independently of orderCode; nothing checks that the two differ or are related.
     */
    private String parentOrderCode;
    private Long orderpayFllowId;
    /**
     * Stored as given; this class never increments or compares it.
     */
    private Integer versionNo;
    /**
     * Kept as one raw String, with no parsing or length limit applied.
     */
    private String opayNotifyContent;
    /**
     * change and attach are free-form Strings that pass through without parsing.
     */
    private String change;
    private String attach;
    /**
     * promotionId and promotionAmount are independent, so either can be set while the other stays
     * null.
     */
    private Long promotionId;
    private BigDecimal promotionAmount;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPaymentChannel() {
        return paymentChannel;
    }

    public void setPaymentChannel(Integer paymentChannel) {
        this.paymentChannel = paymentChannel;
    }

    public String getPaymentNo() {
        return paymentNo;
    }

    public void setPaymentNo(String paymentNo) {
        this.paymentNo = paymentNo;
    }

    public Integer getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(Integer isLeaf) {
        this.isLeaf = isLeaf;
    }

    public Integer getOrderPaymentFlag() {
        return orderPaymentFlag;
    }

    public void setOrderPaymentFlag(Integer orderPaymentFlag) {
        this.orderPaymentFlag = orderPaymentFlag;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Integer getOrderPaymentType() {
        return orderPaymentType;
    }

    public void setOrderPaymentType(Integer orderPaymentType) {
        this.orderPaymentType = orderPaymentType;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getOrderPromotionType() {
        return orderPromotionType;
    }

    public void setOrderPromotionType(Integer orderPromotionType) {
        this.orderPromotionType = orderPromotionType;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Long getOrderpayFllowId() {
        return orderpayFllowId;
    }

    public void setOrderpayFllowId(Long orderpayFllowId) {
        this.orderpayFllowId = orderpayFllowId;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public String getOpayNotifyContent() {
        return opayNotifyContent;
    }

    public void setOpayNotifyContent(String opayNotifyContent) {
        this.opayNotifyContent = opayNotifyContent;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getAttach() {
        return attach;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public BigDecimal getPromotionAmount() {
        return promotionAmount;
    }

    public void setPromotionAmount(BigDecimal promotionAmount) {
        this.promotionAmount = promotionAmount;
    }
}
