/*
 * Serializable holder for the service state of one order line, keyed by soItemId: an integer
 * status code and an end date-time.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * SoItemService 视图对象
 */
public class SoItemServiceVO implements Serializable {

    private Integer serviceStatus;

    /**
     * The getter returns the stored Date itself, so changing it outside this object changes it
     * here too.
     */
    private Date serviceEndDateTime;

    private Long soItemId;

    public Integer getServiceStatus() {
        return serviceStatus;
    }

    public void setServiceStatus(Integer serviceStatus) {
        this.serviceStatus = serviceStatus;
    }

    public Date getServiceEndDateTime() {
        return serviceEndDateTime;
    }

    public void setServiceEndDateTime(Date serviceEndDateTime) {
        this.serviceEndDateTime = serviceEndDateTime;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }
}
