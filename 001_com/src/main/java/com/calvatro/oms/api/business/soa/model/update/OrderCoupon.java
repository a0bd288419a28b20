package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 订单使用的优惠券
 */
public class OrderCoupon implements Serializable {


}
