// Stand-in for the maker's SOA SDK: request of the product service (not served by any registry).
package ody.soa.product.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.product.response.MerchantProductListResponse;

/**
 * 商家商品查询入参
 */
public class MerchantProductListRequest extends SoaSdkRequest<Object, List<MerchantProductListResponse>> {

    private static final long serialVersionUID = 1L;

    private List<Long> mpIds;
    private List<String> thirdCodes;

    @Override
    public String getClientMethod() {
        return "listMerchantProduct";
    }

    public List<Long> getMpIds() {
        return mpIds;
    }

    public void setMpIds(List<Long> mpIds) {
        this.mpIds = mpIds;
    }

    public List<String> getThirdCodes() {
        return thirdCodes;
    }

    public void setThirdCodes(List<String> thirdCodes) {
        this.thirdCodes = thirdCodes;
    }
}
