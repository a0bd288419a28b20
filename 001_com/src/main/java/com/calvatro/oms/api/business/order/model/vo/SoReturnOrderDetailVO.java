/*
 * Carries the full detail of one after-sale return request: identifiers, status and type codes,
 * amounts, return logistics, consignee address, evidence pictures, permission flags, countdown and
 * payment breakdown. It is a mutable bean that callers fill through setters and read through
 * getters. Jackson serialises it through those getters, and the property annotations document it
 * for Swagger. Most getters hand back the stored value unchanged. getTypeStr and
 * getReturnStatusStr instead build display text from the type and returnStatus codes on every
 * read, so those labels follow the codes' current values. Nested PaymentMethod objects pair a
 * payment channel with the amount paid through it.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.oms.api.business.order.model.enums.FrontReturnStatusEnum;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Every field starts as null until a setter runs, except the two primitive flags canUpdate and
 * canCancel, which start as false. Consumers must therefore tolerate absent values for everything
 * else.
 */
@ApiModel("SoReturnOrderDetailVO")
public class SoReturnOrderDetailVO implements IEntity {

	@ApiModelProperty("售后单id")
	private Long id;
	
	/**售后单编号*/
	@ApiModelProperty("售后单编号")
	private String returnCode;
	
	/**订单编号*/
	@ApiModelProperty(value ="订单编号",notes = "最大长度：20")
	@NotNull
	@Size(min = 1, max = 20)
	private String orderCode;
	
	/**商家编号*/
	@ApiModelProperty("商家编号")
	private Long merchantId;
	
	/**
	 * This is the raw status code. getReturnStatusStr turns it into front-end text through
	 * FrontReturnStatusEnum rather than through the order dictionary.
	 */
	@ApiModelProperty("退货状态 ")
	private Integer returnStatus;
	
	/**售后类型*/
	@ApiModelProperty("售后类型")
	private Integer type;

	/**发起时间*/
	@ApiModelProperty(value = "发起时间",example = "2018-01-01 00:00:00")
	private Date applyTime;
	
	/**退货用户描述*/
	@ApiModelProperty("退货用户描述")
	private String returnRemark;
	
	@ApiModelProperty("快递单号/运单号")
	private String courierNumber;
	
	
	@ApiModelProperty("物流公司")
	private String logisticsCompany;
	
	
	/**
	 * Province, city (67) and county (70) are held apart from consigneeAddress. Nothing in this
	 * class joins them, so a full address needs all four fields.
	 */
	private String consigneeProvince;
	
	
	private String consigneeCity;
	
	
	private String consigneeCounty;
	
	/**收件地址*/
	@ApiModelProperty("收件地址")
	private String consigneeAddress;
	
	/**收件人姓名*/
	@ApiModelProperty("收件人姓名")
	private String consigneeName;
	
	/**收件人的联系电话/手机*/
	@ApiModelProperty("收件人的联系电话/手机")
	private String consigneeMobile;

	/**
	 * These are the requester's evidence image paths, kept apart from merchantPicUrlList. The
	 * setter stores the caller's list reference itself, so later changes to that list show through
	 * the getter.
	 */
	@ApiModelProperty("退货凭证图片路径")
	private List<String> picUrlList;

	@ApiModelProperty("商家拒收图片路径")
	private List<String> merchantPicUrlList;

	@ApiModelProperty(value = "下单时间",example = "2018-01-01")
	private Date createTime;
	
	/**是否可以修改，true-可以;false-不可以*/
	@ApiModelProperty("是否可以修改，true-可以;false-不可以")
	private boolean canUpdate;


	@ApiModelProperty("退货方式code")
	private Integer goodsReturnType;

	@ApiModelProperty("后台客服备注")
	private String serviceDesc;
	
	/**退款金额,可以根据是否有值来显示*/
	@ApiModelProperty("退款金额,可以根据是否有值来显示")
	private BigDecimal actualReturnAmount;
	
	/**用户申请退款金额*/
	@ApiModelProperty("用户申请退款金额")
	private BigDecimal applyReturnAmount;

	/**
	 * The reason id is held as a String. Its display text lives in returnReasonIdStr and is not
	 * derived from this value.
	 */
	@ApiModelProperty("售后原因id")
	private String  returnReasonId;

	/**售后商品列表*/
	@ApiModelProperty("售后商品列表")
	private List<SoReturnProductVO> returnProduct;

	/**允许修改的售后类型*/
	@ApiModelProperty("允许修改的售后类型code")
	private List<Integer> allowModificationType;

