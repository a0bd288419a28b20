/*
 * Persistent row extending BasePO whose only added column, freePick, is a String stored and
 * returned unchanged by its accessors, null until set.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * PurchaseMemberFreePick 持久化对象，对应表 purchase_member_free_pick
 */
public class PurchaseMemberFreePickPO extends BasePO implements IEntity {

    private String freePick;

    public String getFreePick() {
        return freePick;
    }

    public void setFreePick(String freePick) {
        this.freePick = freePick;
    }
}
