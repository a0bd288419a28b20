/*
 * Serializable holder for a single order code, set and read with no checks; it is null until set.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderItem} 的请求参数
 */
public class OrderItemQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
