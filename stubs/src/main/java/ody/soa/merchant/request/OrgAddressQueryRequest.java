// Stand-in for the maker's SOA SDK: request of the merchant service (not served by any registry).
package ody.soa.merchant.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.OrgAddressQueryResponse;

/**
 * 商家地址查询入参
 */
public class OrgAddressQueryRequest extends SoaSdkRequest<Object, List<OrgAddressQueryResponse>> {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    @Override
    public String getClientMethod() {
        return "queryOrgAddress";
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
