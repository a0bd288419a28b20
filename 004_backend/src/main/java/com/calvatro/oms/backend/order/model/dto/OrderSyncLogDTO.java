package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.db.mybatis.base.IBaseId;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import javax.validation.constraints.Size;

@ApiModel("订单归集同步日志DTO")
public class OrderSyncLogDTO implements IEntity,IBaseId<Long> {
    @ApiModelProperty
    private Long id;
    /**
     * 渠道
     */
    @ApiModelProperty(value="渠道id",notes="最大长度：19")
    private Long channelId;
    /**
     * 0-未同步,1-已同步
     */
    @ApiModelProperty(value="同步状态：0-未同步，1-已同步",notes="最大长度：3")
    private Integer status;
    /**
     * The bound of 1073741824 equals 2^30 characters, which in practice leaves the text unlimited.
     * The same applies to responseData.
     */
    @Size(min= 0,max= 1073741824, message="接口同步过来的数据输入不正确")
    @ApiModelProperty(value="接口同步过来的数据",notes="最大长度：1073741824")
    private String requestData;
    @Size(min= 0,max= 1073741824, message="接口同步过来响应数据输入不正确")
    @ApiModelProperty(value="接口同步过来响应数据",notes="最大长度：1073741824")
    private String responseData;
    @Size(min= 0,max= 255, message="链路标识输入不正确")
    @ApiModelProperty(value="链路标识",notes="最大长度：255")
    private String traceInfo;
    /**
     * 业务类型，1-订单，2-退款单
     */
    @ApiModelProperty(value="业务类型：1-订单，2-退款单",notes="最大长度：10")
    private Integer bizType;

    /**
     * Never read or written by any shown method and has no accessor, so it stays 0 unless set by
     * reflection.
     */
    private int row=0;

    /**
     * @param id the id to set
     */
    @Override
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * @return the id
     */
    @Override
    public Long getId() {
        return id;
    }

    /**
     * @param channelId the channelId to set
     */
    public void setChannelId(Long channelId) {
        this.channelId = channelId;
    }

    /**
     * @return the channelId
     */
    public Long getChannelId() {
        return channelId;
    }

    /**
     * @param status the status to set
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * @return the status
     */
    public Integer getStatus() {
        return status;
    }

    /**
     * @param requestData the requestData to set
     */
    public void setRequestData(String requestData) {
        this.requestData = requestData;
    }

    /**
     * @return the requestData
     */
    public String getRequestData() {
        return requestData;
    }

    /**
     * @param responseData the responseData to set
     */
    public void setResponseData(String responseData) {
        this.responseData = responseData;
    }

    /**
     * @return the responseData
     */
    public String getResponseData() {
        return responseData;
    }

    /**
     * @param traceInfo the traceInfo to set
     */
    public void setTraceInfo(String traceInfo) {
        this.traceInfo = traceInfo;
    }

    /**
     * @return the traceInfo
     */
    public String getTraceInfo() {
        return traceInfo;
    }

    /**
     * @param bizType the bizType to set
     */
    public void setBizType(Integer bizType) {
        this.bizType = bizType;
    }

    /**
     * @return the bizType
     */
    public Integer getBizType() {
        return bizType;
    }

}
