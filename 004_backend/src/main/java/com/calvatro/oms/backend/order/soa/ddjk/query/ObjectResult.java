/*
 * Generic reply envelope that fastjson fills through its setters. code is a string that callers
 * compare, e.g. against "200", and data takes whatever type the caller's TypeReference names.
 */
package com.calvatro.oms.backend.order.soa.ddjk.query;

import java.io.Serializable;

/**
 * 问诊服务接口返回结果：code 为结果码，message 为说明，data 为返回数据
 */
public class ObjectResult<T> implements Serializable {

    private String code;

    private String message;

    private T data;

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
