/*
 * Returns two phone number strings in a serializable bean. Neither is validated or formatted here,
 * so callers get exactly what was set, including null.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getEpidemicDrugUseInfo} 的返回数据
 */
public class EpidemicDrugUseQueryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Separate from mobile; nothing ties the two values together or requires both to be present.
     */
    private String emergencyContactMobile;
    private String mobile;

    public String getEmergencyContactMobile() {
        return emergencyContactMobile;
    }

    public void setEmergencyContactMobile(String emergencyContactMobile) {
        this.emergencyContactMobile = emergencyContactMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
