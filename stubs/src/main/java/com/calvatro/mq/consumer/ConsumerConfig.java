// Stand-in for the maker's messaging framework: settings of a consumer (not served by any registry).
package com.calvatro.mq.consumer;

import com.calvatro.mq.common.consumer.ConsumerType;
import com.calvatro.mq.common.consumer.MessageFilter;

public class ConsumerConfig {

    private ConsumerType consumerType = ConsumerType.CLIENT_ACKNOWLEDGE;
    /** 消费线程数 */
    private int threadPoolSize = 10;
    /** 为 null 时接收全部消息类型 */
    private MessageFilter messageFilter;

    public ConsumerType getConsumerType() {
        return consumerType;
    }

    public void setConsumerType(ConsumerType consumerType) {
        this.consumerType = consumerType;
    }

    public int getThreadPoolSize() {
        return threadPoolSize;
    }

    public void setThreadPoolSize(int threadPoolSize) {
        this.threadPoolSize = threadPoolSize;
    }

    public MessageFilter getMessageFilter() {
        return messageFilter;
    }

    public void setMessageFilter(MessageFilter messageFilter) {
        this.messageFilter = messageFilter;
    }

    @Override
    public String toString() {
        return "consumerType=" + consumerType + ",threads=" + threadPoolSize
                + (messageFilter == null ? "" : "," + messageFilter);
    }
}
