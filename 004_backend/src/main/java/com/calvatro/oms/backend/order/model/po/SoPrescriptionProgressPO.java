/*
 * Holds the prescription progress of one order, keyed by order code. It stores a numeric progress
 * code, its description, a rejection reason, a prescription image path, a progress time kept as
 * text, and two database timestamps. The class only stores values and checks no transition between
 * progress codes, so the order of steps must be enforced wherever these objects are written.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * 订单处方进度表(SoPrescriptionProgress)实体类
 *
 */
public class SoPrescriptionProgressPO extends BasePO{

    /**
     * 订单号
     */
    private String orderCode;

    /**
     * 状态码：-1（待问诊），0（初始状态，待审核），1（接单审核中），2（处方开具），3（处方通过），4（处方不通过）
     */
    private Integer prescriptionProgressCode;

    /**
     * 状态描述

     */
    private String prescriptionProgressDesc;

    /**
     * 审核未通过原因
     */
    private String rejectReason;

    /**
     * 处方图片路径
     */
    private String prescriptionUrl;

    /**
     * 进度更新时间
     */
    private String prescriptionProgressTime;

    /**
     * 客户端请求的版本号
     */
    private String clientVersionno;
    /**
     * 数据库保持的信息。数据库使用，前端不使用
     */
    private Date createTimeDb;
    /**
     * 数据库保持的信息。数据库使用，前端不使用
     */
    private Date updateTimeDb;

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * The order code is the only link back to the order, and nothing here checks that it is
     * non-empty.
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getPrescriptionProgressCode() {
        return prescriptionProgressCode;
    }

    /**
     * Accepts any Integer, including -1 and null, because the documented codes are not checked
     * here.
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
     * Unlike the two Date fields, this time is plain text stored unparsed, so its format is
     * whatever the caller supplies.
     */
    public void setPrescriptionProgressTime(String prescriptionProgressTime) {
        this.prescriptionProgressTime = prescriptionProgressTime;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public Date getCreateTimeDb() {
        return createTimeDb;
    }

    /**
     * The Date is stored by reference, not copied.
     */
    public void setCreateTimeDb(Date createTimeDb) {
        this.createTimeDb = createTimeDb;
    }

    public Date getUpdateTimeDb() {
        return updateTimeDb;
    }

    public void setUpdateTimeDb(Date updateTimeDb) {
        this.updateTimeDb = updateTimeDb;
    }
}
