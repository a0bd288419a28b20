/*
 * Base class for the platform request objects in this package. It holds three string keys: the
 * platform order id and two other identifiers. Subclasses inherit its getters and setters, and a
 * subclass may override them.
 */
package com.calvatro.oms.backend.order.model.po.pop;

public class BasePO {

    private String platformOrderId;

    private String serBizNo;

    private String serProdNo;

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public String getSerProdNo() {
        return serProdNo;
    }

    public void setSerProdNo(String serProdNo) {
        this.serProdNo = serProdNo;
    }
}
