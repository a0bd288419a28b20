/*
 * Reports whether sending a logistics order succeeded, as a single flag.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;

/**
 * SendLogisticsOrderResult 数据传输对象
 */
public class SendLogisticsOrderResultDto implements Serializable {

    /**
     * Primitive boolean, so a new instance reads false until setSuccess(true).
     */
    private boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
