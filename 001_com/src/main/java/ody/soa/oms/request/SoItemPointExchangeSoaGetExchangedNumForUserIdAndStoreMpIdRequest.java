/*
 * Carries storeMpId and userId for the exchanged-count query. Both are boxed Longs that start
 * null, and the setters store any value without checks, so callers must set both themselves.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.SoItemPointExchangeSoaService#getExchangedNumForUserIdAndStoreMpId} 的请求参数
 */
public class SoItemPointExchangeSoaGetExchangedNumForUserIdAndStoreMpIdRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long storeMpId;
    private Long userId;

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
