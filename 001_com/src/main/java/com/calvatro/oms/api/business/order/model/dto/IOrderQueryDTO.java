package com.calvatro.oms.api.business.order.model.dto;

/**
 * 订单查询条件（组装订单返回结构时使用的公共部分）
 */
public interface IOrderQueryDTO {

    /**
     * 用户id
     */
    Long getUserId();

    /**
     * 商家id
     */
    Long getMerchantId();
}
