package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;

/**
 * 赠送的优惠券
 */
public class CouponThemeOutDTO implements Serializable {


}
