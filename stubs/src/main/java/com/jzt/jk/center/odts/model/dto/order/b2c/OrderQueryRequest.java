// Stand-in for the channel order centre (ODTS) client library: order status query (not served by any registry).
package com.jzt.jk.center.odts.model.dto.order.b2c;

import java.io.Serializable;

/**
 * 渠道订单状态查询
 */
public class OrderQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String merchantShopId;
    private String channelCode;
    private String orderNumber;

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

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }
}
