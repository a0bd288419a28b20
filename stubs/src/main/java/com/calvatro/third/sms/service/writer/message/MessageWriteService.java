// Stand-in for the maker's third-party SMS/message service: client of its message writer (not served by any registry).
package com.calvatro.third.sms.service.writer.message;

import com.alibaba.fastjson.JSON;
import com.calvatro.third.sms.service.model.request.SendAssignChannelRequest;
import com.calvatro.third.sms.service.model.response.SendAssignChannelResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The message centre is not rebuilt here: a message is logged, not delivered, and the answer is
 * empty.
 */
public class MessageWriteService {

    private static final Logger LOGGER = LoggerFactory.getLogger(MessageWriteService.class);

    public SendAssignChannelResponse sendAssignChannel(SendAssignChannelRequest request) {
        LOGGER.info("消息中心未部署, 消息未发送: {}", JSON.toJSONString(request));
        return new SendAssignChannelResponse();
    }
}
