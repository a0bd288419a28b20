package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.soa.model.dto.PoolingResultDTO;
import com.calvatro.oms.backend.order.soa.model.dto.PromotionNotifyInputDTO;
import com.calvatro.soa.CommonInputDTO;

/**
 * 拼团订单状态同步
 */
public interface UpdateGrouponStatusService {

    /**
     * 拼团结果同步：拼团成功更新订单营销状态，拼团失败关闭订单（与 UpdateOrderService.updatePoolingOrderStatus 相同）
     */
    void syncGroupResultWithTx(CommonInputDTO<PromotionNotifyInputDTO> inputDTO);

    /**
     * 拼团订单支付后：通知促销中心支付，订单营销状态由待支付(1001)改为已支付待成团(1006)
     *
     * @param inputDTO data 为订单编号
     * @return 处理结果；订单不存在时为 null
     */
    PoolingResultDTO syncPromotionPaymentStatusWithTx(CommonInputDTO<String> inputDTO, SoPO so);
}
