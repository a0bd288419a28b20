package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.po.pop.OrderInvoicePO;
import com.calvatro.oms.backend.order.model.vo.PopVO;

import org.apache.commons.lang3.tuple.Pair;

/**
 * 渠道网关（POP）调用
 */
public interface PopClientService {

    /**
     * 发货信息同步 POP
     *
     * @param deliveryJson 发货信息（JSON）
     * @return 是否成功与说明
     */
    Pair<Boolean, String> orderDeliveryResult(String deliveryJson, String orderCode, Integer actionType, String sysSource, Long storeId);

    /**
     * 调用 POP 接口 cmd（api.pop.baseURL + cmd）
     *
     * @param platform 平台编码（如物流公司编码）
     */
    PopVO exectue(String cmd, String json, String platform, String storeId);

    /**
     * 发票冲红/退票同步 POP（登记任务并推送）
     */
    void invoiceRefund(OrderInvoicePO invoice, String channelCode, String orderCode, Integer actionType);

    /**
     * 三方（非 POP 标准）发票冲红同步（登记任务并推送）
     */
    void thirdInvoiceRefund(String filterRecord, String channelCode, String orderCode, Integer actionType);

    /**
     * 从 POP 查询订单明文收货地址；取不到时为 null
     */
    String queryOrderPlaintextAddr(SoPO order, String cmd);
}
