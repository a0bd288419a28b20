/*
 * Record of one message-queue exchange: the topic, the pool, the raw request and response payloads
 * as text, a note and the company id.
 */
package com.calvatro.oms.backend.log.model;

import java.io.Serializable;

/**
 * MqInvokeLog 请求对象
 */
public class MqInvokeLogPO implements Serializable {

    private String topic;

    private String pool;

    /**
     * Payloads are stored as strings, so objects must be serialized first, for example with
     * JsonUtils.objectToJsonString.
     */
    private String requestData;

    private String responseData;

    private String note;

    /**
     * Long, so it stays null when no company is known.
     */
    private Long companyId;

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getPool() {
        return pool;
    }

    public void setPool(String pool) {
        this.pool = pool;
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

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
