package com.calvatro.oms.backend.order.support.flow.impl.channel;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.db.mybatis.UpdateFieldParam;
import com.calvatro.oms.backend.order.mapper.PreSoItemMapper;
import com.calvatro.oms.backend.order.mapper.PreSoMapper;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.CreateOrderOutput;
import com.calvatro.oms.backend.order.model.dto.CreateSoDTO;
import com.calvatro.oms.backend.order.model.dto.CreateSoItemDTO;
import com.calvatro.oms.backend.order.model.po.PreSoItemPO;
import com.calvatro.oms.backend.order.model.po.PreSoPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.soa.service.OrderService;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.soa.InputDTO;
import com.calvatro.util.flow.FlowContext;
import com.calvatro.util.flow.IFlowable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.lang3.math.NumberUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Component;

/**
 * 渠道订单转单流程节点 toOrderFlow（Flow.CHANNEL_SO）：flowCode 为外部订单号，流程数据 orderCode 为预订单的订单号。
 * 预订单 pre_so 与其商品 pre_so_item 按同义字段转为下单参数，经 orderService 下单（so / so_item）。
 * 成功后预订单置为已处理 1（PreSoSyncJob 取 1 同步商家备注），失败置为 2（CompensatePreSoFlowJob 补偿）并记错误原因。
 */
@Component("toOrderFlow")
public class ToOrderFlow implements IFlowable {

    private static final Logger LOGGER = LogUtils.getLogger(ToOrderFlow.class);

    /** 已转单 */
    private static final int HANDLED = 1;
    /** 转单失败，待补偿 */
    private static final int HANDLE_FAILED = 2;

    @Resource
    private PreSoMapper preSoMapper;

    @Resource
    private PreSoItemMapper preSoItemMapper;

    @Resource
    private SoMapper soMapper;

    @Resource(name = "orderService")
    private OrderService orderService;

    @Override
    public void onFlow(FlowContext ctx, String flowCode) throws Exception {
        Object orderCode = ctx == null ? null : ctx.get("orderCode");
        Q q = new Q();
        q.eq("outOrderCode", flowCode).eq("isDeleted", 0);
        if (orderCode != null) {
            q.eq("orderCode", orderCode.toString());
        }
        PreSoPO preSo = preSoMapper.get(q);
        if (preSo == null) {
            LOGGER.info("toOrderFlow 预订单不存在，外部订单号:{}", flowCode);
            return;
        }
        // 已转出的订单不再下单
        SoPO exist = soMapper.get(new Q("orderCode").eq("outOrderCode", flowCode).eq("sysSource", preSo.getSysSource()).eq("isDeleted", 0));
        if (exist != null) {
            markHandled(preSo, HANDLED, exist.getOrderCode(), null);
            return;
        }
        try {
            InputDTO<CreateSoDTO> input = new InputDTO<>();
            input.setCompanyId(SystemContext.getCompanyId());
            input.setData(toCreateSo(preSo, preSoItemMapper.list(new Q().eq("outOrderCode", flowCode).eq("isDeleted", 0))));
            CreateOrderOutput output = orderService.createOrder(input, true).getData();
            markHandled(preSo, HANDLED, output.getOrderCode(), null);
            LOGGER.info("toOrderFlow 外部订单{}转为订单{}", flowCode, output.getOrderCode());
        } catch (Exception e) {
            markHandled(preSo, HANDLE_FAILED, null, StringUtils.left(String.valueOf(e.getMessage()), 500));
            throw e;
        }
    }

    private CreateSoDTO toCreateSo(PreSoPO preSo, List<PreSoItemPO> preSoItems) {
        CreateSoDTO dto = new CreateSoDTO();
        dto.setOrderCode(preSo.getOrderCode());
        dto.setOutOrderCode(preSo.getOutOrderCode());
        dto.setSysSource(preSo.getSysSource());
        dto.setOrderStatus(preSo.getOrderStatus());
        Long storeId = NumberUtils.isDigits(preSo.getStoreId()) ? Long.valueOf(preSo.getStoreId()) : null;
        dto.setStoreId(storeId);
        dto.setMerchantName(preSo.getMerchantName());
        dto.setOrderAmount(preSo.getTotalAmount());
        dto.setProductAmount(preSo.getProductAmount());
        dto.setOrderDeliveryFee(preSo.getOrderDeliveryFee());
        dto.setOrderPromotionDiscount(preSo.getOrderPromotionDiscount());
        dto.setOrderPaymentType(preSo.getOrderPaymentType());
        dto.setOrderPaymentConfirmDate(preSo.getOrderPaymentConfirmDate());
        dto.setGoodReceiverName(preSo.getRecipientName());
        dto.setGoodReceiverMobile(StringUtils.defaultIfBlank(preSo.getRecipientMobile(), preSo.getRecipientPhone()));
        dto.setGoodReceiverProvince(preSo.getRecipientProvince());
        dto.setGoodReceiverCity(preSo.getRecipientCity());
        dto.setGoodReceiverArea(preSo.getRecipientArea());
        dto.setGoodReceiverAddress(preSo.getRecipientAddress());
        dto.setOrderRemarkUser(preSo.getNote());
        dto.setOrderRemarkMerchant(preSo.getMerchantNote());
        List<CreateSoItemDTO> items = new ArrayList<>();
        for (PreSoItemPO preSoItem : preSoItems) {
            CreateSoItemDTO item = new CreateSoItemDTO();
            item.setStoreId(storeId);
            // 渠道商品编码记为三方商品编码（售后按渠道商品 numIid 匹配 thirdMerchantProductCode）
            item.setThirdMerchantProductCode(preSoItem.getChannelItemCode());
            item.setCode(preSoItem.getProductCode());
            item.setProductCname(preSoItem.getProductNameZh());
            item.setProductItemNum(preSoItem.getProductItemNum());
            item.setProductItemAmount(preSoItem.getProductItemAmount());
            item.setUnit(preSoItem.getUnit());
            items.add(item);
        }
        dto.setOrderItemList(items);
        return dto;
    }

    private void markHandled(PreSoPO preSo, int isHandled, String orderCode, String errorRemark) {
        Date now = new Date();
        UpdateFieldParam<PreSoPO> update = isHandled == HANDLED
                ? new UpdateFieldParam<>("isHandled", isHandled, "handleTime", now, "updateTime", now)
                : new UpdateFieldParam<>("isHandled", isHandled, "errorTime", now, "errorRemark", errorRemark, "updateTime", now);
        if (orderCode != null && preSo.getOrderCode() == null) {
            update.update("orderCode", orderCode);
        }
        preSoMapper.updateField(update.eq("id", preSo.getId()));
    }
}
