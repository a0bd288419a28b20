/*
 * Looks up an order's status by its order code and its outside order code. This class requires
 * neither, so both may be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderStatus} 的请求参数
 */
public class GetOrderStatusRequest implements Serializable {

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
