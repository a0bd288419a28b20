/*
 * Wraps the list of user ids to query trades for. The setter stores the list reference, and the
 * list may be null.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 用户交易查询条件
 */
public class OrderTradeQueryDTO implements Serializable {

    private List<Long> userIds;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
