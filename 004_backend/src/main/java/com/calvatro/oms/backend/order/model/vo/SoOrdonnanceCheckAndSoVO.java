/*
 * Extends the prescription review bean with a merchant id, a third-party order code and a
 * prescription id, each behind a plain getter and setter.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;

@ApiModel("Soa查询返回的处方单审核VO")
public class SoOrdonnanceCheckAndSoVO extends SoOrdonnanceCheckVO {
    private Long merchantId;
    private String thirdOrderCode;
    /**
     * A String, unlike the Long ids here, so it is kept as text exactly as set.
     */
    private String prescriptionId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    public String getPrescriptionId() {
        return prescriptionId;
    }

    public void setPrescriptionId(String prescriptionId) {
        this.prescriptionId = prescriptionId;
    }
}
