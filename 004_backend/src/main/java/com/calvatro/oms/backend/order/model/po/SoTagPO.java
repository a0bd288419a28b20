/*
 * Links one order, by orderCode, to one Integer tag; an order with several tags needs one instance
 * per tag, since each holds a single tag value.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class SoTagPO extends BasePO implements IEntity {

    /** 订单编号 */
    private String orderCode;

    /** 标签 */
    private Integer tag;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setTag(Integer tag) {
        this.tag = tag;
    }

    public Integer getTag() {
        return tag;
    }
}
