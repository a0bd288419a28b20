// Stand-in for the maker's SOA SDK: request of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.request;

import ody.soa.SoaSdkRequest;
import ody.soa.odts.response.PopResponse;

/**
 * 拣货完成同步入参
 */
public class OrderPickingCompletedRequest extends SoaSdkRequest<Object, PopResponse> {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String channelCode;
    private String platformOrderId;
    private String merchantShopId;

    @Override
    public String getClientMethod() {
        return "orderPickingCompleted";
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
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

    public String getMerchantShopId() {
        return merchantShopId;
    }

    public void setMerchantShopId(String merchantShopId) {
        this.merchantShopId = merchantShopId;
    }
}
