/*
 * Carries one step in an order's prescription progress: a numeric progress code with its
 * description, an optional reject or cancel reason, a prescription image URL and the time of the
 * change kept as a formatted string. Separate Date fields hold creation and update times, plus a
 * client version string. Every method is a plain getter or setter, so nothing here validates or
 * links the values to each other.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

/**
 * <p>
 * 处方进度表VO
 * </p>
 *
 */
@ApiModel("申请处方进度表VO")
public class SoPrescriptionProgressVO  extends BaseVO {

    /**
     * 订单编号
     */
    @ApiModelProperty("订单编号")
    private String orderCode;
    /**
     * 处方进度编码
     */
    @ApiModelProperty("处方进度编码")
    private Integer prescriptionProgressCode;
    /**
     * 处方进度描述
     */
    @ApiModelProperty("处方进度描述")
    private String prescriptionProgressDesc;
    /**
     * 驳回/取消原因
     */
    @ApiModelProperty("驳回/取消原因")
    private String rejectReason;
    /**
     * 处方笺URL
     */
    @ApiModelProperty("处方笺URL")
    private String prescriptionUrl;
    /**
     * 处方进度变更的时间，格式：yyyy-MM-dd HH:mm:ss
     */
    @ApiModelProperty("处方进度变更的时间，格式：yyyy-MM-dd HH:mm:ss")
    private String prescriptionProgressTime;

    /**
     * Stored as a Date beside the String prescriptionProgressTime. Nothing here keeps the two
     * times in step or converts one into the other.
     */
    private Date createTimeDb;

    private Date updateTimeDb;

    /**
     * Has no Swagger description, unlike the prescription fields above.
     */
    private String clientVersionno;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public Integer getPrescriptionProgressCode() {
        return prescriptionProgressCode;
    }

    /**
     * Integer, so the code is null until set. The description is not derived from it.
     */
    public void setPrescriptionProgressCode(Integer prescriptionProgressCode) {
        this.prescriptionProgressCode = prescriptionProgressCode;
    }
    public String getPrescriptionProgressDesc() {
        return prescriptionProgressDesc;
    }

    public void setPrescriptionProgressDesc(String prescriptionProgressDesc) {
        this.prescriptionProgressDesc = prescriptionProgressDesc;
    }
    public String getRejectReason() {
        return rejectReason;
    }

    public void setRejectReason(String rejectReason) {
        this.rejectReason = rejectReason;
    }
    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }
    public String getPrescriptionProgressTime() {
        return prescriptionProgressTime;
    }

    /**
     * The text is stored exactly as given; the yyyy-MM-dd HH:mm:ss format described on the field
     * is not checked here.
     */
    public void setPrescriptionProgressTime(String prescriptionProgressTime) {
        this.prescriptionProgressTime = prescriptionProgressTime;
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

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }
}
