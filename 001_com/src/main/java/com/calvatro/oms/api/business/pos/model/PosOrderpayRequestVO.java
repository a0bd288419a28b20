/*
 * Holds the query for an order's payments: an order code and a date range given as plain
 * yyyy-MM-dd strings. Nothing here parses or checks the dates, and unlike the other models in this
 * package it is not Serializable.
 */
package com.calvatro.oms.api.business.pos.model;

import io.swagger.annotations.ApiModelProperty;

public class PosOrderpayRequestVO {
    @ApiModelProperty(value = "订单编码", required = true)
    private String orderCode;
    @ApiModelProperty(value = "日期起点，格式 yyyy-MM-dd", required = true)
    private String dateFrom;
    @ApiModelProperty(value = "[可选]日期终点，格式 yyyy-MM-dd", required = false)
    private String dateTo;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }
}
