package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.constants.OrderStatus;

import java.util.List;
import java.util.Map;

/**
 * 订单状态变更及状态变更通知
 */
public interface OrderStatusService {

    /**
     * 按订单编号更新订单状态
     *
     * @param status      目标状态；为空时取 moreUpdate 中的 orderStatus
     * @param orderCodes  订单编号
     * @param moreUpdate  一并更新的字段
     * @return 更新的订单数
     */
    int updateByCodeListWithTx(OrderStatus status, List<String> orderCodes, Map<String, Object> moreUpdate);

    /**
     * 按订单编号更新订单状态
     */
    int updateByCodeListWithTx(OrderStatus status, List<String> orderCodes);

    /**
     * 按订单编号更新订单状态
     */
    int updateByCodesWithTx(OrderStatus status, String... orderCodes);

    /**
     * 按商品行ID更新商品行状态，商品行全部到达该状态时订单跟着变
     */
    int updateItemByIdListWithTx(OrderStatus status, List<Long> itemIds);

    /**
     * 发送订单状态变更通知
     *
     * @param orderCodes 订单编号
     * @param operate    操作类型，见 OrderStatus.operate / OrderDict.ORDER_STATUS_CHANGE_NOTIFY_OPERATE_*
     * @param returnCode 售后单号，售后引起的变更时传入
     */
    void orderStatusNotify(List<String> orderCodes, Integer operate, String returnCode);
}
