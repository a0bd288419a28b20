/*
 * Declares no properties, so a returned instance carries nothing beyond its type.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateOrderService#modifyOrderAddress} 的返回数据
 */
public class ModifyOrderAddressResponse implements Serializable {

    private static final long serialVersionUID = 1L;
}
