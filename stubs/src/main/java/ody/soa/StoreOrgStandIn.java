// Stand-in for the maker's SOA SDK: the merchant service's store organisation query, answered from the stores given in the settings (none by default; not served by any registry).
package ody.soa;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ody.soa.merchant.request.StoreQueryStoreOrgPageByParamsRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgPageByParamsResponse;
import ody.soa.util.PageResponse;

/**
 * 店铺组织查询：店铺取设置 merchant.standin.store.{店铺}.storeId / contactName / contactsMobile / contactInformation /
 * provinceName / cityName / regionName / detailAddress / thirdOrgCode，应答 storeId 在请求 storeIds 中的店铺
 */
final class StoreOrgStandIn {

    private static final String PREFIX = "merchant.standin.store";

    private StoreOrgStandIn() {
    }

    static PageResponse<StoreQueryStoreOrgPageByParamsResponse> queryStoreOrgPage(StoreQueryStoreOrgPageByParamsRequest request) {
        Map<String, StoreQueryStoreOrgPageByParamsResponse> stores = RemoteServiceStandIn.fromSettings(PREFIX, StoreQueryStoreOrgPageByParamsResponse.class);
        List<StoreQueryStoreOrgPageByParamsResponse> rows = new ArrayList<>();
        for (StoreQueryStoreOrgPageByParamsResponse store : stores.values()) {
            if (request.getStoreIds() != null && request.getStoreIds().contains(store.getStoreId())) {
                rows.add(store);
            }
        }
        PageResponse<StoreQueryStoreOrgPageByParamsResponse> page = new PageResponse<>();
        page.setListObj(rows);
        return page.withTotal(rows.size());
    }
}
