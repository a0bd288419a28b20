/*
 * Holds one scheduled task row: the order it concerns, an integer action type, outer order and
 * channel codes, an outcome flag, a retry counter and a result message. All fields are nullable
 * wrappers with plain accessors and no checks. Any defaulting of the counter or flag happens in
 * the code that fills the object before saving.
 */
package com.calvatro.oms.backend.order.model.po.pop;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * SoAntsTaskSchedule 持久化对象，对应表 so_ants_task_schedule
 */
public class SoAntsTaskSchedulePO extends BasePO implements IEntity {

    private String orderCode;

    private String filterRecord;

    private Integer taskActionType;

    private String outOrderCode;

    private String channelCode;

    /**
     * An Integer flag rather than a boolean, so null stays distinct from either outcome.
     */
    private Integer isSuccess;

    /**
     * Nullable, so code that increments it must handle an unset value first.
     */
    private Integer retryCount;

    private String resultMsg;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getFilterRecord() {
        return filterRecord;
    }

    public void setFilterRecord(String filterRecord) {
        this.filterRecord = filterRecord;
    }

    public Integer getTaskActionType() {
        return taskActionType;
    }

    public void setTaskActionType(Integer taskActionType) {
        this.taskActionType = taskActionType;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Integer getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(Integer isSuccess) {
        this.isSuccess = isSuccess;
    }

    public Integer getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(Integer retryCount) {
        this.retryCount = retryCount;
    }

    public String getResultMsg() {
        return resultMsg;
    }

    public void setResultMsg(String resultMsg) {
        this.resultMsg = resultMsg;
    }
}
