package com.calvatro.oms.api.business.product.mq.handler;

import com.calvatro.oms.api.business.product.mq.ProductMessage;
import com.calvatro.oms.api.business.product.mq.ProductMessageType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementations are chosen by messageType(); process may throw, so the caller decides how
 * failures are handled.
 */
public interface ProductMessageHandler {

    /**
     * 消息类型
     *
     * @return 消息类型
     */
    ProductMessageType messageType();

    /**
     * 处理消息
     *
     * @param message 消息对象
     */
    void process(ProductMessage message) throws Exception;

    /**
     * 增加中间解析process方法
     *
     * @param message 消息对象
     * @return 解析结果，默认为null
     */
    default Object parseUpdate(ProductMessage message) {
        return null;
    }

    /**
     * 日志记录器
     *
     * @return 日志记录器
     */
    default Logger getLogger() {
        // Uses the runtime class, so log lines carry the implementing handler's name rather than
        // this interface's.
        return LoggerFactory.getLogger(getClass());
    }
}
