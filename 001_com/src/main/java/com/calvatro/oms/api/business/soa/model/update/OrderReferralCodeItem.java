package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 订单商品行的推荐码
 */
public class OrderReferralCodeItem implements Serializable {


}
