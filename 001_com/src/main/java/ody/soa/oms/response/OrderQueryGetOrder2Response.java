/*
 * Concrete subclass that adds no fields; it binds the shared order-detail base to its own type.
 */
package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrder2} 的返回数据
 */
public class OrderQueryGetOrder2Response extends OrderQueryOrderDetailResponse<OrderQueryGetOrder2Response> {

    private static final long serialVersionUID = 1L;
}
