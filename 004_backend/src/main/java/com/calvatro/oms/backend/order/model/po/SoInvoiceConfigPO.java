/*
 * Plain data holder for an invoice configuration record keyed by code and merchant. It has setter
 * and getter pairs and no logic, and implements IEntity on top of BasePO.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

public class SoInvoiceConfigPO extends BasePO implements IEntity {
    private String code;

    private Long merchantId;

    private String merchantName;

    /**
     * allowHours, forbiddenDays and appChannels are stored as raw strings. This class neither
     * splits, parses nor validates whatever list or range format they carry.
     */
    private String allowHours;

    private String forbiddenDays;

    private String appChannels;

    /**
     * This is an Integer flag rather than a boolean, so null, 0, 1 or any other number can be
     * stored. Its meaning is not fixed here.
     */
    private Integer isDisable;

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setAllowHours(String allowHours) {
        this.allowHours = allowHours;
    }

    public String getAllowHours() {
        return allowHours;
    }

    public void setForbiddenDays(String forbiddenDays) {
        this.forbiddenDays = forbiddenDays;
    }

    public String getForbiddenDays() {
        return forbiddenDays;
    }

    public void setAppChannels(String appChannels) {
        this.appChannels = appChannels;
    }

    public String getAppChannels() {
        return appChannels;
    }

    public void setIsDisable(Integer isDisable) {
        this.isDisable = isDisable;
    }

    public Integer getIsDisable() {
        return isDisable;
    }

}
