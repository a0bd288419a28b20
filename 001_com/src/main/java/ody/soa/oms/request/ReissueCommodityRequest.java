/*
 * Holds the packageCode whose reissue commodity information is requested; the single string is
 * unchecked and may be null.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getReissueCommodityInfo} 的请求参数
 */
public class ReissueCommodityRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String packageCode;

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }
}
