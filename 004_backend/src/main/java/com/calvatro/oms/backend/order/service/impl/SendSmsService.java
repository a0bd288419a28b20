package com.calvatro.oms.backend.order.service.impl;

import org.springframework.stereotype.Service;

/**
 * 短信发送（调用方只注入；短信经 com.calvatro.third.sms 发送并记入 sms_send_log）
 */
@Service
public class SendSmsService {
}
