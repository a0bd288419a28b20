/*
 * Serializable pair of an external order code and a source-system value with plain accessors. Its
 * fields match OmsOrderStatusCompletedRequest, but the two share no type, so changes to one do not
 * carry over to the other.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OmsOrderService#orderStatusPush} 的请求参数
 */
public class OmsOrderStatusPushRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String outOrderCode;
    private String sysSource;

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
