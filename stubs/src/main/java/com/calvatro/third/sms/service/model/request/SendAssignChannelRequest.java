// Stand-in for the maker's third-party SMS/message service: send-to-channels request (not served by any registry).
package com.calvatro.third.sms.service.model.request;

import java.io.Serializable;
import java.util.List;

/**
 * 按指定渠道发送消息请求
 */
public class SendAssignChannelRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> channelCodes;
    private SendBatchInnerMsgRequest sendSiteInnerRequest;
    private SendAppPushRequest sendAppPushRequest;

    public List<String> getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(List<String> channelCodes) {
        this.channelCodes = channelCodes;
    }

    public SendBatchInnerMsgRequest getSendSiteInnerRequest() {
        return sendSiteInnerRequest;
    }

    public void setSendSiteInnerRequest(SendBatchInnerMsgRequest sendSiteInnerRequest) {
        this.sendSiteInnerRequest = sendSiteInnerRequest;
    }

    public SendAppPushRequest getSendAppPushRequest() {
        return sendAppPushRequest;
    }

    public void setSendAppPushRequest(SendAppPushRequest sendAppPushRequest) {
        this.sendAppPushRequest = sendAppPushRequest;
    }
}
