/*
 * Holds one list of user IDs and, through OmsRequest, can copy it onto another object by property
 * name.
 */
package ody.soa.oms.request;

import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#listOrderTrade} 的请求参数
 */
public class OrderQueryListOrderTradeRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    private List<Long> userIds;

    public List<Long> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<Long> userIds) {
        this.userIds = userIds;
    }
}