	/**允许修改的售后类型code和名称*/
	@ApiModelProperty("允许修改的售后类型code和名称")
	private List<Map<String,Object>> allowModificationTypeList;

	/**是否可取消*/
	@ApiModelProperty("是否可取消")
	private boolean canCancel;

	/**订单来源系统*/
	@ApiModelProperty("订单来源系统")
	private String sysSource;

	/**运费*/
	@ApiModelProperty("订单运费")
	private BigDecimal freight;

	/**审核不通过的原因*/
	@ApiModelProperty("审核不通过的原因")
	private String auditReason;

	@ApiModelProperty("换货订单号")
	private String exchangeOrderCode;

    /**
     * The duration is kept as text, not as a number, so any arithmetic on it needs parsing by the
     * caller. The same applies to automaticInspectionMinutes below.
     */
    @ApiModelProperty("限时寄回物流时长")
    private String returnLogisticsMinutes;

    @ApiModelProperty("限时自动验货时长")
    private String automaticInspectionMinutes;

	/**评论星级*/
	@ApiModelProperty("星级")
	private Integer star;

	/**售后评价*/
	@ApiModelProperty("售后评价")
	private String comment;

	/**
	 * Holds whichever OperationsVO the caller sets. Nothing here derives it from returnStatus or
	 * from the canUpdate and canCancel flags.
	 */
	@ApiModelProperty("操作按钮")
	private OperationsVO operations;



    /**
     * Unlike getTypeStr, this label is not computed from its code. It stays null unless
     * setReturnReasonIdStr is called.
     */
    @ApiModelProperty("售后原因")
    private String returnReasonIdStr;
    
    private String storeName;
    
    private Long storeId;
    
    @ApiModelProperty("商家客服电话")
    private String contactInformation;

    private String settlementTimeStr;
    
    private Integer returnNum;
    
    private String returnPolicy;
    
	private String extField1;
    
    @ApiModelProperty("拒绝原因")
    private String orderRefuseReason;
    
    /**
     * A per-channel breakdown that sits beside the single orderPaymentChannel string. Nothing here
     * checks that the listed amounts add up to any total.
     */
    private List<PaymentMethod> paymentMethods;
    
    private String orderPaymentChannel;

	//倒计时类型
	private Integer countDownType;
	//倒计时
	@ApiModelProperty("处理倒计时")
	private Long countDownSeconds;
	
	/**
	 * Stored independently of the value that getTypeStr computes, and read and written only
	 * through its own accessors, as are typeStr1 and typeStr2.
	 */
	private String typeStr3;
	
	private String typeStr1;
	
	private List<String> typeStr2;
	
	

	

	public String getContactInformation() {
		return contactInformation;
	}

	public void setContactInformation(String contactInformation) {
		this.contactInformation = contactInformation;
	}

	public String getOrderRefuseReason() {
		return orderRefuseReason;
	}

	public void setOrderRefuseReason(String orderRefuseReason) {
		this.orderRefuseReason = orderRefuseReason;
	}

	public String getExtField1() {
		return extField1;
	}

	public void setExtField1(String extField1) {
		this.extField1 = extField1;
	}

	public BigDecimal getApplyReturnAmount() {
		return applyReturnAmount;
	}

