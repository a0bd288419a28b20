/*
 * Carries the result of saving prescription data as a serializable bean of five independent fields
 * with plain accessors.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderRxService#orderRxSave} 的返回数据
 */
public class OrderRxSaveResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cfjNumber;
    /**
     * The numeric code and the textual status are stored separately and nothing here keeps them
     * consistent, so callers choose which to read; code is an Integer and may be null.
     */
    private Integer code;
    private String message;
    private String outOrderCode;
    private String status;

    public String getCfjNumber() {
        return cfjNumber;
    }

    public void setCfjNumber(String cfjNumber) {
        this.cfjNumber = cfjNumber;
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

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
