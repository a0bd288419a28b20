package com.calvatro.oms.api.business.soa.model;

import java.io.Serializable;

/**
 * 拆单商品行结果
 */
public class OrderItemSplitVO implements Serializable {


}
