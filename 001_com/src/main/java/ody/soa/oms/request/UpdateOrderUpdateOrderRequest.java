/*
 * Carries changes to an order's delivery fee, delivery method and given points as a mutable bean
 * that extends OmsRequest. Per-item point values sit in a nested serializable class. All setters
 * store values as given and all getters return them, with no totals or defaults computed.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.UpdateOrderService#updateOrder} 的请求参数
 */
public class UpdateOrderUpdateOrderRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * The list is stored and returned by reference, so changes the caller makes to it afterwards
     * are visible here; null stays null.
     */
    private List<SoItemUpdate> soItemUpdateList;
    private String orderCode;
    private BigDecimal orderDeliveryFee;
    private String orderDeliveryMethodId;
    /**
     * Not derived from the items. Item points of 2 and 3 with an order value of 10 are stored as
     * given, with no sum check.
     */
    private BigDecimal orderGivePoints;
    private Integer orderSource;
    private Long userId;

    public List<SoItemUpdate> getSoItemUpdateList() {
        return soItemUpdateList;
    }

    public void setSoItemUpdateList(List<SoItemUpdate> soItemUpdateList) {
        this.soItemUpdateList = soItemUpdateList;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public String getOrderDeliveryMethodId() {
        return orderDeliveryMethodId;
    }

    public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
        this.orderDeliveryMethodId = orderDeliveryMethodId;
    }

    public BigDecimal getOrderGivePoints() {
        return orderGivePoints;
    }

    public void setOrderGivePoints(BigDecimal orderGivePoints) {
        this.orderGivePoints = orderGivePoints;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * Static nested class holding one item id and its points. It is serializable on its own and
     * needs no outer instance.
     */
    public static class SoItemUpdate implements Serializable {

        private static final long serialVersionUID = 1L;

        private Long id;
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
}
