/*
 * Changes the status of orders or order items through StateMachineService and publishes one
 * status-change message per order. The update methods clean their input by dropping nulls and
 * duplicates and adding updateTime, then delegate the write. orderStatusNotify reads each order's
 * current row when it runs, so the message carries whatever status is stored at that moment.
 * Messages go out on a lazily created producer.
 */
package com.calvatro.oms.backend.order.service.impl;

import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.oms.backend.order.constants.OrderStatus;
import com.calvatro.oms.backend.order.mapper.SoMapper;
import com.calvatro.oms.backend.order.model.dto.input.mq.OrderStatusChangeNotifyInputDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.OrderStatusService;
import com.calvatro.oms.backend.order.service.StateMachineService;
import com.calvatro.project.support.base.db.Q;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

/**
 * 订单状态变更及状态变更通知
 */
@Service
public class OrderStatusServiceImpl implements OrderStatusService {

    private static final Logger LOGGER = LogUtils.getLogger(OrderStatusServiceImpl.class);

    /**
     * 订单状态变更通知的消息主题，消息体为 OrderStatusChangeNotifyInputDTO（由 OrderStatusMessageConsumer 处理）
     */
    public static final String ORDER_STATUS_CHANGE_NOTIFY_TOPIC = "OMS_ORDER_STATUS_CHANGE_NOTIFY";

    @Resource
    private SoMapper soMapper;

    @Resource
    private StateMachineService stateMachineService;

    private volatile Producer notifyProducer;

    @Override
    public int updateByCodeListWithTx(OrderStatus status, List<String> orderCodes, Map<String, Object> moreUpdate) {
        // Null or empty input returns 0 without calling the state machine.
        if (CollectionUtils.isEmpty(orderCodes)) {
            return 0;
        }
        // The caller's map is copied, so it is not modified, and putIfAbsent keeps an updateTime
        // the caller supplied. Null and repeated codes are dropped in first-seen order; for
        // example [A, null, A, B] becomes [A, B].
        Map<String, Object> updates = moreUpdate == null ? new HashMap<>() : new HashMap<>(moreUpdate);
        updates.putIfAbsent("updateTime", new Date());
        List<String> codes = orderCodes.stream().filter(Objects::nonNull).distinct().collect(Collectors.toList());
        return stateMachineService.updateSoByFieldWithTx("orderCode", codes, status, updates);
    }

    @Override
    public int updateByCodeListWithTx(OrderStatus status, List<String> orderCodes) {
        return this.updateByCodeListWithTx(status, orderCodes, null);
    }

    @Override
    public int updateByCodesWithTx(OrderStatus status, String... orderCodes) {
        // Null or empty varargs return 0. Otherwise the array is wrapped and then cleaned by the
        // list overload.
        if (orderCodes == null || orderCodes.length == 0) {
            return 0;
        }
        return this.updateByCodeListWithTx(status, Arrays.asList(orderCodes), null);
    }

    @Override
    public int updateItemByIdListWithTx(OrderStatus status, List<Long> itemIds) {
        if (CollectionUtils.isEmpty(itemIds)) {
            return 0;
        }
        // Item updates always set updateTime to now. Ids lose nulls and duplicates in the same way
        // as order codes.
        Map<String, Object> updates = new HashMap<>();
        updates.put("updateTime", new Date());
        return stateMachineService.updateSoItemByFieldWithTx("id", itemIds.stream().filter(Objects::nonNull).distinct()
                .collect(Collectors.toList()), status, updates);
    }

    /**
     * 每个订单发一条状态变更通知，内容取订单当前数据；订单不存在的跳过，单条发送失败只记日志
     */
    @Override
    public void orderStatusNotify(List<String> orderCodes, Integer operate, String returnCode) {
        if (CollectionUtils.isEmpty(orderCodes)) {
            return;
        }
        // All columns are loaded so BeanUtils can fill every matching notify field. Codes with no
        // row are skipped without a log; only a wholly empty result is logged.
        List<SoPO> orders = soMapper.list(new Q().in("orderCode", new ArrayList<>(orderCodes)).selectAll());
        if (CollectionUtils.isEmpty(orders)) {
            LOGGER.warn("订单状态变更通知：订单不存在 {}", orderCodes);
            return;
        }
        for (SoPO so : orders) {
            OrderStatusChangeNotifyInputDTO notify = new OrderStatusChangeNotifyInputDTO();
            BeanUtils.copyProperties(so, notify);
            // An explicit operate wins. Otherwise operate is derived from the order's stored
            // status, and an unknown status leaves it null.
            notify.setOperate(operate != null ? operate : operateOf(so.getOrderStatus()));
            notify.setReturnCode(returnCode);
            // Each order is sent separately, so one failure is logged and the remaining orders are
            // still sent.
            try {
                getNotifyProducer().sendMessage(notify, ProtocolType.JSON);
                LOGGER.info("订单状态变更通知已发送 orderCode:{} operate:{}", so.getOrderCode(), notify.getOperate());
            } catch (Exception e) {
                LOGGER.error("订单状态变更通知发送失败 orderCode:{} operate:{}", so.getOrderCode(), operate, e);
            }
        }
    }

    /**
     * Maps a status code to the operate value of its OrderStatus constant, or returns null when
     * OrderStatus.of finds none.
     */
    private static Integer operateOf(Integer orderStatus) {
        OrderStatus status = OrderStatus.of(orderStatus);
        return status == null ? null : status.operate;
    }

    /**
     * Double-checked lazy creation; the volatile field makes the created producer visible to other
     * threads.
     */
    private Producer getNotifyProducer() {
        if (notifyProducer == null) {
            synchronized (this) {
                if (notifyProducer == null) {
                    notifyProducer = ProducerFactoryImpl.getInstance()
                            .createProducer(Destination.topic(ORDER_STATUS_CHANGE_NOTIFY_TOPIC));
                }
            }
        }
        return notifyProducer;
    }
}
