/*
 * Records one order-collection sync call: the channel, whether it has been synced, the raw request
 * and response payloads, a trace marker and the business type. Payloads are kept as plain strings
 * and not parsed here, and the class extends BaseVO with accessors only.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(value = "订单归集同步日志VO")
public class OrderSyncLogVO extends BaseVO {
	
	@ApiModelProperty(value = "渠道id")
    private Long channelId;
	
	/**
	 * 0 not synced and 1 synced per the annotation; null until set, and no other value is
	 * rejected.
	 */
	@ApiModelProperty(value = "同步状态：0-未同步，1-已同步")
    private Integer status;
	
	/**
	 * The same field holds payloads for both business types, so bizType is what tells a reader
	 * which shape to expect.
	 */
	@ApiModelProperty(value = "接口同步过来的数据")
    private String requestData;
	
	@ApiModelProperty(value = "接口同步过来响应数据")
    private String responseData;
	
	/**
	 * A free-form string set by callers; it is not derived from any other field here.
	 */
	@ApiModelProperty(value = "链路标识")
    private String traceInfo;

	/**
	 * 1 order and 2 refund per the annotation; it is an Integer, so it can also be null when the
	 * caller never set it.
	 */
	@ApiModelProperty(value = "业务类型：1-订单，2-退款单")
	private Integer bizType;

	public void setChannelId(Long channelId) {
		this.channelId = channelId;
	}

	public Long getChannelId() {
		return channelId;
	}

	public void setStatus(Integer status) {
		this.status = status;
	}

	public Integer getStatus() {
		return status;
	}

	public void setRequestData(String requestData) {
		this.requestData = requestData;
	}

	public String getRequestData() {
		return requestData;
	}

	public void setResponseData(String responseData) {
		this.responseData = responseData;
	}

	public String getResponseData() {
		return responseData;
	}
	
	public void setTraceInfo(String traceInfo) {
		this.traceInfo = traceInfo;
	}

	public String getTraceInfo() {
		return traceInfo;
	}

	public void setBizType(Integer bizType) {
		this.bizType = bizType;
	}

	public Integer getBizType() {
		return bizType;
	}
	
}
