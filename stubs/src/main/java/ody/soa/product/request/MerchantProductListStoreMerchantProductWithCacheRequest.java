// Stand-in for the maker's SOA SDK: request of the product service (not served by any registry).
package ody.soa.product.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListStoreMerchantProductWithCacheResponse;

/**
 * 店铺商品查询入参
 */
public class MerchantProductListStoreMerchantProductWithCacheRequest extends SoaSdkRequest<Object, List<MerchantProductListStoreMerchantProductWithCacheResponse>> {

    private static final long serialVersionUID = 1L;

    private List<Long> itemIds;

    @Override
    public String getClientMethod() {
        return "listStoreMerchantProductWithCache";
    }

    public List<Long> getItemIds() {
        return itemIds;
    }

    public void setItemIds(List<Long> itemIds) {
        this.itemIds = itemIds;
    }
}
