/*
 * Wraps a list of store ids whose freight settings are looked up together. The list is stored and
 * returned by reference.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.FreightService#queryFreight} 的请求参数
 */
public class FreightFindFreightRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> storeIds;

    public List<Long> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(List<Long> storeIds) {
        this.storeIds = storeIds;
    }
}
