package com.calvatro.oms.backend.order.service;

import org.springframework.stereotype.Service;

/**
 * 消息中心（调用方只注入，消息经 MessageProducerService / MessageCenterManageService 发送）
 */
@Service
public class MsgCenterService {
}
