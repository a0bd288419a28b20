/*
 * Represents one entry of an order's flow log: the order code, a numeric flow type with its text
 * label, a free description, an enabled flag and the database creation time. It extends
 * ProjectExtVO and adds nothing beyond accessors.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.oms.backend.common.model.vo.ProjectExtVO;

import io.swagger.annotations.ApiModel;

import java.util.Date;

/**
 * <p>
 * 订单流转日志-主表
 * </p>
 *
 */
@ApiModel("OrderFlowLogVO")
public class OrderFlowLogVO extends ProjectExtVO {


	private String orderCode;


	/**
	 * flowType and flowTypeDesc are set through separate setters, so nothing here keeps the label
	 * in step with the code.
	 */
	private Integer flowType;


	private String flowTypeDesc;


	private String flowDesc;


	/**
	 * An Integer flag rather than a boolean, so besides its values it can also be null when unset.
	 */
	private Integer isEnabled;


	private Date createTimeDb;

	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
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
	public String getFlowDesc() {
		return flowDesc;
	}
	public void setFlowDesc(String flowDesc) {
		this.flowDesc = flowDesc;
	}
	public Integer getIsEnabled() {
		return isEnabled;
	}
	public void setIsEnabled(Integer isEnabled) {
		this.isEnabled = isEnabled;
	}
	public Date getCreateTimeDb() {
		return createTimeDb;
	}
	public void setCreateTimeDb(Date createTimeDb) {
		this.createTimeDb = createTimeDb;
	}
	
	
	
	
}
