/*
 * Plain serializable holder for a prescription-center reply; CfzxClient fills code, message and
 * data, putting an HTTP status or -1 in code and leaving data null when a call fails.
 */
package com.calvatro.oms.backend.order.soa.cfzx.dto;

import java.io.Serializable;

/**
 * 处方中心接口返回结果：code 为 0 表示成功，data 为返回数据
 */
public class Result<T> implements Serializable {

    private Integer code;

    private String message;

    private T data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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
