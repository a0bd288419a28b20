/*
 * Generic serializable result wrapper where T is the payload type. The code and message fields
 * carry the outcome details beside the success flag. The accessors are plain and do no checking,
 * so data may be null on failure.
 */
package com.calvatro.oms.backend.order.service.dto.hjrx.resp;

import java.io.Serializable;

/**
 * ERP 接口返回结果：success 表示是否成功，data 为返回数据
 */
public class ApiBasicResult<T> implements Serializable {

    /**
     * A primitive boolean defaults to false, so a result whose success was never set reads as
     * failed.
     */
    private boolean success;

    private String code;

    private String message;

    private T data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
