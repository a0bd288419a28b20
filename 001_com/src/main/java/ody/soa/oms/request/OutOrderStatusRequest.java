/*
 * Carries a status change for one order: the orderCode, the new orderStatus, an operationType and
 * an optional selfPickCode, all stored without checks.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OutOrderStatusService#updateOutOrderStatus} 的请求参数
 */
public class OutOrderStatusRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * operationType and orderStatus are raw Integer codes with no allowed range enforced here, and
     * null stays null.
     */
    private Integer operationType;
    private String orderCode;
    private Integer orderStatus;
    /**
     * The same selfPickCode field also appears in OrderSelfPickCheckoutRequest.
     */
    private String selfPickCode;

    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getSelfPickCode() {
        return selfPickCode;
    }

    public void setSelfPickCode(String selfPickCode) {
        this.selfPickCode = selfPickCode;
    }
}
