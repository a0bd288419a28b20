// Stand-in for the channel order centre (ODTS) client library: answer envelope (not served by any registry).
package com.jzt.jk.center.odts.model.dto.client;

import java.io.Serializable;

/**
 * ODTS返回: code 200 为成功
 */
public class OdtsRes<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public static final int SUCCESS_CODE = 200;

    private Integer code;
    private String message;
    private T data;

    public boolean isSuccess() {
        return code != null && code == SUCCESS_CODE;
    }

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
