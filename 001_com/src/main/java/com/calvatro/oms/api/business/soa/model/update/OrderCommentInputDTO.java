/*
 * Carries an update to an order's comment status: the order code, the user, the new status, and
 * the order lines it concerns.
 */
package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;
import java.util.List;

/**
 * 订单评价状态更新入参
 */
public class OrderCommentInputDTO implements Serializable {

    /**
     * A boxed Integer. This class does not list its status values.
     */
    private Integer commentStatus;

    private String orderCode;

    /**
     * The element type OrderItem is used without an import, so it comes from this package. A null
     * or empty list is accepted here.
     */
    private List<OrderItem> orderItemList;

    private Long userId;

    public Integer getCommentStatus() {
        return commentStatus;
    }

    public void setCommentStatus(Integer commentStatus) {
        this.commentStatus = commentStatus;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
