// Stand-in for the maker's third-party SMS/message service: mapper of its send log (not served by any registry).
package com.calvatro.third.sms.service.mapper;

/**
 * 短信发送日志. The program injects it but calls none of its methods.
 */
public interface SmsSendLogMapper {
}
