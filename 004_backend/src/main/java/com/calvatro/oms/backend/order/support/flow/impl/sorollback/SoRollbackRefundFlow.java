package com.calvatro.oms.backend.order.support.flow.impl.sorollback;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.mapper.RefundmentMapper;
import com.calvatro.oms.backend.order.model.po.RefundmentPO;
import com.calvatro.oms.backend.order.service.impl.RefundmentServiceImpl;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.IFlowable;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Map;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 订单回滚流程节点 so_rollback_refund：已取消订单的退款。
 * 流程数据 ext_info 中 refundment_id 为退款单id，return_amount 为本次应退金额；
 * 节点把退款单置为待退款（金额、申请时间），财务退款后经 refundCallback 回写为已退款。
 */
@Component("soRollbackRefundFlow")
public class SoRollbackRefundFlow implements IFlowable {

    private static final Logger LOGGER = LogUtils.getLogger(SoRollbackRefundFlow.class);

    @Resource
    private RefundmentMapper refundmentMapper;

    @Override
    @SuppressWarnings("unchecked")
    public void onFlow(FlowContext ctx, String flowCode) throws Exception {
        Object ext = ctx == null ? null : ctx.get("ext_info");
        if (!(ext instanceof Map)) {
            LOGGER.info("so_rollback_refund 无 ext_info，跳过，flowCode:{}", flowCode);
            return;
        }
        Map<String, Object> extInfo = (Map<String, Object>) ext;
        Object refundmentId = extInfo.get("refundment_id");
        if (refundmentId == null || StringUtils.isBlank(refundmentId.toString()) || "null".equals(refundmentId.toString())) {
            LOGGER.info("so_rollback_refund 无退款单id，跳过，flowCode:{}", flowCode);
            return;
        }
        Long id = Long.valueOf(refundmentId.toString().trim());
        RefundmentPO refundment = refundmentMapper.get(new Q().eq("id", id).eq("isDeleted", 0));
        if (refundment == null) {
            throw new IllegalStateException("退款单不存在: " + id);
        }
        // 已退款的不再处理
        if (Integer.valueOf(2).equals(refundment.getRefundmentStatus())) {
            LOGGER.info("so_rollback_refund 退款单{}已退款", refundment.getRefundmentCode());
            return;
        }
        BigDecimal returnAmount = toAmount(extInfo.get("return_amount"));
        if (returnAmount == null) {
            returnAmount = refundment.getAmount();
        }
        UpdateFieldParam<RefundmentPO> update = new UpdateFieldParam<>("amount", returnAmount,
                "refundmentStatus", RefundmentServiceImpl.REFUNDMENT_STATUS_TO_REFUND,
                "applyTime", refundment.getApplyTime() == null ? new Date() : refundment.getApplyTime(),
                "updateTime", new Date());
        refundmentMapper.updateField(update.eq("id", id));
        LOGGER.info("so_rollback_refund 订单{}退款单{}待退款，金额{}", refundment.getOrderCode(),
                refundment.getRefundmentCode(), returnAmount);
    }

    private static BigDecimal toAmount(Object value) {
        if (value == null) {
            return null;
        }
        if (value instanceof BigDecimal) {
            return (BigDecimal) value;
        }
        String text = value.toString().trim();
        return text.isEmpty() ? null : new BigDecimal(text);
    }
}
