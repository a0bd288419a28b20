/*
 * Consumes status-change messages from the PRESCRIPTION_CENTER_QUEUE topic and passes each parsed
 * PrescriptionStatusDto to SoOrderRxService.updatePrescriptionStatus. afterPropertiesSet builds
 * the consumer through ConsumerUtil.getConsumerWithOutPrefix, attaches the listener and starts it
 * once the service is injected. destroy closes the consumer. Unlike the logistics consumer, it
 * takes no lock and does not use BackoutMessageException.
 */
package com.calvatro.oms.api.business.product.mq.handler.impl;

import com.alibaba.fastjson.JSON;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.order.model.dto.PrescriptionStatusDto;
import com.calvatro.oms.backend.order.service.SoOrderRxService;
import com.calvatro.oms.backend.util.ConsumerUtil;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class PrescriptionStatusChangeCallbackHandler implements InitializingBean, DisposableBean {

    /**
     * Assigned in afterPropertiesSet; destroy closes it without a null check.
     */
    private Consumer consumer;

    private final Logger log = LoggerFactory.getLogger(PrescriptionStatusChangeCallbackHandler.class);

    @Resource
    private SoOrderRxService soOrderRxService;

    @Override
    public void afterPropertiesSet() throws Exception {
        consumer = ConsumerUtil.getConsumerWithOutPrefix(MqConsumerTopicEnum.PRESCRIPTION_CENTER_QUEUE, null);
        consumer.setListener(new MessageListener(){
            @Override
            public void onMessage(Message message) {
                // Every exception is logged with its stack trace and rethrown, so a failed status
                // update is not acknowledged and can be redelivered.
                try {
                    String messageContent = message.getContent();
                    log.info("处方中心推送状态变更信息-消费开始, messageContent: {}", messageContent);
                    // A parse error from malformed JSON is thrown here and goes to the catch
                    // below.
                    PrescriptionStatusDto prescriptionStatusDto = JSON.parseObject(messageContent, PrescriptionStatusDto.class);
                    // A null parse result is skipped without calling the service, and the message
                    // is not sent back.
                    if (prescriptionStatusDto == null) {
                        log.info("处方中心推送状态变更信息-数据为空");
                        return;
                    }
                    soOrderRxService.updatePrescriptionStatus(prescriptionStatusDto);
                    log.info("处方中心推送状态变更信息-消费结束");
                } catch (Exception e) {
                    log.error("PrescriptionStatusChangeCallbackHandler接收消息错误:{}", e.getMessage(), e);
                    // onMessage here declares no checked exceptions, so the original exception is
                    // wrapped as the cause of a RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        });
        consumer.start();
    }

    @Override
    public void destroy() throws Exception {
        // Runs when the Spring context shuts down, stopping further deliveries to this listener.
        consumer.close();
    }
}
