// Stand-in for the maker's SOA SDK: answer of the merchant service (not served by any registry).
package ody.soa.merchant.response;

import java.io.Serializable;

/**
 * 店铺组织
 */
public class StoreQueryStoreOrgInfoByOrderFlagResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }
}
