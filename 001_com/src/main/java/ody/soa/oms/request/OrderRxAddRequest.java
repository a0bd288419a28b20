/*
 * Pairs an internal orderCode with an external outOrderCode for an Rx add call; both strings are
 * stored as given, with no checks.
 */
package ody.soa.oms.request;

import java.io.Serializable;

public class OrderRxAddRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String outOrderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
}
