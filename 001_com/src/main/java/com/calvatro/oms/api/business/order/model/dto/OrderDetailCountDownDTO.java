/*
 * Holds one order's countdown as already-prepared values and does no arithmetic, so nothing keeps
 * countDownSeconds and countDownEndTimeStr consistent.
 */
package com.calvatro.oms.api.business.order.model.dto;

import java.io.Serializable;

/**
 * 订单倒计时信息
 */
public class OrderDetailCountDownDTO implements Serializable {

    private String countDownEndTimeStr;

    /**
     * Long wrapper, so an unset countdown is null rather than 0, and unboxing it to long without a
     * check throws NullPointerException.
     */
    private Long countDownSeconds;

    /**
     * The type code and countDownTypeStr are separate fields, and setting one leaves the other
     * unchanged.
     */
    private Integer countDownType;

    private String countDownTypeStr;

    public String getCountDownEndTimeStr() {
        return countDownEndTimeStr;
    }

    public void setCountDownEndTimeStr(String countDownEndTimeStr) {
        this.countDownEndTimeStr = countDownEndTimeStr;
    }

    public Long getCountDownSeconds() {
        return countDownSeconds;
    }

    public void setCountDownSeconds(Long countDownSeconds) {
        this.countDownSeconds = countDownSeconds;
    }

    public Integer getCountDownType() {
        return countDownType;
    }

    public void setCountDownType(Integer countDownType) {
        this.countDownType = countDownType;
    }

    public String getCountDownTypeStr() {
        return countDownTypeStr;
    }

    public void setCountDownTypeStr(String countDownTypeStr) {
        this.countDownTypeStr = countDownTypeStr;
    }
}
