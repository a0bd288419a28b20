/*
 * Supplies the company id; OmsSessionHandler treats null as absent.
 */
package com.calvatro.oms.backend.client.session;

public interface ICompanyIdProvider {

    Long getCompanyId();
}
