/*
 * Logs a callback for an order: the order code, a task action type, the raw request and response
 * text, and a trace value. It maps to the pop_callback_log table.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.db.annotation.Table;
import com.calvatro.project.support.base.model.BasePO;

/**
 * Names the table explicitly. It extends BasePO but, unlike the other records, does not implement
 * IEntity.
 */
@Table("pop_callback_log")
public class PopCallBackLogPO extends BasePO {

	/**
	 * 订单code
	 */
	private String orderCode;

	/**
	 * 任务操作类型
	 */
	private Integer taskActionType;

	/**
	 * 请求报文
	 */
	private String requestData;

	/**
	 * 响应报文
	 */
	private String responseData;

	/**
	 * 追溯信息
	 */
	private Integer traceInfo;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public Integer getTaskActionType() {
		return taskActionType;
	}

	public void setTaskActionType(Integer taskActionType) {
		this.taskActionType = taskActionType;
	}

	public String getRequestData() {
		return requestData;
	}

	public void setRequestData(String requestData) {
		this.requestData = requestData;
	}

	public String getResponseData() {
		return responseData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public Integer getTraceInfo() {
		return traceInfo;
	}

	/**
	 * The trace value is an Integer, so only a number fits here, not a text trace.
	 */
	public void setTraceInfo(Integer traceInfo) {
		this.traceInfo = traceInfo;
	}
}
