/*
 * Holds per-status order counts for the customer's order list, one boxed Long per tab plus an
 * all-orders total. A count left unset reads as null rather than zero unless the builder sets 0L.
 */
package com.calvatro.oms.api.business.order.model.vo;

import java.io.Serializable;

/**
 * 我的订单各状态数量
 */
public class MySummarySoVO implements Serializable {

    /**
     * all is stored independently of the other counts; nothing here checks that it equals their
     * sum.
     */
    private Long all;

    private Long cancel;

    private Long complete;

    /**
     * unAfterSale and unType are plain counters like the rest, with no link in this class to the
     * status enums.
     */
    private Long unAfterSale;

    private Long unEvaluate;

    private Long unPay;

    private Long unReceive;

    private Long unType;

    public Long getAll() {
        return all;
    }

    public void setAll(Long all) {
        this.all = all;
    }

    public Long getCancel() {
        return cancel;
    }

    public void setCancel(Long cancel) {
        this.cancel = cancel;
    }

    public Long getComplete() {
        return complete;
    }

    public void setComplete(Long complete) {
        this.complete = complete;
    }

    public Long getUnAfterSale() {
        return unAfterSale;
    }

    public void setUnAfterSale(Long unAfterSale) {
        this.unAfterSale = unAfterSale;
    }

    public Long getUnEvaluate() {
        return unEvaluate;
    }

    public void setUnEvaluate(Long unEvaluate) {
        this.unEvaluate = unEvaluate;
    }

    public Long getUnPay() {
        return unPay;
    }

    public void setUnPay(Long unPay) {
        this.unPay = unPay;
    }

    public Long getUnReceive() {
        return unReceive;
    }

    public void setUnReceive(Long unReceive) {
        this.unReceive = unReceive;
    }

    public Long getUnType() {
        return unType;
    }

    public void setUnType(Long unType) {
        this.unType = unType;
    }
}
