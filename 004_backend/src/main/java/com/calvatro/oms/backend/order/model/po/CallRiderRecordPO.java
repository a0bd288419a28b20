/*
 * Persistent record extending BasePO that adds only an order code to the inherited columns; the
 * setter stores any value, null included, unchanged.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * CallRiderRecord 持久化对象，对应表 call_rider_record
 */
public class CallRiderRecordPO extends BasePO implements IEntity {

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
