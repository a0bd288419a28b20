// Stand-in for the maker's SOA SDK: request of the promotion service (not served by any registry).
package ody.soa.promotion.request;

import java.math.BigDecimal;
import java.util.List;

import ody.soa.SoaSdkRequest;

/**
 * 支付宝优惠金额查询入参
 */
public class AlipayCouponAmountRequest extends SoaSdkRequest<Object, BigDecimal> {

    private static final long serialVersionUID = 1L;

    private List<CouponOrderMpInfoRequest> orderMpList;
    private BigDecimal totalAmount;
    private String accessToken;

    @Override
    public String getClientMethod() {
        return "alipayCouponAmount";
    }

    public List<CouponOrderMpInfoRequest> getOrderMpList() {
        return orderMpList;
    }

    public void setOrderMpList(List<CouponOrderMpInfoRequest> orderMpList) {
        this.orderMpList = orderMpList;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
