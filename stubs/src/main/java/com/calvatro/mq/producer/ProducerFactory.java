// Stand-in for the maker's messaging framework: creates producers (not served by any registry).
package com.calvatro.mq.producer;

import com.calvatro.mq.common.message.Destination;

public interface ProducerFactory {

    Producer createProducer(Destination destination);

    Producer createProducer(Destination destination, ProducerConfig config);
}
