/*
 * Consumes product swap-binding messages, applies the swaps, and logs each message as a sync
 * record. afterPropertiesSet creates the consumer for the swap-binding topic, registers the
 * listener and starts it; destroy closes it. For each message the listener settles a message id
 * and converts the content into SwapBindingTrackVO entries. It then runs searchAndSwapBinding on
 * them, inserts an OmsSyncPO whose status reflects success or failure, and finally calls
 * dealPreSoSwapBinding with the same entries.
 */
package com.calvatro.oms.api.business.product.mq.handler.impl;

import cn.hutool.core.util.StrUtil;

import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.InsertParam;
import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.order.mapper.OmsSyncMapper;
import com.calvatro.oms.backend.order.model.po.OmsSyncPO;
import com.calvatro.oms.backend.order.model.vo.SwapBindingTrackVO;
import com.calvatro.oms.backend.order.omsenum.OmsStrEnums;
import com.calvatro.oms.backend.order.service.SwapBindingTrackService;
import com.calvatro.oms.backend.order.service.impl.SwapBindingTrackServiceImpl;
import com.calvatro.oms.backend.util.ConsumerUtil;
import com.calvatro.project.support.config.switcher.Switcher;

import java.util.Date;
import java.util.List;
import java.util.Random;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class SwapBindingHandler implements InitializingBean, DisposableBean {

    private Consumer consumer;
    private final Logger log = LoggerFactory.getLogger(SwapBindingHandler.class);
    @Resource
    private SwapBindingTrackService swapBindingTrackService;

    @Resource
    private OmsSyncMapper omsSyncMapper;

    @Resource
    private Switcher switcher;


    @Override
    public void afterPropertiesSet() {
        consumer = ConsumerUtil.getConsumer(MqConsumerTopicEnum.PRODUCT_TO_OMS_SWAP_BINDING, null);
        consumer.setListener(new MessageListener() {
            @Override
            public void onMessage(Message message) {
                // A missing id, including one rendered as the text null, is replaced by a
                // generated UUID; if generation throws, the error is logged and the original value
                // is kept.
                String messageId = StrUtil.toString(message.getMessageId());
                try {
                    messageId = StrUtil.isBlank(messageId) || "null".equals(messageId) ? String.valueOf(SEQUtil.getUUID()) : messageId;
                } catch (Exception e) {
                    log.error("SwapBindingHandler生成messageId失败");
                }
                String messageContent = message.getContent();
                log.info("商品中心推送商品交换绑定-消费开始,messageId: {}, messageContent: {}", messageId, messageContent);
                // Blank content returns before anything is converted or recorded, so no sync row
                // is written for it.
                if (StringUtils.isBlank(messageContent)) {
                    log.info("商品中心推送商品交换绑定-messageContent为空,messageId: {}", messageId);
                    return;
                }
                List<SwapBindingTrackVO> swapBindingTrackVOs = SwapBindingTrackServiceImpl.convertMessageContent(messageContent);
                OmsSyncPO omsSyncPO = new OmsSyncPO();
                Date date = new Date();
                omsSyncPO.setMessageId(messageId);
                omsSyncPO.setMessageContent(messageContent);
                omsSyncPO.setToDomainTime(date);
                // Status 1 is the starting value; a failed swap below changes it to 2 and adds an
                // error message.
                omsSyncPO.setSyncStatus(1);
                omsSyncPO.setBuType(OmsStrEnums.PRODUCT_SWAP_BINDING.getCode());
                omsSyncPO.setCreateTime(date);
                omsSyncPO.setErrorCount(0);
                omsSyncPO.setIsDeleted(0);
                omsSyncPO.setUpdateTime(date);
                omsSyncPO.setCreateTimeDb(date);
                omsSyncPO.setUpdateTimeDb(date);
                Long unionBuId = null;
                if (CollectionUtil.isEmpty(swapBindingTrackVOs)) {
                    log.info("交换绑定商品信息为空,messageId: {}", messageId);
                    // The record still needs a unionBuId when there are no entries, so a random
                    // long is used; otherwise the first entry's originStoreMpId stands for the
                    // whole message.
                    unionBuId = new Random().nextLong();
                } else {
                    unionBuId = swapBindingTrackVOs.get(0).getOriginStoreMpId();
                    // Each entry is stamped with the resolved message id before the swap runs.
                    for (SwapBindingTrackVO vo : swapBindingTrackVOs) {
                        vo.setMessageId(messageId);
                    }
                    try {
                        swapBindingTrackService.searchAndSwapBinding(swapBindingTrackVOs);
                    } catch (Exception e) {
                        log.error("商品中心推送商品交换绑定-消费失败,messageId: {}", messageId, e);
                        OdyExceptionFactory.log(e);
                        omsSyncPO.setSyncStatus(2);
                        String msg = e.getMessage();
                        // The error text is cut to 80 characters: a 120-character message keeps
                        // its first 80, and a blank one is replaced by a fixed default text.
                        omsSyncPO.setErrorMsg(StrUtil.isBlank(msg) ? "未知错误" : msg.length() > 80 ? msg.substring(0, 80) : msg);
                    }
                }
                omsSyncPO.setUnionBuId(unionBuId);
                // Only the listed fields are inserted, so values set above but absent here, such
                // as isDeleted, updateTime and the Db timestamps, are not written by this call.
                omsSyncMapper.add(new InsertParam(omsSyncPO).withInsertFields("messageId", "messageContent", "buType",
                        "unionBuId", "syncStatus", "toDomainTime", "errorMsg", "errorCount",
                        "createTime"));
                // Runs after the sync row is inserted, whether or not searchAndSwapBinding failed,
                // and also when the entry list is empty.
                swapBindingTrackService.dealPreSoSwapBinding(swapBindingTrackVOs);
                log.info("商品中心推送商品交换绑定-消费结束,messageId: {}, messageContent: {}", messageId, messageContent);
            }
        });
        consumer.start();
    }


    @Override
    public void destroy() {
        consumer.close();
    }

}
