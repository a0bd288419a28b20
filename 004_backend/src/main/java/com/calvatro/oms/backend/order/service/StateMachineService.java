package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.constants.OrderStatus;

import java.util.List;
import java.util.Map;

/**
 * 订单、订单商品行、包裹的关联状态机：订单状态变化带动商品行，包裹全部送达带动订单
 */
public interface StateMachineService {

    /**
     * 按订单字段更新订单状态及其它字段
     *
     * @param field       订单字段，如 orderCode
     * @param values      字段值
     * @param nextStatus  目标状态；为空时只更新 moreUpdates（其中可带 orderStatus）
     * @param moreUpdates 一并更新的字段
     * @return 更新的订单数
     */
    int updateSoByFieldWithTx(String field, List<?> values, OrderStatus nextStatus, Map<String, Object> moreUpdates);

    /**
     * 按订单商品行字段更新商品行状态及其它字段
     */
    int updateSoItemByFieldWithTx(String field, List<?> values, OrderStatus nextStatus, Map<String, Object> moreUpdates);

    /**
     * 按包裹字段更新包裹状态及其它字段
     *
     * @param packageStatus 包裹状态，见 PackageStatusEnum
     */
    int updateSoPackageByFieldWithTx(String field, List<?> values, Integer packageStatus, Map<String, Object> moreUpdates);
}
