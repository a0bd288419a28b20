/*
 * An order line from SoItemDTO that also carries the points granted for that line, stored as a
 * BigDecimal.
 */
package com.calvatro.oms.api.business.pos.model;

import com.calvatro.oms.backend.order.model.dto.SoItemDTO;

import java.math.BigDecimal;

public class CreatePosOrderItemDTO extends SoItemDTO {

    private BigDecimal pmGivePoints; //商品订单行赠送的积分数

    public BigDecimal getPmGivePoints() {
        return pmGivePoints;
    }

    public void setPmGivePoints(BigDecimal pmGivePoints) {
        this.pmGivePoints = pmGivePoints;
    }
}
