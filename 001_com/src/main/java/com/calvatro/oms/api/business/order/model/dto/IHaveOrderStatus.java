/*
 * Requires an Integer status code and a String text for it, each with a getter and a setter.
 */
package com.calvatro.oms.api.business.order.model.dto;

/**
 * 带订单状态的返回结构（订单状态编码及其展示文案）
 */
public interface IHaveOrderStatus {

    Integer getOrderStatus();

    void setOrderStatus(Integer orderStatus);

    String getOrderStatusStr();

    void setOrderStatusStr(String orderStatusStr);
}
