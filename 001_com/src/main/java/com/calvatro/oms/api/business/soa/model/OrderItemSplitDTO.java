package com.calvatro.oms.api.business.soa.model;

import java.io.Serializable;

/**
 * 拆单商品行入参
 */
public class OrderItemSplitDTO implements Serializable {


}
