/*
 * Serializable carrier for a replacement shipping address and the order it applies to. The order
 * is identified by order code, platform order ID and source system. Each value is stored exactly
 * as given, with no format, length or consistency checks, so province, city, area and street may
 * disagree with each other.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateOrderService#modifyOrderAddress} 的请求参数
 */
public class ModifyOrderAddressRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The three identifying fields sit beside the address fields, and nothing here requires more
     * than one of them, or any, to be filled.
     */
    private String orderCode;
    private String platformOrderId;
    private String sysSource;
    /** 新收货省 */
    private String province;
    /** 新收货市 */
    private String city;
    /** 新收货区 */
    private String area;
    /** 新收货街道 */
    private String street;
    /** 新收货详细地址 */
    private String addressDetail;
    /** 新收货人 */
    private String shipName;
    /** 新收货人手机号 */
    private String shipMobile;
    /** 加密收货信息ID */
    private String oaid;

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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * Null means only that the setter was not called or was given null; the class has no separate
     * flag for a deliberately cleared address part.
     */
    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipMobile() {
        return shipMobile;
    }

    public void setShipMobile(String shipMobile) {
        this.shipMobile = shipMobile;
    }

    public String getOaid() {
        return oaid;
    }

    /**
     * Kept as an opaque string; no decoding or checking happens here.
     */
    public void setOaid(String oaid) {
        this.oaid = oaid;
    }
}
