/*
 * Sends site-internal messages to the message center on a two-thread daemon pool, so callers
 * return before the remote call is made. A non-blank message key is recorded in an in-memory map
 * before sending, and a later call with the same key is dropped. The map is cleared once it grows
 * past its limit, so older keys can send again. Template parameters are built on the caller's
 * thread, while the request is built and sent on a pool thread. Send failures are only logged.
 */
package com.calvatro.oms.backend.order.service;

import com.alibaba.fastjson.JSON;
import com.calvatro.common.utils.log.LogUtils;
import com.calvatro.oms.backend.order.model.po.SoPO;
import com.calvatro.third.sms.service.constants.ChannelCodeEnum;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.request.SendBatchInnerMsgRequest;
import com.calvatro.third.sms.service.writer.message.MessageWriteService;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.annotation.PreDestroy;
import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.springframework.stereotype.Service;

/**
 * 消息中心消息异步发送（站内信，模板为 OmsMsgCenterEnum 的 code；手机号放入模板参数 mobile）。
 * 同一消息键在本进程内只发一次。
 */
@Service
public class MessageProducerService {

    private static final Logger LOGGER = LogUtils.getLogger(MessageProducerService.class);

    /**
     * Sent as the user type on every message this class builds.
     */
    private static final int USER_TYPE_MEMBER = 5;

    /**
     * Once the key map holds more entries than this, it is emptied completely rather than trimmed.
     */
    private static final int SENT_KEYS_LIMIT = 10000;

    /**
     * Both threads are daemon threads, so they do not keep the JVM alive. Tasks still queued when
     * the process exits are not sent.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "oms-msg-center");
        t.setDaemon(true);
        return t;
    });

    /**
     * Per process and not persisted, so a restart or another instance can send the same key again.
     */
    private final Map<String, Boolean> sentKeys = new ConcurrentHashMap<>();

    @Resource
    private MessageWriteService messageWriteService;

    /**
     * 异步发送消息中心消息
     *
     * @param nodeCode   消息模板编码（OmsMsgCenterEnum.code）
     * @param messageKey 消息键（去重）
     * @param so         订单
     * @param params     模板参数（可空）
     * @param mobile     接收手机号（空时取订单收货人手机）
     */
    public void omsMsgCenterPushAsync(String nodeCode, String messageKey, SoPO so, Map<String, Object> params, String mobile) {
        // putIfAbsent checks and records the key in one atomic step, so two concurrent calls
        // cannot both pass. The key stays recorded even if the send later fails, so a retry with
        // that key is dropped. Blank keys skip deduplication.
        if (StringUtils.isNotBlank(messageKey) && sentKeys.putIfAbsent(messageKey, Boolean.TRUE) != null) {
            LOGGER.info("消息{}已发送，不重复发送", messageKey);
            return;
        }
        // Checked after the insert, so clearing also drops the key just added; at 10001 entries
        // every key is forgotten.
        if (sentKeys.size() > SENT_KEYS_LIMIT) {
            sentKeys.clear();
        }
        // The caller's map is copied, not changed. orderCode and mobile are written after the
        // copy, so they override caller values with the same names.
        Map<String, Object> templateParams = new HashMap<>();
        if (params != null) {
            templateParams.putAll(params);
        }
        templateParams.put("orderCode", so.getOrderCode());
        templateParams.put("mobile", StringUtils.defaultIfBlank(mobile, so.getGoodReceiverMobile()));
        // The task reads userId and companyId from the order object when it runs, not when it was
        // queued.
        executor.execute(() -> {
            SendAssignChannelRequest request = new SendAssignChannelRequest();
            request.setChannelCodes(Arrays.asList(ChannelCodeEnum.INNER.getCode()));
            SendBatchInnerMsgRequest inner = new SendBatchInnerMsgRequest();
            inner.setUserId(String.valueOf(so.getUserId()));
            inner.setUserType(USER_TYPE_MEMBER);
            inner.setCompanyId(so.getCompanyId());
            inner.setNodeCode(nodeCode);
            inner.setTemplateCode(nodeCode);
            inner.setTemplateParams(templateParams);
            request.setSendSiteInnerRequest(inner);
            try {
                messageWriteService.sendAssignChannel(request);
            } catch (Exception e) {
                // Logs the whole request as JSON; nothing is rethrown or retried.
                LOGGER.error("消息中心消息发送失败:" + JSON.toJSONString(request), e);
            }
        });
    }

    @PreDestroy
    public void shutdown() {
        executor.shutdown();
    }
}
