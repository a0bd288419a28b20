package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#updateOrderReceiver} 的请求参数
 */
public class UpdateOrderReceiverRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
