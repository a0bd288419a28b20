// Stand-in for the maker's SOA SDK: request of the product service (not served by any registry).
package ody.soa.product.request;

import java.util.List;

import ody.soa.SoaSdkRequest;

/**
 * 商品限购查询入参
 */
public class MerchantProductListProductLimitRequest extends SoaSdkRequest<Object, List<Object>> {

    private static final long serialVersionUID = 1L;

    private List<Long> mpidList;

    @Override
    public String getClientMethod() {
        return "listProductLimit";
    }

    public List<Long> getMpidList() {
        return mpidList;
    }

    public void setMpidList(List<Long> mpidList) {
        this.mpidList = mpidList;
    }
}
