/*
 * Holds the reply of an order update: one nullable Integer web status for the order, read and
 * written through its getter and setter.
 */
package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOrder} 的返回数据
 */
public class UpdateOrderUpdateOrderResponse extends OmsResponse<UpdateOrderUpdateOrderResponse> {

    private static final long serialVersionUID = 1L;

    private Integer orderWebStatus;

    public Integer getOrderWebStatus() {
        return orderWebStatus;
    }

    public void setOrderWebStatus(Integer orderWebStatus) {
        this.orderWebStatus = orderWebStatus;
    }
}
