/*
 * Wraps a single code string in a serializable request bean; nothing checks it, so null or blank
 * values pass through.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OmsOrderService#xxdSoPushErp} 的请求参数
 */
public class XxdSoPushErpRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String xxdCode;

    public String getXxdCode() {
        return xxdCode;
    }

    public void setXxdCode(String xxdCode) {
        this.xxdCode = xxdCode;
    }
}
