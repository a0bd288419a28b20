/*
 * Holds one order's prescription and medication-user data as a flat bean of private fields with
 * public getters and setters, annotated for Jackson date formatting and Swagger model docs. No
 * method computes anything: each getter returns its field as stored and each setter overwrites it,
 * so values move only through callers. Several facts are held twice under different names, such as
 * patientName and name or cardNo and idNumber, and nothing here keeps a pair in step. Every field
 * is a reference type with no initializer, so each reads null until its setter runs.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.db.annotation.Transient;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

/**
 * The Swagger annotations here and on the fields only feed generated API docs; they change no
 * values. JSON property names come from the getter and setter names, so renaming an accessor
 * changes the wire key.
 */
@ApiModel(value="处方用药人信息VO")
public class SoOrderRxVO extends BaseVO {

    /**
     * orderCode, parentOrderCode, outOrderCode and orderNo are four independent strings; setting
     * one never fills another in this class.
     */
    @ApiModelProperty(value="订单号")
    private String orderCode;

    @ApiModelProperty(value="")
    private String parentOrderCode;

    /**
     * Stored as one joined string and never split here. For example "a.jpg,b.jpg".split(",")
     * yields two names, while an empty string yields one empty element, so callers must guard
     * blank values before splitting.
     */
    @ApiModelProperty(value="处方笺图片名称,多个英文逗号分割")
    private String prescriptionUrl;

    /**
     * Kept apart from prescriptionUrl, cfzxPrescriptionUrl and prescriptionUrlSource; no method
     * picks one over the others, so the field a caller reads decides which images it gets.
     */
    @ApiModelProperty(value="新 处方笺图片名称,多个英文逗号分割")
    private String prescriptionMarkUrl;

    /**
     * 用药人年龄
     */
    @ApiModelProperty(value="患者年龄")
    private Integer patientAge;

    /**
     * 用药人年龄
     */
    @ApiModelProperty(value="患者年龄")
    private Integer ageYear;

    /**
     * 用药人姓名
     */
    @ApiModelProperty(value="用药人姓名")
    private String patientName;

    /**
     * 用药人姓名
     */
    @ApiModelProperty(value="用药人姓名")
    private String name;

    /**
     * 用药人姓别:0=女;1=男
     */
    @ApiModelProperty(value="患者性别:0=女;1=男")
    private Integer patientSex;

    /**
     * 用药人姓别:0=女;1=男
     */
    @ApiModelProperty(value="患者性别:0=女;1=男")
    private Integer gender;

    /**
     * 用药人手机号
     */
    @ApiModelProperty(value="患者手机号")
    private String patientMobile;

    /**
     * 用药人手机号
     */
    @ApiModelProperty(value="患者手机号")
    private String phone;

