/*
 * Carries a live-order message: an order code, a reverse-order flag, the item lines, and a list of
 * returned live ids. It has plain accessors and no logic.
 */
package com.calvatro.oms.backend.order.model.dto.input.mq;

import java.util.List;

public class LiveOrderMqDTO {

    private String orderCode;

    /**
     * A primitive boolean, so it defaults to false rather than null when never set.
     */
    private boolean reverseOrder;

    private List<LiveOrderMqItemDTO> items;

    /**
     * The setters store the lists by reference without copying, and they may be null, so changes
     * made through the caller's list show up here.
     */
    private List<Long> allReturnedLiveIds;


    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public boolean isReverseOrder() {
        return reverseOrder;
    }

    public void setReverseOrder(boolean reverseOrder) {
        this.reverseOrder = reverseOrder;
    }

    public List<LiveOrderMqItemDTO> getItems() {
        return items;
    }

    public void setItems(List<LiveOrderMqItemDTO> items) {
        this.items = items;
    }

    public List<Long> getAllReturnedLiveIds() {
        return allReturnedLiveIds;
    }

    public void setAllReturnedLiveIds(List<Long> allReturnedLiveIds) {
        this.allReturnedLiveIds = allReturnedLiveIds;
    }
}
