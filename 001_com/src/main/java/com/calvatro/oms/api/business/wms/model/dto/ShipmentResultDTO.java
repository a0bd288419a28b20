/*
 * Carries a WMS outbound result: a reference code, the order code, carrier and tracking data, a
 * delivery time, and the shipped lines. ShipmentServiceImpl requires a non-blank refCode and a
 * non-empty items list. It first looks refCode up as a delivery order code; if none matches, it
 * uses orderCode, or refCode when orderCode is blank, as the order number.
 */
package com.calvatro.oms.api.business.wms.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * WMS 出库（发货）结果回传
 */
public class ShipmentResultDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * 关联单号：发货单号（没有发货单时为订单号）
     */
    private String refCode;

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 物流公司编码
     */
    private String logisticsCode;

    /**
     * 物流公司名称
     */
    private String logisticsName;

    /**
     * 运单号
     */
    private String expressCode;

    /**
     * 发货时间 yyyy-MM-dd HH:mm:ss
     */
    private String deliveryTime;

    /**
     * 出库商品行
     */
    private List<ShipmentItemDTO> items;

    public String getRefCode() {
        return refCode;
    }

    public void setRefCode(String refCode) {
        this.refCode = refCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getLogisticsCode() {
        return logisticsCode;
    }

    public void setLogisticsCode(String logisticsCode) {
        this.logisticsCode = logisticsCode;
    }

    public String getLogisticsName() {
        return logisticsName;
    }

    public void setLogisticsName(String logisticsName) {
        this.logisticsName = logisticsName;
    }

    /**
     * The tracking number lands in the delivery order's express number field or in the pick
     * request, depending on which path the service takes.
     */
    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    /**
     * Returned as a raw string. Only the path without a delivery order forwards it, into
     * SoPickDTO; the delivery-order path does not read it.
     */
    public String getDeliveryTime() {
        return deliveryTime;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public List<ShipmentItemDTO> getItems() {
        return items;
    }

    public void setItems(List<ShipmentItemDTO> items) {
        this.items = items;
    }
}
