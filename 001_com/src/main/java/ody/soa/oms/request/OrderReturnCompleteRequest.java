/*
 * Holds the single returnCode identifying the return to complete; it is not checked here and may
 * be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderReturnService#completeReturn} 的请求参数
 */
public class OrderReturnCompleteRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String returnCode;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
