/*
 * Maps a delivery status callback onto a mutable bean. Its underscore field names yield accessors
 * such as getOrder_id, so a renamed field changes the bound property name.
 */
package com.calvatro.oms.api.business.meituan.model.dto;

import java.io.Serializable;

/**
 * 美团配送状态回调
 */
public class PackageStatusChangedDTO implements Serializable {

    /**
     * appkey, sign and timestamp are stored as received; nothing in this class verifies the
     * signature or the time.
     */
    private String appkey;

    /**
     * cancel_reason and cancel_reason_id arrive separately and are not cross-checked, so either
     * may be null on its own.
     */
    private String cancel_reason;

    private Integer cancel_reason_id;

    /**
     * Courier name and phone are personal data held in plain strings, so they appear wherever this
     * object is logged.
     */
    private String courier_name;

    private String courier_phone;

    /**
     * delivery_id is a Long, while order_id and mt_peisong_id are strings, so matching them
     * against other records needs the right type.
     */
    private Long delivery_id;

    private String mt_peisong_id;

    private String order_id;

    private String sign;

    /**
     * status is an Integer wrapper and is null when the field is absent, so unboxing it without a
     * check throws NullPointerException.
     */
    private Integer status;

    private Long timestamp;

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }

    public Integer getCancel_reason_id() {
        return cancel_reason_id;
    }

    public void setCancel_reason_id(Integer cancel_reason_id) {
        this.cancel_reason_id = cancel_reason_id;
    }

    public String getCourier_name() {
        return courier_name;
    }

    public void setCourier_name(String courier_name) {
        this.courier_name = courier_name;
    }

    public String getCourier_phone() {
        return courier_phone;
    }

    public void setCourier_phone(String courier_phone) {
        this.courier_phone = courier_phone;
    }

    public Long getDelivery_id() {
        return delivery_id;
    }

    public void setDelivery_id(Long delivery_id) {
        this.delivery_id = delivery_id;
    }

    public String getMt_peisong_id() {
        return mt_peisong_id;
    }

    public void setMt_peisong_id(String mt_peisong_id) {
        this.mt_peisong_id = mt_peisong_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
