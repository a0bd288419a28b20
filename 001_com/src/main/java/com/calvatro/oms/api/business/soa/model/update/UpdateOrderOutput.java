/*
 * Returns the order's web status after an update as a boxed Integer, which stays null if it is
 * never set.
 */
package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 订单更新结果
 */
public class UpdateOrderOutput implements Serializable {

    private Integer orderWebStatus;

    public Integer getOrderWebStatus() {
        return orderWebStatus;
    }

    public void setOrderWebStatus(Integer orderWebStatus) {
        this.orderWebStatus = orderWebStatus;
    }
}
