/*
 * Carries one package status change: the platform order id, a business number, an Integer status,
 * the rider's name and phone, a Long update time and the raw request text. It only stores and
 * returns values. Nothing parses platformReqJson or checks that status is a known code.
 */
package com.calvatro.oms.api.business.meituan.model.dto;

public class PopPackageStatusChangedDTO {

    private String riderName;
    private String riderPhone;
    private Long updateTime;
    private String platformReqJson;
    private String platformOrderId;
    private String serBizNo;
    /**
     * Boxed so that a missing status stays null. PopPackageStatusEnum.getByPopStatus maps both
     * null and unmatched values to WAIT_DELIVER.
     */
    private Integer status;

    public String getRiderPhone() {
        return riderPhone;
    }

    public void setRiderPhone(String riderPhone) {
        this.riderPhone = riderPhone;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public String getPlatformReqJson() {
        return platformReqJson;
    }

    public void setPlatformReqJson(String platformReqJson) {
        this.platformReqJson = platformReqJson;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public String getRiderName() {
        return riderName;
    }

    public void setRiderName(String riderName) {
        this.riderName = riderName;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    @Override
    public String toString() {
        // Prints fields in a different order from their declaration, with riderName after
        // serBizNo. Null fields print as null.
        return "PopPackageStatusChangedDTO{" +
                "riderPhone='" + riderPhone + '\'' +
                ", updateTime=" + updateTime +
                ", platformReqJson='" + platformReqJson + '\'' +
                ", platformOrderId='" + platformOrderId + '\'' +
                ", serBizNo='" + serBizNo + '\'' +
                ", riderName='" + riderName + '\'' +
                ", status=" + status +
                '}';
    }
}
