/*
 * Holds one user's running total of exchanged items for a single store as a plain persistence
 * object on top of BasePO, with fields reached only through the paired accessors.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

public class SoItemPointExchangePO extends BasePO {

    /**
     * 用户ID
     */
    private Long userId;
    /**
     * 店铺mpID
     */
    private Long storeMpId;
    /**
     * 总共累计兑换的商品数量
     */
    private Integer toatlExchangedNum;

    /**
     * 用户ID
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * 店铺mpID
     */
    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    /**
     * 总共累计兑换的商品数量
     */
    public void setToatlExchangedNum(Integer toatlExchangedNum) {
        // Stores the value exactly as given: null is allowed and nothing checks the range, so
        // adding each new exchange to the total is left to the caller.
        this.toatlExchangedNum = toatlExchangedNum;
    }

    public Integer getToatlExchangedNum() {
        return toatlExchangedNum;
    }
}
