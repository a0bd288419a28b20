/*
 * Holds a team-service record for an order: a service period string, a disease center id, and the
 * start, expected end and actual end times. It is a mutable bean over BasePO whose accessors store
 * and return values without checks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;
import java.util.Date;

/**
 * SoOrderTeam 持久化对象，对应表 so_order_team
 */
public class SoOrderTeamPO extends BasePO implements IEntity {

    /**
     * The service period is kept as free text, and nothing here derives the end times from it.
     */
    private String servicePeriod;

    private Long diseaseCenterId;

    private String orderCode;

    /**
     * The three Date fields share the caller's instances, and no order between the start and end
     * times is enforced.
     */
    private Date startTime;

    private Date expectEndTime;

    private Date actualEndTime;

    public String getServicePeriod() {
        return servicePeriod;
    }

    public void setServicePeriod(String servicePeriod) {
        this.servicePeriod = servicePeriod;
    }

    public Long getDiseaseCenterId() {
        return diseaseCenterId;
    }

    public void setDiseaseCenterId(Long diseaseCenterId) {
        this.diseaseCenterId = diseaseCenterId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getExpectEndTime() {
        return expectEndTime;
    }

    public void setExpectEndTime(Date expectEndTime) {
        this.expectEndTime = expectEndTime;
    }

    public Date getActualEndTime() {
        return actualEndTime;
    }

    public void setActualEndTime(Date actualEndTime) {
        this.actualEndTime = actualEndTime;
    }
}
