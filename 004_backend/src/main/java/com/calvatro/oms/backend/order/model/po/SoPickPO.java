package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**   
 * <p>
 * 商家发货信息实体类
 * </p>
 */
public class SoPickPO extends BasePO implements IEntity{

	/**
	* 订单号
	*/
	private String orderCode;
	
	/**
	* 商家id
	*/
	private Long merchantId;
	
	/**
	* 商家门店id
	*/
	private Long storeId;
	
	/**
	* 出库状态 10 未出库 20 出库中 21 出库失败 30 出库完成,默认20
	*/
	private String pickStatus;
	
	/**
	* 发货状态 10 未发货 20 发货中 21 发货失败 30 发货成功
	*/
	private String deliverStatus;
	
	/**
	* 出库人id
	*/
	private Long pickUserId;
	
	/**
	* 出库人名称
	*/
	private String pickUserName;
	
	/**
	* 出库时间
	*/
	private Date pickDate;
	
	/**
	* 出库完成时间
	*/
	private Date pickCompleteDate;
	
	/**
	* 预计送达时间(c端使用区间)
	*/
	private String estimatedTimeOfArrival;

	/**
	 *  物流公司编码
	 */
	private String deliveryCompanyId;

	/**
	 *  物流公司名称
	 */
	private String deliveryCompanyName;
	/**
	 *  第三方物流单号
	 */
	private String outSendCode;
	
	
	/**
	*设置：订单号 
	*@param orderCode
	*/
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	
	/**
	* 获取：订单号
	*@return
	*/
	public String getOrderCode() {
		return this.orderCode;
	}
	
	/**
	*商家id
	*/
	public Long getMerchantId() {
		return merchantId;
	}

	/**
	* 商家id
	*/
	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	/**
	* 商家门店id
	*/
	public Long getStoreId() {
		return storeId;
	}

	/**
	* 商家门店id
	*/
	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}
	
	/**
	*设置：出库状态 10 未出库 20 出库中 21 出库失败 30 出库完成,默认20 
	*@param pickStatus
	*/
	public void setPickStatus(String pickStatus) {
		this.pickStatus = pickStatus;
	}
	
	/**
	* 获取：出库状态 10 未出库 20 出库中 21 出库失败 30 出库完成,默认20
	*@return
	*/
	public String getPickStatus() {
		return this.pickStatus;
	}
	
	/**
	*设置：发货状态 10 未发货 20 发货中 21 发货失败 30 发货成功 
	*@param deliverStatus
	*/
	public void setDeliverStatus(String deliverStatus) {
		this.deliverStatus = deliverStatus;
	}
	
	/**
	* 获取：发货状态 10 未发货 20 发货中 21 发货失败 30 发货成功
	*@return
	*/
	public String getDeliverStatus() {
		return this.deliverStatus;
	}
	
	/**
	*设置：出库人id 
	*@param pickUserId
	*/
	public void setPickUserId(Long pickUserId) {
		this.pickUserId = pickUserId;
	}
	
	/**
	* 获取：出库人id
	*@return
	*/
	public Long getPickUserId() {
		return this.pickUserId;
	}
	
	/**
	*设置：出库人名称 
	*@param pickUserName
	*/
	public void setPickUserName(String pickUserName) {
		this.pickUserName = pickUserName;
	}
	
	/**
	* 获取：出库人名称
	*@return
	*/
	public String getPickUserName() {
		return this.pickUserName;
	}
	
	/**
	*设置：出库时间 
	*@param pickDate
	*/
	public void setPickDate(Date pickDate) {
		this.pickDate = pickDate;
	}
	
	/**
	* 获取：出库时间
	*@return
	*/
	public Date getPickDate() {
		return this.pickDate;
	}
	
	/**
	*设置：出库完成时间 
	*@param pickCompleteDate
	*/
	public void setPickCompleteDate(Date pickCompleteDate) {
		this.pickCompleteDate = pickCompleteDate;
	}
	
	/**
	* 获取：出库完成时间
	*@return
	*/
	public Date getPickCompleteDate() {
		return this.pickCompleteDate;
	}
	
	/**
	*设置：预计送达时间(c端使用区间) 
	*@param estimatedTimeOfArrival
	*/
	public void setEstimatedTimeOfArrival(String estimatedTimeOfArrival) {
		this.estimatedTimeOfArrival = estimatedTimeOfArrival;
	}

	/**
	* 获取：预计送达时间(c端使用区间)
	*@return
	*/
	public String getEstimatedTimeOfArrival() {
		return this.estimatedTimeOfArrival;
	}
	/**
	 * 物流公司编码
	 *
	 * @return deliveryCompanyId
	 */
	public String getDeliveryCompanyId() {
		return deliveryCompanyId;
	}

	/**
	 *  物流公司编码
	 *
	 * @param deliveryCompanyId deliveryCompanyId
	 */
	public void setDeliveryCompanyId(String deliveryCompanyId) {
		this.deliveryCompanyId = deliveryCompanyId;
	}
	/**
	 * 物流公司名称
	 *
	 * @return deliveryCompanyName
	 */
	public String getDeliveryCompanyName() {
		return deliveryCompanyName;
	}

	/**
	 *  物流公司名称
	 *
	 * @param deliveryCompanyName deliveryCompanyName
	 */
	public void setDeliveryCompanyName(String deliveryCompanyName) {
		this.deliveryCompanyName = deliveryCompanyName;
	}
	/**
	 *  第三方物流单号
	 * @return
	 */
	public String getOutSendCode() {
		return outSendCode;
	}
	 /**
	 *  第三方物流单号
	 * @param outSendCode
	 */
	public void setOutSendCode(String outSendCode) {
		this.outSendCode = outSendCode;
	}

}
