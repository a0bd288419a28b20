/*
 * Serializable view of one configuration record, with an id, seven String settings and two Integer
 * codes, orderSource and type. Every property is a direct getter and setter pair with no parsing,
 * defaults or checks, so the object only carries values between the code that fills it and the
 * code that reads it.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderSoAutoConfigService#getSoAutoConfigVO} 的返回数据
 */
public class SoAutoConfigResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * appChannels, orderTriggerStatus, paymentType and returnType are single Strings; whatever
     * format a caller packs into them is kept verbatim.
     */
    private String appChannels;
    /**
     * The minute settings are Strings, not numbers, so a reader must parse them.
     * Integer.parseInt("30") gives 30, while a blank or non-numeric value throws
     * NumberFormatException at that point, not here.
     */
    private String automaticInspectionMinutes;
    private Long id;
    private Integer orderSource;
    private String orderTriggerStatus;
    private String paymentType;
    private String returnLogisticsMinutes;
    private String returnType;
    private String triggerAfterMinutes;
    /**
     * Integer code kept separate from orderSource; null when unset.
     */
    private Integer type;

    public String getAppChannels() {
        return appChannels;
    }

    public void setAppChannels(String appChannels) {
        this.appChannels = appChannels;
    }

    public String getAutomaticInspectionMinutes() {
        return automaticInspectionMinutes;
    }

    public void setAutomaticInspectionMinutes(String automaticInspectionMinutes) {
        this.automaticInspectionMinutes = automaticInspectionMinutes;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getOrderTriggerStatus() {
        return orderTriggerStatus;
    }

    public void setOrderTriggerStatus(String orderTriggerStatus) {
        this.orderTriggerStatus = orderTriggerStatus;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReturnLogisticsMinutes() {
        return returnLogisticsMinutes;
    }

    public void setReturnLogisticsMinutes(String returnLogisticsMinutes) {
        this.returnLogisticsMinutes = returnLogisticsMinutes;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public String getTriggerAfterMinutes() {
        return triggerAfterMinutes;
    }

    public void setTriggerAfterMinutes(String triggerAfterMinutes) {
        this.triggerAfterMinutes = triggerAfterMinutes;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
