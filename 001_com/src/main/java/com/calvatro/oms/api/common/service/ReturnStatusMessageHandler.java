package com.calvatro.oms.api.common.service;

import com.calvatro.mq.common.message.Message;
import com.calvatro.oms.backend.order.model.dto.input.mq.OrderReturnStatusChangeNotifyInputDTO;
import com.calvatro.oms.backend.order.model.po.SoReturnPO;

/**
 * 售后状态变更MQ消息 处理器
 *
 * @Package com.calvatro.oms.api.common.service
 */
public interface ReturnStatusMessageHandler {
    /**
     * 消息处理
     * @param msg 原始消息
     * @param notify 转化后的消息
     * @param soReturn 对应的售后数据
     * @return 此消息是否需要进行处理，如果此处理器认为应无需处理可以直接返回false。（建议：尽量避免抛出异常，如果抛出异常会打印异常日志）
     */
    boolean tryHandle(Message msg, OrderReturnStatusChangeNotifyInputDTO notify, SoReturnPO soReturn);
}
