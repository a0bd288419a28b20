/*
 * Holds a product code, a channel code and a plan code together in one row, as a mutable bean over
 * BasePO. The three strings are stored and returned without checks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * ThirdChannelConfig 持久化对象，对应表 third_channel_config
 */
public class ThirdChannelConfigPO extends BasePO implements IEntity {

    /**
     * All three codes are plain strings, with no uniqueness or format check in this class.
     */
    private String productCode;
    private String channelCode;
    private String planCode;

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }
}
