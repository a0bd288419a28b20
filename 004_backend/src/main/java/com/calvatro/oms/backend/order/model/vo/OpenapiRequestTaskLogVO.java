/*
 * Records one execution linked to a compensation task: the request and response bodies, an
 * execution time, a state string, the server IP and database timestamps. Accessors are
 * hand-written and pass values through unchanged, with no checks on length or format.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

public class OpenapiRequestTaskLogVO extends BaseVO {

	/**
	 * Stored as a Long with no unit given here; the length note in the annotation only documents
	 * it for API readers.
	 */
	@ApiModelProperty(value = "执行时间", notes = "最大长度：19")
	private Long executionTime;

	/**
	 * 补偿任务id
	 */
	@ApiModelProperty(value = "补偿任务id", notes = "最大长度：20")
	private Long compensationTaskId;

	/**
	 * 请求体
	 */
	@ApiModelProperty("请求体")
	private String requestBody;

	/**
	 * 响应体
	 */
	@ApiModelProperty("响应体")
	private String responseBody;

	/**
	 * 执行状态（1、成功 2、失败）
	 */
	@ApiModelProperty(value = "执行状态（1、成功 2、失败）", notes = "最大长度：255")
	private String executingState;

	/**
	 * 创建时间-数据库操作时间
	 */
	@ApiModelProperty(value = "创建时间-数据库操作时间", notes = "最大长度：19")
	private Date createTimeDb;

	/**
	 * 最后修改时间-数据库默认写入时间
	 */
	@ApiModelProperty(value = "最后修改时间-数据库默认写入时间", notes = "最大长度：19")
	private Date updateTimeDb;

	/**
	 * Free text documented up to 60 characters; nothing here truncates or checks it.
	 */
	@ApiModelProperty(value = "服务器IP", notes = "最大长度：60")
	private String serverIp;

	public Long getExecutionTime() {
		return executionTime;
	}
	public void setExecutionTime(Long executionTime) {
		this.executionTime = executionTime;
	}

	public void setCompensationTaskId(Long compensationTaskId) {
		this.compensationTaskId = compensationTaskId;
	}

	public Long getCompensationTaskId() {
		return this.compensationTaskId;
	}

	/**
	 * Request and response bodies are unbounded strings held as is; large payloads are not
	 * trimmed.
	 */
	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	public String getRequestBody() {
		return this.requestBody;
	}

	public void setResponseBody(String responseBody) {
		this.responseBody = responseBody;
	}

	public String getResponseBody() {
		return this.responseBody;
	}

	/**
	 * The state is a String, so success is the text 1 and failure the text 2, not integers;
	 * comparisons must use string equality.
	 */
	public void setExecutingState(String executingState) {
		this.executingState = executingState;
	}

	public String getExecutingState() {
		return this.executingState;
	}

	public void setCreateTimeDb(Date createTimeDb) {
		this.createTimeDb = createTimeDb;
	}

	public Date getCreateTimeDb() {
		return this.createTimeDb;
	}

	public void setUpdateTimeDb(Date updateTimeDb) {
		this.updateTimeDb = updateTimeDb;
	}

	public Date getUpdateTimeDb() {
		return this.updateTimeDb;
	}

	public String getServerIp() {
		return serverIp;
	}

	public void setServerIp(String serverIp) {
		this.serverIp = serverIp;
	}
}
