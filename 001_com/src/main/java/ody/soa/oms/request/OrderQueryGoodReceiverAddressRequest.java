/*
 * Serializable request type with no fields, so every instance carries the same empty state.
 */
package ody.soa.oms.request;

import java.io.Serializable;

public class OrderQueryGoodReceiverAddressRequest implements Serializable {

    private static final long serialVersionUID = 1L;
}
