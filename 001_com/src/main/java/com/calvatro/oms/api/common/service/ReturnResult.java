/*
 * Wraps a front-end API response as a code, a message and an untyped data payload. failWith and
 * succesWith both build the object the same way and neither sets nor checks the code, so success
 * or failure depends only on the code the caller passes.
 */
package com.calvatro.oms.api.common.service;

import java.io.Serializable;

/**
 * 前台接口返回结果：code（"0" 成功，其余失败）、提示信息和返回数据
 */
public class ReturnResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String message;

    /**
     * Typed as Object, so any payload fits. Java serialization of this object fails unless the
     * payload is itself Serializable.
     */
    private Object data;

    /**
     * Leaves all three fields null until the setters are called.
     */
    public ReturnResult() {
    }

    public ReturnResult(String code, String message, Object data) {
        this.code = code;
        this.message = message;
        this.data = data;
    }

    /**
     * 失败结果
     */
    public static ReturnResult failWith(String code, String message, Object data) {
        return new ReturnResult(code, message, data);
    }

    /**
     * 成功结果
     */
    public static ReturnResult succesWith(String code, String message, Object data) {
        // Behaves exactly like failWith. The name alone does not make the result a success.
        return new ReturnResult(code, message, data);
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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
