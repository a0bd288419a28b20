// Stand-in for the maker's SOA SDK: request of the merchant service (not served by any registry).
package ody.soa.merchant.request;

import java.util.List;

import ody.soa.SoaSdkRequest;
import ody.soa.merchant.response.StoreQueryStoreOrgInfoByOrderFlagResponse;

/**
 * 按订单标识查询店铺组织入参
 */
public class StoreQueryStoreOrgInfoByOrderFlagRequest extends SoaSdkRequest<Object, List<StoreQueryStoreOrgInfoByOrderFlagResponse>> {

    private static final long serialVersionUID = 1L;

    private List<Integer> orderFlag;

    @Override
    public String getClientMethod() {
        return "queryStoreOrgInfoByOrderFlag";
    }

    public List<Integer> getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(List<Integer> orderFlag) {
        this.orderFlag = orderFlag;
    }
}
