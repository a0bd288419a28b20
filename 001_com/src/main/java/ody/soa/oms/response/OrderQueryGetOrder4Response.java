/*
 * Names itself as the base's type parameter and adds nothing beyond the inherited order-detail
 * fields.
 */
package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderSameFront} 的返回数据
 */
public class OrderQueryGetOrder4Response extends OrderQueryOrderDetailResponse<OrderQueryGetOrder4Response> {

    private static final long serialVersionUID = 1L;
}
