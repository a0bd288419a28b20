/*
 * Holds three lookup inputs for an auto-config query as a mutable serializable bean whose getters
 * and setters store and return values without checks.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderSoAutoConfigService#getSoAutoConfigVO} 的请求参数
 */
public class SoAutoConfigRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as a single String; this class does not split, trim or validate it.
     */
    private String appChannels;
    private Integer orderSource;
    private Integer type;

    public String getAppChannels() {
        return appChannels;
    }

    public void setAppChannels(String appChannels) {
        this.appChannels = appChannels;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
