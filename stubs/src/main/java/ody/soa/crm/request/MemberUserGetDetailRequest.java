// Stand-in for the maker's SOA SDK: request of the member (CRM) service (not served by any registry).
package ody.soa.crm.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.crm.response.MemberUserGetDetailResponse;

/**
 * 会员身份列表查询入参
 */
public class MemberUserGetDetailRequest extends SoaSdkRequest<Object, List<MemberUserGetDetailResponse>> {

    private static final long serialVersionUID = 1L;

    private Long userId;
    private Integer labeType;
    private String channelCode;

    @Override
    public String getClientMethod() {
        return "getDetail";
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getLabeType() {
        return labeType;
    }

    public void setLabeType(Integer labeType) {
        this.labeType = labeType;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }
}
