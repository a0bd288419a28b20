/*
 * Carries the outcome of an order address update: the order code, a result code and a result
 * message, each read and written by a plain getter and setter.
 */
package ody.soa.oms.response;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOrderAddress} 的返回数据
 */
public class UpdateOrderAddressResponse extends OmsResponse<UpdateOrderAddressResponse> {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    /**
     * Result code and message are plain strings with no default, so both stay null until a setter
     * runs.
     */
    private String resultCode;
    private String resultMsg;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
