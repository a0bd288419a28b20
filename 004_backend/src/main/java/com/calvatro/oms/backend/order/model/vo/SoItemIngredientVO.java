/*
 * Serializable pairing of a display text with the soItemId of the order line it belongs to. It has
 * plain accessors and no checks, and both values may be null.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;

/**
 * SoItemIngredient 视图对象
 */
public class SoItemIngredientVO implements Serializable {

    private String displayInfo;

    private Long soItemId;

    public String getDisplayInfo() {
        return displayInfo;
    }

    public void setDisplayInfo(String displayInfo) {
        this.displayInfo = displayInfo;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
}