    /**
     * 用药人生日
     */
    @ApiModelProperty(value="生日,格式：时间戳")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone= "GMT+8")
    private Date birthday;

    /**
     * Not derived from birthday: setBirthday and setBirthdayStr each write only their own field,
     * so the two can disagree. This field has no JsonFormat and is emitted exactly as set.
     */
    private String birthdayStr;

    /**
     * 用药人身份证号
     */
    @ApiModelProperty(value="身份证号")
    private String cardNo;

    /**
     * 用药人身份证号
     */
    @ApiModelProperty(value="身份证号")
    private String idNumber;

    /**
     * 备注
     */
    @ApiModelProperty(value="备注")
    private String remark;

    /**
     * 就诊人ID
     */
    @ApiModelProperty(value="就诊人ID")
    private Long id;

    /**
     * An Integer, while id is a Long, so any conversion between them narrows. For example a Long
     * of 3000000000 passed through intValue() becomes -1294967296 rather than failing.
     */
    @ApiModelProperty(value="就诊人ID")
    private Integer patientId;

    /**
     * 关系类型1-本人；2-父母、3-子女、4-爱人5-其他
     */
    @ApiModelProperty(value="关系类型1-本人；2-父母、3-子女、4-爱人5-其他")
    private String relationship;

    /**
     * 监护人姓名
     */
    @ApiModelProperty(value="监护人姓名")
    private String guardianName;

    /**
     * 监护人身份证
     */
    @ApiModelProperty(value="监护人身份证")
    private String guardianidNumber;

    /**
     * 监护人身份证
     */
    @ApiModelProperty(value="监护人身份证")
    private String guardianIdNumber;

    /**
     * 妊娠情况，0-无,1-有
     */
    @ApiModelProperty(value="妊娠情况，0-无,1-有")
    private Integer isPregnancy;

    /**
     * ABO血型1-A型,2-B型,3-AB型,4-O型5-不详
     */
    @ApiModelProperty(value="ABO血型1-A型,2-B型,3-AB型,4-O型5-不详")
    private Integer bloodAbo;

    /**
     * 婚姻状态，0-未婚,1-已婚,2-其他
     */
    @ApiModelProperty(value="婚姻状态，0-未婚,1-已婚,2-其他")
    private Integer isMarried;

    /**
     * RH血型,1-阴性,2-阳性3-不详
     */
    @ApiModelProperty(value="RH血型,1-阴性,2-阳性3-不详")
    private Integer bloodRh;

    /**
     * 是否曾服用过本次开具药品：0=否;1=是
     */
    @ApiModelProperty(value="是否曾服用过本次开具药品：0=否;1=是")
    private Integer isUsedToTake;

    /**
     * 患者是否对该药物过敏：0=否;1=是
     */
    @ApiModelProperty(value="是否对该药物过敏：0=否;1=是")
    private Integer isDrugAllergy;

    /**
     * 是否有不良反应：0=否;1=是
     */
    @ApiModelProperty(value="是否有不良反应：0=否;1=是")
    private Integer isAdverseReactions;

    /**
     * 病历报告单名称,多个英文逗号分割
     */
    @ApiModelProperty(value="病历报告单名称,多个英文逗号分割")
    private String medicalRecordReporturl;

    /**
     * 吸烟情况
     */
    @ApiModelProperty(value="吸烟情况")
    private String smokingStatusName;

    /**
     * Separate from smokingStatusName; the code and the display text are set independently, so a
     * caller that updates one must update the other itself.
     */
    @ApiModelProperty(value="吸烟情况")
    private String smokingStatus;

    /**
     * 饮酒频率
     */
    @ApiModelProperty(value="饮酒频率")
    private String drinkingFrequencyName;

    /**
     * The accessors are getDrinkingFreque and setDrinkingFreque, so the JSON key is
     * "drinkingFreque"; renaming them to match drinkingFrequencyName would change what clients
     * send and receive.
     */
    @ApiModelProperty(value="饮酒频率")
    private String drinkingFreque;

    /**
     * 就诊人疾病集合
     */
    @ApiModelProperty(value="就诊人疾病集合")
    private String patientDisease;

    /**
     * 就诊人过敏源集合
     */
    @ApiModelProperty(value="就诊人过敏源集合")
    private String patientAllergen;

    /**
     * 处方信息
     */
    private String prescriptionInfo;

    /**
     * 处方单号
     */
    private String prescriptionId;

    /**
     * 处方类型  0普通处方 1重症处方
     */
    @ApiModelProperty(value="处方类型  0普通处方 1重症处方")
    private Integer prescriptionType;

    /**
     * 取药人口令
     */
    private String takePassword;

    /**
     * 就诊时间
     */
    private Date patientTime;

    /**
     * 就诊地址
     */
    private String patientAddress;

    /**
     * 时段名
     */
    private String shiftName;

    /**
     * 开始时间
     */
    private Date patientBeginTime;

    /**
     * 结束时间
     */
    private Date patientEndTime;

    /**
     * 三方渠道id
     */
    private Integer thirdChannelId;

    /**
     * 三方约诊id
     */
    private String thirdChannelAppointmentNo;

    /**
     * 三方来源单号id
     */
    private String thirdSourceNo;

    /**
     * 诊断疾病
     */
    @ApiModelProperty(value="诊断疾病")
    private String diagnoseDisease;

    /**
     * Both audit statuses are nullable Integer codes with no range check. Compare them with equals
     * rather than ==, since == on Integer compares references: two Integer.valueOf(1) are the same
     * cached object, but two Integer.valueOf(1000) are not.
     */
    private Integer prescriptionAuditStatus;

    private Integer thirdPrescriptionAuditStatus;

    /**
     * Unlike birthday, this Date has no JsonFormat, so its JSON form follows whatever date setting
     * the mapper has globally, not a fixed pattern.
     */
    private Date prescriptionAuditTime;

    /**
     * Marked with the calvatro Transient annotation, like the other such fields below, so it is
     * meant to stay out of the persisted columns and only travel with the VO.
     */
    @Transient
    private String currentUserName;

    /**
     * 三方处方编号
     */
    @ApiModelProperty(value="三方处方编号")
    private String thirdPrescriptionId;

    /**
     * diseaseName, diagnoseDisease and patientDisease are three unrelated strings; none is filled
     * from another here.
     */
    private String diseaseName;

    private Integer medicalOtcType;

    @Transient
    private String sysSource;

    /**
     * Kept as text rather than Date; nothing here parses or validates it, so a range built from
     * start and end bounds must handle null, blank or malformed values itself.
     */
    @Transient
    private String startOrderCreateTime;

    @Transient
    private String endOrderCreateTime;

    /**
     * Receiver name and mobile are separate from patientName and patientMobile; setting the
     * patient does not set the receiver.
     */
    @Transient
    private String goodReceiverName;

    @Transient
    private String goodReceiverMobile;

    private String printStatus;

    @Transient
    private String warehouseCode;

    @Transient
    private String warehouseName;

    private Integer pushCfzxStatus;

    /**
     * A Boolean, not boolean, so it may be null; an expression such as if (vo.getSplitOrder())
     * unboxes it and throws NullPointerException when unset.
     */
    @Transient
    private Boolean splitOrder;

    @Transient
    private String outOrderCode;

    @Transient
    private String storeName;

    private String prescriptionUrlSource;

    /**
     * 处方编号
     */
    private String prescriptionCodes;

    /**
     * 医生id
     */
    @ApiModelProperty(value="医生id")
    private Long doctorId;

    /**
     * 医生姓名
     */
    @ApiModelProperty(value="医生姓名")
    private String doctorName;

    /**
     * 处方中心处方编号
     */
    @ApiModelProperty(value="处方中心处方编号")
    private String rxOrderCode;

    /**
     * Its accessors are getePrescriptionService and setePrescriptionService, which bean
     * introspection maps back to the property name ePrescriptionService; renaming them to
     * getEPrescriptionService would change the derived property name.
     */
    @Transient
    private String ePrescriptionService;

    /**
     * Null and an empty list are distinct states here; nothing converts one into the other, so
     * callers must check both before iterating.
     */
    @Transient
    private List<Long> storeIds;

    /**
     * 处方中心的url,多个英文逗号分割
     */
    @ApiModelProperty(value="处方中心的url,多个英文逗号分割")
    private String cfzxPrescriptionUrl;

    /**
     * 通用订单号(查询三方和内部订单)
     */
    @Transient
    @ApiModelProperty(value="通用订单号(查询三方和内部订单)")
    private String orderNo;

    /**
     * Independent of doctorName and doctorId; the distributing doctor and hospital are held by
     * name only, with no id fields.
     */
    @ApiModelProperty(value = "推广医生姓名")
    private String distributeDoctorName;

    @ApiModelProperty(value = "推广医院名称")
    private String distributeHospitalName;

    /**
     * Returns the stored list itself, not a copy, so changes made through the result show up in
     * this object.
     */
    public List<Long> getStoreIds() {
        return storeIds;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list are visible
     * through getStoreIds.
     */
    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public String getePrescriptionService() {
        return ePrescriptionService;
    }

    public void setePrescriptionService(String ePrescriptionService) {
        this.ePrescriptionService = ePrescriptionService;
    }

    public String getPrescriptionCodes() {
        return prescriptionCodes;
    }

    public void setPrescriptionCodes(String prescriptionCodes) {
        this.prescriptionCodes = prescriptionCodes;
    }

    public String getRxOrderCode() {
        return rxOrderCode;
    }

    public void setRxOrderCode(String rxOrderCode) {
        this.rxOrderCode = rxOrderCode;
    }

    public Integer getMedicalOtcType() {
        return medicalOtcType;
    }

    public void setMedicalOtcType(Integer medicalOtcType) {
        this.medicalOtcType = medicalOtcType;
    }

    public Integer getPrescriptionAuditStatus() {
        return prescriptionAuditStatus;
    }

    public void setPrescriptionAuditStatus(Integer prescriptionAuditStatus) {
        this.prescriptionAuditStatus = prescriptionAuditStatus;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public Date getPrescriptionAuditTime() {
        return prescriptionAuditTime;
    }

    public void setPrescriptionAuditTime(Date prescriptionAuditTime) {
        this.prescriptionAuditTime = prescriptionAuditTime;
    }

    public String getDiseaseName() {
        return diseaseName;
    }

    public void setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
    }

    /**
     * Returns only what setBirthdayStr stored; it never formats birthday, so it stays null when
     * only setBirthday was called.
     */
    public String getBirthdayStr() {
        return birthdayStr;
    }

    public void setBirthdayStr(String birthdayStr) {
        this.birthdayStr = birthdayStr;
    }

    public Integer getPrescriptionType() {
        return prescriptionType;
    }

    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    public String getThirdPrescriptionId() {
        return thirdPrescriptionId;
    }

    public void setThirdPrescriptionId(String thirdPrescriptionId) {
        this.thirdPrescriptionId = thirdPrescriptionId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }

    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }

    /**
     * Writes patientAge only; ageYear holds its own value, so a caller filling one should set the
     * other if both are read downstream.
     */
    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }

    public Integer getPatientAge() {
        return patientAge;
    }

    /**
     * Writes patientName only; getName reads a different field and is unaffected.
     */
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }

    public String getPatientName() {
        return patientName;
    }

    /**
     * Accepts any Integer, including null and values outside the documented 0 and 1; gender is a
     * separate field set through setGender.
     */
    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }

    public Integer getPatientSex() {
        return patientSex;
    }

    /**
     * Writes patientMobile only; phone is independent and set through setPhone.
     */
    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }

    public String getPatientMobile() {
        return patientMobile;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    /**
     * The field's JsonFormat writes only the date part in GMT+8. For example a Date at 23:30 UTC
     * is emitted as the next calendar day, since that instant is 07:30 the next morning in GMT+8;
     * a parsed "yyyy-MM-dd" value lands on midnight GMT+8, which is 16:00 UTC of the previous day.
     */
    public Date getBirthday() {
        return birthday;
    }

    /**
     * Writes cardNo only; idNumber holds a separate copy that setIdNumber alone changes.
     */
    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRemark() {
        return remark;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Integer getPatientId() {
        return patientId;
    }

    /**
     * The relationship codes are held as a String, so comparisons must use text such as "1";
     * comparing against the integer 1 through equals is always false.
     */
    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public String getRelationship() {
        return relationship;
    }

    public void setGuardianName(String guardianName) {
        this.guardianName = guardianName;
    }

    public String getGuardianName() {
        return guardianName;
    }

    /**
     * getGuardianidNumber and getGuardianIdNumber form two bean properties whose names differ only
     * in letter case, so JSON carries both keys and setting one leaves the other null.
     */
    public void setGuardianidNumber(String guardianidNumber) {
        this.guardianidNumber = guardianidNumber;
    }

    public String getGuardianidNumber() {
        return guardianidNumber;
    }

    /**
     * The getter is getIsPregnancy, so the JSON key is "isPregnancy". The value is a nullable
     * Integer; unboxing an unset flag, as in getIsPregnancy() == 1, throws NullPointerException.
     */
    public void setIsPregnancy(Integer isPregnancy) {
        this.isPregnancy = isPregnancy;
    }

    public Integer getIsPregnancy() {
        return isPregnancy;
    }

    /**
     * No check is made against the documented 1 to 5 range; out-of-range or null values are stored
     * as given.
     */
    public void setBloodAbo(Integer bloodAbo) {
        this.bloodAbo = bloodAbo;
    }

    public Integer getBloodAbo() {
        return bloodAbo;
    }

    public void setIsMarried(Integer isMarried) {
        this.isMarried = isMarried;
    }

    public Integer getIsMarried() {
        return isMarried;
    }

    public void setBloodRh(Integer bloodRh) {
        this.bloodRh = bloodRh;
    }

    public Integer getBloodRh() {
        return bloodRh;
    }

    public void setIsUsedToTake(Integer isUsedToTake) {
        this.isUsedToTake = isUsedToTake;
    }

    public Integer getIsUsedToTake() {
        return isUsedToTake;
    }

    public void setIsDrugAllergy(Integer isDrugAllergy) {
        this.isDrugAllergy = isDrugAllergy;
    }

    public Integer getIsDrugAllergy() {
        return isDrugAllergy;
    }

    public void setIsAdverseReactions(Integer isAdverseReactions) {
        this.isAdverseReactions = isAdverseReactions;
    }

    public Integer getIsAdverseReactions() {
        return isAdverseReactions;
    }

    public void setMedicalRecordReporturl(String medicalRecordReporturl) {
        this.medicalRecordReporturl = medicalRecordReporturl;
    }

    public String getMedicalRecordReporturl() {
        return medicalRecordReporturl;
    }

    public void setSmokingStatusName(String smokingStatusName) {
        this.smokingStatusName = smokingStatusName;
    }

    public String getSmokingStatusName() {
        return smokingStatusName;
    }

    public void setDrinkingFrequencyName(String drinkingFrequencyName) {
        this.drinkingFrequencyName = drinkingFrequencyName;
    }

    public String getDrinkingFrequencyName() {
        return drinkingFrequencyName;
    }

    public void setPatientDisease(String patientDisease) {
        this.patientDisease = patientDisease;
    }

    public String getPatientDisease() {
        return patientDisease;
    }

    public void setPatientAllergen(String patientAllergen) {
        this.patientAllergen = patientAllergen;
    }

    public String getPatientAllergen() {
        return patientAllergen;
    }

    public String getPrescriptionInfo() {
        return prescriptionInfo;
    }

    public void setPrescriptionInfo(String prescriptionInfo) {
        this.prescriptionInfo = prescriptionInfo;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }

    /**
     * Reads ageYear, which setPatientAge never touches.
     */
    public Integer getAgeYear() {
        return ageYear;
    }

    public void setAgeYear(Integer ageYear) {
        this.ageYear = ageYear;
    }

    /**
     * Reads name, independent of patientName.
     */
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Reads gender, independent of patientSex, although both use the same 0 and 1 coding.
     */
    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Reads idNumber, independent of cardNo.
     */
    public String getIdNumber() {
        return idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    /**
     * id is a Long and the only Long patient identifier; patientId stays null unless set on its
     * own.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSmokingStatus() {
        return smokingStatus;
    }

    public void setSmokingStatus(String smokingStatus) {
        this.smokingStatus = smokingStatus;
    }

    public String getDrinkingFreque() {
        return drinkingFreque;
    }

    public void setDrinkingFreque(String drinkingFreque) {
        this.drinkingFreque = drinkingFreque;
    }

    public String getTakePassword() {
        return takePassword;
    }

    public void setTakePassword(String takePassword) {
        this.takePassword = takePassword;
    }

    public Date getPatientTime() {
        return patientTime;
    }

    /**
     * Stores the caller's Date reference; mutating that Date afterwards through setTime also
     * changes the value this object returns.
     */
    public void setPatientTime(Date patientTime) {
        this.patientTime = patientTime;
    }

    public String getPatientAddress() {
        return patientAddress;
    }

    public void setPatientAddress(String patientAddress) {
        this.patientAddress = patientAddress;
    }

    public String getShiftName() {
        return shiftName;
    }

    public void setShiftName(String shiftName) {
        this.shiftName = shiftName;
    }

    /**
     * Nothing checks that the begin time precedes the end time, or that either lies on
     * patientTime; callers must enforce that order.
     */
    public Date getPatientBeginTime() {
        return patientBeginTime;
    }

    public void setPatientBeginTime(Date patientBeginTime) {
        this.patientBeginTime = patientBeginTime;
    }

    public Date getPatientEndTime() {
        return patientEndTime;
    }

    public void setPatientEndTime(Date patientEndTime) {
        this.patientEndTime = patientEndTime;
    }

    public Integer getThirdChannelId() {
        return thirdChannelId;
    }

    public void setThirdChannelId(Integer thirdChannelId) {
        this.thirdChannelId = thirdChannelId;
    }

    public String getThirdChannelAppointmentNo() {
        return thirdChannelAppointmentNo;
    }

    public void setThirdChannelAppointmentNo(String thirdChannelAppointmentNo) {
        this.thirdChannelAppointmentNo = thirdChannelAppointmentNo;
    }

    public String getThirdSourceNo() {
        return thirdSourceNo;
    }

    public void setThirdSourceNo(String thirdSourceNo) {
        this.thirdSourceNo = thirdSourceNo;
    }

    public String getDiagnoseDisease() {
        return diagnoseDisease;
    }

    public void setDiagnoseDisease(String diagnoseDisease) {
        this.diagnoseDisease = diagnoseDisease;
    }

    public String getGuardianIdNumber() {
        return guardianIdNumber;
    }

    public void setGuardianIdNumber(String guardianIdNumber) {
        this.guardianIdNumber = guardianIdNumber;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public String getStartOrderCreateTime() {
        return startOrderCreateTime;
    }

    public void setStartOrderCreateTime(String startOrderCreateTime) {
        this.startOrderCreateTime = startOrderCreateTime;
    }

    public String getEndOrderCreateTime() {
        return endOrderCreateTime;
    }

    public void setEndOrderCreateTime(String endOrderCreateTime) {
        this.endOrderCreateTime = endOrderCreateTime;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getPrintStatus() {
        return printStatus;
    }

    public void setPrintStatus(String printStatus) {
        this.printStatus = printStatus;
    }

    public String getWarehouseCode() {
        return warehouseCode;
    }

    public void setWarehouseCode(String warehouseCode) {
        this.warehouseCode = warehouseCode;
    }

    public Integer getPushCfzxStatus() {
        return pushCfzxStatus;
    }

    public void setPushCfzxStatus(Integer pushCfzxStatus) {
        this.pushCfzxStatus = pushCfzxStatus;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    /**
     * Named with get rather than is, which JavaBeans allows for the Boolean wrapper, so the JSON
     * property is "splitOrder".
     */
    public Boolean getSplitOrder() {
        return splitOrder;
    }

    public void setSplitOrder(Boolean splitOrder) {
        this.splitOrder = splitOrder;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getPrescriptionMarkUrl() {
        return prescriptionMarkUrl;
    }

    public void setPrescriptionMarkUrl(String prescriptionMarkUrl) {
        this.prescriptionMarkUrl = prescriptionMarkUrl;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getPrescriptionUrlSource() {
        return prescriptionUrlSource;
    }

    public void setPrescriptionUrlSource(String prescriptionUrlSource) {
        this.prescriptionUrlSource = prescriptionUrlSource;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getCfzxPrescriptionUrl() {
        return cfzxPrescriptionUrl;
    }

    public void setCfzxPrescriptionUrl(String cfzxPrescriptionUrl) {
        this.cfzxPrescriptionUrl = cfzxPrescriptionUrl;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Held separately from prescriptionAuditStatus; neither setter updates the other, so readers
     * must choose which status they need.
     */
    public Integer getThirdPrescriptionAuditStatus() {
        return thirdPrescriptionAuditStatus;
    }

    public void setThirdPrescriptionAuditStatus(Integer thirdPrescriptionAuditStatus) {
        this.thirdPrescriptionAuditStatus = thirdPrescriptionAuditStatus;
    }

    public String getDistributeDoctorName() {
        return distributeDoctorName;
    }

    public void setDistributeDoctorName(String distributeDoctorName) {
        this.distributeDoctorName = distributeDoctorName;
    }

    public String getDistributeHospitalName() {
        return distributeHospitalName;
    }

    public void setDistributeHospitalName(String distributeHospitalName) {
        this.distributeHospitalName = distributeHospitalName;
    }
}
