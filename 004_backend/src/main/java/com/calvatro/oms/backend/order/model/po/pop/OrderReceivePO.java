/*
 * Carries an accept decision, a reason and an integer ident, together with the inherited order
 * keys.
 */
package com.calvatro.oms.backend.order.model.po.pop;

/**
 * 请求 平台类的PO
 * 到店核销，拒绝接单
 */

public class OrderReceivePO extends BasePO{

    /**
     * Boxed, so an unset decision is null rather than false. Callers that unbox it must handle
     * that case.
     */
    private Boolean isAgreed;
    private String reason;
    /**
     * Integer with no default, so it stays null until a setter assigns it.
     */
    private Integer ident;

    public Boolean getIsAgreed() {
        return isAgreed;
    }

    public void setIsAgreed(Boolean agreed) {
        isAgreed = agreed;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Integer getIdent() {
        return ident;
    }

    public void setIdent(Integer ident) {
        this.ident = ident;
    }
}
