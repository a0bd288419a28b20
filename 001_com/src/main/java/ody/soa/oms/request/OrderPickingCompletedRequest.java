/*
 * Serializable holder for one order code with plain accessors; the value is not checked and stays
 * null until set.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateOrderService#orderPickingCompleted} 的请求参数
 */
public class OrderPickingCompletedRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
