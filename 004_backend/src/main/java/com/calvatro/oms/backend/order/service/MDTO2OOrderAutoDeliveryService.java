package com.calvatro.oms.backend.order.service;

import java.util.Map;

/**
 * 门店通 O2O 订单自动发货
 */
public interface MDTO2OOrderAutoDeliveryService {

    /**
     * 单个订单自动发货：待发货且还没有包裹的订单，按全部未发货数量生成包裹发货
     *
     * @param map orderCode 订单号；pushSource 订单渠道（sysSource）
     */
    void autoDelivery(Map<String, String> map);

    /**
     * 定时任务：查询待发货且没有包裹的 O2O 订单，逐个自动发货
     *
     * @param param sysSources 渠道（逗号分隔，默认全部 O2O 渠道）；hours 查询最近多少小时创建的订单（默认 24）；
     *              pageSize 每页条数（默认 200）；orderCode 只处理指定订单
     */
    void autoDeliveryByJob(Map<String, String> param);
}
