/*
 * Holds the state of one scheduled task for an order: its action type, its status, a retry count
 * and two flags. Every field is a boxed Integer, so callers must allow for null before unboxing or
 * doing arithmetic such as incrementing retryCount.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

public class SoAntsTaskScheduleVO extends BaseVO {

	private String orderCode;
	private Integer taskActionType;
	private Integer taskStatus;
	/**
	 * This class neither increments nor caps the count; setRetryCount stores whatever value it is
	 * given, including negatives and null.
	 */
	private Integer retryCount;
	private Integer isAvailable;
	private Integer isSuccess;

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

	public Integer getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(Integer taskStatus) {
		this.taskStatus = taskStatus;
	}

	public Integer getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(Integer retryCount) {
		this.retryCount = retryCount;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsSuccess() {
		return isSuccess;
	}

	public void setIsSuccess(Integer isSuccess) {
		this.isSuccess = isSuccess;
	}
}
