/*
 * Groups the pieces of a consultation record into one object: an id plus nested partner, patient,
 * disease, service and check-status views. It implements Serializable, so Java serialization of an
 * instance works only if each nested VO type is serializable as well. No serialVersionUID is
 * declared, so the JVM computes one from the class shape and changing the fields changes it.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;

import java.io.Serializable;

@ApiModel(value = "病情信息")
public class PatientConsultationInfoVO implements Serializable {

    private Long patientConsultationId;

    private SoPartnerInfoVO partner;

    /**
     * The patient slot is typed SoOrderRxVO, so what is read here is that prescription-order view.
     */
    private SoOrderRxVO patient;

    private SoDiseaseInfoVO disease;

    private ServiceVO service;

    private CheckStatusVO checkStatus;

    public Long getPatientConsultationId() {
        return patientConsultationId;
    }

    public void setPatientConsultationId(Long patientConsultationId) {
        this.patientConsultationId = patientConsultationId;
    }

    public SoPartnerInfoVO getPartner() {
        return partner;
    }

    public void setPartner(SoPartnerInfoVO partner) {
        this.partner = partner;
    }

    public SoOrderRxVO getPatient() {
        return patient;
    }

    public void setPatient(SoOrderRxVO patient) {
        this.patient = patient;
    }

    public SoDiseaseInfoVO getDisease() {
        return disease;
    }

    public void setDisease(SoDiseaseInfoVO disease) {
        this.disease = disease;
    }

    public ServiceVO getService() {
        return service;
    }

    public void setService(ServiceVO service) {
        this.service = service;
    }

    public CheckStatusVO getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(CheckStatusVO checkStatus) {
        this.checkStatus = checkStatus;
    }
}
