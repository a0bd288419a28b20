/*
 * Carries a new shipping address for an order as a serializable bean of String fields. Each setter
 * stores its text as given and each getter returns it, so nothing is trimmed, joined, validated or
 * filled from another field.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOrderAddress} 的请求参数
 */
public class UpdateOrderAddressRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The address is split over the province, city, area, street and detail fields. No method
     * combines them, and nothing checks that they belong together.
     */
    private String addressDetail;
    private String area;
    private String city;
    /**
     * Stored as given; this class does not interpret it.
     */
    private String oaid;
    private String orderCode;
    /**
     * platformOrderId and orderCode are both kept. Neither is required, and nothing checks that
     * they match.
     */
    private String platformOrderId;
    private String province;
    /**
     * This is a String, so leading zeros, spaces or a plus sign are kept exactly as set.
     */
    private String shipMobile;
    private String shipName;
    private String street;

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getShipMobile() {
        return shipMobile;
    }

    public void setShipMobile(String shipMobile) {
        this.shipMobile = shipMobile;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }
}
