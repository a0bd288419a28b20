package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 订单商品行使用的优惠券
 */
public class OrderCouponItem implements Serializable {


}
