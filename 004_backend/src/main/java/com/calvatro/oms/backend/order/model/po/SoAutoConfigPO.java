/*
 * Holds one automatic-processing configuration: a type code and an order source, comma-separated
 * code lists for payment types, return types and trigger statuses, app channels, minute thresholds
 * kept as text, and Integer lock, auto-reject and part-return statuses. Nothing here splits the
 * lists or parses the minutes, so consumers must do both and handle null or non-numeric text.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class SoAutoConfigPO extends BasePO implements IEntity{

	/*
	 * 类型（6：自动取消配置）
	 */
	private Integer type;

	/*
	 * 订单来源（1：京东，2：天猫，0：全部）
	 */
	private Integer orderSource;

	/*
	 * 支付方式（用，分割：1：货到付款、2：在线支付，0：全部）
	 */
	private String paymentType;

	/*
	 * 退货类型（用，分割：1：仅退货退款、2：退货退款，0：全部）
	 */
	private String returnType;

	/*
	 * 进入触发自动取消的订单状态（用，分割：1：待捡货 2：已捡货待称重 3：待出库，0：全部）
	 */
	private String orderTriggerStatus;

	/*
	 * 若订单XX分钟未完成自动取消
	 */
	private String triggerAfterMinutes;

	/*
	 * 应用渠道
	 */
	private String appChannels;

	/*
	 * 退货物流时间配置 SO_AUTO_RETURN_TYPE 3
	 */
	private String returnLogisticsMinutes;

	/*
	 * 自动验货时间配置 SO_AUTO_RETURN_TYPE 4
	 */
	private String automaticInspectionMinutes;

	/**
	 * 订单锁单状态，1：锁单，0：未锁单
	 * */
	private Integer orderLockStatus;

	/**自动拒收配置**/
	private Integer autoRejectStatus;

	/**
	 * These reject thresholds are Strings like the other minute fields. A value such as "30" must
	 * go through Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
	 */
	private String signRejectMinutes;

	private String notSignRejectMinutes;

	private Integer partReturnStatus;


	/**
	 * Returns the minutes as text exactly as stored; turning it into a duration is left to the
	 * caller.
	 */
	public String getReturnLogisticsMinutes(){
		return returnLogisticsMinutes;
	}

	public void setReturnLogisticsMinutes(String returnLogisticsMinutes){
		this.returnLogisticsMinutes = returnLogisticsMinutes;
	}

	public String getAutomaticInspectionMinutes(){
		return automaticInspectionMinutes;
	}

	public void setAutomaticInspectionMinutes(String automaticInspectionMinutes){
		this.automaticInspectionMinutes = automaticInspectionMinutes;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getType() {
		return type;
	}

	public Integer getOrderSource() {
		return orderSource;
	}

	public void setOrderSource(Integer orderSource) {
		this.orderSource = orderSource;
	}

	/**
	 * Stores the comma-joined list as given. For "1,2" a reader must split on the comma, and
	 * according to the field note a 0 means all rather than one specific code; the return type and
	 * trigger status lists follow the same form.
	 */
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}

	public String getPaymentType() {
		return paymentType;
	}

	public void setReturnType(String returnType) {
		this.returnType = returnType;
	}

	public String getReturnType() {
		return returnType;
	}

	public void setOrderTriggerStatus(String orderTriggerStatus) {
		this.orderTriggerStatus = orderTriggerStatus;
	}

	public String getOrderTriggerStatus() {
		return orderTriggerStatus;
	}

	public void setTriggerAfterMinutes(String triggerAfterMinutes) {
		this.triggerAfterMinutes = triggerAfterMinutes;
	}

	/**
	 * Returns the threshold as a String, so a caller computing a deadline must parse it before
	 * adding it to a time. For example, "15" means fifteen minutes after the start the caller
	 * chooses.
	 */
	public String getTriggerAfterMinutes() {
		return triggerAfterMinutes;
	}

	public void setAppChannels(String appChannels) {
		this.appChannels = appChannels;
	}

	public String getAppChannels() {
		return appChannels;
	}

	public Integer getOrderLockStatus() {
		return orderLockStatus;
	}

	public void setOrderLockStatus(Integer orderLockStatus) {
		this.orderLockStatus = orderLockStatus;
	}

	/**
	 * Returns an Integer, not a boolean, so null means unset and must be handled before unboxing;
	 * the lock and part-return statuses work the same way.
	 */
	public Integer getAutoRejectStatus () {
		return autoRejectStatus;
	}

	public void setAutoRejectStatus (Integer autoRejectStatus) {
		this.autoRejectStatus = autoRejectStatus;
	}

	public String getSignRejectMinutes() {
		return signRejectMinutes;
	}

	public void setSignRejectMinutes(String signRejectMinutes) {
		this.signRejectMinutes = signRejectMinutes;
	}

	public String getNotSignRejectMinutes() {
		return notSignRejectMinutes;
	}

	public void setNotSignRejectMinutes(String notSignRejectMinutes) {
		this.notSignRejectMinutes = notSignRejectMinutes;
	}

	public Integer getPartReturnStatus() {
		return partReturnStatus;
	}

	public void setPartReturnStatus(Integer partReturnStatus) {
		this.partReturnStatus = partReturnStatus;
	}
}
