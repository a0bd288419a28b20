/*
 * Adds an electronic invoice file location to the three order keys inherited from BasePO.
 */
package com.calvatro.oms.backend.order.model.po.pop;

public class OrderInvoicePO extends BasePO {

    private String eInvoiceUrl;

    public String geteInvoiceUrl() {
        return eInvoiceUrl;
    }

    public void seteInvoiceUrl(String eInvoiceUrl) {
        this.eInvoiceUrl = eInvoiceUrl;
    }
}
