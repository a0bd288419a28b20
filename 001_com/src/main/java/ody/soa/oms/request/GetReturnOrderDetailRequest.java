/*
 * Serializable holder for two lookup codes, set and read through plain accessors with no checks,
 * so either or both may stay null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getReturnOrderDetail} 的请求参数
 */
public class GetReturnOrderDetailRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both codes start as null, and nothing here requires one of them to be set before the object
     * is sent.
     */
    private String refundmentCode;
    private String returnCode;

    public String getRefundmentCode() {
        return refundmentCode;
    }

    public void setRefundmentCode(String refundmentCode) {
        this.refundmentCode = refundmentCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
