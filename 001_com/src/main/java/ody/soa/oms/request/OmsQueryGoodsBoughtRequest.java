/*
 * Serializable query input pairing one user ID with a list of store product IDs, both nullable and
 * unchecked.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OmsOrderService#queryGoodsBought} 的请求参数
 */
public class OmsQueryGoodsBoughtRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<Long> storeMpIds;
    private Long userId;

    /**
     * Returns the stored list itself; an empty or null list is kept as set.
     */
    public List<Long> getStoreMpIds() {
        return storeMpIds;
    }

    public void setStoreMpIds(List<Long> storeMpIds) {
        this.storeMpIds = storeMpIds;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
