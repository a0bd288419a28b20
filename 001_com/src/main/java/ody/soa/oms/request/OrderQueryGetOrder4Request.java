package ody.soa.oms.request;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderSameFront} 的请求参数，字段同 {@link OrderQueryGetOrderRequest}
 */
public class OrderQueryGetOrder4Request extends OrderQueryGetOrderRequest {

    private static final long serialVersionUID = 1L;
}
