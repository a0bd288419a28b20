/*
 * Holds one automatic-handling configuration. It keeps several delays as minute values in strings,
 * integer type and order source codes, and string payment types, return types, trigger statuses
 * and app channels. It also has integer switches for auto rejection and part returns, and it
 * extends BaseVO. Because the minute fields are strings, parsing them into numbers and handling
 * blank or malformed text falls to the code that reads them.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

/**
 * SoAutoConfig 视图对象
 */
public class SoAutoConfigVO extends BaseVO {

    /**
     * Minutes are held as text, so a reader must parse them. Integer.parseInt, for example, throws
     * NumberFormatException on blank or non-numeric input.
     */
    private String triggerAfterMinutes;

    private String returnLogisticsMinutes;

    private String automaticInspectionMinutes;

    private Integer type;

    private Integer orderSource;

    /**
     * Unlike orderSource this is text, so matching against it is a string comparison, not a
     * numeric one.
     */
    private String paymentType;

    private String returnType;

    private String orderTriggerStatus;

    private String appChannels;

    /**
     * An Integer code, so null rather than a zero or false value marks the unset state.
     */
    private Integer autoRejectStatus;

    /**
     * Same text-as-minutes form as triggerAfterMinutes; the parsing note there applies.
     */
    private String signRejectMinutes;

    /**
     * Held separately from signRejectMinutes, so the two delays can differ.
     */
    private String notSignRejectMinutes;

    private Integer partReturnStatus;

    public String getTriggerAfterMinutes() {
        return triggerAfterMinutes;
    }

    public void setTriggerAfterMinutes(String triggerAfterMinutes) {
        this.triggerAfterMinutes = triggerAfterMinutes;
    }

    public String getReturnLogisticsMinutes() {
        return returnLogisticsMinutes;
    }

    public void setReturnLogisticsMinutes(String returnLogisticsMinutes) {
        this.returnLogisticsMinutes = returnLogisticsMinutes;
    }

    public String getAutomaticInspectionMinutes() {
        return automaticInspectionMinutes;
    }

    public void setAutomaticInspectionMinutes(String automaticInspectionMinutes) {
        this.automaticInspectionMinutes = automaticInspectionMinutes;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getOrderTriggerStatus() {
        return orderTriggerStatus;
    }

    public void setOrderTriggerStatus(String orderTriggerStatus) {
        this.orderTriggerStatus = orderTriggerStatus;
    }

    public String getAppChannels() {
        return appChannels;
    }

    public void setAppChannels(String appChannels) {
        this.appChannels = appChannels;
    }

    public Integer getAutoRejectStatus() {
        return autoRejectStatus;
    }

    public void setAutoRejectStatus(Integer autoRejectStatus) {
        this.autoRejectStatus = autoRejectStatus;
    }

    public String getSignRejectMinutes() {
        return signRejectMinutes;
    }

    public void setSignRejectMinutes(String signRejectMinutes) {
        this.signRejectMinutes = signRejectMinutes;
    }

    public String getNotSignRejectMinutes() {
        return notSignRejectMinutes;
    }

    public void setNotSignRejectMinutes(String notSignRejectMinutes) {
        this.notSignRejectMinutes = notSignRejectMinutes;
    }

    public Integer getPartReturnStatus() {
        return partReturnStatus;
    }

    public void setPartReturnStatus(Integer partReturnStatus) {
        this.partReturnStatus = partReturnStatus;
    }
}
