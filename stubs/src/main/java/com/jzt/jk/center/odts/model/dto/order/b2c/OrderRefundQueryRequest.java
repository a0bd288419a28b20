// Stand-in for the channel order centre (ODTS) client library: refund query (not served by any registry).
package com.jzt.jk.center.odts.model.dto.order.b2c;

import java.io.Serializable;

/**
 * 渠道售后单查询(refundScene: 1 未完成订单, 2 已完成订单)
 */
public class OrderRefundQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String merchantShopId;
    private String userId;
    private String channelCode;
    private String businessOrderId;
    private Integer refundScene;

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getBusinessOrderId() {
        return businessOrderId;
    }

    public void setBusinessOrderId(String businessOrderId) {
        this.businessOrderId = businessOrderId;
    }

    public Integer getRefundScene() {
        return refundScene;
    }

    public void setRefundScene(Integer refundScene) {
        this.refundScene = refundScene;
    }
}
