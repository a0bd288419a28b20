/*
 * Carries a comment status change for an order's items as a mutable bean that extends OmsRequest.
 * The item ids are wrapped in a nested serializable class.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateCommentStatusByOrderCodeAndUserId} 的请求参数
 */
public class UpdateOrderUpdateCommentStatusByOrderCodeAndUserIdRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * The setter keeps the caller's list and the getter returns that same list, so later adds or
     * removes by the caller show up here. A null list stays null, and an empty list stays empty.
     */
    private List<OrderItem> orderItemList;
    private Integer commentStatus;
    private String orderCode;
    private Long userId;

    public List<OrderItem> getOrderItemList() {
        return orderItemList;
    }

    public void setOrderItemList(List<OrderItem> orderItemList) {
        this.orderItemList = orderItemList;
    }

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

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Static, so it can be created without an outer request. It wraps only an id and has its own
     * serialVersionUID.
     */
    public static class OrderItem implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long id;

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }
    }
}
