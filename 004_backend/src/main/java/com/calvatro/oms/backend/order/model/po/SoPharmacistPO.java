/*
 * Carries one pharmacist signing record as a mutable bean extending BasePO. It groups the
 * pharmacist's identity, the identifiers of a signing request and its flow, the QR link used for
 * signing, the signing outcome with its seal and PDF file references and time, and creator and
 * disabled markers. Every accessor reads or writes its field directly with no validation. Nulls
 * and out-of-range codes therefore pass straight through, and callers must keep to the documented
 * code values.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

import java.util.Date;

/**
 * No constructor is declared, so a new instance starts with every field null and is filled through
 * the setters.
 */
public class SoPharmacistPO extends BasePO {

    /**
     * 药师code
     */
    private String pharmacistCode;

    /**
     * 药师姓名
     */
    private String pharmacistName;

    /**
     * 药师身份证号码
     */
    private String idCardNo;

    /**
     * 请求编号
     */
    private String requestId;

    /**
     * 签名流水号
     */
    private String signFlowId;

    /**
     * 签名二维码
     */
    private String qrUrl;

    /**
     * 签名状态 0 未签名，1 已签名，2 签名失败
     */
    private Integer signStatus;

    /**
     * 签名印章文件id
     */
    private String signNameFileId;

    /**
     * 签名pdf文件id
     */
    private String signPdfFileId;

    /**
     * 签名pdf图片url
     */
    private String signPdfUrl;

    /**
     * 签名时间
     */
    private Date signTime;

    /**
     * 创建人id
     */
    private Long userid;

    /**
     * 用户名
     */
    private String username;

    /**
     * 是否禁用：0否 1是
     */
    private Integer isDisabled;

    public String getPharmacistCode() {
        return pharmacistCode;
    }

    public void setPharmacistCode(String pharmacistCode) {
        this.pharmacistCode = pharmacistCode;
    }

    public String getPharmacistName() {
        return pharmacistName;
    }

    public void setPharmacistName(String pharmacistName) {
        this.pharmacistName = pharmacistName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public String getSignFlowId() {
        return signFlowId;
    }

    public void setSignFlowId(String signFlowId) {
        this.signFlowId = signFlowId;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    /**
     * Returns the raw wrapper value, so null means no status was ever set and is distinct from 0;
     * unboxing a null into an int would throw a NullPointerException.
     */
    public Integer getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(Integer signStatus) {
        this.signStatus = signStatus;
    }

    public String getSignNameFileId() {
        return signNameFileId;
    }

    public void setSignNameFileId(String signNameFileId) {
        this.signNameFileId = signNameFileId;
    }

    public String getSignPdfFileId() {
        return signPdfFileId;
    }

    public void setSignPdfFileId(String signPdfFileId) {
        this.signPdfFileId = signPdfFileId;
    }

    public String getSignPdfUrl() {
        return signPdfUrl;
    }

    public void setSignPdfUrl(String signPdfUrl) {
        this.signPdfUrl = signPdfUrl;
    }

    public Date getSignTime() {
        return signTime;
    }

    /**
     * The caller's Date object is kept by reference, so later changes to that object show up in
     * this record.
     */
    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public Long getUserid() {
        return userid;
    }

    public void setUserid(Long userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    /**
     * Under JavaBeans naming this getter and setIsDisabled form a property called isDisabled, so
     * renaming either method changes the property name seen by tools that rely on bean
     * introspection.
     */
    public Integer getIsDisabled() {
        return isDisabled;
    }

    public void setIsDisabled(Integer isDisabled) {
        this.isDisabled = isDisabled;
    }
}
