/*
 * Adds no fields; it passes itself as the self type to the order-detail base class.
 */
package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.OrderQueryService#listOrder} 的返回数据
 */
public class OrderQueryListOrderResponse extends OrderQueryOrderDetailResponse<OrderQueryListOrderResponse> {

    private static final long serialVersionUID = 1L;
}
