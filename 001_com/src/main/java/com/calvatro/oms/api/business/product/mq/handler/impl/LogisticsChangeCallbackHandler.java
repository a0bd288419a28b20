/*
 * Consumes logistics callbacks from the LOGISTICS_TO_OMS_CALLBACK topic and stores them for the
 * order that owns the waybill. Spring calls afterPropertiesSet once the services are injected; it
 * builds the consumer, attaches the listener and starts it, and destroy closes it. Each message is
 * parsed into a LogisticsCallbackVO. Its waybill code is looked up first among packages, then
 * among reissued packages, to find the order code. The save then runs under a lock for that order.
 * Blank content, a missing waybill or an unknown package is logged and dropped, while lock
 * contention or a failed save backs the message out.
 */
package com.calvatro.oms.api.business.product.mq.handler.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.calvatro.architecture.oseq.client.SEQUtil;
import com.calvatro.common.utils.CollectionUtil;
import com.calvatro.db.mybatis.AbstractQueryFilterParam;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.common.model.vo.kd.LogisticsCallbackVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageReissueVO;
import com.calvatro.oms.backend.order.model.vo.SoPackageVO;
import com.calvatro.oms.backend.order.service.LogisticsCenterService;
import com.calvatro.oms.backend.order.service.SoPackageReissueService;
import com.calvatro.oms.backend.order.service.SoPackageService;
import com.calvatro.oms.backend.util.ConsumerUtil;
import com.calvatro.project.component.lock.IProjectLock;
import com.calvatro.project.support.base.db.Q;

import java.util.List;

import javax.annotation.Resource;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.stereotype.Component;

@Component
public class LogisticsChangeCallbackHandler implements InitializingBean, DisposableBean {

    /**
     * Set only in afterPropertiesSet and null before it; destroy calls close on it directly.
     */
    private Consumer consumer;

    private final Logger log = LoggerFactory.getLogger(LogisticsChangeCallbackHandler.class);
    @Resource
    private SoPackageService soPackageService;
    @Resource
    private LogisticsCenterService logisticsCenterService;
    @Resource
    private SoPackageReissueService soPackageReissueService;
    @Resource
    private IProjectLock projectLock;

    /**
     * Filled by StrUtil.format with the order code, so order SO123 gives the key
     * LOGISTICS_CONSUMER_LOCK_KEY:SO123.
     */
    private static final String LOGISTICS_CONSUMER_LOCK_KEY = "LOGISTICS_CONSUMER_LOCK_KEY:{}";
    
    @Override
    public void afterPropertiesSet() throws Exception {
        consumer = ConsumerUtil.getConsumer(MqConsumerTopicEnum.LOGISTICS_TO_OMS_CALLBACK, null);
        consumer.setListener(new MessageListener(){
            @Override
            public void onMessage(Message message) throws BackoutMessageException {
                String messageId = StrUtil.toString(message.getMessageId());
                try {
                    // A blank id, or the text "null" that a null id turns into, is replaced by a
                    // generated UUID so the log lines still share an id. If generation throws, the
                    // old value is kept and only an error is logged.
                    messageId = StrUtil.isBlank(messageId) || "null".equals(messageId) ? String.valueOf(SEQUtil.getUUID()) : messageId;
                } catch (Exception e) {
                    log.error("LogisticsChangeCallbackHandler生成messageId失败");
                }
                String messageContent = message.getContent();
                log.info("物流中心推送物流信息-消费开始,messageId: {}, messageContent: {}", messageId, messageContent);
                // Unusable messages return normally rather than throwing BackoutMessageException,
                // so they are not sent back.
                if (StringUtils.isBlank(messageContent)) {
                    log.info("物流中心推送物流信息-messageContent为空,messageId: {}", messageId);
                    return;
                }
                LogisticsCallbackVO vo = JSON.parseObject(messageContent, LogisticsCallbackVO.class);
                if (vo == null || StrUtil.isBlank(vo.getWaybillCode())) {
                    log.info("物流中心推送物流信息-waybillCode为空,messageId: {}", messageId);
                    return;
                }
                // If several packages share the waybill, the order code of the first is used.
                List<SoPackageVO> packageVOList = soPackageService.list(
                        (AbstractQueryFilterParam) new Q().eq("deliveryExpressNbr", vo.getWaybillCode())
                );
                String orderCode;
                // Waybills not found on normal packages may belong to a reissued package, which
                // also carries an order code.
                if (CollectionUtil.isEmpty(packageVOList)) {
                    List<SoPackageReissueVO> soPackageReissueList = soPackageReissueService.list(
                            (AbstractQueryFilterParam) new Q().eq("deliveryExpressNbr", vo.getWaybillCode())
                    );
                    if (CollectionUtil.isEmpty(soPackageReissueList)) {
                        log.info("物流中心推送物流信息-包裹不存在,messageId: {},deliveryExpressNbr:{}", messageId, vo.getWaybillCode());
                        return;
                    }
                    orderCode = soPackageReissueList.get(0).getOrderCode();
                } else {
                    orderCode = packageVOList.get(0).getOrderCode();
                }
                // 按订单加锁，同一订单的物流消息串行处理，抢锁失败则退回消息重试
                String key = StrUtil.format(LOGISTICS_CONSUMER_LOCK_KEY, orderCode);
                // The lock is taken only after the order code is known, so messages for unknown
                // waybills never lock.
                boolean lock = projectLock.tryLock(key);
                if (!lock) {
                    log.error("物流中心推送物流信息,已有包裹数据正在处理。订单号:{},物流单号:{}", orderCode, vo.getWaybillCode());
                    throw new BackoutMessageException();
                }
                // The try starts after the lock is won, so the finally only releases a lock this
                // call holds, after success or failure alike.
                try {
                    logisticsCenterService.saveLogisticsMsg(vo);
                    log.info("物流中心推送物流信息-消费结束,messageId: {}, messageContent: {}", messageId, messageContent);
                } catch (Exception e) {
                    log.error("物流中心推送物流信息处理异常：{}", e.getMessage(), e);
                    // Any exception from the save becomes a backout, so the message comes back for
                    // another attempt instead of being lost.
                    throw new BackoutMessageException();
                } finally {
                    projectLock.unlock(key);
                }
            }
        });
        // Started only after the listener is set, so no delivery arrives without a handler.
        consumer.start();
    }

    @Override
    public void destroy() throws Exception {
        consumer.close();
    }
}
