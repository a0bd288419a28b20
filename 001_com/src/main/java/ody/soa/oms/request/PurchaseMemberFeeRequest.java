/*
 * Identifies whose purchase member fee to look up, by userId and channelCode; userId is a Long, so
 * an unset id is null rather than 0, and neither field is checked.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.PurchaseMemberFeeService#getPurchaseFeeByUserId} 的请求参数
 */
public class PurchaseMemberFeeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String channelCode;
    private Long userId;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }
}
