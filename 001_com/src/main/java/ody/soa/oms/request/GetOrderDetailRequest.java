/*
 * Names one order by an order number and a platform order number. A single fields String selects
 * what to return.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getOrderDetail} 的请求参数
 */
public class GetOrderDetailRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This class does not check that either number is set, so both may be null.
     */
    private String fields;
    private String orderNumber;
    private String platformOrderNumber;

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }
}
