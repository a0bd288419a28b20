/*
 * Records a stock-out amount for one order line, identified by order code and soItemId, with
 * availability and version bookkeeping. It extends BaseVO and holds no logic.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;
import java.math.BigDecimal;

/**
 * SoItemStockOut 视图对象
 */
public class SoItemStockOutVO extends BaseVO {

    private String orderCode;

    private Long soItemId;

    /**
     * A BigDecimal, so partial quantities are kept exactly. Nothing here checks it against the
     * line's ordered quantity.
     */
    private BigDecimal stockOutAmount;

    private Integer isAvailable;

    /**
     * A nullable Integer that this class never changes on its own.
     */
    private Integer versionNo;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public BigDecimal getStockOutAmount() {
        return stockOutAmount;
    }

    public void setStockOutAmount(BigDecimal stockOutAmount) {
        this.stockOutAmount = stockOutAmount;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
}
