package com.calvatro.oms.backend.order.support.flow.impl.so;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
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
 * 订单流程（SoFlow.SO_1xx）审核节点 soAuditFlow：flowCode 为订单号。
 * 待审核的订单：渠道在 InitializedSoConstant.TO_CONFIRM_CHANNELS 中时转待确认（由门店确认，mdtEdtOrderStatus1031 推送），
 * 否则转待发货；订单已关闭时终止流程；其他状态不变。
 */
@Component("soAuditFlow")
public class SoAuditFlow implements IFlowable {

    private static final Logger LOGGER = LogUtils.getLogger(SoAuditFlow.class);

    @Resource
    private SoMapper soMapper;

    @Resource
    private OrderStatusService orderStatusService;

    @Override
    public void onFlow(FlowContext ctx, String flowCode) throws Exception {
        SoPO so = soMapper.get(new Q("orderCode", "orderStatus", "sysSource").eq("orderCode", flowCode).eq("isDeleted", 0));
        if (so == null || OrderStatus.CLOSED.code.equals(so.getOrderStatus())) {
            LOGGER.info("soAuditFlow 订单{}不存在或已关闭，流程终止", flowCode);
            ctx.stop();
            return;
        }
        if (OrderStatus.TO_AUDIT.code.equals(so.getOrderStatus())) {
            OrderStatus next = InitializedSoConstant.TO_CONFIRM_CHANNELS.contains(so.getSysSource()) ? OrderStatus.TO_CONFIRM : OrderStatus.TO_DELIVERY;
            orderStatusService.updateByCodeListWithTx(next, Collections.singletonList(flowCode));
        }
    }
}
