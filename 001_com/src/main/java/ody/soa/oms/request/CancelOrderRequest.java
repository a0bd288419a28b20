/*
 * Holds the two inputs for cancelling an order, the order code and a free-text reason. Both are
 * Strings and may be null, since nothing here checks them.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.MDTService#cancelOrder} 的请求参数
 */
public class CancelOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String cancelReason;
    private String orderCode;

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
