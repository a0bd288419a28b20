/*
 * Describes one shipped line in a WMS outbound result: the line it targets and the quantity
 * shipped. ShipmentServiceImpl skips lines whose quantity is null, zero or negative. When there is
 * no delivery order, it uses soItemId if present and falls back to itemCode otherwise.
 */
package com.calvatro.oms.api.business.wms.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * WMS 出库商品行
 */
public class ShipmentItemDTO implements Serializable {

    /**
     * A fixed serialVersionUID means adding fields does not change the computed stream identifier,
     * so older serialized instances can still be read.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 商品编码（订单商品行 code）
     */
    private String itemCode;

    /**
     * 订单商品行id（有则优先按它匹配）
     */
    private Long soItemId;

    /**
     * 出库数量
     */
    private BigDecimal quantity;

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public BigDecimal getQuantity() {
        return quantity;
    }

    public void setQuantity(BigDecimal quantity) {
        this.quantity = quantity;
    }
}
