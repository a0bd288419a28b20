/*
 * Records a total exchanged count for a user and a store product id. It extends BaseVO and adds
 * only these three nullable fields with accessors.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

/**
 * SoItemPointExchange 视图对象
 */
public class SoItemPointExchangeVO extends BaseVO {

    private Long userId;

    private Long storeMpId;

    /**
     * An Integer total stored as given, so null means unset rather than zero.
     */
    private Integer toatlExchangedNum;

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Integer getToatlExchangedNum() {
        return toatlExchangedNum;
    }

    public void setToatlExchangedNum(Integer toatlExchangedNum) {
        this.toatlExchangedNum = toatlExchangedNum;
    }
}
