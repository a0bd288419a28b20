/*
 * Reports, for an order code, a nullable canInvoice flag with a message, plus an integer isInvoice
 * code and a primitive updateToFail flag.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * IfInvoice 视图对象
 */
public class IfInvoiceVO implements Serializable {

    private String orderCode;

    private Boolean canInvoice;

    private String message;

    private Integer isInvoice;

    /**
     * A primitive boolean, so it starts false and can never be null, unlike canInvoice.
     */
    private boolean updateToFail;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Boolean getCanInvoice() {
        return canInvoice;
    }

    public void setCanInvoice(Boolean canInvoice) {
        this.canInvoice = canInvoice;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(Integer isInvoice) {
        this.isInvoice = isInvoice;
    }

    public boolean isUpdateToFail() {
        return updateToFail;
    }

    public void setUpdateToFail(boolean updateToFail) {
        this.updateToFail = updateToFail;
    }

    public IfInvoiceVO() {
    }

    /**
     * Sets only the code, the flag and the message. isInvoice stays null and updateToFail stays
     * false until their setters are called.
     */
    public IfInvoiceVO(String orderCode, Boolean canInvoice, String message) {
        this.orderCode = orderCode;
        this.canInvoice = canInvoice;
        this.message = message;
    }
}
