// Stand-in for the maker's SOA SDK: request of the merchant service (not served by any registry).
package ody.soa.merchant.request;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.GetUserChannelResponse;

/**
 * 用户可见渠道查询入参
 */
public class GetUserChannelRequest extends SoaSdkRequest<Object, GetUserChannelResponse> {

    private static final long serialVersionUID = 1L;

    private Long userId;

    @Override
    public String getClientMethod() {
        return "getUserChannel";
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
