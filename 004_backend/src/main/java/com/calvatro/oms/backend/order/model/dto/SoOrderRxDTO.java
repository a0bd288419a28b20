/*
 * Carries the prescription and patient details attached to an order, between the API layer and the
 * rest of the backend. It holds the order codes, prescription and report image names, patient
 * identity and health history, appointment slot data and third-party channel references. The
 * accessors are plain: each getter returns its field and each setter stores its argument, with no
 * conversion, defaulting or range check, so null passes through unchanged. The @Size limits take
 * effect only when a Bean Validation validator checks the object; a setter alone never rejects a
 * value. The Swagger annotations feed the API docs and do not affect runtime behaviour.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;

import javax.validation.constraints.Size;

/**
 * <p>
 *
 * 处方用药人信息DTO
 * </p>
 *
 */
@ApiModel("处方用药人信息DTO")
public class SoOrderRxDTO implements IEntity {
    /**
     *订单号
     */
    @Size(min=0,max=20,message="订单号输入不正确")
    @ApiModelProperty(value ="订单号",notes="最大长度：20")
    private String orderCode;
    /**
     *来源订单号
     */
    @Size(min=0,max=20,message="输入不正确")
    @ApiModelProperty(value ="",notes="最大长度：20")
    private String parentOrderCode;
    /**
     *处方笺图片名称,多个英文逗号分割
     */
    @Size(min=0,max=50,message="处方笺图片名称,多个英文逗号分割输入不正确")
    @ApiModelProperty(value ="处方笺图片名称,多个英文逗号分割",notes="最大长度：50")
    private String prescriptionUrl;
    /**
     *患者年龄
     */
    @ApiModelProperty(value ="患者年龄",notes="最大长度：10")
    private Integer patientAge;
    /**
     *用药人姓名
     */
    @Size(min=0,max=50,message="用药人姓名输入不正确")
    @ApiModelProperty(value ="用药人姓名",notes="最大长度：50")
    private String patientName;
    /**
     *患者性别
     */
    @ApiModelProperty(value ="患者性别:0=女;1=男",notes="最大长度：10")
    private Integer patientSex;
    /**
     *患者手机号
     */
    @Size(min=0,max=50,message="患者手机号输入不正确")
    @ApiModelProperty(value ="患者手机号",notes="最大长度：50")
    private String patientMobile;
    /**
     *生日
     */
    @ApiModelProperty(value ="生日,格式：时间戳",notes="最大长度：16")
    private Date birthday;
    /**
     *身份证号
     */
    @Size(min=0,max=129,message="身份证号输入不正确")
    @ApiModelProperty(value ="身份证号",notes="最大长度：129")
    private String cardNo;
    /**
     *备注
     */
    @Size(min=0,max=255,message="备注输入不正确")
    @ApiModelProperty(value ="备注",notes="最大长度：255")
    private String remark;
    /**
     *就诊人id
     */
    @ApiModelProperty(value ="就诊人ID",notes="最大长度：10")
    private Integer patientId;
    /**
     *关系类型1-本人；2-父母、3-子女、4-爱人5-其他
     */
    @Size(min=0,max=255,message="关系类型1-本人；2-父母、3-子女、4-爱人5-其他输入不正确")
    @ApiModelProperty(value ="关系类型1-本人；2-父母、3-子女、4-爱人5-其他",notes="最大长度：255")
    private String relationship;
    /**
     *监护人姓名
     */
    @Size(min=0,max=50,message="监护人姓名输入不正确")
    @ApiModelProperty(value ="监护人姓名",notes="最大长度：255")
    private String guardianName;
    /**
     *监护人身份证
     */
    @ApiModelProperty(value ="监护人身份证",notes="最大长度：129")
    private String guardianidNumber;
    /**
     *妊娠情况，0-无,1-有
     */
    @ApiModelProperty(value ="妊娠情况，0-无,1-有",notes="最大长度：10")
    private Integer isPregnancy;
    /**
     *ABO血型1-A型,2-B型,3-AB型,4-O型5-不详
     */
    @ApiModelProperty(value ="ABO血型1-A型,2-B型,3-AB型,4-O型5-不详",notes="最大长度：10")
    private Integer bloodAbo;
    /**
     *婚姻状态，0-未婚,1-已婚,2-其他
     */
    @ApiModelProperty(value ="婚姻状态，0-未婚,1-已婚,2-其他",notes="最大长度：10")
    private Integer isMarried;

    /**
     *RH血型,1-阴性,2-阳性3-不详
     */
    @ApiModelProperty(value ="RH血型,1-阴性,2-阳性3-不详",notes="最大长度：10")
    private Integer bloodRh;

    /**
     *是否曾服用过本次开具药品：0=否;1=是
     */
    @ApiModelProperty(value ="是否曾服用过本次开具药品：0=否;1=是",notes="最大长度：10")
    private Integer isUsedToTake;

