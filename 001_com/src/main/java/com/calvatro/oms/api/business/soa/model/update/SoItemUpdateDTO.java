/*
 * Carries one order line update: the line id and the points given by a promotion. It is used as an
 * element of SoUpdateDTO's soItemUpdateList.
 */
package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品行更新入参
 */
public class SoItemUpdateDTO implements Serializable {

    private Long id;

    /**
     * Points are held as a BigDecimal, so fractional values can be represented.
     */
    private BigDecimal pmGivePoints;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public BigDecimal getPmGivePoints() {
        return pmGivePoints;
    }

    public void setPmGivePoints(BigDecimal pmGivePoints) {
        this.pmGivePoints = pmGivePoints;
    }
}
