package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OutOrderStatusService#cancelOrderWithRefundStatus} 的请求参数
 */
public class CancelOrderWithRefundStatusRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private Integer refundStatus;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }
}
