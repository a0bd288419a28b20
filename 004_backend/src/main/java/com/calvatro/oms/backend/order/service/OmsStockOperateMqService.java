package com.calvatro.oms.backend.order.service;

import com.calvatro.mq.common.inner.exceptions.SendFailedException;

import java.util.List;

import ody.soa.product.request.model.StockStockVirtualDeductionDTO;

/**
 * 订单库存操作消息（发往库存中心）
 */
public interface OmsStockOperateMqService {

    /**
     * 发送店铺（虚拟）库存扣减消息
     *
     * @param orderCode  订单号
     * @param deductions 扣减明细
     * @param callMethod 调用方入口（记录日志用）
     * @throws SendFailedException 消息发送失败
     */
    void sendStockVirtualDeductMqMsg(String orderCode, List<StockStockVirtualDeductionDTO> deductions, String callMethod) throws SendFailedException;
}
