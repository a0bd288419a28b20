// Stand-in for the maker's SOA SDK: request of the member (CRM) service (not served by any registry).
package ody.soa.crm.request;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.response.MemberUserRefreshResponse;

/**
 * 刷新内购会员有效日期入参
 */
public class MemberUserRefreshRequest extends SoaSdkRequest<Object, MemberUserRefreshResponse> {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private String channelCode;

    @Override
    public String getClientMethod() {
        return "refresh";
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
