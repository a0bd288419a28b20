/*
 * Holds one counter per order status plus an overall count, each a boxed Integer set on its own.
 * Nothing here keeps count equal to the sum of the other fields, so a caller that relies on that
 * has to check it.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#countByOrderStatus} 的返回数据
 */
public class CountByOrderStatusResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every counter is an Integer, not an int, so any status left unfilled stays null; for example
     * int n = r.getPaid() throws NullPointerException when paid was never set.
     */
    private Integer closed;
    private Integer completed;
    private Integer confirmed;
    /**
     * Set separately from the per-status fields; no setter updates it when another counter
     * changes.
     */
    private Integer count;
    /**
     * Property names come from the getter names, so a name-based mapper reads this field as
     * deliveryed; renaming the getter changes the mapped name.
     */
    private Integer deliveryed;
    private Integer paid;
    private Integer signed;
    private Integer unaudited;
    private Integer unconfirmed;
    private Integer undeliveryed;
    private Integer unpaid;

    public Integer getClosed() {
        return closed;
    }

    public void setClosed(Integer closed) {
        this.closed = closed;
    }

    public Integer getCompleted() {
        return completed;
    }

    public void setCompleted(Integer completed) {
        this.completed = completed;
    }

    public Integer getConfirmed() {
        return confirmed;
    }

    public void setConfirmed(Integer confirmed) {
        this.confirmed = confirmed;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getDeliveryed() {
        return deliveryed;
    }

    public void setDeliveryed(Integer deliveryed) {
        this.deliveryed = deliveryed;
    }

    public Integer getPaid() {
        return paid;
    }

    public void setPaid(Integer paid) {
        this.paid = paid;
    }

    public Integer getSigned() {
        return signed;
    }

    public void setSigned(Integer signed) {
        this.signed = signed;
    }

    public Integer getUnaudited() {
        return unaudited;
    }

    public void setUnaudited(Integer unaudited) {
        this.unaudited = unaudited;
    }

    public Integer getUnconfirmed() {
        return unconfirmed;
    }

    public void setUnconfirmed(Integer unconfirmed) {
        this.unconfirmed = unconfirmed;
    }

    public Integer getUndeliveryed() {
        return undeliveryed;
    }

    public void setUndeliveryed(Integer undeliveryed) {
        this.undeliveryed = undeliveryed;
    }

    public Integer getUnpaid() {
        return unpaid;
    }

    public void setUnpaid(Integer unpaid) {
        this.unpaid = unpaid;
    }
}
