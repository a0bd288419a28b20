/*
 * Carries one delivery-status update for a platform order as a plain serializable bean. Jackson
 * reads and writes each field under a JSON key equal to its field name, and the Swagger
 * annotations only describe the fields for the API docs. No field is checked or defaulted here, so
 * any key missing from the JSON leaves its field null, even a field the annotations mark as
 * required.
 */
package com.calvatro.oms.backend.order.model.dto.jzt;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class DeliveryStatusDTO implements Serializable {

    @ApiModelProperty(value = "必有字段  备注： 平台订单号")
    @JsonProperty(value = "platformOrderId")
    private String platformOrderId;

    @ApiModelProperty(value = "物流平台  备注：MT:美团；EB：饿百；MTWL：美团物流；DDWL：达达物流")
    @JsonProperty(value = "platform")
    private String platform;

    /**
     * Kept as an unparsed string so the source platform's original payload can be stored whatever
     * its shape.
     */
    @ApiModelProperty(value = "必有字段  备注：封装原平台的请求参数，备用")
    @JsonProperty(value = "platformReqJson")
    private String platformReqJson;

    /**
     * Codes 0 to 5 track the delivery forward from unassigned to delivered, and 6 and 7 are end
     * states for cancellation and exception. The boxed type lets an absent status stay null
     * instead of reading as 0.
     */
    @ApiModelProperty(value = "必有字段  备注：Integer 类型 状态：0：待分配（还没呼叫配送员）；1：已分配配送员；2：配送员已接单；3：配送员已到达；4：配送员已取货；5：配送员已送达；6：配送单已取消（如果订单没取消，可以主动调用接口转自配送）；7：配送异常")
    @JsonProperty(value = "status")
    private Integer status;

    @ApiModelProperty(value = "可有字段  备注：骑手电话")
    @JsonProperty(value = "riderPhone")
    private String riderPhone;

    @ApiModelProperty(value = "可有字段  备注：骑手姓名")
    @JsonProperty(value = "riderName")
    private String riderName;

    /**
     * Holds a count of milliseconds, so a value of 1500 is 1.5 seconds; convert it before passing
     * it to code that expects seconds.
     */
    @ApiModelProperty(value = "必有字段  备注：修改时间 Long 类型 精确到毫秒")
    @JsonProperty(value = "updateTime")
    private Long updateTime;

    @ApiModelProperty(value = "备注：服务单据编号【蚂蚁必填】【订单上新接口需要】")
    @JsonProperty(value = "serBizNo")
    private String serBizNo;
    @ApiModelProperty("可有字段 备注：呼叫骑手成功或者失败的提示")
    @JsonProperty("message")
    private String message;
    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getPlatformReqJson() {
        return platformReqJson;
    }

    public void setPlatformReqJson(String platformReqJson) {
        this.platformReqJson = platformReqJson;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
