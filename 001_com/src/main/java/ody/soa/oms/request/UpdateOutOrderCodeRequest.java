/*
 * Carries two order code strings as a plain serializable bean; nothing checks them, so either may
 * be null or empty when it is sent.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOutOrderCode} 的请求参数
 */
public class UpdateOutOrderCodeRequest implements Serializable {

    /**
     * Fixed at 1L; changing it makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String outOrderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
}
