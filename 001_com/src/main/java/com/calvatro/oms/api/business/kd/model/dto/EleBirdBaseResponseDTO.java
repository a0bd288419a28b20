/*
 * Holds one status push for a delivery order: order code, numeric status, push time, driver and
 * station contact details and an error code, each with a plain getter and setter. The getters keep
 * the snake_case field names (getOrder_status, getPush_time), so bean-property tools see the
 * property names order_status, push_time and so on.
 */
package com.calvatro.oms.api.business.kd.model.dto;

import java.util.Date;

public class EleBirdBaseResponseDTO {

    private String partner_order_code;

    /**
     * Boxed, so it is null when never set; compare it with equals rather than ==, as the status
     * enums' lookups do.
     */
    private Integer order_status;

    /**
     * The getter returns this same Date instance, so a caller that mutates it also changes the
     * value held here.
     */
    private Date push_time;

    private String carrier_driver_name;

    private String carrier_driver_phone;

    private String station_name;

    private String station_tel;

    private String error_code;

    public String getPartner_order_code() {
        return partner_order_code;
    }

    public void setPartner_order_code(String partner_order_code) {
        this.partner_order_code = partner_order_code;
    }

    public Integer getOrder_status() {
        return order_status;
    }

    public void setOrder_status(Integer order_status) {
        this.order_status = order_status;
    }

    public Date getPush_time() {
        return push_time;
    }

    public void setPush_time(Date push_time) {
        this.push_time = push_time;
    }

    public String getCarrier_driver_name() {
        return carrier_driver_name;
    }

    public void setCarrier_driver_name(String carrier_driver_name) {
        this.carrier_driver_name = carrier_driver_name;
    }

    public String getCarrier_driver_phone() {
        return carrier_driver_phone;
    }

    public void setCarrier_driver_phone(String carrier_driver_phone) {
        this.carrier_driver_phone = carrier_driver_phone;
    }

    public String getStation_name() {
        return station_name;
    }

    public void setStation_name(String station_name) {
        this.station_name = station_name;
    }

    public String getStation_tel() {
        return station_tel;
    }

    public void setStation_tel(String station_tel) {
        this.station_tel = station_tel;
    }

    public String getError_code() {
        return error_code;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    @Override
    public String toString() {
        // Every field except push_time is wrapped in single quotes, including the numeric
        // order_status. Unset fields print as the text null, and push_time uses Date's own
        // toString format.
        return "EleBirdBaseResponseDTO{" +
                "partner_order_code='" + partner_order_code + '\'' +
                ", order_status='" + order_status + '\'' +
                ", push_time=" + push_time +
                ", carrier_driver_name='" + carrier_driver_name + '\'' +
                ", carrier_driver_phone='" + carrier_driver_phone + '\'' +
                ", station_name='" + station_name + '\'' +
                ", station_tel='" + station_tel + '\'' +
                ", error_code='" + error_code + '\'' +
                '}';
    }
}
