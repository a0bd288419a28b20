/*
 * Carries order statistics, overall totals for count, order amount, delivery fee, item number and
 * item amount, plus a detailList of CountDetail rows holding the same five measures next to a
 * userId and an mpId. As an OmsResponse subclass it can be filled from an internal DTO by matching
 * property names and wrapped as a successful OutputDTO. A typical chain is new
 * OrderQueryCountOrderResponse().copyFrom(dto).toOutputDTO().
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderQueryService#countOrder} 的返回数据
 */
public class OrderQueryCountOrderResponse extends OmsResponse<OrderQueryCountOrderResponse> {

    private static final long serialVersionUID = 1L;

    /**
     * The totals below are stored apart from these rows and never recomputed from them, so summing
     * the rows may not equal them.
     */
    private List<CountDetail> detailList;
    /**
     * Counts are Long and money sums BigDecimal, and a null total means it was not filled, not
     * zero.
     */
    private Long countNum;
    private BigDecimal sumOrderAmount;
    private BigDecimal sumDeliveryFee;
    private Long sumItemNum;
    private BigDecimal sumItemAmount;

    public List<CountDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<CountDetail> detailList) {
        this.detailList = detailList;
    }

    public Long getCountNum() {
        return countNum;
    }

    public void setCountNum(Long countNum) {
        this.countNum = countNum;
    }

    public BigDecimal getSumOrderAmount() {
        return sumOrderAmount;
    }

    public void setSumOrderAmount(BigDecimal sumOrderAmount) {
        this.sumOrderAmount = sumOrderAmount;
    }

    public BigDecimal getSumDeliveryFee() {
        return sumDeliveryFee;
    }

    public void setSumDeliveryFee(BigDecimal sumDeliveryFee) {
        this.sumDeliveryFee = sumDeliveryFee;
    }

    public Long getSumItemNum() {
        return sumItemNum;
    }

    public void setSumItemNum(Long sumItemNum) {
        this.sumItemNum = sumItemNum;
    }

    public BigDecimal getSumItemAmount() {
        return sumItemAmount;
    }

    public void setSumItemAmount(BigDecimal sumItemAmount) {
        this.sumItemAmount = sumItemAmount;
    }

    /**
     * One row of the five measures for a userId and mpId, and as a plain Serializable bean rather
     * than an OmsResponse it has no copyFrom of its own.
     */
    public static class CountDetail implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * userId and mpId are boxed Longs, so compare them with equals when matching rows.
         */
        private Long userId;
        private Long mpId;
        private Long countNum;
        /**
         * Row amounts are BigDecimal, so adding 10.50 and 2.25 with add() gives exactly 12.75.
         */
        private BigDecimal sumOrderAmount;
        private BigDecimal sumDeliveryFee;
        private Long sumItemNum;
        private BigDecimal sumItemAmount;

        public Long getUserId() {
            return userId;
        }

        public void setUserId(Long userId) {
            this.userId = userId;
        }

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public Long getCountNum() {
            return countNum;
        }

        public void setCountNum(Long countNum) {
            this.countNum = countNum;
        }

        public BigDecimal getSumOrderAmount() {
            return sumOrderAmount;
        }

        public void setSumOrderAmount(BigDecimal sumOrderAmount) {
            this.sumOrderAmount = sumOrderAmount;
        }

        public BigDecimal getSumDeliveryFee() {
            return sumDeliveryFee;
        }

        public void setSumDeliveryFee(BigDecimal sumDeliveryFee) {
            this.sumDeliveryFee = sumDeliveryFee;
        }

        public Long getSumItemNum() {
            return sumItemNum;
        }

        public void setSumItemNum(Long sumItemNum) {
            this.sumItemNum = sumItemNum;
        }

        public BigDecimal getSumItemAmount() {
            return sumItemAmount;
        }

        public void setSumItemAmount(BigDecimal sumItemAmount) {
            this.sumItemAmount = sumItemAmount;
        }
    }
}
