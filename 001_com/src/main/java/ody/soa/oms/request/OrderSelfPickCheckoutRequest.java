/*
 * Request for updating an order's self-pick code, typed through SoaSdkRequest with
 * OrderSelfPickCheckoutService as its service and Boolean as its result type.
 */
package ody.soa.oms.request;

import ody.soa.SoaSdkRequest;
import ody.soa.oms.OrderSelfPickCheckoutService;

/**
 * {@link ody.soa.oms.OrderSelfPickCheckoutService#updateSelfPickCode} 的请求参数
 */
public class OrderSelfPickCheckoutRequest extends SoaSdkRequest<OrderSelfPickCheckoutService, Boolean> {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String selfPickCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public void setSelfPickCode(String selfPickCode) {
        this.selfPickCode = selfPickCode;
    }

    /**
     * Returns the literal name of the service method this request targets; keep it equal to
     * updateSelfPickCode if that method is renamed.
     */
    @Override
    public String getClientMethod() {
        return "updateSelfPickCode";
    }
}
