// Stand-in for the channel order centre (ODTS) client library: order status push (not served by any registry).
package com.jzt.jk.center.odts.model.dto.order;

import java.io.Serializable;

/**
 * 订单状态推送
 */
public class OrderStatusPushDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String platformOrderId;
    private String channelCode;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
