// Stand-in for the maker's SOA framework: result envelope of a service call (not served by any registry).
package com.calvatro.soa;

import java.io.Serializable;

public class OutputDTO<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean flag;
    private String code;
    private T data;
    private String errorMessage;
    private String successMsg;

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }
}
