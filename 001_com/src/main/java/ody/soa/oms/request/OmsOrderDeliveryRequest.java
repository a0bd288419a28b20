/*
 * Serializable carrier for a shipment record: order number, carrier code and name, waybill number,
 * delivery time and the shipped items. Values are stored as given and returned by reference, with
 * no cross-checks between them.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OmsOrderService#orderDelivery} 的请求参数
 */
public class OmsOrderDeliveryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer buType;
    /**
     * Kept as a String, not a Date, so its format is whatever the caller supplies; no parsing
     * happens here.
     */
    private String deliveryTime;
    /**
     * Code and name are separate fields, and nothing keeps them pointing at the same carrier.
     */
    private String expressCompanyCode;
    private String expressCompanyName;
    private String orderNumber;
    private List<ShipItemVO> shipItemList;
    private String waybillNumber;

    public Integer getBuType() {
        return buType;
    }

    public void setBuType(Integer buType) {
        this.buType = buType;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    /**
     * Returns the stored list itself, so adding or removing items through it changes this request;
     * it is null until set.
     */
    public List<ShipItemVO> getShipItemList() {
        return shipItemList;
    }

    public void setShipItemList(List<ShipItemVO> shipItemList) {
        this.shipItemList = shipItemList;
    }

    public String getWaybillNumber() {
        return waybillNumber;
    }

    public void setWaybillNumber(String waybillNumber) {
        this.waybillNumber = waybillNumber;
    }
}
