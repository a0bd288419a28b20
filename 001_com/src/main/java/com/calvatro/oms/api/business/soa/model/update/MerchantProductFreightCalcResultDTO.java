package com.calvatro.oms.api.business.soa.model.update;

import java.io.Serializable;

/**
 * 商家商品运费计算结果
 */
public class MerchantProductFreightCalcResultDTO implements Serializable {


}
