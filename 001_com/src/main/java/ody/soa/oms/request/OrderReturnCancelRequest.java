/*
 * Names the return to cancel by returnCode or outReturnCode; this class requires neither, and it
 * stores each value as given, so either or both may be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderReturnService#cancelReturn} 的请求参数
 */
public class OrderReturnCancelRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String outReturnCode;
    private String returnCode;

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }
}
