/*
 * Creates the message producers that other beans inject by name, and subscribes listener beans to
 * their topics once the context is fully built. Producers come from one static OmsProducerFactory,
 * one producer per topic. Subscriptions go through MqSubscriptions, which reads the SUBSCRIPTIONS
 * table of listener bean names to topics and skips names with no bean. It starts each consumer it
 * creates and closes them all on shutdown.
 */
package com.calvatro.oms;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;
import com.calvatro.mq.consumer.MessageListener;
import com.calvatro.mq.consumer.impl.ConsumerFactoryImpl;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.ProducerFactory;
import com.calvatro.mq.producer.impl.ProducerFactoryImpl;
import com.calvatro.oms.backend.common.enums.MqConsumerTopicEnum;
import com.calvatro.oms.backend.common.enums.OmqTopicSceneEnum;
import com.calvatro.oms.backend.core.omq.OmsConsumerFactory;
import com.calvatro.oms.backend.core.omq.OmsProducer;
import com.calvatro.oms.backend.core.omq.OmsProducerFactory;
import com.calvatro.oms.backend.order.service.impl.OrderStatusServiceImpl;
import com.google.common.collect.ImmutableMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.DisposableBean;
import org.springframework.beans.factory.SmartInitializingSingleton;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 消息：按名注入的 producer（经 OmsProducerFactory，发送带 companyId 并记日志），
 * 以及没有自行订阅的 MessageListener bean 的订阅（经 OmsConsumerFactory，消费记日志）
 */
@Configuration
public class OmsMqJoinConfiguration {

    /**
     * 订单流程 MQ 的主题，也是其 producer 的 bean 名（字典 FLOW_MQ_PRODUCER 的 name 填它）
     */
    public static final String ORDER_FLOW_TOPIC = "OMS_ORDER_FLOW";

    /**
     * 监听器 bean 名 -> 主题；消费组同主题名（同 ConsumerUtil）。监听器类尚未编入时跳过
     */
    private static final Map<String, String> SUBSCRIPTIONS = ImmutableMap.<String, String>builder()
            .put("productOmsMQConsumer", "PRODUCT_TO_OMS")
            .put("odtsOmsMQConsumer", "ODTS_TO_OMS")
            .put("grouponOrderMessageCousumer", "PROMOTION_TO_OMS_GROUPON")
            .put("orderFlowMQMessageConsumer", ORDER_FLOW_TOPIC)
            .put("orderStatusMessageConsumer", OrderStatusServiceImpl.ORDER_STATUS_CHANGE_NOTIFY_TOPIC)
            .put("returnStatusMessageConsumer", "OMS_RETURN_STATUS_CHANGE_NOTIFY")
            .build();

    /**
     * Static and shared, so every producer bean here comes from one wrapping factory created when
     * the class loads.
     */
    private static final ProducerFactory PRODUCER_FACTORY = new OmsProducerFactory(ProducerFactoryImpl.getInstance());

    private static OmsProducer producer(String topic) {
        // Each call builds a producer for one topic with a default config; the cast throws if the
        // factory returns anything other than an OmsProducer.
        return (OmsProducer) PRODUCER_FACTORY.createProducer(Destination.topic(topic), new ProducerConfig());
    }

    @Bean
    public OmsProducer omqOmsProducer() {
        // Injection points refer to the bean name, here the method name, not to the topic the
        // producer sends to.
        return producer(OmqTopicSceneEnum.OMQ_OMS_ORDER_SYNC.getTopic());
    }

    @Bean
    public OmsProducer orderUpdateProducer() {
        return producer(MqConsumerTopicEnum.OMS_ORDER_UPDATE.getCode());
    }

    @Bean
    public OmsProducer orderInterceptionReplyProducer() {
        return producer(MqConsumerTopicEnum.ORDER_INTERCEPTION_REPLY.getCode());
    }

    @Bean
    public OmsProducer bigDataProducer() {
        return producer("OMS_BIG_DATA");
    }

    @Bean
    public OmsProducer addUserPointProducer() {
        return producer("OMS_ADD_USER_POINT");
    }

    @Bean(ORDER_FLOW_TOPIC)
    public OmsProducer orderFlowProducer() {
        // Named after its topic, so bean name and topic are the same string, OMS_ORDER_FLOW.
        return producer(ORDER_FLOW_TOPIC);
    }

    @Bean
    public MqSubscriptions omsMqSubscriptions() {
        return new MqSubscriptions();
    }

    /**
     * 全部单例建好后订阅并启动，关闭时停止
     */
    static class MqSubscriptions implements ApplicationContextAware, SmartInitializingSingleton, DisposableBean {

        /**
         * Wraps the shared ConsumerFactoryImpl instance; every subscription made by this bean goes
         * through it.
         */
        private final ConsumerFactory consumerFactory = new OmsConsumerFactory(ConsumerFactoryImpl.getInstance());

        /**
         * Holds only consumers that were started, which destroy later closes.
         */
        private final List<Consumer> consumers = new ArrayList<>();

        private ApplicationContext applicationContext;

        @Override
        public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
            this.applicationContext = applicationContext;
        }

        @Override
        public void afterSingletonsInstantiated() {
            // Walks the ImmutableMap in insertion order, and the topic name is also passed as the
            // consumer group. For example, odtsOmsMQConsumer subscribes to ODTS_TO_OMS in group
            // ODTS_TO_OMS.
            SUBSCRIPTIONS.forEach((beanName, topic) -> {
                // A listener bean that does not exist is skipped silently, so a missing listener
                // produces no error.
                if (applicationContext.containsBean(beanName)) {
                    Consumer consumer = consumerFactory.createConsumer(Destination.topic(topic), topic, new ConsumerConfig());
                    // getBean throws if the bean is not a MessageListener, which aborts startup.
                    consumer.setListener(applicationContext.getBean(beanName, MessageListener.class));
                    consumer.start();
                    consumers.add(consumer);
                }
            });
        }

        @Override
        public void destroy() {
            // Closes consumers in start order; if one close throws, the remaining consumers are
            // not closed.
            consumers.forEach(Consumer::close);
        }
    }
}
