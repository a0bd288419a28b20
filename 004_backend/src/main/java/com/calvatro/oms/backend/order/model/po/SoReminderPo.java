/*
 * Records a reminder for an order, with its source system and user id, as a mutable bean over
 * BasePO whose accessors apply no checks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoReminder 持久化对象，对应表 so_reminder
 */
public class SoReminderPo extends BasePO implements IEntity {

    private String orderCode;

    /**
     * The source is a free string, and this class defines no allowed values for it.
     */
    private String sysSource;

    private Long userId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
