/*
 * Pairs an order count with an order status code as two nullable Integers, and nothing here checks
 * or links them.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderCount} 的返回数据
 */
public class GetOrderCountResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both are boxed, so null means unset; compare them with equals, since == compares objects,
     * not numbers.
     */
    private Integer orderCount;
    private Integer orderStatus;

    public Integer getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(Integer orderCount) {
        this.orderCount = orderCount;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }
}
