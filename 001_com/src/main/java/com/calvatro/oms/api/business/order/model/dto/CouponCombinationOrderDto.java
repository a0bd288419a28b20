/*
 * Pairs a set of coupon codes with the order entries taken from a CouponCombinationOrderResponse.
 */
package com.calvatro.oms.api.business.order.model.dto;

import ody.soa.oms.response.CouponCombinationOrderResponse;

import java.io.Serializable;
import java.util.List;
import java.util.Set;

/**
 * 用券组合下单的订单信息
 */
public class CouponCombinationOrderDto implements Serializable {

    /**
     * This is a Set, so repeated codes collapse into one, and iteration order depends on the Set
     * the caller supplies. Both collections are stored by reference.
     */
    private Set<String> couponCodes;

    private List<CouponCombinationOrderResponse.OrderInfo> orderList;

    public Set<String> getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(Set<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public List<CouponCombinationOrderResponse.OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<CouponCombinationOrderResponse.OrderInfo> orderList) {
        this.orderList = orderList;
    }
}
