// Stand-in for the maker's SOA SDK: request of the user service (not served by any registry).
package ody.soa.ouser.request;

import ody.soa.SoaSdkRequest;
import ody.soa.ouser.response.ShippingAddressGetDefaultUserAddressByUserIdResponse;

/**
 * 用户默认收货地址查询入参
 */
public class ShippingAddressGetDefaultUserAddressByUserIdRequest extends SoaSdkRequest<Object, ShippingAddressGetDefaultUserAddressByUserIdResponse> {

    private static final long serialVersionUID = 1L;

    @Override
    public String getClientMethod() {
        return "getDefaultUserAddressByUserId";
    }
}
