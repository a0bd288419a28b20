/*
 * Plain holder pairing an order code with a prescription string and a check count. It has no base
 * class and no annotations, and its accessors do no checking.
 */
package com.calvatro.oms.backend.order.model.vo;

public class SoPrescriptionSyncVO {

    private String orderCode;

    private String prescription;

    /**
     * Integer, null until set; no range is enforced.
     */
    private Integer checkCount;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPrescription() {
        return prescription;
    }

    public void setPrescription(String prescription) {
        this.prescription = prescription;
    }

    public Integer getCheckCount() {
        return checkCount;
    }

    public void setCheckCount(Integer checkCount) {
        this.checkCount = checkCount;
    }
}
