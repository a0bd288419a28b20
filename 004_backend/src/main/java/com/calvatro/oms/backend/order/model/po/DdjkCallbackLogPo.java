/*
 * Persistent log row extending BasePO that stores one callback exchange: the server path, the
 * request and response message text, an integer result code and a business code. Every field is a
 * plain property with no checks, so each may be null until set.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * DdjkCallbackLog 持久化对象，对应表 ddjk_callback_log
 */
public class DdjkCallbackLogPo extends BasePO implements IEntity {

    private String serverPath;

    private String repMsg;

    /**
     * A boxed Integer, so a row with no result code reads back as null rather than 0.
     */
    private Integer resCode;

    private String businessCode;

    private String reqMsg;

    public String getServerPath() {
        return serverPath;
    }

    public void setServerPath(String serverPath) {
        this.serverPath = serverPath;
    }

    public String getRepMsg() {
        return repMsg;
    }

    public void setRepMsg(String repMsg) {
        this.repMsg = repMsg;
    }

    public Integer getResCode() {
        return resCode;
    }

    public void setResCode(Integer resCode) {
        this.resCode = resCode;
    }

    public String getBusinessCode() {
        return businessCode;
    }

    public void setBusinessCode(String businessCode) {
        this.businessCode = businessCode;
    }

    public String getReqMsg() {
        return reqMsg;
    }

    public void setReqMsg(String reqMsg) {
        this.reqMsg = reqMsg;
    }
}
