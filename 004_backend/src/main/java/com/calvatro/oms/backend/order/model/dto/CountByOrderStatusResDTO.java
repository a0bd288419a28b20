/*
 * Pairs an order status with a count, both as nullable Integers. Unboxing an unset count into an
 * int throws NullPointerException.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * CountByOrderStatusRes 数据传输对象
 */
public class CountByOrderStatusResDTO implements Serializable {

    private Integer orderStatus;

    private Integer count;

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
