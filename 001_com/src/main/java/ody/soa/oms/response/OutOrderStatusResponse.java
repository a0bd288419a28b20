/*
 * Serializable result for the status update call; it carries no data fields, only a fixed
 * serialization version.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OutOrderStatusService#updateOutOrderStatus} 的返回数据
 */
public class OutOrderStatusResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
