/*
 * Wraps a message listener so each incoming message is logged before the wrapped listener handles
 * it. The entry holds the destination name, the pool from OmsEnv or "consumer", the message
 * content, a null result, and a detail string made of "consumer," plus the destination and, when
 * present, the config.
 */
package com.calvatro.oms.backend.core.omq;

import com.calvatro.exception.factory.OdyExceptionFactory;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.message.Message;
import com.calvatro.mq.consumer.BackoutMessageException;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.NeedResendException;
import com.calvatro.oms.backend.core.OmsEnv;
import com.calvatro.oms.backend.log.LogHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 消费消息监听代理，消费前记录MQ日志
 */
public class OmsProxyMessageListerer implements MessageListener {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private MessageListener target;
    private Destination destination;
    private ConsumerConfig config;

    public OmsProxyMessageListerer(MessageListener target, Destination destination, ConsumerConfig config) {
        this.target = target;
        this.destination = destination;
        this.config = config;
    }

    @Override
    public void onMessage(Message msg) throws BackoutMessageException, NeedResendException {
        // logMq never throws, so a logging fault cannot stop the message being handled. Exceptions
        // from the wrapped listener, including backout and resend requests, pass through
        // unchanged.
        logMq(msg);
        target.onMessage(msg);
    }

    private void logMq(Message msg) {
        try {
            StringBuilder buff = new StringBuilder();
            buff.append("consumer,");
            buff.append(destination.toString());
            if (config != null) {
                buff.append(",").append(config.toString());
            }
            String pool = "consumer";
            OmsEnv env = OmsEnv.getInstance();
            if (env != null) {
                pool = env.getPool();
            }
            LogHelper.logMqInvoke(destination.getName(), pool, msg.getContent(), null, buff.toString());
        } catch (Exception e) {
            OdyExceptionFactory.log(e);
            logger.error("记录消费MQ消息日志时发生异常", e);
        }
    }

}
