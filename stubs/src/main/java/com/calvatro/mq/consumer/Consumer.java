// Stand-in for the maker's messaging framework: receives the messages of one destination (not served by any registry).
package com.calvatro.mq.consumer;

import java.net.InetSocketAddress;

import com.calvatro.mq.common.message.Destination;

/**
 * 先 setListener 再 start；close 后可 restart。
 */
public interface Consumer {

    void start();

    void setListener(MessageListener listener);

    void close();

    /** 名称服务地址 */
    String getRemoteAddress();

    /** 本消费端地址（端口为 0） */
    InetSocketAddress getConsumerAddress();

    void restart();

    Destination getDest();
}
