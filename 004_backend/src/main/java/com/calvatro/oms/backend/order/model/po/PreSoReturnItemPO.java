/*
 * Persistent item row extending BasePO holding a Long numIid and a String outRefundId, both plain
 * properties with no checks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * PreSoReturnItem 持久化对象，对应表 pre_so_return_item
 */
public class PreSoReturnItemPO extends BasePO implements IEntity {

    /**
     * A boxed Long, null until set.
     */
    private Long numIid;

    private String outRefundId;

    public Long getNumIid() {
        return numIid;
    }

    public void setNumIid(Long numIid) {
        this.numIid = numIid;
    }

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }
}
