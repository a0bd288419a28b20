/*
 * Holds a stock-out record for an order, as a BasePO and IEntity, with an availability flag and a
 * version number besides the order code.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class SoStockOutPO extends BasePO implements IEntity {

    /** 订单编号 */
    private String orderCode;

    /** 是否有效 */
    private Integer isAvailable;

    /** 版本号 */
    private Integer versionNo;

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * Stored as given; nothing here increments or checks the version, so any versioning is up to
     * callers.
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }
}
