package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 订单商品行参与的活动
 */
public class OrderItemActivityDTO implements Serializable {


}
