// Stand-in for the maker's SOA SDK: request of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.request;

import ody.soa.SoaSdkRequest;

/**
 * 自提订单核销入参
 */
public class OdtsSelfOrderCheckoutRequest extends SoaSdkRequest<Object, Boolean> {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String platformOrderId;
    private String pickUpCode;
    private String platformShopId;
    private String channelCode;
    private String merchantShopId;

    @Override
    public String getClientMethod() {
        return "selfOrderCheckout";
    }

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

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getPlatformShopId() {
        return platformShopId;
    }

    public void setPlatformShopId(String platformShopId) {
        this.platformShopId = platformShopId;
    }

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
}
