// Stand-in for the maker's third-party SMS/message service: in-site message request (not served by any registry).
package com.calvatro.third.sms.service.model.request;

import java.io.Serializable;
import java.util.Map;

/**
 * 站内信批量发送请求
 */
public class SendBatchInnerMsgRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String userId;
    private Integer userType;
    private Long companyId;
    private String nodeCode;
    private String templateCode;
    private Map<String, Object> templateParams;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getTemplateCode() {
        return templateCode;
    }

    public void setTemplateCode(String templateCode) {
        this.templateCode = templateCode;
    }

    public Map<String, Object> getTemplateParams() {
        return templateParams;
    }

    public void setTemplateParams(Map<String, Object> templateParams) {
        this.templateParams = templateParams;
    }
}
