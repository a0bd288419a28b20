/*
 * Carries a logistics trajectory string next to an order code and a package code, as a mutable
 * bean over BasePO whose accessors store and return values unchanged, with no checks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoLogisticsModifyLog 持久化对象，对应表 so_logistics_modify_log
 */
public class SoLogisticsModifyLogPO extends BasePO implements IEntity {

    /**
     * The trajectory is stored as one opaque string, and this class does not parse its format.
     */
    private String logisticsTrajectory;

    /** 订单号 */
    private String orderCode;

    /** 包裹号 */
    private String packageCode;

    public String getLogisticsTrajectory() {
        return logisticsTrajectory;
    }

    public void setLogisticsTrajectory(String logisticsTrajectory) {
        this.logisticsTrajectory = logisticsTrajectory;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}
