package com.calvatro.oms.backend.order.service;

import com.calvatro.oms.backend.order.model.po.RefundmentPO;
import com.calvatro.oms.backend.order.model.vo.RefundmentVO;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.OrderpayFllowInputDTO;
import com.calvatro.project.base.IBaseService;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;

/**
 * 退款单
 */
public interface RefundmentService extends IBaseService<RefundmentPO, RefundmentVO, PageQueryArgs, QueryArgs> {

    /**
     * 已取消订单又收到支付时，按该笔支付生成一条待退款的退款单
     *
     * @param orderPayFlow 支付回调
     * @return 退款单id
     */
    Long createRefundmentByOrderpayWithTx(OrderpayFllowInputDTO orderPayFlow);
}
