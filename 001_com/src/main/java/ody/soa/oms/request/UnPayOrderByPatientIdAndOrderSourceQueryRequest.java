/*
 * Holds the filters for a lookup of unpaid orders by patient and order source in a serializable
 * bean. Its setters store any value, including null, and its getters return it unchanged.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getUnPayOrderByPatientIdAndOrderSource} 的请求参数
 */
public class UnPayOrderByPatientIdAndOrderSourceQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A boxed Integer with no allowed values defined here; null means not set.
     */
    private Integer orderSource;
    /**
     * patientId, teamDiseaseCenterId and userId are independent Longs. Nothing requires any of
     * them or checks them against each other.
     */
    private Long patientId;
    private String sysSource;
    private Long teamDiseaseCenterId;
    private Long userId;

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Long getPatientId() {
        return patientId;
    }

    public void setPatientId(Long patientId) {
        this.patientId = patientId;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Long getTeamDiseaseCenterId() {
        return teamDiseaseCenterId;
    }

    public void setTeamDiseaseCenterId(Long teamDiseaseCenterId) {
        this.teamDiseaseCenterId = teamDiseaseCenterId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
