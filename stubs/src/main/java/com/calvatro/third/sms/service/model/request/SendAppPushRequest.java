// Stand-in for the maker's third-party SMS/message service: app push request (not served by any registry).
package com.calvatro.third.sms.service.model.request;

import java.io.Serializable;
import java.util.Map;

/**
 * App推送请求
 */
public class SendAppPushRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String clientUserId;
    private String registerIds;
    private String nodeCode;
    private String msgTitle;
    private String msgContent;
    private Map<String, Object> extras;

    public String getClientUserId() {
        return clientUserId;
    }

    public void setClientUserId(String clientUserId) {
        this.clientUserId = clientUserId;
    }

    public String getRegisterIds() {
        return registerIds;
    }

    public void setRegisterIds(String registerIds) {
        this.registerIds = registerIds;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getMsgTitle() {
        return msgTitle;
    }

    public void setMsgTitle(String msgTitle) {
        this.msgTitle = msgTitle;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public void setExtras(Map<String, Object> extras) {
        this.extras = extras;
    }
}
