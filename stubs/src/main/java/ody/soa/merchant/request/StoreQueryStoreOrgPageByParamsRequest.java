// Stand-in for the maker's SOA SDK: request of the merchant service (not served by any registry).
package ody.soa.merchant.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

/**
 * 店铺组织分页查询入参
 */
public class StoreQueryStoreOrgPageByParamsRequest extends SoaSdkRequest<Object, PageResponse<StoreQueryStoreOrgPageByParamsResponse>> {

    private static final long serialVersionUID = 1L;

    private List<Long> storeIds;
    private Long companyId;

    @Override
    public String getClientMethod() {
        return "queryStoreOrgPageByParams";
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }
}
