/*
 * Persistent task row extending BasePO describing an outgoing request: the target URL, its
 * parameters as one string, an integer upper limit, and the status and time of the latest attempt.
 * The class only stores these values; nothing here sends requests or compares attempts against the
 * limit.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.util.Date;

/**
 * OpenapiRequestTask 持久化对象，对应表 openapi_request_task
 */
public class OpenapiRequestTaskPO extends BasePO implements IEntity {

    private String url;

    private String requestParam;

    private Integer upperLimit;

    /**
     * The latest status is kept as a String, not a numeric code.
     */
    private String lastRequestStatus;

    private Date lastRequestTime;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(String requestParam) {
        this.requestParam = requestParam;
    }

    public Integer getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Integer upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getLastRequestStatus() {
        return lastRequestStatus;
    }

    public void setLastRequestStatus(String lastRequestStatus) {
        this.lastRequestStatus = lastRequestStatus;
    }

    public Date getLastRequestTime() {
        return lastRequestTime;
    }

    /**
     * Stores the caller's Date reference itself, so mutating that object later changes this row.
     */
    public void setLastRequestTime(Date lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }
}
