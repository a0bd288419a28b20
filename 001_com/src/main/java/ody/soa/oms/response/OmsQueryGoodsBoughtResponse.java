/*
 * Pairs one boxed userId with a list of storeMpIds; either may be null when not set.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.util.List;

/**
 * {@link ody.soa.oms.OmsOrderService#queryGoodsBought} 的返回数据
 */
public class OmsQueryGoodsBoughtResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The list reference is stored and returned as is, with no copy made.
     */
    private List<Long> storeMpIds;
    private Long userId;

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
