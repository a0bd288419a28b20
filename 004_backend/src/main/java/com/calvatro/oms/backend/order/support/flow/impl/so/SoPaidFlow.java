package com.calvatro.oms.backend.order.support.flow.impl.so;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.IFlowable;

import java.util.Collections;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 订单流程（SoFlow.SO_1xx）首个节点 soPaidFlow：flowCode 为订单号。
 * 已支付的订单转待审核；订单已关闭（或未支付）时终止流程；已过支付的订单直接进入下一节点。
 */
@Component("soPaidFlow")
public class SoPaidFlow implements IFlowable {

    private static final Logger LOGGER = LogUtils.getLogger(SoPaidFlow.class);

    @Resource
    private SoMapper soMapper;

    @Resource
    private OrderStatusService orderStatusService;

    @Override
    public void onFlow(FlowContext ctx, String flowCode) throws Exception {
        SoPO so = soMapper.get(new Q("orderCode", "orderStatus").eq("orderCode", flowCode).eq("isDeleted", 0));
        Integer status = so == null ? null : so.getOrderStatus();
        if (status == null || OrderStatus.CLOSED.code.equals(status) || status < OrderStatus.PAIED.code) {
            LOGGER.info("soPaidFlow 订单{}不是已支付（状态{}），流程终止", flowCode, status);
            ctx.stop();
            return;
        }
        if (OrderStatus.PAIED.code.equals(status)) {
            orderStatusService.updateByCodeListWithTx(OrderStatus.TO_AUDIT, Collections.singletonList(flowCode));
        }
    }
}
