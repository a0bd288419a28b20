/*
 * Carries a reply to an order-interception request. The merchant shop id, channel code and
 * platform order id identify the order, a flag says whether the cancel succeeded, and a reason
 * text goes with it. It implements Serializable without declaring serialVersionUID, so the JVM
 * computes one from the class structure.
 */
package com.calvatro.oms.backend.order.model.dto.input.mq;

import java.io.Serializable;

public class OrderInterceptionReplyMqDTO
        implements Serializable {

    private String merchantShopId;
    private String channelCode;
    private String platformOrderId;
    private boolean cancelResult;
    private String cancelReason;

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

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    /**
     * Returns the primitive directly, so a reply where the flag was never set reads as false.
     */
    public boolean getCancelResult() {
        return cancelResult;
    }

    public void setCancelResult(boolean cancelResult) {
        this.cancelResult = cancelResult;
    }

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }
}
