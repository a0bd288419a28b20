/*
 * Carries a limit record for one product identified by mpId: a medical general name, integer
 * medical and limit type codes, and the limit value. All values are plain nullable wrappers. How
 * the type codes are read is left to the code that uses them.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * ManualOrderProductInfoLimit 视图对象
 */
public class ManualOrderProductInfoLimitVO implements Serializable {

    private Long mpId;

    private String medicalGeneralName;

    private Integer medicalType;

    private Integer type;

    /**
     * A BigDecimal, so fractional limits can be represented.
     */
    private BigDecimal limitNum;

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    public Integer getMedicalType() {
        return medicalType;
    }

    public void setMedicalType(Integer medicalType) {
        this.medicalType = medicalType;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public BigDecimal getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(BigDecimal limitNum) {
        this.limitNum = limitNum;
    }
}
