// Stand-in for the maker's SOA SDK: request of the member (CRM) service (not served by any registry).
package ody.soa.crm.request;

import ody.soa.SoaSdkRequest;
import ody.soa.promotion.response.StoreInternalPurchaseResponse;

/**
 * 店铺是否参与内购促销查询入参
 */
public class StoreInternalPurchaseRequest extends SoaSdkRequest<Object, StoreInternalPurchaseResponse> {

    private static final long serialVersionUID = 1L;

    private Long storeId;
    private Long identyId;

    @Override
    public String getClientMethod() {
        return "storeInternalPurchase";
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public Long getIdentyId() {
        return identyId;
    }

    public void setIdentyId(Long identyId) {
        this.identyId = identyId;
    }
}
