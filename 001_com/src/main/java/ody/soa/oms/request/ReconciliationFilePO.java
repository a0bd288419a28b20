/*
 * Links a code to an internal orderCode and an external outOrderCode for reconciliation file data.
 * It only holds the three strings; nothing here checks them or ties them together.
 */
package ody.soa.oms.request;

import java.io.Serializable;

public class ReconciliationFilePO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;
    private String orderCode;
    private String outOrderCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
}
