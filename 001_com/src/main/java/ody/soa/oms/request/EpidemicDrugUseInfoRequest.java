/*
 * Holds the fields of an epidemic drug use record: a record id and company id, the platform and
 * outside order codes, and two mobile numbers. All fields are boxed types or Strings and default
 * to null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#queryEpidemicDrugUseInfo} 的请求参数
 */
public class EpidemicDrugUseInfoRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long companyId;
    /**
     * Phone numbers are kept as Strings, which preserves leading zeros and plus signs that a
     * numeric type would drop.
     */
    private String emergencyContactMobile;
    private Long id;
    private String mobile;
    private String orderCode;
    private String outOrderCode;

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getEmergencyContactMobile() {
        return emergencyContactMobile;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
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
}
