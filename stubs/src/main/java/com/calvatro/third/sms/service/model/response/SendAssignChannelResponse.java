// Stand-in for the maker's third-party SMS/message service: send-to-channels answer (not served by any registry).
package com.calvatro.third.sms.service.model.response;

import java.io.Serializable;

/**
 * 按指定渠道发送消息结果
 */
public class SendAssignChannelResponse implements Serializable {

    private static final long serialVersionUID = 1L;

}
