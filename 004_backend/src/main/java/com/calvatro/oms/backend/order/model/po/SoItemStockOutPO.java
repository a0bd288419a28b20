package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * Persistent record of how much of one order line has been shipped out, linked to the line by
 * soItemId and to the order by orderCode.
 */
public class SoItemStockOutPO extends BasePO implements IEntity {
    /**
     * 订单code
     */
    private String orderCode;
    /**
     * 明细ID
     */
    private Long soItemId;
    /**
     * 出库数量
     */
    private BigDecimal stockOutAmount;
    /**
     * 是否可用
     */
    private Integer isAvailable;
    /**
     * 版本号
     */
    private Integer versionNo;

    /**
     * <p>订单code
     *
     * @param orderCode 订单code
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * <p>订单code
     *
     * @return String
     */
    public String getOrderCode() {
        return this.orderCode;
    }

    /**
     * <p>明细ID
     *
     * @param soItemId 明细ID
     */
    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    /**
     * <p>明细ID
     *
     * @return Long
     */
    public Long getSoItemId() {
        return this.soItemId;
    }

    /**
     * <p>出库数量
     *
     * @param stockOutAmount 出库数量
     */
    public void setStockOutAmount(BigDecimal stockOutAmount) {
        this.stockOutAmount = stockOutAmount;
    }

    /**
     * <p>出库数量
     *
     * @return BigDecimal
     */
    public BigDecimal getStockOutAmount() {
        return this.stockOutAmount;
    }

    /**
     * <p>是否可用
     *
     * @param isAvailable 是否可用
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * <p>是否可用
     *
     * @return Integer
     */
    public Integer getIsAvailable() {
        return this.isAvailable;
    }

    /**
     * <p>版本号
     *
     * @param versionNo 版本号
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * <p>版本号
     *
     * @return Integer
     */
    public Integer getVersionNo() {
        return this.versionNo;
    }
}
