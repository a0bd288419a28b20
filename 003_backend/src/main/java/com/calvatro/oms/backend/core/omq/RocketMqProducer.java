/*
 * Sends messages directly through a RocketMQ DefaultMQProducer, for delayed delivery by delay
 * level and for ordered delivery to a queue chosen from a selector id. The constructor creates and
 * starts the client, and it stays open until close shuts it down. Both send paths build the body
 * with RocketMqUtils, use the destination's assembled name as the topic and the message type as
 * the tag, and wrap every failure in SendFailedException.
 */
package com.calvatro.oms.backend.core.omq;

import com.calvatro.mq.common.ProtocolType;
import com.calvatro.mq.common.inner.exceptions.SendFailedException;
import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.common.protocol.json.JsonBinder;
import com.calvatro.mq.producer.AbstractProducerImpl;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.SendMode;
import com.calvatro.mq.rocketmq.RocketMqUtils;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.apache.rocketmq.client.exception.MQClientException;
import org.apache.rocketmq.client.producer.DefaultMQProducer;
import org.apache.rocketmq.client.producer.MessageQueueSelector;
import org.apache.rocketmq.client.producer.SendCallback;
import org.apache.rocketmq.client.producer.SendResult;
import org.apache.rocketmq.common.message.Message;
import org.apache.rocketmq.common.message.MessageQueue;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RocketMqProducer extends AbstractProducerImpl {


    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private DefaultMQProducer producer;


    public RocketMqProducer(Destination destination, ProducerConfig producerConfig) {
        super(destination, producerConfig);
        // The producer group is the destination's assembled name, the same value later used as the
        // topic.
        this.producer = new DefaultMQProducer(destination.getAssembleName());
        // RocketMQ shares one client instance per instance name within a JVM, so a random name
        // gives each OmsProducer its own client.
        this.producer.setInstanceName(UUID.randomUUID().toString());
        this.producer.setNamesrvAddr(RocketMqUtils.getNameServerAddress());
        try {
            this.producer.start();
        } catch (MQClientException e) {
            // A failed start makes construction fail with an unchecked exception, so no
            // half-started producer is returned.
            throw new RuntimeException(e);
        }
    }

    public String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType, Boolean isProducerAck) throws SendFailedException {
        return null;
    }

    public String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType, Integer delayTimeLevel) throws SendFailedException {
        try {
            byte[] bytes = RocketMqUtils.getMessageBody(content, properties, messageType, protocolType, this.producerConfig);
            Message msg = new Message();
            msg.setTopic(this.destination.getAssembleName());
            // RocketMQ tag subscriptions use "||" as a separator, so a tag containing it could not
            // be matched on its own. The check runs after the body is built and before sending.
            if (messageType != null && messageType.contains("||")) {
                throw new IllegalArgumentException("messageType里不能包含分隔符：||");

            }
            // RocketMQ reads this as an index into the broker's delay table, and 0 means immediate
            // delivery.
            msg.setDelayTimeLevel(delayTimeLevel);
            msg.setTags(messageType);
            msg.setBody(bytes);
            SendResult result = null;
            // In async mode the call returns before the broker answers, so result stays null and
            // the method returns null; a failure shows up only in the callback log.
            if (this.producerConfig.getMode() == SendMode.ASYNC_MODE) {
                this.producer.send(msg, new SendCallback() {
                    public void onSuccess(SendResult sendResult) {
                        if (logger.isDebugEnabled())
                            logger.debug("Async sending RocketMQ message succeed:" + sendResult);
                    }

                    @Override
                    public void onException(Throwable e) {
                        // This runs on a client callback thread after the send method has
                        // returned, so the failure is logged here.
                        logger.error("Async sending RocketMQ message failed:" + msg, e);
                    }
                });
            } else {
                result = producer.send(msg);
            }
            return result == null ? null : result.getMsgId();
        } catch (Exception e) {
            throw new SendFailedException(e);
        }
    }


    public String sendMessage(Object content, Map<String, String> properties, String messageType, ProtocolType protocolType, String queueSelectorId) throws SendFailedException {
        try {
            Message msg = new Message();
            // properties must be non-null here; onlyBody and keys are optional entries in it.
            String onlyBody = properties.getOrDefault("onlyBody", null);
            byte[] bytes = RocketMqUtils.getMessageBody(content, properties, messageType, protocolType, this.producerConfig);
            // With onlyBody "true" and the JSON protocol, the body built above is thrown away and
            // replaced by the content's own JSON in UTF-8, and the message gets an onlyBody user
            // property.
            if (Objects.equals(onlyBody, "true") && protocolType.toString().equals(ProtocolType.JSON.toString())) {
                JsonBinder jsonBinder = JsonBinder.getNonEmptyBinder();
                String str = jsonBinder.toJson(content);
                bytes = str.getBytes("UTF-8");
                msg.putUserProperty("onlyBody", "true");
            }
            String keys = properties.getOrDefault("keys", null);
            msg.setTopic(this.destination.getAssembleName());
            if (messageType != null && messageType.contains("||")) {
                throw new IllegalArgumentException("messageType里不能包含分隔符：||");
            }
            msg.setTags(messageType);
            msg.setBody(bytes);
            // A missing "keys" entry leaves the message keys null.
            msg.setKeys(keys);
            // This send is synchronous whatever mode is configured, so the broker's msg id comes
            // back to the caller.
            SendResult sendResult =
                    this.producer.send(msg,
                            new MessageQueueSelector() {
                                @Override
                                public MessageQueue select(List<MessageQueue> mqs, Message msg,
                                                           Object arg) {
                                    // Messages with the same queueSelectorId hash to the same
                                    // queue, keeping their order. Example: hash -7 with 4 queues
                                    // gives 7 % 4 = 3. Integer.MIN_VALUE stays negative after
                                    // Math.abs, so the remainder is made non-negative too.
                                    int value = arg.hashCode();
                                    if (value < 0) {
                                        value = Math.abs(value);
                                    }
                                    long index = Math.abs(value % mqs.size());
                                    return mqs.get((int) index);
                                }
                            },
                            queueSelectorId);
            return sendResult == null ? null : sendResult.getMsgId();
        } catch (Exception e) {
            throw new SendFailedException(e);
        }
    }

    public void close() {
        // Shuts down the RocketMQ client, after which this producer can no longer send.
        this.producer.shutdown();
    }

}
