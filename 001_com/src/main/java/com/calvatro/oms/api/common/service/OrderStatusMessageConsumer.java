/*
 * Dispatches order-status-change messages to every OrderStatusMessageHandler bean.
 * afterPropertiesSet copies all such beans into the static HANDLERS map, keyed by bean name.
 * onMessage converts the body, sets the company id and an "mqConsumerFlag" marker in
 * SystemContext, loads the order by orderCode, and offers message, DTO and order to each handler.
 * If no handler returns true, only a warning is logged.
 */
package com.calvatro.oms.api.common.service;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.api.model.dto.OrderStatusChangeNotifyInputDTO;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.oms.backend.order.service.SoService;
import com.calvatro.project.support.base.db.Q;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * 商城订单状态变更通知消息处理
 * 如果有单独开发需要处理该消息，处理该消息新增Handler
 *
 * @Package com.calvatro.oms.api.common.service
 */
@Lazy(false)
@Service
public class OrderStatusMessageConsumer implements ApplicationContextAware, InitializingBean, MessageListener {

    private static final Logger LOGGER = LogUtils.getLogger(OrderStatusMessageConsumer.class);

    /**
     * The map is static and filled at initialization, so every instance of this class shares one
     * handler set.
     */
    private static final Map<String, OrderStatusMessageHandler> HANDLERS = new ConcurrentHashMap<>();


    private ApplicationContext applicationContext;

    /**
     * com.calvatro.oms.backend.order.model.po.SoPO
     */
    @Resource
    SoService soService;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() {
        // Spring calls setApplicationContext before afterPropertiesSet, so applicationContext is
        // already set when the beans are collected here.
        HANDLERS.putAll(applicationContext.getBeansOfType(OrderStatusMessageHandler.class));
        if (HANDLERS.isEmpty()) {
            LOGGER.warn("NOT FOUND ANY OrderStatusMessageHandler!!!");
        }
    }

    @Override
    public void onMessage(Message msg) {
        boolean consumed = false;
        // With no handlers the message is not even parsed and goes straight to the warning.
        if (!HANDLERS.isEmpty()) {
            OrderStatusChangeNotifyInputDTO notify = (OrderStatusChangeNotifyInputDTO) msg.transferContentToBean(OrderStatusChangeNotifyInputDTO.class);
            if (notify != null) {
                try {
                    SystemContext.setCompanyId(notify.getCompanyId());
                    SystemContext.put("mqConsumerFlag", "1");
                    // If no order matches, an error is logged with the raw message and consumed
                    // stays false.
                    SoPO so = soService.getPO(new Q().eq("orderCode", notify.getOrderCode()));
                    if (so == null) {
                        LOGGER.error(String.format("OrderStatus MSG SO NOT EXIST!!! %s %s",
                                notify.getOrderCode(), JSON.toJSONString(msg))
                        );
                    } else {
                        //调用消息处理器，如果有一个消息处理器捕获到该消息，consumed 会为true。目前只是日志打印告警，不影响消息消费
                        for (Map.Entry<String, OrderStatusMessageHandler> entry : HANDLERS.entrySet()) {
                            try {
                                // The call comes before "|| consumed", so every handler still runs
                                // after an earlier one returned true. For example, handlers
                                // returning true then false leave consumed true. Handler order
                                // follows map iteration.
                                consumed = entry.getValue().tryHandle(msg, notify, so) || consumed;
                            } catch (Exception e) {
                                // A throwing handler is logged, counts as not handling the
                                // message, and the loop moves on.
                                OdyExceptionFactory.log(e);
                            }
                        }
                    }
                } finally {
                    // clean runs even when the lookup or a handler throws, ending this message's
                    // SystemContext use.
                    SystemContext.clean();
                }
            }
        }
        if (!consumed) {
            LOGGER.warn(String.format("OrderStatus MSG IS NOT CONSUMED!!!"));
        }
    }
}
