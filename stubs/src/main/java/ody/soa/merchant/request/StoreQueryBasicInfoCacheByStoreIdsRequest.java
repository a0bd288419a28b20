// Stand-in for the maker's SOA SDK: request of the merchant service (not served by any registry).
package ody.soa.merchant.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.StoreBasicInfoCacheResponse;

/**
 * 店铺基础信息查询入参
 */
public class StoreQueryBasicInfoCacheByStoreIdsRequest extends SoaSdkRequest<Object, List<StoreBasicInfoCacheResponse>> {

    private static final long serialVersionUID = 1L;

    private List<Long> storeIds;

    @Override
    public String getClientMethod() {
        return "queryBasicInfoCacheByStoreIds";
    }

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }
}
