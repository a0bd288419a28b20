/*
 * Wraps a message-queue consumer so that every message is logged before its listener runs. All
 * lifecycle and address calls go straight to the wrapped consumer. Only setListener differs: it
 * wraps the given listener in OmsProxyMessageListerer.
 */
package com.calvatro.oms.backend.core.omq;

import com.calvatro.mq.common.message.Destination;
import com.calvatro.mq.consumer.Consumer;
import com.calvatro.mq.consumer.ConsumerConfig;
import com.calvatro.mq.consumer.MessageListener;

import java.net.InetSocketAddress;

public class OmsConsumer implements Consumer {

    private Consumer target;
    /**
     * May be null when the factory overloads without a config build this consumer; the listener
     * proxy then leaves config out of its log line.
     */
    private ConsumerConfig config;

    public OmsConsumer(Consumer target, ConsumerConfig config) {
        this.target = target;
        this.config = config;
    }

    @Override
    public void start() {
        target.start();
    }

    @Override
    public void setListener(MessageListener listener) {
        // The destination is read from the wrapped consumer at this moment and kept by the proxy.
        target.setListener(new OmsProxyMessageListerer(listener, target.getDest(), config));
    }

    @Override
    public void close() {
        target.close();
    }

    @Override
    public String getRemoteAddress() {
        return target.getRemoteAddress();
    }

    @Override
    public InetSocketAddress getConsumerAddress() {
        return target.getConsumerAddress();
    }

    @Override
    public void restart() {
        target.restart();
    }

    @Override
    public Destination getDest() {
        return target.getDest();
    }
}
