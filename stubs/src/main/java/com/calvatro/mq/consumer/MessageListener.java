// Stand-in for the maker's messaging framework: receives the messages of a consumer (not served by any registry).
package com.calvatro.mq.consumer;

import com.calvatro.mq.common.message.Message;

/**
 * 正常返回即确认消费；抛出任何异常（BackoutMessageException、NeedResendException 或其他）则消息稍后重投。
 */
public interface MessageListener {

    void onMessage(Message message) throws BackoutMessageException, NeedResendException;
}
