/*
 * Wraps another consumer factory so each consumer it hands out is an OmsConsumer around the
 * consumer the wrapped factory builds, which adds consume-side MQ logging. Overloads that take a
 * config pass it on for the log text; the other overloads pass null.
 */
package com.calvatro.oms.backend.core.omq;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.ConsumerFactory;

public class OmsConsumerFactory implements ConsumerFactory {

    private ConsumerFactory target;

    public OmsConsumerFactory(ConsumerFactory target) {
        this.target = target;
    }

    @Override
    public Consumer createConsumer(Destination dest, String consumerId, ConsumerConfig config) {
        return new OmsConsumer(target.createConsumer(dest, consumerId, config), config);
    }

    @Override
    public Consumer createLocalConsumer(Destination dest, String consumerId, ConsumerConfig config) {
        return new OmsConsumer(target.createLocalConsumer(dest, consumerId, config), config);
    }

    @Override
    public Consumer createConsumer(Destination dest, String consumerId) {
        // No config exists on this path, so this consumer's log lines show only the destination.
        return new OmsConsumer(target.createConsumer(dest, consumerId), null);
    }

    @Override
    public Consumer createConsumer(Destination dest) {
        return new OmsConsumer(target.createConsumer(dest), null);
    }
}
