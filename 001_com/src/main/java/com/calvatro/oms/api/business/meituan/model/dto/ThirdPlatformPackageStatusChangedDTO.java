/*
 * Holds the same seven values as PopPackageStatusChangedDTO, under its own type: order id, raw
 * request text, status, rider name and phone, update time and business number. It is a passive
 * holder in which setters store, getters return, and no conversion or validation takes place.
 */
package com.calvatro.oms.api.business.meituan.model.dto;

public class ThirdPlatformPackageStatusChangedDTO {

    private String platformOrderId;
    private String platformReqJson;
    /**
     * An unset status stays null. ThirdPlatformPackageStatusEnum.getByMeituanCode turns null, or
     * any number other than 0, 2, 4, 5 and 6, into WAIT_DELIVER.
     */
    private Integer status;
    private String riderPhone;
    private String riderName;
    private Long updateTime;
    /**
     * Free-form text. The class imposes no format or uniqueness on it.
     */
    private String serBizNo;

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getPlatformReqJson() {
        return platformReqJson;
    }

    public void setPlatformReqJson(String platformReqJson) {
        this.platformReqJson = platformReqJson;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    @Override
    public String toString() {
        // Fields print in declaration order, and a null field prints as null.
        return "ThirdPlatformPackageStatusChangedDTO{" +
                "platformOrderId='" + platformOrderId + '\'' +
                ", platformReqJson='" + platformReqJson + '\'' +
                ", status=" + status +
                ", riderPhone='" + riderPhone + '\'' +
                ", riderName='" + riderName + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", serBizNo='" + serBizNo + '\'' +
                '}';
    }
}