	public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
		this.applyReturnAmount = applyReturnAmount;
	}

	public void setReturnReasonIdStr(String returnReasonIdStr) {
		this.returnReasonIdStr = returnReasonIdStr;
	}

	public String getReturnPolicy() {
		return returnPolicy;
	}

	public void setReturnPolicy(String returnPolicy) {
		this.returnPolicy = returnPolicy;
	}

	public Integer getReturnNum() {
		return returnNum;
	}

	public void setReturnNum(Integer returnNum) {
		this.returnNum = returnNum;
	}

	public String getSettlementTimeStr() {
		return settlementTimeStr;
	}

	public void setSettlementTimeStr(String settlementTimeStr) {
		this.settlementTimeStr = settlementTimeStr;
	}

	public String getConsigneeProvince() {
		return consigneeProvince;
	}

	public void setConsigneeProvince(String consigneeProvince) {
		this.consigneeProvince = consigneeProvince;
	}

	public String getConsigneeCity() {
		return consigneeCity;
	}

	public void setConsigneeCity(String consigneeCity) {
		this.consigneeCity = consigneeCity;
	}

	public String getConsigneeCounty() {
		return consigneeCounty;
	}

	public void setConsigneeCounty(String consigneeCounty) {
		this.consigneeCounty = consigneeCounty;
	}

	public List<PaymentMethod> getPaymentMethods() {
		return paymentMethods;
	}

	public void setPaymentMethods(List<PaymentMethod> paymentMethods) {
		this.paymentMethods = paymentMethods;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getTypeStr3() {
		return typeStr3;
	}

	public void setTypeStr3(String typeStr3) {
		this.typeStr3 = typeStr3;
	}

	public String getTypeStr1() {
		return typeStr1;
	}

	public void setTypeStr1(String typeStr1) {
		this.typeStr1 = typeStr1;
	}

	public List<String> getTypeStr2() {
		return typeStr2;
	}

	public void setTypeStr2(List<String> typeStr2) {
		this.typeStr2 = typeStr2;
	}

	public Integer getCountDownType() {
		return countDownType;
	}

	public void setCountDownType(Integer countDownType) {
		this.countDownType = countDownType;
	}

	public Long getCountDownSeconds() {
		return countDownSeconds;
	}

	public void setCountDownSeconds(Long countDownSeconds) {
		this.countDownSeconds = countDownSeconds;
	}

	public OperationsVO getOperations() {
		return operations;
	}

	public void setOperations(OperationsVO operations) {
		this.operations = operations;
	}

	public String getOrderPaymentChannel() {
		return orderPaymentChannel;
	}

	public void setOrderPaymentChannel(String orderPaymentChannel) {
		this.orderPaymentChannel = orderPaymentChannel;
	}

	/**
	 * Reads the same field as getCanUpdate further down, so both accessor styles report the one
	 * canUpdate flag.
	 */
	public boolean isCanUpdate() {
		return canUpdate;
	}

	public String getReturnLogisticsMinutes() {
		return returnLogisticsMinutes;
	}

	public void setReturnLogisticsMinutes(String returnLogisticsMinutes) {
		this.returnLogisticsMinutes = returnLogisticsMinutes;
	}

	public String getAutomaticInspectionMinutes() {
		return automaticInspectionMinutes;
	}

	public void setAutomaticInspectionMinutes(String automaticInspectionMinutes) {
		this.automaticInspectionMinutes = automaticInspectionMinutes;
	}

	public String getReturnCode() {
		return returnCode;
	}

	public void setReturnCode(String returnCode) {
		this.returnCode = returnCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(Integer returnStatus) {
		this.returnStatus = returnStatus;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	/**标记发起时间*/
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	public Date getApplyTime() {
		// Because of the annotation, Jackson writes this value as a "yyyy-MM-dd HH:mm:ss" string
		// in GMT+8 rather than as epoch milliseconds. For example, an instant at 00:30 UTC prints
		// with the time 08:30:00.
		return applyTime;
	}
	
	public void setApplyTime(Date applyTime) {
		this.applyTime = applyTime;
	}
	
	/**
	 * Uses the same GMT+8 text format as applyTime. An instant at 16:00 UTC is therefore written
	 * as 00:00:00 of the following day.
	 */
	@JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
	public Date getCreateTime() {
		return createTime;
	}
	
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	
	public String getReturnRemark() {
		return returnRemark;
	}
	
	public void setReturnRemark(String returnRemark) {
		this.returnRemark = returnRemark;
	}
	
	
	public String getCourierNumber() {
		return courierNumber;
	}
	public void setCourierNumber(String courierNumber) {
		this.courierNumber = courierNumber;
	}
	public String getLogisticsCompany() {
		return logisticsCompany;
	}
	public void setLogisticsCompany(String logisticsCompany) {
		this.logisticsCompany = logisticsCompany;
	}
	public String getConsigneeAddress() {
		return consigneeAddress;
	}
	
	public void setConsigneeAddress(String consigneeAddress) {
		this.consigneeAddress = consigneeAddress;
	}
	
	public String getConsigneeName() {
		return consigneeName;
	}
	
	public void setConsigneeName(String consigneeName) {
		this.consigneeName = consigneeName;
	}
	
	public String getConsigneeMobile() {
		return consigneeMobile;
	}
	
	public void setConsigneeMobile(String consigneeMobile) {
		this.consigneeMobile = consigneeMobile;
	}

	/**
	 * Looks up the display name of type in the order dictionary under RETURN_TYPE on every read,
	 * and returns null when type is null. Jackson emits the result as a typeStr property even
	 * though no field backs it.
	 */
	public String getTypeStr() {
		if (type != null) {
			return OrderDictUtils.getCodeName("RETURN_TYPE",type);
		}
		return null;
	}

	/**
	 * Maps returnStatus through FrontReturnStatusEnum to its front-end label, and returns null
	 * when no status is set. The schedule view labels the same code from the SO_RETURN_STATUS
	 * dictionary instead, so the two views may show different text for one status.
	 */
	public String getReturnStatusStr() {
		if (returnStatus != null) {
			return FrontReturnStatusEnum.getStatusStr(returnStatus).getFrontStatusStr();
		}
		return null;
	}
	
	public String getReturnReasonIdStr() {
		return returnReasonIdStr;
	}

	public List<String> getPicUrlList() {
		return picUrlList;
	}

	public void setPicUrlList(List<String> picUrlList) {
		this.picUrlList = picUrlList;
	}

	public List<String> getMerchantPicUrlList() {
		return merchantPicUrlList;
	}
	
	public void setMerchantPicUrlList(List<String> merchantPicUrlList) {
		this.merchantPicUrlList = merchantPicUrlList;
	}
	
	public boolean getCanUpdate() {
		return canUpdate;
	}
	
	public void setCanUpdate(boolean canUpdate) {
		this.canUpdate = canUpdate;
	}
	
	public Integer getGoodsReturnType() {
		return goodsReturnType;
	}
	
	public void setGoodsReturnType(Integer goodsReturnType) {
		this.goodsReturnType = goodsReturnType;
	}
	
	public String getServiceDesc() {
		return serviceDesc;
	}
	
	public void setServiceDesc(String serviceDesc) {
		this.serviceDesc = serviceDesc;
	}

	public BigDecimal getActualReturnAmount() {
		return actualReturnAmount;
	}

	public void setActualReturnAmount(BigDecimal actualReturnAmount) {
		this.actualReturnAmount = actualReturnAmount;
	}

	public String getReturnReasonId() {
		return returnReasonId;
	}

	public void setReturnReasonId(String returnReasonId) {
		this.returnReasonId = returnReasonId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public List<SoReturnProductVO> getReturnProduct() {
		return returnProduct;
	}

	public void setReturnProduct(List<SoReturnProductVO> returnProduct) {
		this.returnProduct = returnProduct;
	}

	/**
	 * Holds codes only. allowModificationTypeList carries the code-and-name maps and is set on its
	 * own, so nothing here keeps the two lists in step.
	 */
	public List<Integer> getAllowModificationType() {
		return allowModificationType;
	}

	public void setAllowModificationType(List<Integer> allowModificationType) {
		this.allowModificationType = allowModificationType;
	}

	/**
	 * The flag defaults to false when never set, so an object nobody configured reports that
	 * cancelling is not allowed.
	 */
	public boolean isCanCancel() {
		return canCancel;
	}

	public void setCanCancel(boolean canCancel) {
		this.canCancel = canCancel;
	}

	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(BigDecimal freight) {
		this.freight = freight;
	}

	public String getAuditReason() {
		return auditReason;
	}

	public void setAuditReason(String auditReason) {
		this.auditReason = auditReason;
	}

	public String getExchangeOrderCode() {
		return exchangeOrderCode;
	}

	public void setExchangeOrderCode(String exchangeOrderCode) {
		this.exchangeOrderCode = exchangeOrderCode;
	}

	public List<Map<String, Object>> getAllowModificationTypeList() {
		return allowModificationTypeList;
	}

	public void setAllowModificationTypeList(List<Map<String, Object>> allowModificationTypeList) {
		this.allowModificationTypeList = allowModificationTypeList;
	}

	public Integer getStar() {
		return star;
	}

	public void setStar(Integer star) {
		this.star = star;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	/**
	 * One entry of paymentMethods, pairing a channel string with the amount paid through it. It
	 * declares Serializable itself, independently of the outer class.
	 */
	public static class PaymentMethod implements Serializable {
		
		private String orderPaymentChannel;
		
		private BigDecimal paymentAmount;

		public String getOrderPaymentChannel() {
			return orderPaymentChannel;
		}

		public void setOrderPaymentChannel(String orderPaymentChannel) {
			this.orderPaymentChannel = orderPaymentChannel;
		}

		public BigDecimal getPaymentAmount() {
			return paymentAmount;
		}

		public void setPaymentAmount(BigDecimal paymentAmount) {
			this.paymentAmount = paymentAmount;
		}
		
	}

}
