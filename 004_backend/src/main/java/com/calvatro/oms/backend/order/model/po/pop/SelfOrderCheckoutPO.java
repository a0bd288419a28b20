/*
 * Carries a pickup code and a platform shop id for an in-store pickup check.
 */
package com.calvatro.oms.backend.order.model.po.pop;

/**
 * POP 到店核销PO
 */

public class SelfOrderCheckoutPO extends BasePO {

    /**
     * This field hides BasePO's private field of the same name. The overriding accessors below
     * read and write this copy, so BasePO's copy stays null.
     */
    private String platformOrderId;

    private String platformShopId;

    /**
     * Overrides the inherited getter so that it returns this class's field. Code typed as BasePO
     * also gets this value.
     */
    @Override
    public String getPlatformOrderId() {
        return platformOrderId;
    }

    @Override
    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    private String pickUpCode;

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getPlatformShopId() {
        return platformShopId;
    }

    public void setPlatformShopId(String platformShopId) {
        this.platformShopId = platformShopId;
    }
}
