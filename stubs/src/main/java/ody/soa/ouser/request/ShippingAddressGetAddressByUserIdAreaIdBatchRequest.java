// Stand-in for the maker's SOA SDK: request of the user service (not served by any registry).
package ody.soa.ouser.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.ShippingAddressGetAddressByUserIdAreaIdBatchResponse;

/**
 * 用户收货地址列表查询入参
 */
public class ShippingAddressGetAddressByUserIdAreaIdBatchRequest extends SoaSdkRequest<Object, List<ShippingAddressGetAddressByUserIdAreaIdBatchResponse>> {

    private static final long serialVersionUID = 1L;

    private Long userId;

    @Override
    public String getClientMethod() {
        return "getAddressByUserIdAreaIdBatch";
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
