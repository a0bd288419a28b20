// Stand-in for the maker's SOA SDK: request of the promotion service (not served by any registry).
package ody.soa.promotion.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.QueryPatchGrouponCodeListResponse;

/**
 * 拼团实例查询入参
 */
public class QueryPatchGrouponCodeListRequest extends SoaSdkRequest<Object, QueryPatchGrouponCodeListResponse> {

    private static final long serialVersionUID = 1L;

    private List<Long> grouponCodes;

    @Override
    public String getClientMethod() {
        return "queryGrouponCodeList";
    }

    public List<Long> getGrouponCodes() {
        return grouponCodes;
    }

    public void setGrouponCodes(List<Long> grouponCodes) {
        this.grouponCodes = grouponCodes;
    }
}
