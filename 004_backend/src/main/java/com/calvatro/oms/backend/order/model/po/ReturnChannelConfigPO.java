/*
 * Holds one return-channel configuration row: a channel code and name, a return type, three
 * Integer flags and two database timestamps. The accessors read and write the fields directly. The
 * defaults noted on the fields are not applied here, so a new instance has every flag null until
 * it is set. The class is Serializable as well as an IEntity.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;
import java.util.Date;

/**
 * 退货渠道配置-返回对象
 */
public class ReturnChannelConfigPO extends BasePO implements IEntity,Serializable {

    /**
     * 渠道编码
     */
    private String channelCode;

    /**
     * 渠道名称（如：jd（废弃）/jd_lian/qqd等）
     */
    private String channelName;

    /**
     * 是否支持创建退货单（0:不支持；1:支持）默认为1
     */
    private Integer isSupportCreateReturnBill;

    /**
     * 是否支持部分退货（0:不支持；1:支持）默认为1
     */
    private Integer isSupportPartReturn;

    /**
     * 是否生效（0:无效；1:有效）默认为1
     */
    private Integer isValid;

    /**
     * 创建时间
     */
    private Date createTimeDb;

    /**
     * 修改时间
     */
    private Date updateTimeDb;

    /**
     * 退货类型（见ReturnTypeEnum）
     */
    private Integer returnType;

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

    /**
     * Returns null, not the documented default, when the flag was never set. Unboxing that null to
     * int throws NullPointerException, so check for it first; the same holds for
     * getIsSupportPartReturn and getIsValid.
     */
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

    /**
     * The setter keeps the caller's Date reference, so later changes to that Date also show in
     * this object; setUpdateTimeDb behaves the same way.
     */
    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

    /**
     * returnType is a bare Integer, and nothing here checks it against any enum.
     */
    public Integer getReturnType() {
        return returnType;
    }

    public void setReturnType(Integer returnType) {
        this.returnType = returnType;
    }
}
