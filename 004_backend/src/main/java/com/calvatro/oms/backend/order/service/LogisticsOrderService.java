package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.dto.SendLogisticsOrderResultDto;

/**
 * 同城配送物流下单（呼叫骑手）
 */
public interface LogisticsOrderService {

    /**
     * 为订单包裹向同城配送物流公司发单
     *
     * @param orderCode           订单号
     * @param deliveryCompanyCode 配送物流公司编码（O2OLogisticsCompanyEnum），为 null 时取配置 oms.o2o.logistics.deliveryCompanyCode
     */
    SendLogisticsOrderResultDto sendOrder(String orderCode, String deliveryCompanyCode);
}
