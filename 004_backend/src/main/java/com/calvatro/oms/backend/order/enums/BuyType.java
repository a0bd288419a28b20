/*
 * Holds the gift buy type, 4, and isGift() tests an item's buy type against it.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 商品购买类型（0:普通 2:积分兑换 3:抽奖 4:满赠）
 */
public enum BuyType {

    GIFT(4);

    private final Integer code;

    BuyType(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * 是否赠品（满赠）
     */
    public static boolean isGift(Integer buyType) {
        // equals is called on the constant's code, so a null buyType returns false instead of
        // throwing.
        return GIFT.code.equals(buyType);
    }
}
