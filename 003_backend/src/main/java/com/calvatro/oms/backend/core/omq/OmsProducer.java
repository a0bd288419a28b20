/*
 * Wraps a producer so that every send adds a companyId property, picks a transport and then writes
 * an MQ log entry. Map content carrying delayTimeLevel, and properties carrying queueSelectorId,
 * go through a RocketMqProducer built in the constructor; all other sends go to the wrapped
 * producer. The shorter overloads all lead into the five-argument sendMessage, with null for
 * missing properties and message type and HESSIAN as the default protocol. close shuts down both
 * producers.
 */
package com.calvatro.oms.backend.core.omq;

import brave.propagation.TraceContext;

import com.google.common.collect.Maps;
import com.calvatro.architecture.trace.session.TraceSession;
import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.impl.AsyncRejectionPolicy;
import com.calvatro.oms.backend.core.OmsEnv;
import com.calvatro.oms.backend.log.LogHelper;
import com.calvatro.project.support.session.SessionHelper;

import java.util.Map;

import org.apache.commons.lang3.StringUtils;

public class OmsProducer implements Producer {

    private Producer target;
    private Destination destination;
    private ProducerConfig config;

    /**
     * 支持rocketMQ发送消息的producer
     */
    private RocketMqProducer rocketMqProducer;

    public OmsProducer(Producer target, Destination destination, ProducerConfig config) {
        this.target = target;
        this.destination = destination;
        this.config = config;
        // Each OmsProducer starts its own RocketMQ client here, even if it never sends a delayed
        // or ordered message.
        this.rocketMqProducer = new RocketMqProducer(destination, config);
    }

    public String sendMessage(Object content) throws SendFailedException {
        return sendMessage(content, null, null, ProtocolType.HESSIAN);
    }

    public String sendMessage(Object content, ProtocolType protocolType) throws SendFailedException {
        return sendMessage(content, null, null, protocolType);
    }

    public String sendMessage(Object content, String messageType, ProtocolType protocolType) throws SendFailedException {
        return sendMessage(content, null, messageType, protocolType);
    }

    public String sendMessage(Object content, Map<String, String> properties, ProtocolType protocolType) throws SendFailedException {
        return sendMessage(content, properties, null, protocolType);
    }

    @Override
    public String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType) throws SendFailedException {
        String result = null;
        // The caller's map is copied and never changed, so the added companyId does not leak back;
        // a null map becomes a new empty one.
        if (properties == null) {
            properties = Maps.newHashMapWithExpectedSize(1);
        } else {
            properties = Maps.newHashMap(properties);
        }
        properties.put("companyId", String.valueOf(SessionHelper.getCompanyId()));
        // The delay check comes first, so Map content with delayTimeLevel is sent delayed even
        // when properties also carry queueSelectorId. The value must be an Integer, or the cast
        // throws ClassCastException.
        if (content instanceof Map && ((Map) content).containsKey("delayTimeLevel")) {
            result = rocketMqProducer.sendMessage(content, properties, messageType, protocolType, (Integer) ((Map) content).get("delayTimeLevel"));
        } else if (properties != null && properties.containsKey("queueSelectorId")) {
            result = rocketMqProducer.sendMessage(content, properties, messageType, protocolType, properties.get("queueSelectorId"));
        } else {
            result = target.sendMessage(content, properties, messageType, protocolType);
        }
        // The log entry is written only after a send returns; if the send throws
        // SendFailedException, nothing is logged. Example: destination d, config c, trace t and
        // type "T" give "d,c,trace=t,tags=T", using each value's toString.
        StringBuilder buff = new StringBuilder();
        buff.append(destination.toString());
        if (config != null) {
            buff.append(",").append(config.toString());
        }
        // 日志中添加当前的traceId
        TraceContext traceContext = TraceSession.getTraceContext();
        if (traceContext != null) {
            buff.append(",trace=").append(traceContext.traceIdString());
        }
        // 添加 mq中的标签
        if (StringUtils.isNotBlank(messageType)) {
            buff.append(",tags=" + messageType);
        }
        // "producer" is the pool name when no OmsEnv instance exists.
        String pool = "producer";
        OmsEnv env = OmsEnv.getInstance();
        if (env != null) {
            pool = env.getPool();
        }

        LogHelper.logMqInvoke(destination.getName(), pool, content, result, buff.toString());
        return result;
    }

    @Override
    public AsyncRejectionPolicy getAsyncRejectionPolicy() {
        return target.getAsyncRejectionPolicy();
    }

    @Override
    public void setAsyncRejectionPolicy(AsyncRejectionPolicy asyncRejectionPolicy) {
        target.setAsyncRejectionPolicy(asyncRejectionPolicy);
    }

    @Override
    public void close() {
        target.close();
        rocketMqProducer.close();
    }

}
