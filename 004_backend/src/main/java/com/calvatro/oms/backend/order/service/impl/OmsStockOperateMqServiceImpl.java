/*
 * Sends an order's store (virtual) stock deductions as one JSON message. Each non-null deduction
 * becomes an operation map tagged with the deduct operation and stock type 1, carrying the
 * caller's order code. The whole list goes out through a producer created lazily on first use.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.oms.backend.common.enums.StockOptEnum;
import com.calvatro.oms.backend.order.service.OmsStockOperateMqService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import ody.soa.product.request.model.StockStockVirtualDeductionDTO;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 订单库存操作消息：发往主题 OMS_TO_PRODUCT_STOCK_OPERATE，库存中心处理后经 PRODUCT_TO_OMS_STOCK_CALLBACK 回调
 */
@Service
public class OmsStockOperateMqServiceImpl implements OmsStockOperateMqService {

    private static final Logger LOGGER = LogUtils.getLogger(OmsStockOperateMqServiceImpl.class);

    private static final String OMS_TO_PRODUCT_STOCK_OPERATE = "OMS_TO_PRODUCT_STOCK_OPERATE";

    /**
     * 库存类型：1 店铺（虚拟）库存
     */
    private static final int STOCK_TYPE_VIRTUAL = 1;

    /**
     * getProducer builds this once. volatile lets the double-checked lock publish the fully
     * created producer to other threads.
     */
    private volatile Producer producer;

    @Override
    public void sendStockVirtualDeductMqMsg(String orderCode, List<StockStockVirtualDeductionDTO> deductions, String callMethod) throws SendFailedException {
        // Null or empty input sends nothing. A list holding only nulls still yields an empty
        // operations list, which is logged and sent.
        if (CollectionUtils.isEmpty(deductions)) {
            LOGGER.info("订单{}没有店铺库存扣减明细，调用方{}", orderCode, callMethod);
            return;
        }
        List<Map<String, Object>> operations = new ArrayList<>();
        for (StockStockVirtualDeductionDTO d : deductions) {
            if (d == null) {
                continue;
            }
            // LinkedHashMap keeps the keys in insertion order in the serialized JSON. orderCode
            // comes from the argument, not from the deduction.
            Map<String, Object> op = new LinkedHashMap<>();
            op.put("opt", StockOptEnum.STOCK_DEDUCT.getOpt());
            op.put("stockType", STOCK_TYPE_VIRTUAL);
            op.put("billCode", d.getBillCode());
            op.put("orderCode", orderCode);
            op.put("channelCode", d.getChannelCode());
            op.put("mpId", d.getMpId());
            op.put("merchantId", d.getMerchantId());
            op.put("storeId", d.getStoreId());
            op.put("stockNum", d.getStockNum());
            operations.add(op);
        }
        LOGGER.info("订单{}发送店铺库存扣减消息，调用方{}，明细{}", orderCode, callMethod, operations);
        // A SendFailedException from the producer propagates to the caller; nothing is retried
        // here.
        getProducer().sendMessage(operations, ProtocolType.JSON);
    }

    private Producer getProducer() {
        if (producer == null) {
            synchronized (this) {
                if (producer == null) {
                    producer = ProducerFactoryImpl.getInstance().createProducer(Destination.topic(OMS_TO_PRODUCT_STOCK_OPERATE));
                }
            }
        }
        return producer;
    }
}
