/*
 * Handles order item rows. It counts and lists items whose return period has passed, moves items
 * to signed or completed through StateMachineService, and releases frozen stock for items. The
 * stock release clears each chosen item's extField1, then sends all operations as one JSON
 * message. That message is handed to AfterTxExecutor and goes out through a topic producer created
 * lazily on first use.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.oms.backend.common.enums.StockOptEnum;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoItemMapper;
import com.calvatro.oms.backend.order.model.po.SoItemPO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.model.vo.SoItemVO;
import com.calvatro.oms.backend.order.service.SoItemService;
import com.calvatro.oms.backend.order.service.StateMachineService;
import com.calvatro.oms.backend.order.util.AfterTxExecutor;
import com.calvatro.project.query.PageQueryArgs;
import com.calvatro.project.query.QueryArgs;
import com.calvatro.project.support.base.db.Q;
import com.calvatro.project.support.base.db.UF;
import com.calvatro.project.support.base.service.OdyEntityService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 订单商品行
 */
@Service
public class SoItemServiceImpl extends OdyEntityService<SoItemPO, SoItemVO, PageQueryArgs, QueryArgs, SoItemMapper>
        implements SoItemService {

    private static final Logger LOGGER = LogUtils.getLogger(SoItemServiceImpl.class);

    /**
     * 订单中心 -> 库存中心 的库存操作消息主题（结果由 PRODUCT_TO_OMS_STOCK_CALLBACK 回调）
     */
    public static final String OMS_TO_PRODUCT_STOCK_OPERATE = "OMS_TO_PRODUCT_STOCK_OPERATE";

    /**
     * 服务码状态：已过退货期
     */
    public static final Integer SERVICE_STATUS_EXPIRED = SoItemServiceServiceImpl.SERVICE_STATUS_EXPIRED;

    @Resource
    private SoItemMapper mapper;

    @Resource
    private StateMachineService stateMachineService;

    /**
     * Created on first use by getStockOperateProducer. It is volatile so the double-checked
     * creation publishes a fully built producer to other threads.
     */
    private volatile Producer stockOperateProducer;

    @Override
    public SoItemMapper getMapper() {
        return this.mapper;
    }

    @Override
    public Integer queryReturnTimeBeOverdueListCount() {
        // Each overdue query takes the current time when it is called, so a count and a list run
        // separately may disagree if items expire in between.
        return mapper.countReturnTimeBeOverdue(new Date(), SERVICE_STATUS_EXPIRED);
    }

    @Override
    public List<SoItemVO> queryReturnTimeBeOverdueList() {
        return mapper.queryReturnTimeBeOverdueList(new Date(), SERVICE_STATUS_EXPIRED);
    }

    @Override
    public void updateStatusSignedByReturnWithTx(List<Long> soItemIds) {
        // Both WithTx variants share updateItemStatus and differ only in the target status.
        updateItemStatus(soItemIds, OrderStatus.SIGNED);
    }

    @Override
    public void updateStatusCompletedByReturnWithTx(List<Long> soItemIds) {
        updateItemStatus(soItemIds, OrderStatus.COMPLETED);
    }

    private void updateItemStatus(List<Long> soItemIds, OrderStatus status) {
        // A null or empty id list is a no-op.
        if (CollectionUtils.isEmpty(soItemIds)) {
            return;
        }
        Map<String, Object> updates = new HashMap<>();
        // updateTime is the only extra field written alongside the status.
        updates.put("updateTime", new Date());
        // Duplicate ids are removed first, so [5, 5, 7] updates items 5 and 7 once each.
        stateMachineService.updateSoItemByFieldWithTx("id", soItemIds.stream().distinct().collect(Collectors.toList()),
                status, updates);
    }

    /**
     * 每个商品行发一条解冻（STOCK_UFREEZE）操作，billCode 为商品行ID；数量取冻结数量，没有时取购买数量。
     * 发送前把商品行的库存操作结果（extField1）清空，回调到达后由回调改为完成；有事务时在事务提交后发送。
     */
    @Override
    public void stockUnVirtualFreezeAllNum(SoPO so, List<Long> soItemIds) {
        if (so == null || CollectionUtils.isEmpty(soItemIds)) {
            return;
        }
        // Only the listed, undeleted items are loaded, with just the columns used below. Ids that
        // match nothing are dropped without notice.
        List<SoItemPO> items = this.listPO(new Q("id", "orderCode", "storeMpId", "merchantId", "storeId",
                "frozenVirtalStockNum", "productItemNum", "extField1").in("id", soItemIds).eq("isDeleted", 0));
        List<Map<String, Object>> operations = new ArrayList<>();
        List<Long> sentIds = new ArrayList<>();
        for (SoItemPO item : items) {
            // The frozen quantity is used only when it is positive. Frozen 2 with 3 bought sends
            // 2, while frozen 0 or null with 3 bought sends 3.
            BigDecimal num = item.getFrozenVirtalStockNum() != null && item.getFrozenVirtalStockNum().signum() > 0
                    ? item.getFrozenVirtalStockNum() : item.getProductItemNum();
            // Items with no store product id, or with no positive quantity, are skipped and keep
            // their extField1.
            if (item.getStoreMpId() == null || num == null || num.signum() <= 0) {
                continue;
            }
            Map<String, Object> op = new LinkedHashMap<>();
            op.put("opt", StockOptEnum.STOCK_UFREEZE.getOpt());
            op.put("billCode", String.valueOf(item.getId()));
            op.put("orderCode", so.getOrderCode());
            op.put("channelCode", so.getSysSource());
            op.put("mpId", item.getStoreMpId());
            op.put("merchantId", item.getMerchantId());
            op.put("storeId", item.getStoreId());
            op.put("stockNum", num);
            operations.add(op);
            sentIds.add(item.getId());
        }
        // When no item qualifies, no field is cleared and no message is sent.
        if (operations.isEmpty()) {
            LOGGER.info("订单{}没有需要解冻库存的商品行 {}", so.getOrderCode(), soItemIds);
            return;
        }
        // extField1 is cleared only for the items actually included in the message.
        UF uf = new UF();
        uf.update("extField1", null);
        uf.in("id", sentIds);
        mapper.updateField(uf);
        // 有事务时提交后再发，避免回滚后库存已被解冻
        AfterTxExecutor.run(() -> sendStockOperations(so.getOrderCode(), operations));
    }

    private void sendStockOperations(String orderCode, List<Map<String, Object>> operations) {
        try {
            // The whole list goes out as a single JSON message, not one message per item.
            getStockOperateProducer().sendMessage(operations, ProtocolType.JSON);
            LOGGER.info("订单{}解冻店铺库存消息已发送 {}", orderCode, operations);
        } catch (SendFailedException e) {
            LOGGER.error("订单{}解冻店铺库存消息发送失败", orderCode, e);
            // A send failure is logged, then rethrown as IllegalStateException with the original
            // cause attached.
            throw new IllegalStateException("解冻库存消息发送失败：" + orderCode, e);
        }
    }

    private Producer getStockOperateProducer() {
        // Double-checked locking on this bean creates the producer at most once per instance.
        if (stockOperateProducer == null) {
            synchronized (this) {
                if (stockOperateProducer == null) {
                    stockOperateProducer = ProducerFactoryImpl.getInstance()
                            .createProducer(Destination.topic(OMS_TO_PRODUCT_STOCK_OPERATE));
                }
            }
        }
        return stockOperateProducer;
    }
}
