/*
 * Identifies the order whose status is wanted, by orderCode or by platformOrderId; this class
 * requires neither and stores both as given, so either or both may be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#orderStatusGet} 的请求参数
 */
public class OrderStatusGetRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String platformOrderId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }
}
