/*
 * Wraps another producer factory so each producer it returns is an OmsProducer around the wrapped
 * factory's producer, keeping the destination and config for routing and logging.
 */
package com.calvatro.oms.backend.core.omq;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.producer.Producer;
import com.calvatro.mq.producer.ProducerConfig;
import com.calvatro.mq.producer.ProducerFactory;

public class OmsProducerFactory implements ProducerFactory {

    private ProducerFactory target;

    public OmsProducerFactory(ProducerFactory target) {
        this.target = target;
    }

    @Override
    public Producer createProducer(Destination destination) {
        // With no config, null is passed on both for the log text and for the RocketMqProducer.
        return new OmsProducer(target.createProducer(destination), destination, null);
    }

    @Override
    public Producer createProducer(Destination destination, ProducerConfig config) {
        return new OmsProducer(target.createProducer(destination, config), destination, config);
    }
}
