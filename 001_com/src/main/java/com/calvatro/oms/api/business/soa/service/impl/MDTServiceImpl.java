/*
 * Implements the registered MDTService SOA interface with cancelOrder. It looks up the local order
 * by the request's orderCode and applies the cancellation through SoService. The cancellation is
 * recorded as a system cancel that closes the order and keeps the caller's reason. Lookup misses
 * and exceptions inside the try both come back as an error OutputDTO instead of being thrown.
 */
package com.calvatro.oms.api.business.soa.service.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.api.business.soa.util.SOAs;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.constants.SoConstant;
import com.calvatro.oms.backend.order.model.dto.SoDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.oms.backend.util.Validator;
import com.calvatro.soa.InputDTO;
import com.calvatro.soa.OutputDTO;
import com.calvatro.soa.annotation.SoaServiceRegister;
import com.calvatro.util.BeanUtils;

import java.util.Objects;

import javax.annotation.Resource;

import ody.soa.oms.MDTService;
import ody.soa.oms.request.CancelOrderRequest;
import ody.soa.oms.response.CancelOrderResponse;

import org.slf4j.Logger;
import org.springframework.stereotype.Service;

@Service
@SoaServiceRegister(interfaceClass = MDTService.class)
public class MDTServiceImpl implements MDTService {

    @Resource
    private SoService soService;

    final Logger logger = LogUtils.getLogger(this.getClass());


    @Override
    public OutputDTO<CancelOrderResponse> cancelOrder(InputDTO<CancelOrderRequest> inputDTO) {
        logger.info("门店通SOA取消订单,请求参数：{}", JSON.toJSONString(inputDTO));
        // Validation runs before the try, so anything it throws reaches the caller rather than
        // becoming an error result; data is checked first because the second check dereferences
        // it.
        Validator.fieldNotNull("data").accept(inputDTO);
        Validator.fieldNotNull("orderCode", "cancelReason").accept(inputDTO.getData());
        CancelOrderRequest request = inputDTO.getData();
        try {
            SoPO soPO = soService.getPO(new Q().eq("orderCode", request.getOrderCode()));
            if (Objects.isNull(soPO)) {
                return SOAs.error("没有找到该订单！三方订单号：" + request.getOrderCode());
            }
            logger.info("门店通SOA取消订单！中台订单号:{}, 三方订单号:{}", soPO.getOrderCode(), soPO.getOutOrderCode());
            // The changes are applied to a copied DTO, so soPO itself is not modified here.
            SoDTO dto = BeanUtils.copyProperties(soPO, SoDTO.class);
            dto.setOrderCsCancelReason(request.getCancelReason());
            dto.setOrderStatus(OrderStatus.CLOSED.code);
            dto.setOrderCanceOperateType(SoConstant.ORDER_CANCEL_TYPE_SYS);
            soService.cancelOrderWithTx(dto,true,true);
            return SOAs.sucess(null);
        }catch (Exception e) {
            // The caller only receives a generic retry message, so the order code logged here and
            // the exception logged next are the only record of the cause.
            logger.error("门店通SOA取消订单发生异常！ 订单号：{}", request.getOrderCode());
            OdyExceptionFactory.log(e);
            return SOAs.error("取消失败，请稍后再试！");
        }
    }
}
