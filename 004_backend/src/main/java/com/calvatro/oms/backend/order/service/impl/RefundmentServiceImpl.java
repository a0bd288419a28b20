/*
 * Creates pending refund records for cancelled orders from a payment flow, and exposes the generic
 * entity operations through its mapper. createRefundmentByOrderpayWithTx copies the order code,
 * parent order code, amount, channel and payment number from the flow. It sets status 1 and type
 * 1, inserts the row and returns its id. When the insert does not fill the id, it looks the row up
 * by the refundment code it generated.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.mapper.RefundmentMapper;
import com.calvatro.oms.backend.order.model.po.RefundmentPO;
import com.calvatro.oms.backend.order.model.vo.RefundmentVO;
import com.calvatro.oms.backend.order.service.RefundmentService;
import com.calvatro.oms.backend.order.soa.facade.dto.finance.OrderpayFllowInputDTO;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.util.Date;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 退款单
 */
@Service
public class RefundmentServiceImpl extends OdyEntityService<RefundmentPO, RefundmentVO, PageQueryArgs, QueryArgs, RefundmentMapper>
        implements RefundmentService {

    private static final Logger LOGGER = LogUtils.getLogger(RefundmentServiceImpl.class);

    /** 退款状态：待退款（财务退款后回调为 2 已退款） */
    public static final Integer REFUNDMENT_STATUS_TO_REFUND = 1;

    /** 退款类型：订单取消退款 */
    public static final Integer REFUNDMENT_TYPE_CANCEL = 1;

    @Resource
    private RefundmentMapper mapper;

    @Override
    public RefundmentMapper getMapper() {
        return this.mapper;
    }

    @Override
    public Long createRefundmentByOrderpayWithTx(OrderpayFllowInputDTO orderPayFlow) {
        // A null flow or order code fails with business error 080018 before anything is written.
        if (orderPayFlow == null || orderPayFlow.getOrderCode() == null) {
            throw OdyExceptionFactory.businessException("080018");
        }
        Date now = new Date();
        RefundmentPO po = new RefundmentPO();
        po.setOrderCode(orderPayFlow.getOrderCode());
        po.setParentOrderCode(orderPayFlow.getParentOrderCode());
        // The code is the text form of SEQUtil.getUUID, and it is the key the id fallback searches
        // by.
        po.setRefundmentCode(String.valueOf(SEQUtil.getUUID()));
        po.setAmount(orderPayFlow.getAmount());
        // Amount and originalAmount both start at the paid amount, so the refund initially covers
        // the full payment.
        po.setOriginalAmount(orderPayFlow.getAmount());
        po.setChannel(orderPayFlow.getPaymentChannel());
        po.setPaymentNo(orderPayFlow.getPaymentNo());
        po.setApplyTime(now);
        po.setRefundmentStatus(REFUNDMENT_STATUS_TO_REFUND);
        po.setRefundmentType(REFUNDMENT_TYPE_CANCEL);
        po.setIsAvailable(1);
        // Version and availability start fresh for a new record.
        po.setVersionNo(0);
        po.setIsDeleted(0);
        po.setCreateTime(now);
        po.setUpdateTime(now);
        mapper.add(new InsertParam<>(po));
        // Fallback for when the insert does not fill the generated id: the row is read back by its
        // refundment code.
        if (po.getId() == null) {
            RefundmentPO saved = mapper.get(new Q().eq("refundmentCode", po.getRefundmentCode()));
            po.setId(saved == null ? null : saved.getId());
        }
        LOGGER.info("订单{}已取消，按支付流水{}生成退款单{}，金额{}", po.getOrderCode(), po.getPaymentNo(),
                po.getRefundmentCode(), po.getAmount());
        // Returns null if neither the insert nor the lookup produced an id.
        return po.getId();
    }
}
