/*
 * Returns a list of per-order summaries together with a set of coupon codes. It extends
 * OmsResponse and passes its own class as the type argument. The nested OrderInfo holds the
 * per-order fields, and neither class computes anything.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;
import java.util.Set;

/**
 * {@link ody.soa.oms.OrderQueryService#couponCombinationOrder} 的返回数据
 */
public class CouponCombinationOrderResponse extends OmsResponse<CouponCombinationOrderResponse> {

    private static final long serialVersionUID = 1L;

    /**
     * Stored and returned by reference; the bean neither copies nor sorts the list.
     */
    private List<OrderInfo> orderList;
    /**
     * A Set, so a code added twice is kept once under the equals rule of the set implementation.
     */
    private Set<String> couponCodes;

    public List<OrderInfo> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<OrderInfo> orderList) {
        this.orderList = orderList;
    }

    public Set<String> getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(Set<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    /**
     * Implements Serializable itself, which list elements need when the enclosing response is
     * serialized.
     */
    public static class OrderInfo implements Serializable {

        private static final long serialVersionUID = 1L;

        private String orderCode;
        private BigDecimal paymentAmount;
        /**
         * BigDecimal rather than an integer type, so a fractional quantity such as 1.5 can be
         * held.
         */
        private BigDecimal productItemNum;
        private String storeName;

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public BigDecimal getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(BigDecimal paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public BigDecimal getProductItemNum() {
            return productItemNum;
        }

        public void setProductItemNum(BigDecimal productItemNum) {
            this.productItemNum = productItemNum;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }
    }
}
