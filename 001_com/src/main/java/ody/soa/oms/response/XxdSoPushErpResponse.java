/*
 * Serializable reply of xxdSoPushErp with one Boolean success flag; because it is boxed, it stays
 * null, not false, until the setter runs.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OmsOrderService#xxdSoPushErp} 的返回数据
 */
public class XxdSoPushErpResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
