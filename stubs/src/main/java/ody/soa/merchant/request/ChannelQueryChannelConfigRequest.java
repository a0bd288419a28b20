// Stand-in for the maker's SOA SDK: request of the merchant service (not served by any registry).
package ody.soa.merchant.request;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.ChannelQueryChannelConfigResponse;

/**
 * 渠道配置查询入参
 */
public class ChannelQueryChannelConfigRequest extends SoaSdkRequest<Object, ChannelQueryChannelConfigResponse> {

    private static final long serialVersionUID = 1L;

    @Override
    public String getClientMethod() {
        return "queryChannelConfig";
    }
}
