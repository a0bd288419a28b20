/*
 * Holds one stored interface request task: the target url and method, the called system and
 * interface codes, the attempt bookkeeping (last request time and status, a cap on attempts),
 * database timestamps and the server IP. It extends BaseVO and only carries data through plain
 * getters and setters. No field is checked or defaulted here, so every field starts as null until
 * a setter runs. toString hands the whole object to fastjson, so the printed text follows the
 * getters, including any that BaseVO exposes, rather than the field list below.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.alibaba.fastjson.JSON;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * <p>
 * 接口请求任务临时存表
 * </p>
 *
 */
public class OpenapiRequestTaskVO extends BaseVO {

    @ApiModelProperty(value = "请求url", notes = "最大长度：255")
    private String    url;

    @ApiModelProperty(value = "请求参数")
    private Long      requestParam;

    @ApiModelProperty(value = "请求方式")
    private String    requestMethod;

    @ApiModelProperty(value = "被请求业务系统编码")
    private String    systemCode;

    @ApiModelProperty(value = "接口编码", notes = "最大长度：255")
    private String    interfaceCode;

    @ApiModelProperty(value = "最后一次请求时间")
    private Date     lastRequestTime;

    /**
     * A free String with no set of allowed values enforced here, so any text or null is stored as
     * given.
     */
    @ApiModelProperty(value = "最后一次请求状态")
    private String    lastRequestStatus;

    /**
     * Stored only: no method in this class counts attempts or compares them against this cap, and
     * it stays null if never set.
     */
    @ApiModelProperty(value = "请求次数上限")
    private Integer   upperLimit;

    @ApiModelProperty(value = "创建时间-数据库操作时间", notes = "最大长度：19")
    private Date     createTimeDb;

    @ApiModelProperty(value = "最后修改时间-数据库默认写入时间", notes = "最大长度：19")
    private Date     updateTimeDb;

    @ApiModelProperty(value = "服务器IP", notes = "最大长度：60")
    private String    serverIp;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Long getRequestParam() {
        return requestParam;
    }

    public void setRequestParam(Long requestParam) {
        this.requestParam = requestParam;
    }

    public String getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(String requestMethod) {
        this.requestMethod = requestMethod;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public void setSystemCode(String systemCode) {
        this.systemCode = systemCode;
    }

    public String getInterfaceCode() {
        return interfaceCode;
    }

    public void setInterfaceCode(String interfaceCode) {
        this.interfaceCode = interfaceCode;
    }

    public Date getLastRequestTime() {
        return lastRequestTime;
    }

    public void setLastRequestTime(Date lastRequestTime) {
        this.lastRequestTime = lastRequestTime;
    }

    public String getLastRequestStatus() {
        return lastRequestStatus;
    }

    public void setLastRequestStatus(String lastRequestStatus) {
        this.lastRequestStatus = lastRequestStatus;
    }

    public Integer getUpperLimit() {
        return upperLimit;
    }

    public void setUpperLimit(Integer upperLimit) {
        this.upperLimit = upperLimit;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    @Override
    public String toString() {
        // fastjson builds the JSON from getter values and by default leaves out null properties,
        // so an object with only url set prints just that key plus any non-null BaseVO values;
        // Date fields are written as epoch milliseconds unless a date format is configured.
        return JSON.toJSONString(this);
    }
}
