/*
 * Holds the prescription details for one order item shown when a prescription order is reviewed:
 * order and channel identifiers, store name, prescription URLs, patient data, and the product with
 * its quantity. Each field has a plain getter and setter with no validation or derived values, and
 * the class extends nothing. No field carries @ApiModelProperty, so the Swagger model has only the
 * class title.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;

@ApiModel("审核处方单时处方信息")
public class PrescriptSoItemVo {


    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 渠道订单号
     */
    private String outOrderCode;
    /**
     * sysSource has no comment of its own; it is a String, the same type as sysSource in PreSoVO.
     */
    private String sysSource;

    //门店
    private String storeName;
    //处方
    private String prescriptionUrl;

    //处方
    private String cfzxPrescriptionUrl;

    /**
     *  处方id
     */
    private Long soOrderRxId;

    private String patientName;

    /**
     * patientSex is an Integer code whose values are not defined in this class; null means it was
     * not provided.
     */
    private Integer patientSex;

    /**
     * patientAge is an Integer, so fractional ages cannot be held and null stands for unknown.
     */
    private Integer patientAge;

    //商品名
    private String productCname;

    //规格
    private String standard;

    //药品通用名称
    private String medicalStandard;

    //数量
    private Integer productItemNum;

    /**
     * 药品类型
     */
    private String medicineType;


    //处方类型
    private Integer prescriptionCategory;

    // 订单来源
    private Integer orderSource;

    /**
     * soOrderRxId is a Long, so an item with no prescription record can hold null instead of 0.
     */
    public Long getSoOrderRxId() {
        return soOrderRxId;
    }

    public void setSoOrderRxId(Long soOrderRxId) {
        this.soOrderRxId = soOrderRxId;
    }

    /**
     * orderSource is an Integer code kept apart from the String sysSource; nothing here maps one
     * to the other.
     */
    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    /**
     * cfzxPrescriptionUrl and prescriptionUrl share the same field comment but are separate
     * values, and neither getter falls back to the other when its field is null.
     */
    public String getCfzxPrescriptionUrl() {
        return cfzxPrescriptionUrl;
    }

    public void setCfzxPrescriptionUrl(String cfzxPrescriptionUrl) {
        this.cfzxPrescriptionUrl = cfzxPrescriptionUrl;
    }

    public String getMedicalStandard() {
        return medicalStandard;
    }

    public void setMedicalStandard(String medicalStandard) {
        this.medicalStandard = medicalStandard;
    }

    public String getOrderCode() {
        return orderCode;
    }
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public String getOutOrderCode() {
        return outOrderCode;
    }
    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }
    public String getSysSource() {
        return sysSource;
    }
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
    public String getStoreName() {
        return storeName;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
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
    public Integer getPatientSex() {
        return patientSex;
    }
    public void setPatientSex(Integer patientSex) {
        this.patientSex = patientSex;
    }
    public Integer getPatientAge() {
        return patientAge;
    }
    public void setPatientAge(Integer patientAge) {
        this.patientAge = patientAge;
    }
    public String getProductCname() {
        return productCname;
    }
    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }
    public String getStandard() {
        return standard;
    }
    public void setStandard(String standard) {
        this.standard = standard;
    }

    /**
     * productItemNum has no lower-bound check, so a zero, negative or null quantity is stored as
     * given.
     */
    public Integer getProductItemNum() {
        return productItemNum;
    }
    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    public Integer getPrescriptionCategory() {
        return prescriptionCategory;
    }

    public void setPrescriptionCategory(Integer prescriptionCategory) {
        this.prescriptionCategory = prescriptionCategory;
    }

}
