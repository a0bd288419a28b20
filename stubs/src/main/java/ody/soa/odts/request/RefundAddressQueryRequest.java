// Stand-in for the maker's SOA SDK: request of the ODTS (channel order) service (not served by any registry).
package ody.soa.odts.request;

import ody.soa.SoaSdkRequest;
import ody.soa.odts.response.RefundAddressQueryResponse;

/**
 * 渠道商家退货地址查询入参
 */
public class RefundAddressQueryRequest extends SoaSdkRequest<Object, RefundAddressQueryResponse> {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String outOrderCode;
    private String channelCode;
    private Long storeId;

    @Override
    public String getClientMethod() {
        return "refundAddressQuery";
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }
}
