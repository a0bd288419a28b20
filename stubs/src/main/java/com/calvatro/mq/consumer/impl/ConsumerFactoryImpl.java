// Stand-in for the maker's messaging framework: creates consumers on the RocketMQ client (not served by any registry).
package com.calvatro.mq.consumer.impl;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;

/**
 * 本地（createLocalConsumer）与普通消费者相同：都连本机配置的 RocketMQ 名称服务，集群消费。
 * 未给消费组时用主题名作消费组。
 */
public class ConsumerFactoryImpl implements ConsumerFactory {

    private static final ConsumerFactoryImpl INSTANCE = new ConsumerFactoryImpl();

    private ConsumerFactoryImpl() {
    }

    public static ConsumerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Consumer createConsumer(Destination dest, String consumerId, ConsumerConfig config) {
        return new ConsumerImpl(dest, consumerId, config == null ? new ConsumerConfig() : config);
    }

    @Override
    public Consumer createLocalConsumer(Destination dest, String consumerId, ConsumerConfig config) {
        return createConsumer(dest, consumerId, config);
    }

    @Override
    public Consumer createConsumer(Destination dest, String consumerId) {
        return createConsumer(dest, consumerId, null);
    }

    @Override
    public Consumer createConsumer(Destination dest) {
        return createConsumer(dest, dest.getAssembleName(), null);
    }
}
