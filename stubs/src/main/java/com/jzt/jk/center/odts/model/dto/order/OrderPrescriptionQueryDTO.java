// Stand-in for the channel order centre (ODTS) client library: prescription query (not served by any registry).
package com.jzt.jk.center.odts.model.dto.order;

import java.io.Serializable;
import java.util.List;

/**
 * 渠道订单处方批量查询条件
 */
public class OrderPrescriptionQueryDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private String merchantShopId;
    private List<String> outOrderCodes;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }

    public List<String> getOutOrderCodes() {
        return outOrderCodes;
    }

    public void setOutOrderCodes(List<String> outOrderCodes) {
        this.outOrderCodes = outOrderCodes;
    }
}
