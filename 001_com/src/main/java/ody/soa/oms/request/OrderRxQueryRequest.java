/*
 * Extends OmsRequest with a full set of prescription record columns, from audit metadata (creator,
 * updater, times, deletion flag) to patient details, prescription ids and URLs, and the linked
 * order codes. Any subset can be filled. Every field uses a wrapper or reference type, so an unset
 * field stays null, meaning not given rather than 0 or false. Date setters keep the caller's
 * object, so mutating it later changes this request too.
 */
package ody.soa.oms.request;

import java.util.Date;

/**
 * {@link ody.soa.oms.OrderRxService#OrderRxQuery} 的请求参数
 */
public class OrderRxQueryRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * id and companyId are Long, so an unset id is null rather than 0.
     */
    private Long id;
    private Long companyId;
    /**
     * An Integer flag rather than a boolean, so null, 0 and any other value are distinct states
     * here.
     */
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    /**
     * createTime and updateTime are single instants, not ranges, and each holds the caller's Date
     * reference.
     */
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    /**
     * Several URL fields sit side by side (prescriptionUrl, cfzxPrescriptionUrl, interviewUrl),
     * and none is checked as a URL here.
     */
    private String prescriptionUrl;
    private String patientName;
    /**
     * patientAge and patientSex are Integers, whereas OrderRxSaveRequest carries patientSex as a
     * String, so moving data between the two requests needs a conversion.
     */
    private Integer patientAge;
    /**
     * A raw Integer code with no allowed range enforced here.
     */
    private Integer prescriptionAuditStatus;
    private Date prescriptionAuditTime;
    /**
     * Three identifiers can name the prescription: prescriptionId, thirdPrescriptionId and
     * rxOrderCode. None is required, and nothing here keeps them consistent.
     */
    private String prescriptionId;
    /**
     * A single string here, unlike the list of order codes in
     * OrderReturnQueryReturnItemVOListRequest.
     */
    private String orderCode;
    /**
     * patientMobile and cardNo hold personal data as plain strings, with no masking in this class.
     */
    private String patientMobile;
    private String cardNo;
    private String cfzxPrescriptionUrl;
    private String interviewUrl;
    private Integer patientSex;
    private String thirdPrescriptionId;
    private String rxOrderCode;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public String getPatientName() {
        return patientName;
    }

    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public Integer getPrescriptionAuditStatus() {
        return prescriptionAuditStatus;
    }

    public void setPrescriptionAuditStatus(Integer prescriptionAuditStatus) {
        this.prescriptionAuditStatus = prescriptionAuditStatus;
    }

    public Date getPrescriptionAuditTime() {
        return prescriptionAuditTime;
    }

    public void setPrescriptionAuditTime(Date prescriptionAuditTime) {
        this.prescriptionAuditTime = prescriptionAuditTime;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCfzxPrescriptionUrl() {
        return cfzxPrescriptionUrl;
    }

    public void setCfzxPrescriptionUrl(String cfzxPrescriptionUrl) {
        this.cfzxPrescriptionUrl = cfzxPrescriptionUrl;
    }

    public String getInterviewUrl() {
        return interviewUrl;
    }

    public void setInterviewUrl(String interviewUrl) {
        this.interviewUrl = interviewUrl;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public String getThirdPrescriptionId() {
        return thirdPrescriptionId;
    }

    public void setThirdPrescriptionId(String thirdPrescriptionId) {
        this.thirdPrescriptionId = thirdPrescriptionId;
    }

    public String getRxOrderCode() {
        return rxOrderCode;
    }

    public void setRxOrderCode(String rxOrderCode) {
        this.rxOrderCode = rxOrderCode;
    }
}
