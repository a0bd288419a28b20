/*
 * Empty concrete subclass: all of its data comes from the inherited order-detail fields.
 */
package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrder} 的返回数据
 */
public class OrderQueryGetOrderResponse extends OrderQueryOrderDetailResponse<OrderQueryGetOrderResponse> {

    private static final long serialVersionUID = 1L;
}
