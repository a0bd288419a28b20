package com.calvatro.oms.api.business.soa.service;

import com.calvatro.exception.BusinessException;
import com.calvatro.oms.backend.order.exception.OrderManageException;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.OrderpayFllowInputDTO;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.UpdateOrderAmountDTO;

/**
 * 订单业务（支付信息、订单金额）的事务操作
 */
public interface OrderBusinessService {

    /**
     * 保存支付信息：支付流水、分摊金额、支付状态、订单状态
     *
     * @return 订单已关闭时返回 TRUE（只记支付流水与分摊）
     */
    Boolean savePaymentInfoWithTx(OrderpayFllowInputDTO orderPayFlow, SoPO soPO, Boolean unCompletedPay) throws OrderManageException;

    /**
     * 保存订单金额调整
     */
    void saveOrderAmountWithTx(UpdateOrderAmountDTO dto, SoPO soPO) throws BusinessException;
}
