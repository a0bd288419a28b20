/*
 * Holds one payment or refund flow record of an order as a bean extending BaseVO. Fields are
 * written and read through plain setters and getters without validation, so each reads as null
 * until set. The only derived value is getPaymentChannelStr, which turns the numeric
 * paymentChannel into a display name through OrderDictUtils under the ORDER_PAYMENT_GATEWAY_DSC
 * dictionary key, and yields an empty string when the channel is unset.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;

@ApiModel("支付流水表VO")
public class SoOrderpayFllowVO extends BaseVO{

    @ApiModelProperty(value = "订单编号")
	private String orderCode;	
    /**
     * The raw code behind getPaymentChannelStr. Changing it through setPaymentChannel changes what
     * that method returns on its next call, since the name is looked up each time rather than
     * stored.
     */
    @ApiModelProperty(value = "支付渠道 ：")
	private Integer paymentChannel;	
    @ApiModelProperty(value = "支付流水号")
	private String paymentNo;	
    /**
     * Stored exactly as given, with no sign or scale applied. Whether a row is a payment or a
     * refund is carried by type, not by anything done to this value here.
     */
    @ApiModelProperty(value = "金额")
	private BigDecimal amount;	
    /**
     * A separate figure from amount, and no method here adds or subtracts the two.
     */
    @ApiModelProperty(value = "支付优惠金额")
	private BigDecimal promotionAmount;	
    @ApiModelProperty(value = "分批付id")
	private Long installmentId;	
    /**
     * An Integer, so besides the two coded values it may be null, and nothing here rejects other
     * numbers.
     */
    @ApiModelProperty(value = "类型 : 1 支付 ，2退款")
	private Integer type;	
    @ApiModelProperty(value = "扩展字段用户支持系统容错性日志")
	private String fllowRemark;	
    @ApiModelProperty(value = "消费流水类型(0正常流水，1错误流水)")
	private Integer fllowType;	
    @ApiModelProperty(value = "汇款人姓名")
	private String remitName;	
    @ApiModelProperty(value = "备注")
	private String remark;	
    /**
     * This class never increments it. The value is whatever the caller or the data layer last set.
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1")
	private Integer versionNo;	
    @ApiModelProperty(value = "创建人MAC地址")
	private String createUsermac;	
    @ApiModelProperty(value = "最后修改人MAC")
	private String updateUsermac;	
    @ApiModelProperty(value = "客户端程序的版本号")
	private String clientVersionno;	
    @ApiModelProperty(value = "收款帐号")
	private String collectionAccount;	
    @ApiModelProperty(value = "汇款凭证截图路径")
	private String photoPath;	
    /**
     * An Integer flag rather than a boolean, so readers should compare against the coded values
     * and handle null.
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是")
	private Integer isAvailable;	
    /**
     * The getter returns this same mutable Date instance, and the setter keeps the caller's
     * reference. A change made through either side is visible on the other.
     */
    @ApiModelProperty(value = "汇款日期")
	private Date payTime;
    @ApiModelProperty(value = "礼金卡ID")
    private Long accountId;
    @ApiModelProperty(value = "支付来源：0 默认  1 亲密付")
    private Integer orderPaymentSource;
    @ApiModelProperty(value = "外部支付流水号")
    private String outPaymentNo;
    /**
     * Kept separate from amount. No conversion between this quantity and a money value happens in
     * this class.
     */
    @ApiModelProperty(value = "支付渠道即payment_channel为1002(积分支付)时，该字段有值，代表积分使用的数量")
    private BigDecimal originalAmount;
    /**
     * A free string with no format or membership check.
     */
    @ApiModelProperty(value = "币别")
    private String currencyCode;

	public void setOrderCode(String orderCode){
	this.orderCode = orderCode;
	}
	public String getOrderCode(){
	return this.orderCode;
	}
	public void setPaymentChannel(Integer paymentChannel){
	this.paymentChannel = paymentChannel;
	}
	public Integer getPaymentChannel(){
	return this.paymentChannel;
	}
	public void setPaymentNo(String paymentNo){
	this.paymentNo = paymentNo;
	}
	public String getPaymentNo(){
	return this.paymentNo;
	}
	public void setAmount(BigDecimal amount){
	this.amount = amount;
	}
	public BigDecimal getAmount(){
	return this.amount;
	}
	public BigDecimal getPromotionAmount() {
		return promotionAmount;
	}
	public void setPromotionAmount(BigDecimal promotionAmount) {
		this.promotionAmount = promotionAmount;
	}
	public void setInstallmentId(Long installmentId){
	this.installmentId = installmentId;
	}
	public Long getInstallmentId(){
	return this.installmentId;
	}
	public void setType(Integer type){
	this.type = type;
	}
	public Integer getType(){
	return this.type;
	}
	public void setFllowRemark(String fllowRemark){
	this.fllowRemark = fllowRemark;
	}
	public String getFllowRemark(){
	return this.fllowRemark;
	}
	public void setFllowType(Integer fllowType){
	this.fllowType = fllowType;
	}
	public Integer getFllowType(){
	return this.fllowType;
	}
	public void setRemitName(String remitName){
	this.remitName = remitName;
	}
	public String getRemitName(){
	return this.remitName;
	}
	public void setRemark(String remark){
	this.remark = remark;
	}
	public String getRemark(){
	return this.remark;
	}
	public void setVersionNo(Integer versionNo){
	this.versionNo = versionNo;
	}
	public Integer getVersionNo(){
	return this.versionNo;
	}
	public void setCreateUsermac(String createUsermac){
	this.createUsermac = createUsermac;
	}
	public String getCreateUsermac(){
	return this.createUsermac;
	}
	public void setUpdateUsermac(String updateUsermac){
	this.updateUsermac = updateUsermac;
	}
	public String getUpdateUsermac(){
	return this.updateUsermac;
	}
	public void setClientVersionno(String clientVersionno){
	this.clientVersionno = clientVersionno;
	}
	public String getClientVersionno(){
	return this.clientVersionno;
	}
	public void setCollectionAccount(String collectionAccount){
	this.collectionAccount = collectionAccount;
	}
	public String getCollectionAccount(){
	return this.collectionAccount;
	}
	public void setPhotoPath(String photoPath){
	this.photoPath = photoPath;
	}
	public String getPhotoPath(){
	return this.photoPath;
	}
	public void setIsAvailable(Integer isAvailable){
	this.isAvailable = isAvailable;
	}
	public Integer getIsAvailable(){
	return this.isAvailable;
	}
	public void setPayTime(Date payTime){
	this.payTime = payTime;
	}
	public Date getPayTime(){
	return this.payTime;
	}
    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }
    public Long getAccountId() {
        return this.accountId;
    }
    public void setOrderPaymentSource(Integer orderPaymentSource) {
        this.orderPaymentSource = orderPaymentSource;
    }
    public Integer getOrderPaymentSource() {
        return this.orderPaymentSource;
    }
    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }
    public String getOutPaymentNo() {
        return this.outPaymentNo;
    }
    public void setOriginalAmount(BigDecimal originalAmount) {
        this.originalAmount = originalAmount;
    }
    public BigDecimal getOriginalAmount() {
        return this.originalAmount;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Computed on every call rather than cached. For example, with paymentChannel null it returns
     * "" without touching OrderDictUtils; with a code set, it returns whatever getCodeName gives
     * for that code under ORDER_PAYMENT_GATEWAY_DSC.
     */
    public String getPaymentChannelStr() {
        // The null guard keeps an unset channel from reaching the dictionary lookup and makes the
        // empty string the fallback.
        if (this.paymentChannel != null) {
            return OrderDictUtils.getCodeName("ORDER_PAYMENT_GATEWAY_DSC", this.paymentChannel);
        }
        return "";
    }
}
