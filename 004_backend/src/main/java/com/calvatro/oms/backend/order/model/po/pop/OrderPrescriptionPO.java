/*
 * Carries an agree or reject decision and its reason, on top of the inherited order keys.
 */
package com.calvatro.oms.backend.order.model.po.pop;

public class OrderPrescriptionPO extends BasePO {

    /**
     * Boxed Boolean, so a decision that was never set reads as null.
     */
    private Boolean isAgreed;
    private String reason;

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
}
