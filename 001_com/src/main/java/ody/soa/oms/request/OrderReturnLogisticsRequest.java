/*
 * Carries the shipping details for a return, keyed by returnCode: the courier number, the delivery
 * company id and name, a contact mobile and a remark. All values pass through unchecked.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderReturnService#updateReturnLogistics} 的请求参数
 */
public class OrderReturnLogisticsRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * contactMobile and remark are public fields with no accessors, so code reads and writes them
     * directly, and tools that look only at getter/setter pairs will not see them.
     */
    public String contactMobile;

    public String remark;

    private String courierNumber;
    /**
     * The company is held both as an id and as a name; nothing here keeps the two consistent.
     */
    private String deliveryCompanyId;
    private String deliveryCompanyName;
    private String returnCode;

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public String getDeliveryCompanyName() {
        return deliveryCompanyName;
    }

    public void setDeliveryCompanyName(String deliveryCompanyName) {
        this.deliveryCompanyName = deliveryCompanyName;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
