/*
 * Dispatches after-sale return-status-change messages to every ReturnStatusMessageHandler bean.
 * afterPropertiesSet copies all such beans into the static HANDLERS map, keyed by bean name.
 * onMessage converts the body, sets the company id and an "mqConsumerFlag" marker in
 * SystemContext, loads the return record by returnCode, and passes message, DTO and record to each
 * handler. A message that no handler claims is only warned about; processing does not fail.
 */
package com.calvatro.oms.api.common.service;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.order.model.dto.input.mq.OrderReturnStatusChangeNotifyInputDTO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;
import com.calvatro.oms.backend.order.service.SoReturnService;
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
 * 售后状态变更通知消息处理
 * 如果有单独开发需要处理该消息，处理该消息新增Handler
 *
 * @Package com.calvatro.oms.api.common.service
 */
@Lazy(false)
@Service
public class ReturnStatusMessageConsumer implements ApplicationContextAware, InitializingBean, MessageListener {

    private static final Logger LOGGER = LogUtils.getLogger(ReturnStatusMessageConsumer.class);

    /**
     * The map is static and filled at initialization, so every instance of this class shares one
     * handler set.
     */
    private static final Map<String, ReturnStatusMessageHandler> HANDLERS = new ConcurrentHashMap<>();


    private ApplicationContext applicationContext;

    /**
     * com.calvatro.oms.backend.order.model.po.SoReturnPO
     */
    @Resource
    SoReturnService soReturnService;

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    @Override
    public void afterPropertiesSet() {
        // Spring calls setApplicationContext before afterPropertiesSet, so applicationContext is
        // available when the handler beans are gathered here.
        HANDLERS.putAll(applicationContext.getBeansOfType(ReturnStatusMessageHandler.class));
        if (HANDLERS.isEmpty()) {
            LOGGER.warn("NOT FOUND ANY OrderStatusMessageHandler!!!");
        }
    }

    @Override
    public void onMessage(Message msg) {
        boolean consumed = false;
        // With an empty handler map the body is never converted and the message goes straight to
        // the warning.
        if (!HANDLERS.isEmpty()) {
            OrderReturnStatusChangeNotifyInputDTO notify = (OrderReturnStatusChangeNotifyInputDTO) msg.transferContentToBean(OrderReturnStatusChangeNotifyInputDTO.class);
            // A null conversion result also skips all processing and ends in the warning.
            if (notify != null) {
                try {
                    SystemContext.setCompanyId(notify.getCompanyId());
                    SystemContext.put("mqConsumerFlag", "1");

                    // If no return record matches the code, an error is logged with the raw
                    // message and consumed stays false.
                    SoReturnPO soReturn = soReturnService.getPO(new Q().eq("returnCode", notify.getReturnCode()));
                    if (soReturn == null) {
                        LOGGER.error(String.format("returnStatus MSG SO NOT EXIST!!! %s %s",
                                notify.getReturnCode(), JSON.toJSONString(msg))
                        );
                    } else {
                        //调用消息处理器，如果有一个消息处理器捕获到该消息，consumed 会为true。目前只是日志打印告警，不影响消息消费
                        for (Map.Entry<String, ReturnStatusMessageHandler> entry : HANDLERS.entrySet()) {
                            try {
                                // The handler is called before the "|| consumed" test, so all
                                // handlers run even after one returns true. For example, results
                                // false then true still yield consumed true. Handler order follows
                                // map iteration.
                                consumed = entry.getValue().tryHandle(msg, notify, soReturn) || consumed;
                            } catch (Exception e) {
                                // An exception from one handler is logged, counts as not handled,
                                // and the remaining handlers still run.
                                OdyExceptionFactory.log(e);
                            }
                        }
                    }
                } finally {
                    // clean runs whether the lookup or the handlers succeed or throw, closing this
                    // message's SystemContext use.
                    SystemContext.clean();
                }
            }
        }
        // This is reached with no handlers, a null DTO, a missing return record, or no handler
        // returning true.
        if (!consumed) {
            LOGGER.warn(String.format("ReturnStatus MSG IS NOT CONSUMED!!!"));
        }
    }
}
