// Stand-in for the maker's SOA SDK: front-end result (code, message, data) of the social service model (not served by any registry).
package ody.soa.social.request.model;

import java.io.Serializable;

/**
 * 前端返回结果: code "0" 成功
 */
public class JsonResult<T> implements Serializable {

    private static final long serialVersionUID = 1L;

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
