package com.calvatro.oms.backend.order.support.flow.impl.channel;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.oms.backend.order.mapper.PreSoReturnItemMapper;
import com.calvatro.oms.backend.order.mapper.PreSoReturnMapper;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.SoReturnDTO;
import com.calvatro.oms.backend.order.model.dto.SoReturnItemDTO;
import com.calvatro.oms.backend.order.model.po.PreSoReturnItemPO;
import com.calvatro.oms.backend.order.model.po.PreSoReturnPO;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoReturnService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.IFlowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 渠道售后转单流程节点 toSoReturnFlow（Flow.PRE_SO_RETURN）：flowCode 为外部售后单号 outRefundId。
 * 预售后单按外部订单号 outOid 与渠道找到订单，明细按渠道商品 numIid 匹配订单行 thirdMerchantProductCode
 * （整单售后时不传明细，退全部可退商品），经 SoReturnService.dealBatchAddWithTx 建售后单（so_return / so_return_item）。
 * 成功后预售后单置为已处理 1，失败置为 2（CompensatePreSoReturnFlowJob 补偿）并记错误原因。
 */
@Component("toSoReturnFlow")
public class ToSoReturnFlow implements IFlowable {

    private static final Logger LOGGER = LogUtils.getLogger(ToSoReturnFlow.class);

    /** 已转单 */
    private static final int HANDLED = 1;
    /** 转单失败，待补偿 */
    private static final int HANDLE_FAILED = 2;

    @Resource
    private PreSoReturnMapper preSoReturnMapper;

    @Resource
    private PreSoReturnItemMapper preSoReturnItemMapper;

    @Resource
    private SoMapper soMapper;

    @Resource
    private SoItemMapper soItemMapper;

    @Resource
    private SoReturnService soReturnService;

    @Override
    public void onFlow(FlowContext ctx, String flowCode) throws Exception {
        PreSoReturnPO preSoReturn = preSoReturnMapper.get(new Q().eq("outRefundId", flowCode).eq("isDeleted", 0));
        if (preSoReturn == null) {
            LOGGER.info("toSoReturnFlow 预售后单不存在，外部售后单号:{}", flowCode);
            return;
        }
        try {
            Q soQuery = new Q("orderCode");
            soQuery.eq("outOrderCode", preSoReturn.getOutOid()).eq("isDeleted", 0);
            if (StringUtils.isNotBlank(preSoReturn.getSysSource())) {
                soQuery.eq("sysSource", preSoReturn.getSysSource());
            }
            SoPO so = soMapper.get(soQuery);
            if (so == null) {
                throw OdyExceptionFactory.businessException("080019");
            }
            SoReturnDTO dto = new SoReturnDTO();
            dto.setOrderCode(so.getOrderCode());
            dto.setOutOrderCode(preSoReturn.getOutOid());
            dto.setOutReturnCode(preSoReturn.getOutRefundId());
            dto.setSysSource(preSoReturn.getSysSource());
            dto.setIsAllReturn(preSoReturn.getIsAllReturn());
            dto.setReturnReason(preSoReturn.getReason());
            dto.setApplyTime(preSoReturn.getCreated());
            dto.setApplyReturnAmount(preSoReturn.getRefundFee());
            dto.setReturnItems(matchItems(so.getOrderCode(), flowCode, preSoReturn.getIsAllReturn()));
            List<SoReturnDTO> added = soReturnService.dealBatchAddWithTx(Collections.singletonList(dto));
            markHandled(preSoReturn, HANDLED, null);
            LOGGER.info("toSoReturnFlow 外部售后单{}转为售后单{}", flowCode, added.get(0).getReturnCode());
        } catch (Exception e) {
            markHandled(preSoReturn, HANDLE_FAILED, StringUtils.left(String.valueOf(e.getMessage()), 500));
            throw e;
        }
    }

    /**
     * 渠道商品 numIid 对应的订单行，各按可退数量退；整单售后不传明细
     */
    private List<SoReturnItemDTO> matchItems(String orderCode, String outRefundId, Integer isAllReturn) {
        List<SoReturnItemDTO> items = new ArrayList<>();
        if (Integer.valueOf(1).equals(isAllReturn)) {
            return items;
        }
        Set<String> channelItemCodes = preSoReturnItemMapper.list(new Q().eq("outRefundId", outRefundId).eq("isDeleted", 0)).stream()
                .map(PreSoReturnItemPO::getNumIid).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.toSet());
        if (!channelItemCodes.isEmpty()) {
            for (SoItemPO soItem : soItemMapper.list(new Q("id").eq("orderCode", orderCode).in("thirdMerchantProductCode", channelItemCodes).eq("isDeleted", 0))) {
                SoReturnItemDTO item = new SoReturnItemDTO();
                item.setSoItemId(soItem.getId());
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            throw OdyExceptionFactory.businessException("080024");
        }
        return items;
    }

    private void markHandled(PreSoReturnPO preSoReturn, int isHandled, String errorRemark) {
        Date now = new Date();
        UpdateFieldParam<PreSoReturnPO> update = isHandled == HANDLED
                ? new UpdateFieldParam<>("isHandled", isHandled, "handleTime", now, "updateTime", now)
                : new UpdateFieldParam<>("isHandled", isHandled, "errorTime", now, "errorRemark", errorRemark, "updateTime", now);
        preSoReturnMapper.updateField(update.eq("id", preSoReturn.getId()));
    }
}
