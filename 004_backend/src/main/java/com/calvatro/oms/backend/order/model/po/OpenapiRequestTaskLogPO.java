/*
 * Stores one execution record for a compensation task: request and response text, execution state,
 * an execution time, and database-side timestamps. Every method is a plain getter or setter.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

public class OpenapiRequestTaskLogPO extends BasePO implements IEntity {

    /**
     * Stored as a raw Long; no unit or conversion appears in this class.
     */
    private Long executionTime;

    /**
     * The only link from this log row back to the task that produced it.
     */
    private Long compensationTaskId;

    /**
     * Request and response are stored as whole strings, with no length limit or parsing here.
     */
    private String requestBody;

    private String responseBody;

    /**
     * Free-text state, so any value can be stored; nothing restricts it to a fixed set.
     */
    private String executingState;

    /**
     * These two dates are separate from BasePO's own create and update time, and this class never
     * fills them.
     */
    private Date createTimeDb;

    private Date updateTimeDb;

    public Long getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(Long executionTime) {
        this.executionTime = executionTime;
    }

    public Long getCompensationTaskId() {
        return compensationTaskId;
    }

    public void setCompensationTaskId(Long compensationTaskId) {
        this.compensationTaskId = compensationTaskId;
    }

    public String getRequestBody() {
        return requestBody;
    }

    public void setRequestBody(String requestBody) {
        this.requestBody = requestBody;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public String getExecutingState() {
        return executingState;
    }

    public void setExecutingState(String executingState) {
        this.executingState = executingState;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
