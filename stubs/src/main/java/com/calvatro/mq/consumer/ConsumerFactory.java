// Stand-in for the maker's messaging framework: creates consumers (not served by any registry).
package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Destination;

public interface ConsumerFactory {

    /**
     * @param consumerId 消费组；同组的消费者分摊消息，不同组各收一份
     */
    Consumer createConsumer(Destination dest, String consumerId, ConsumerConfig config);

    Consumer createLocalConsumer(Destination dest, String consumerId, ConsumerConfig config);

    Consumer createConsumer(Destination dest, String consumerId);

    Consumer createConsumer(Destination dest);
}
