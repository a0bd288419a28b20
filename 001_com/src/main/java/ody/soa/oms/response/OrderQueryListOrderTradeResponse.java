/*
 * Holds a user id, an order code and a payment time for one trade entry, as a Serializable bean
 * whose accessors only read or write their field.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#listOrderTrade} 的返回数据
 */
public class OrderQueryListOrderTradeResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String orderCode;
    /**
     * Payment time is kept as a String, so its format is whatever the producer wrote, and nothing
     * here parses or checks it.
     */
    private String orderPaymentTime;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderPaymentTime() {
        return orderPaymentTime;
    }

    public void setOrderPaymentTime(String orderPaymentTime) {
        this.orderPaymentTime = orderPaymentTime;
    }
}
