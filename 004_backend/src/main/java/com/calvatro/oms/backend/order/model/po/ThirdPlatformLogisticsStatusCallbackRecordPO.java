/*
 * Keeps a record of a logistics status callback from an outside platform: the order code, the
 * platform name, type and operation status codes, and the raw body. It is a mutable bean over
 * BasePO with no checks in its accessors.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * ThirdPlatformLogisticsStatusCallbackRecord 持久化对象，对应表 third_platform_logistics_status_callback_record
 */
public class ThirdPlatformLogisticsStatusCallbackRecordPO extends BasePO implements IEntity {

    private String orderCode;

    private String platform;

    private Integer type;

    private Integer operationStatus;

    /**
     * The body is kept as one string, and it is not parsed or limited in length here.
     */
    private String body;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getOperationStatus() {
        return operationStatus;
    }

    public void setOperationStatus(Integer operationStatus) {
        this.operationStatus = operationStatus;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
