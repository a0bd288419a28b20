package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 订单商品行的返利信息
 */
public class SoRebateItemInputDTO implements Serializable {


}
