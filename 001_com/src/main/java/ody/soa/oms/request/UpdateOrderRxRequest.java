/*
 * Pairs an order code with a prescription URL in a serializable bean. Both Strings start null and
 * are stored and returned unchanged.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OmsOrderService#updateOrderRx} 的请求参数
 */
public class UpdateOrderRxRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    /**
     * The URL is not parsed or checked, so any text is kept.
     */
    private String prescriptionUrl;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }
}
