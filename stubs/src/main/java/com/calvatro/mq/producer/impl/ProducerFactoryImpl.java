// Stand-in for the maker's messaging framework: creates producers on the RocketMQ client (not served by any registry).
package com.calvatro.mq.producer.impl;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.ProducerFactory;

public class ProducerFactoryImpl implements ProducerFactory {

    private static final ProducerFactoryImpl INSTANCE = new ProducerFactoryImpl();

    private ProducerFactoryImpl() {
    }

    public static ProducerFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public Producer createProducer(Destination destination) {
        return new ProducerImpl(destination, null);
    }

    @Override
    public Producer createProducer(Destination destination, ProducerConfig config) {
        return new ProducerImpl(destination, config);
    }
}
