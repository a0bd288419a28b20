/*
 * Empty serializable result type; an instance carries no data beyond its class.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.MDTService#cancelOrder} 的返回数据
 */
public class CancelOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
