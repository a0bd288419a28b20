/*
 * Contract for supplying merchant ids as a list of Long values.
 */
package com.calvatro.oms.backend.client.session;

import java.util.List;

public interface IMerchantIdProvider {

    List<Long> getMerchantIds();

}
