/*
 * Holds one scheduled-job record: the target object and method to call, a cron expression, a
 * parameter string, notes, an isBean flag and an arbitrary attachment. Values are only stored and
 * returned through getters and setters, with no validation or conversion.
 */
package com.calvatro.oms.backend.share.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.io.Serializable;

public class SysSchedulePO extends BasePO implements Serializable {

    /**
     * Because the class is Serializable, any value placed in attachment must itself be
     * serializable, or Java serialization of the whole record fails.
     */
    private static final long serialVersionUID = -1L;

    //调度任务类型
    private String targetObject;

    private Integer isBean;

    //调度任务方法
    private String targetMethod;

    //调度频率
    private String cron;

    //调度参数
    private String param;

    //调度描述
    private String notes;

    //附件信息
    private Object attachment;

    public String getTargetObject() {
        return targetObject;
    }

    public void setTargetObject(String targetObject) {
        this.targetObject = targetObject;
    }

    public Integer getIsBean() {
        return isBean;
    }

    public void setIsBean(Integer isBean) {
        this.isBean = isBean;
    }

    public String getTargetMethod() {
        return targetMethod;
    }

    public void setTargetMethod(String targetMethod) {
        this.targetMethod = targetMethod;
    }

    public String getCron() {
        return cron;
    }

    public void setCron(String cron) {
        this.cron = cron;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Object getAttachment() {
        return attachment;
    }

    public void setAttachment(Object attachment) {
        this.attachment = attachment;
    }
}
