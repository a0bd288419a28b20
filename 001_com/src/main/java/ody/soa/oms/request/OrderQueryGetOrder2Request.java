package ody.soa.oms.request;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrder2} 的请求参数，字段同 {@link OrderQueryGetOrderRequest}
 */
public class OrderQueryGetOrder2Request extends OrderQueryGetOrderRequest {

    private static final long serialVersionUID = 1L;
}
