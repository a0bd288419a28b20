/*
 * Carries one return channel configuration record between layers as a plain bean. It holds a
 * return type with its description, one channel's code and name, flag fields, timestamps and
 * last-operator details. It also holds multi-channel forms of the same data, both as single
 * strings and as a list of ChannelModel entries. No method computes or checks anything: each
 * getter returns the stored field and each setter overwrites it.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import java.util.Date;
import java.util.List;

public class ReturnChannelConfigVO extends BaseVO {

    /**
     * Integer code paired with returnTypeDesc below; nothing here keeps the two in step, so a
     * caller that sets one must set the other.
     */
    private Integer returnType;

    private String returnTypeDesc;

    private String channelCode;


    private String channelName;

    /**
     * These flags are Integers rather than booleans, so a consumer must handle null as well as the
     * set values; unboxing a null into an int throws NullPointerException.
     */
    private Integer isSupportCreateReturnBill;

    private Integer isSupportPartReturn;

    private Integer isValid;

    private Date createTimeDb;

    private Date updateTimeDb;

    /**
     * Plural counterparts of channelName and channelCode, each held as a single string; no
     * separator or format is enforced here, and they are independent of channelList.
     */
    private String channelNames;

    private String channelCodes;

    private Date lastOperateTime;

    private String lastOperateName;

    private List<ChannelModel> channelList;


    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public Integer getIsSupportCreateReturnBill() {
        return isSupportCreateReturnBill;
    }

    public void setIsSupportCreateReturnBill(Integer isSupportCreateReturnBill) {
        this.isSupportCreateReturnBill = isSupportCreateReturnBill;
    }

    public Integer getIsSupportPartReturn() {
        return isSupportPartReturn;
    }

    public void setIsSupportPartReturn(Integer isSupportPartReturn) {
        this.isSupportPartReturn = isSupportPartReturn;
    }

    public Integer getIsValid() {
        return isValid;
    }

    public void setIsValid(Integer isValid) {
        this.isValid = isValid;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

    public String getChannelNames() {
        return channelNames;
    }

    public void setChannelNames(String channelNames) {
        this.channelNames = channelNames;
    }

    public String getChannelCodes() {
        return channelCodes;
    }

    public void setChannelCodes(String channelCodes) {
        this.channelCodes = channelCodes;
    }

    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }

    public String getReturnTypeDesc() {
        return returnTypeDesc;
    }

    public void setReturnTypeDesc(String returnTypeDesc) {
        this.returnTypeDesc = returnTypeDesc;
    }


    public Date getLastOperateTime() {
        return lastOperateTime;
    }

    public void setLastOperateTime(Date lastOperateTime) {
        this.lastOperateTime = lastOperateTime;
    }

    public String getLastOperateName() {
        return lastOperateName;
    }

    public void setLastOperateName(String lastOperateName) {
        this.lastOperateName = lastOperateName;
    }

    /**
     * Returns the stored list reference itself, so changes made through it change this object's
     * list; the setter likewise keeps the caller's list rather than a copy.
     */
    public List<ChannelModel> getChannelList() {
        return channelList;
    }

    public void setChannelList(List<ChannelModel> channelList) {
        this.channelList = channelList;
    }
}