    /**
     *是否对该药物过敏：0=否;1=是
     */
    @ApiModelProperty(value ="是否对该药物过敏：0=否;1=是",notes="最大长度：10")
    private Integer isDrugAllergy;
    /**
     *是否有不良反应：0=否;1=是
     */
    @ApiModelProperty(value ="是否有不良反应：0=否;1=是",notes="最大长度：10")
    private Integer isAdverseReactions;
    /**
     *病历报告单名称,多个英文逗号分割
     */
    @Size(min=0,max=255,message="病历报告单名称,多个英文逗号分割输入不正确")
    @ApiModelProperty(value ="病历报告单名称,多个英文逗号分割",notes="最大长度：255")
    private String medicalRecordReporturl;
    /**
     *吸烟情况
     */
    @Size(min=0,max=50,message="吸烟情况输入不正确")
    @ApiModelProperty(value ="吸烟情况",notes="最大长度：255")
    private String smokingStatusName;
    /**
     *饮酒频率
     */
    @Size(min=0,max=50,message="饮酒频率输入不正确")
    @ApiModelProperty(value ="饮酒频率",notes="最大长度：255")
    private String drinkingFrequencyName;
    /**
     *就诊人过敏源集合
     */
    @Size(min=0,max=255,message="就诊人过敏源集合输入不正确")
    @ApiModelProperty(value ="就诊人过敏源集合",notes="最大长度：255")
    private String patientDisease;
    /**
     *就诊人疾病集合
     */
    @Size(min=0,max=255,message="就诊人疾病集合输入不正确")
    @ApiModelProperty(value ="就诊人疾病集合",notes="最大长度：255")
    private String patientAllergen;
    /**
     * id 拼接字符串所咨询的处方单几个id
     */
    private String prescriptionId;

    // 处方单json
    private String prescriptionInfo;
    /**
     * 处方类型  0普通处方 1重症处方
     */
    @ApiModelProperty("处方类型  0普通处方 1重症处方")
    private Integer prescriptionType;
    /**
     * 取号码
     */
    @ApiModelProperty(value = "取号码",notes = "最大长度：255")
    private String takePassword;
    /**
     * 就诊时间
     */
    @ApiModelProperty(value = "就诊时间",notes = "最大长度：19")
    private Date patientTime;
    /**
     * 就诊地点
     */
    @ApiModelProperty(value = "就诊地点",notes = "最大长度：255")
    private String patientAddress;
    /**
     * 班次名称
     */
    @ApiModelProperty(value = "班次名称",notes = "最大长度：255")
    private String shiftName;

    /**
     * 就诊开始时间
     */
    @ApiModelProperty(value = "就诊开始时间",notes = "最大长度：19")
    private Date patientBeginTime;
    /**
     * 就诊结束时间
     */
    @ApiModelProperty(value = "就诊结束时间",notes = "最大长度：19")
    private Date patientEndTime;
    /**
     *  渠道编码 1-160 2-健康之路
     */
    @ApiModelProperty(value = "渠道编码 1-160 2-健康之路",notes = "最大长度：20")
    private Integer thirdChannelId;
    /**
     * 渠道预约单号
     */
    @ApiModelProperty(value = "渠道预约单号",notes = "最大长度：255")
    private String thirdChannelAppointmentNo;
    /**
     * 渠道号源编号
     */
    @ApiModelProperty(value = "渠道号源编号",notes = "最大长度：255")
    private String thirdSourceNo;

    /**
     * 电商处方分类
     */
    private Integer medicalOtcType;
    /**
     * 三方处方编号
     */
    @ApiModelProperty("三方处方编号")
    private String thirdPrescriptionId;


    /**
     * 处方中心的url,多个英文逗号分割
     */
    @ApiModelProperty("处方中心的url,多个英文逗号分割")
    private String cfzxPrescriptionUrl;

    /**
     * The e-commerce prescription category has no Swagger annotation and no validation constraint,
     * so any Integer, including null, is accepted and kept as given.
     */
    public  Integer getMedicalOtcType() {
        return medicalOtcType;
    }
    public void setMedicalOtcType(Integer medicalOtcType) {
        this.medicalOtcType = medicalOtcType;
    }

    /**
     * Per its field comment, 0 means an ordinary prescription and 1 a severe-illness one; nothing
     * here restricts the value to those two codes.
     */
    public Integer getPrescriptionType() {
        return prescriptionType;
    }
    public void setPrescriptionType(Integer prescriptionType) {
        this.prescriptionType = prescriptionType;
    }

    /**
     * The prescription JSON is kept as raw text; it is neither parsed nor checked for well-formed
     * JSON here, so a malformed string is stored and returned as is.
     */
    public String getPrescriptionInfo() {
        return prescriptionInfo;
    }
    public void setPrescriptionInfo(String prescriptionInfo) {
        this.prescriptionInfo = prescriptionInfo;
    }

