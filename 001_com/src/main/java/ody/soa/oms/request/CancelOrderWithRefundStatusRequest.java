/*
 * Holds an order code and a refund status for a cancellation. The status travels as a String, so
 * this type does not restrict its values.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OutOrderStatusService#cancelOrderWithRefundStatus} 的请求参数
 */
public class CancelOrderWithRefundStatusRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String refundStatus;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
}
