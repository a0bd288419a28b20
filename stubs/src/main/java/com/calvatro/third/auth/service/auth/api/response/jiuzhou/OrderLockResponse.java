// Stand-in for the maker's third-party auth service: JiuZhou ERP order-lock answer (not served by any registry).
package com.calvatro.third.auth.service.auth.api.response.jiuzhou;

import java.io.Serializable;

/**
 * 九州ERP锁单结果: code 0 为锁单成功
 */
public class OrderLockResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer code;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
