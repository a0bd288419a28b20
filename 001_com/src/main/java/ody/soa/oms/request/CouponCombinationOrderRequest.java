/*
 * Names a combined order by its parent order code together with a user id. Both values pass
 * through this class unchecked.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#couponCombinationOrder} 的请求参数
 */
public class CouponCombinationOrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String parentOrderCode;
    private Long userId;

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
