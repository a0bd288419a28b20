/*
 * Persistent work-order row extending BasePO that links a remark and an integer bill status to an
 * order code; all three are plain properties that may be null.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * ExceptionWorkOrder 持久化对象，对应表 exception_work_order
 */
public class ExceptionWorkOrderPO extends BasePO implements IEntity {

    private String remark;

    /**
     * A boxed Integer, so an unset status reads back as null, not 0.
     */
    private Integer billStatus;

    private String orderCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(Integer billStatus) {
        this.billStatus = billStatus;
    }
}
