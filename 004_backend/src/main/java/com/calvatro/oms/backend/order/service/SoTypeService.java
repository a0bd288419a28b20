package com.calvatro.oms.backend.order.service;

/**
 * 订单类型
 */
public interface SoTypeService {

    /**
     * 订单类型对应的订单流程名（SO_订单类型，见 SoFlow）
     *
     * @param orderType 订单类型
     * @return 流程名；该类型没有定义流程时为 null
     */
    String getOrderFlow(String orderType);
}
