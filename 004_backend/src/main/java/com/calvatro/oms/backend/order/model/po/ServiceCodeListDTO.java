/*
 * Carries a service code, an Integer status and a latest pickup time as text. It is a plain holder
 * that does not extend BasePO.
 */
package com.calvatro.oms.backend.order.model.po;

/**
 * @Description 服务码
 **/
public class ServiceCodeListDTO {

    //服务码
    private String serviceCode;

    //状态 1:可以预约收件,-1:不可预约收件
    private Integer status;

    //最晚可以取件的时间 格式：yyyy-MM-dd HH:mm:ss
    private String validityDateStr;

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    /**
     * The time is kept as a String, so callers must parse it in the noted pattern; text in another
     * format is stored without complaint.
     */
    public String getValidityDateStr() {
        return validityDateStr;
    }

    public void setValidityDateStr(String validityDateStr) {
        this.validityDateStr = validityDateStr;
    }
}
