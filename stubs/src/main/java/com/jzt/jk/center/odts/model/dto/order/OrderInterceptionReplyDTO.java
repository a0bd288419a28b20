// Stand-in for the channel order centre (ODTS) client library: interception reply (not served by any registry).
package com.jzt.jk.center.odts.model.dto.order;

import java.io.Serializable;

/**
 * 订单拦截结果回告
 */
public class OrderInterceptionReplyDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String platformOrderId;
    private String merchantShopId;
    private String channelCode;
    private Boolean cancelResult;
    private String cancelReason;

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Boolean getCancelResult() {
        return cancelResult;
    }

    public void setCancelResult(Boolean cancelResult) {
        this.cancelResult = cancelResult;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
