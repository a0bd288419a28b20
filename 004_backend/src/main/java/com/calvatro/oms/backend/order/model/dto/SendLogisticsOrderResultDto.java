package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SendLogisticsOrderResult 数据传输对象
 */
public class SendLogisticsOrderResultDto implements Serializable {

    private Boolean success;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
