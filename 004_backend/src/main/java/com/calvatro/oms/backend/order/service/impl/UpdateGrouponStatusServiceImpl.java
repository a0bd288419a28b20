/*
 * Carries group-buy results between the promotion side and orders. syncGroupResultWithTx copies a
 * pooling result into an UpdateOrderService request and calls it, turning any failure into a
 * business exception. syncPromotionPaymentStatusWithTx tells the promotion service through SoaSdk
 * that an order was paid, then moves the order's promotion status from awaiting payment to paid
 * and awaiting the group, both in the table and on the passed order object.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.UpdateGrouponStatusService;
import com.calvatro.oms.backend.order.soa.model.dto.PoolingResultDTO;
import com.calvatro.oms.backend.order.soa.model.dto.PromotionNotifyInputDTO;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.soa.CommonInputDTO;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;

import java.util.Date;

import javax.annotation.Resource;

import ody.soa.SoaSdk;
import ody.soa.oms.UpdateOrderService;
import ody.soa.oms.request.UpdateOrderUpdatePoolingOrderStatusRequest;
import ody.soa.promotion.request.PromotionSOUpdateOrderPaymentPromStatusBySORequest;

import org.slf4j.Logger;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 拼团订单状态同步
 */
@Service
public class UpdateGrouponStatusServiceImpl implements UpdateGrouponStatusService {

    private static final Logger LOGGER = LogUtils.getLogger(UpdateGrouponStatusServiceImpl.class);

    /**
     * 订单营销状态：拼团待支付
     */
    private static final Integer PROMOTION_STATUS_TO_PAY = 1001;

    /**
     * 订单营销状态：已支付待成团
     */
    private static final Integer PROMOTION_STATUS_PAID = 1006;

    @Resource
    private SoMapper soMapper;

    @Lazy
    @Resource(name = "updateOrderService")
    private UpdateOrderService updateOrderService;

    @Override
    public void syncGroupResultWithTx(CommonInputDTO<PromotionNotifyInputDTO> inputDTO) {
        PromotionNotifyInputDTO data = inputDTO == null ? null : inputDTO.getData();
        // A null input and null data both fail with business code 050112 before any remote call.
        if (data == null) {
            throw OdyExceptionFactory.businessException("050112", "拼团结果为空");
        }
        UpdateOrderUpdatePoolingOrderStatusRequest request = new UpdateOrderUpdatePoolingOrderStatusRequest();
        request.setSourceCode(data.getSourceCode());
        request.setStatus(data.getStatus());
        request.setType(data.getType());
        InputDTO<UpdateOrderUpdatePoolingOrderStatusRequest> in = new InputDTO<>();
        in.setData(request);
        // The caller's company and user fields are copied so the remote call carries the same
        // context.
        in.setCompanyId(inputDTO.getCompanyId());
        in.setUserid(inputDTO.getUserid());
        in.setUserName(inputDTO.getUserName());
        OutputDTO<Boolean> out;
        try {
            out = updateOrderService.updatePoolingOrderStatus(in);
        } catch (Exception e) {
            // Any exception from the remote call is wrapped with the same code and its message
            // appended.
            throw OdyExceptionFactory.businessException(e, "050112", "拼团结果同步失败:" + e.getMessage());
        }
        // The returned flag is only logged; a false or null result does not raise.
        LOGGER.info("拼团结果同步 sourceCode:{} status:{} 结果:{}", data.getSourceCode(), data.getStatus(),
                out == null ? null : out.getData());
    }

    @Override
    public PoolingResultDTO syncPromotionPaymentStatusWithTx(CommonInputDTO<String> inputDTO, SoPO so) {
        // The code in the input data wins; the passed order's code is used only when the input or
        // its data is null.
        String orderCode = inputDTO != null && inputDTO.getData() != null ? inputDTO.getData() : (so == null ? null : so.getOrderCode());
        SoPO current = orderCode == null ? null : soMapper.get(new Q("id", "orderCode", "userId", "orderPromotionStatus")
                .eq("orderCode", orderCode));
        // An unknown or missing order code logs a warning and returns null without calling the
        // promotion service.
        if (current == null) {
            LOGGER.warn("拼团支付同步：订单{}不存在", orderCode);
            return null;
        }
        PromotionSOUpdateOrderPaymentPromStatusBySORequest request = new PromotionSOUpdateOrderPaymentPromStatusBySORequest();
        request.setOrderCode(orderCode);
        request.setUserId(current.getUserId());
        request.setUpdateStatus(1);
        // The promotion call runs before the local update, so if it throws, the order's promotion
        // status stays unchanged.
        SoaSdk.invoke(request);
        if (PROMOTION_STATUS_TO_PAY.equals(current.getOrderPromotionStatus())) {
            UF uf = new UF();
            uf.update("orderPromotionStatus", PROMOTION_STATUS_PAID);
            uf.update("updateTime", new Date());
            uf.eq("orderCode", orderCode);
            // Requiring 1001 in the WHERE clause means the row changes only if it is still
            // awaiting payment when the update runs.
            uf.eq("orderPromotionStatus", PROMOTION_STATUS_TO_PAY);
            soMapper.updateField(uf);
            if (so != null) {
                so.setOrderPromotionStatus(PROMOTION_STATUS_PAID);
            }
        }
        // Every path that gets this far returns an empty PoolingResultDTO.
        return new PoolingResultDTO();
    }
}
