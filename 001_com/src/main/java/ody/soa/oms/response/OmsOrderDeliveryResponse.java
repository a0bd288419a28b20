/*
 * Holds the outcome of a delivery call, a shipping flag plus the carrier's code, name and waybill
 * number, each stored as given without checks.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OmsOrderService#orderDelivery} 的返回数据
 */
public class OmsOrderDeliveryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer rather than a boolean, so it can be null when unset, and the values it may take
     * are not fixed by this class; the getter is named getIsAllShiped.
     */
    private Integer isAllShiped;
    private String expressCompanyCode;
    private String expressCompanyName;
    /**
     * Kept as a String, so leading zeros and letters survive unchanged.
     */
    private String waybillNumber;

    public Integer getIsAllShiped() {
        return isAllShiped;
    }

    public void setIsAllShiped(Integer isAllShiped) {
        this.isAllShiped = isAllShiped;
    }

    public String getExpressCompanyCode() {
        return expressCompanyCode;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        this.expressCompanyCode = expressCompanyCode;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }
}
