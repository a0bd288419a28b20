/*
 * Pairs a platform order id with the location of an electronic invoice file. It does not extend
 * BasePO, so it has neither of BasePO's other two keys.
 */
package com.calvatro.oms.backend.order.model.po.pop;

public class BenSiInvoicePO {

    /**
     * 平台订单号
     */
    private String platformOrderId;

    /**
     * 电子发票文件地址
     */
    private String eInvoiceUrl;

    /**
     * The lowercase e after get and set follows the field name eInvoiceUrl.
     */
    public String geteInvoiceUrl() {
        return eInvoiceUrl;
    }

    public void seteInvoiceUrl(String eInvoiceUrl) {
        this.eInvoiceUrl = eInvoiceUrl;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }
}
