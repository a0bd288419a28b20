/*
 * Holds three String codes for a third-party channel config query in a serializable bean. All
 * three start null, and the setters keep any text, including empty strings, without checks.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.ThirdChannelConfigService#queryThirdChannelConfig} 的请求参数
 */
public class ThirdChannelConfigQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * None of the codes is marked required here, so a caller may set any subset.
     */
    private String channelCode;
    private String planCode;
    private String productCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
