/*
 * Serializable summary carrying a list of ServiceCodeListDTO entries with a total count, an
 * available count, and a begin and end time. Counts are stored as given; nothing checks that
 * availableNum is at most sumNum or that sumNum matches the list size.
 */
package com.calvatro.oms.backend.order.model.po;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * ServiceCode 数据传输对象
 */
public class ServiceCodeDTO implements Serializable {

    private List<ServiceCodeListDTO> serviceCodeList;

    private Integer sumNum;

    private Integer availableNum;

    private Date beginDateTime;

    private Date endDateTime;

    public List<ServiceCodeListDTO> getServiceCodeList() {
        return serviceCodeList;
    }

    /**
     * Keeps the caller's list reference itself, so later changes to that list show through this
     * object.
     */
    public void setServiceCodeList(List<ServiceCodeListDTO> serviceCodeList) {
        this.serviceCodeList = serviceCodeList;
    }

    public Integer getSumNum() {
        return sumNum;
    }

    public void setSumNum(Integer sumNum) {
        this.sumNum = sumNum;
    }

    public Integer getAvailableNum() {
        return availableNum;
    }

    public void setAvailableNum(Integer availableNum) {
        this.availableNum = availableNum;
    }

    public Date getBeginDateTime() {
        return beginDateTime;
    }

    public void setBeginDateTime(Date beginDateTime) {
        this.beginDateTime = beginDateTime;
    }

    public Date getEndDateTime() {
        return endDateTime;
    }

    public void setEndDateTime(Date endDateTime) {
        this.endDateTime = endDateTime;
    }
}
