/*
 * Turns group-buy promotion messages into a group status sync. Each message body becomes a
 * PatchGrouponInstanceMessageInputDTO, and its company id is set in SystemContext. Its status,
 * source code and type are then copied into a PromotionNotifyInputDTO inside a CommonInputDTO,
 * which goes to UpdateGrouponStatusService.syncGroupResultWithTx. Exceptions are logged and
 * swallowed, not rethrown to the MQ listener caller.
 */
package com.calvatro.oms.api.common.service;

import com.calvatro.architecture.caddy.SystemContext;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.api.model.dto.PatchGrouponInstanceMessageInputDTO;
import com.calvatro.oms.backend.order.service.UpdateGrouponStatusService;
import com.calvatro.oms.backend.order.soa.model.dto.PromotionNotifyInputDTO;
import com.calvatro.oms.backend.util.JsonUtils;
import com.calvatro.soa.CommonInputDTO;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

@Lazy(false)
@Service
public class GrouponOrderMessageCousumer implements InitializingBean,MessageListener {

    private static final Logger LOGGER = LogUtils.getLogger(GrouponOrderMessageCousumer.class);


    @Resource
    private UpdateGrouponStatusService updateGrouponStatusService;

    @Override
    public void onMessage(Message message) {
        try {
            PatchGrouponInstanceMessageInputDTO input = (PatchGrouponInstanceMessageInputDTO) message.transferContentToBean(PatchGrouponInstanceMessageInputDTO.class);
            // The company id is placed in SystemContext before the service call, so the downstream
            // update runs under the message's company.
            SystemContext.setCompanyId(input.getCompanyId());
            LOGGER.info("消费促销拼团消息："+ JsonUtils.objectToJsonString(input));
            CommonInputDTO<PromotionNotifyInputDTO> inputDTO = new CommonInputDTO<>();
            inputDTO.setCompanyId(input.getCompanyId());
            PromotionNotifyInputDTO promotionNotifyInputDTO = new PromotionNotifyInputDTO();
            promotionNotifyInputDTO.setStatus(input.getStatus());
            // String.valueOf turns a null boxed source code into the text "null" instead of
            // passing null through.
            promotionNotifyInputDTO.setSourceCode(String.valueOf(input.getSourceCode()));
            promotionNotifyInputDTO.setType(input.getType());
            inputDTO.setData(promotionNotifyInputDTO);
            // The fixed user name marks the resulting status update as done by the system rather
            // than by a person.
            inputDTO.setUserName("系统");
            updateGrouponStatusService.syncGroupResultWithTx(inputDTO);

        } catch (Exception e) {
            // Failures are recorded twice, through OdyExceptionFactory and the class logger, and
            // nothing is rethrown.
            OdyExceptionFactory.log(e);
            LogUtils.getLogger(getClass()).error("消费促销拼团消息消息出错",e);
        }
    }

    @Override
    public void afterPropertiesSet() {
    }
}
