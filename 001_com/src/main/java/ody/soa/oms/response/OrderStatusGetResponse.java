/*
 * Wraps a single Integer status in a serializable bean; the status is null until setStatus is
 * called.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#orderStatusGet} 的返回数据
 */
public class OrderStatusGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer status;

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
