// Stand-in for the maker's third-party SMS/message service: SMS send log row (not served by any registry).
package com.calvatro.third.sms.service.model;

import java.io.Serializable;

/**
 * 短信发送日志
 */
public class SmsSendLogPO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String nodeCode;
    private String content;
    private String req;
    private String res;
    private Integer sendResult;
    private Integer failNum;
    private Long companyId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getNodeCode() {
        return nodeCode;
    }

    public void setNodeCode(String nodeCode) {
        this.nodeCode = nodeCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getReq() {
        return req;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public Integer getSendResult() {
        return sendResult;
    }

    public void setSendResult(Integer sendResult) {
        this.sendResult = sendResult;
    }

    public Integer getFailNum() {
        return failNum;
    }

    public void setFailNum(Integer failNum) {
        this.failNum = failNum;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
