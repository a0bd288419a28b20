/*
 * Carries an order update keyed by orderCode and userId. It holds the delivery fee, the delivery
 * method id, the points given on the order, the order source, and per-line updates as
 * SoItemUpdateDTO entries. Every field is a plain holder with no validation, so any field the
 * caller does not set stays null.
 */
package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * 订单更新入参
 */
public class SoUpdateDTO implements Serializable {

    private String orderCode;

    /**
     * Money is held as a BigDecimal. No scale or sign is enforced here.
     */
    private BigDecimal orderDeliveryFee;

    /**
     * The delivery method id is a String, unlike the numeric ids held elsewhere in this class.
     */
    private String orderDeliveryMethodId;

    /**
     * Order-level points. Each SoItemUpdateDTO carries its own line-level pmGivePoints, and
     * nothing here makes the line values add up to this total.
     */
    private BigDecimal orderGivePoints;

    private Integer orderSource;

    /**
     * Each entry targets one order line by its id.
     */
    private List<SoItemUpdateDTO> soItemUpdateList;

    private Long userId;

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

    public List<SoItemUpdateDTO> getSoItemUpdateList() {
        return soItemUpdateList;
    }

    public void setSoItemUpdateList(List<SoItemUpdateDTO> soItemUpdateList) {
        this.soItemUpdateList = soItemUpdateList;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
