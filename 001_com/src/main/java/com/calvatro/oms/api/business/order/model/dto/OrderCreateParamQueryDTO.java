/*
 * Carries the filter values for a lookup of order-creation parameters. Every field is a wrapper or
 * reference type, so a null field means the caller did not supply that criterion. The accessors
 * only store and return values and check nothing.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Date;

/**
 * 下单参数查询条件
 */
public class OrderCreateParamQueryDTO implements Serializable {

    /**
     * Nothing here checks that endTime is later than startTime, so an inverted or half-open range
     * reaches the query as given.
     */
    private Date endTime;

    @ApiModelProperty("订单设备号")
    private String equipCode;

    /**
     * There is no initializer, so until it is set this reads as null rather than 0, and a reader
     * must map null to the documented default itself.
     */
    @ApiModelProperty("临时订单的标志位 1 是临时订单 0 是正式下单，默认0")
    private Integer isTemporary;

    /**
     * Boolean wrapper, so null, TRUE and FALSE are three distinct states, and if
     * (getLastSuccess()) throws NullPointerException when the value was never set.
     */
    private Boolean lastSuccess;

    @ApiModelProperty("订单渠道 : 订单来源渠道 ：1 pc   2 android    3  微信    4 ios    5 h5   10 其他")
    private Integer orderChannel;

    /**
     * Like orderChannel, this is a nullable Integer with no range check, so any value passed to
     * the setter is kept.
     */
    private Integer queryMode;

    @ApiModelProperty("订单序号")
    private String seqNo;

    @ApiModelProperty("开始时间")
    private Date startTime;

    private Long storeId;

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    public Integer getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(Integer isTemporary) {
        this.isTemporary = isTemporary;
    }

    public Boolean getLastSuccess() {
        return lastSuccess;
    }

    public void setLastSuccess(Boolean lastSuccess) {
        this.lastSuccess = lastSuccess;
    }

    public Integer getOrderChannel() {
        return orderChannel;
    }

    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    public Integer getQueryMode() {
        return queryMode;
    }

    public void setQueryMode(Integer queryMode) {
        this.queryMode = queryMode;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * The Date is kept by reference, so changing the passed object afterwards also changes this
     * criterion.
     */
    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