    /**
     * Holds several consulted prescription ids joined into one string; this class never splits or
     * parses it, so callers must agree on the separator.
     */
    public String getPrescriptionId() {
        return prescriptionId;
    }
    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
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
    /**
     * The 50-character limit covers the whole comma-joined list, not each name: two 25-character
     * names joined by a comma make 51 characters and fail validation.
     */
    public void setPrescriptionUrl(String prescriptionUrl) {
        this.prescriptionUrl = prescriptionUrl;
    }
    public String getPrescriptionUrl() {
        return prescriptionUrl;
    }
    /**
     * Age is stored independently of birthday; the two are never cross-checked, so they can
     * disagree.
     */
    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }
    public Integer getPatientAge() {
        return patientAge;
    }
    public void setPatientName(String patientName) {
        this.patientName = patientName;
    }
    public String getPatientName() {
        return patientName;
    }
    /**
     * Per the annotation, 0 means female and 1 male; any other Integer is still stored, because no
     * validation constraint limits the range.
     */
    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }
    public Integer getPatientSex() {
        return patientSex;
    }
    public void setPatientMobile(String patientMobile) {
        this.patientMobile = patientMobile;
    }
    public String getPatientMobile() {
        return patientMobile;
    }
    /**
     * The Date reference is stored without a copy, so a caller that later mutates the same Date
     * object also changes this DTO's birthday.
     */
    public void setBirthday(java.util.Date birthday) {
        this.birthday = birthday;
    }
    public Date getBirthday() {
        return birthday;
    }
    /**
     * The ID card number allows up to 129 characters under validation, well above a plain ID
     * number's length.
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
    /**
     * patientId is an Integer, so null stands for an unset visiting-patient id rather than 0.
     */
    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }
    public Integer getPatientId() {
        return patientId;
    }
    /**
     * Although the codes 1 to 5 are numbers, relationship is held as a String limited to 255
     * characters, so "1" and any other text within that length both pass validation.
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
    public void setGuardianidNumber(String guardianidNumber) {
        this.guardianidNumber = guardianidNumber;
    }
    public String getGuardianidNumber() {
        return guardianidNumber;
    }
    /**
     * The pregnancy flag uses 0 for no and 1 for yes, and marital status uses 0 unmarried, 1
     * married, 2 other; both are stored unchecked.
     */
    public void setIsPregnancy(Integer isPregnancy) {
        this.isPregnancy = isPregnancy;
    }
    public Integer getIsPregnancy() {
        return isPregnancy;
    }
    /**
     * ABO codes run 1 to 5 (A, B, AB, O, unknown) and the RH codes set below run 1 to 3 (negative,
     * positive, unknown); neither range is enforced.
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
    /**
     * This flag and the two that follow (drug allergy, adverse reactions) all use 0 for no and 1
     * for yes, each held as a nullable Integer.
     */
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
    /**
     * As with prescriptionUrl, the 255-character limit applies to the comma-joined list of report
     * names as a whole.
     */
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
    /**
     * Each of patientDisease and patientAllergen is one String of at most 255 characters under
     * validation; neither setter splits the text into a collection.
     */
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

    public String getTakePassword() {
        return takePassword;
    }

    public void setTakePassword(String takePassword) {
        this.takePassword = takePassword;
    }

    /**
     * Like birthday, the appointment time is returned as the same mutable Date instance that was
     * stored, not a copy.
     */
    public Date getPatientTime() {
        return patientTime;
    }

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
     * Begin and end times are set independently; nothing here checks that the begin time precedes
     * the end time.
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

    /**
     * Channel codes 1 and 2 identify two external booking channels, per the annotation; the value
     * is not checked against them.
     */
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

    /**
     * The channel appointment number and source number are free-form Strings with no validation
     * constraint.
     */
    public String getThirdSourceNo() {
        return thirdSourceNo;
    }

    public void setThirdSourceNo(String thirdSourceNo) {
        this.thirdSourceNo = thirdSourceNo;
    }

    /**
     * The third-party prescription number is kept separately from prescriptionId and is not
     * derived from it.
     */
    public String getThirdPrescriptionId() {
        return thirdPrescriptionId;
    }

    public void setThirdPrescriptionId(String thirdPrescriptionId) {
        this.thirdPrescriptionId = thirdPrescriptionId;
    }

    /**
     * Like the other URL fields, this holds several entries joined by English commas in one
     * String, which this class does not split.
     */
    public String getCfzxPrescriptionUrl() {
        return cfzxPrescriptionUrl;
    }

    public void setCfzxPrescriptionUrl(String cfzxPrescriptionUrl) {
        this.cfzxPrescriptionUrl = cfzxPrescriptionUrl;
    }
}
