// Stand-in for the maker's SOA SDK: request of the promotion service (not served by any registry).
package ody.soa.promotion.request;

import java.math.BigDecimal;

import ody.soa.SoaSdkRequest;

/**
 * 按订单更新支付促销状态入参
 */
public class PromotionSOUpdateOrderPaymentPromStatusBySORequest extends SoaSdkRequest<Object, Object> {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private BigDecimal promAmount;
    private Long promotionId;
    private Long userId;
    private Integer updateStatus;

    @Override
    public String getClientMethod() {
        return "updateOrderPaymentPromStatusBySO";
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public BigDecimal getPromAmount() {
        return promAmount;
    }

    public void setPromAmount(BigDecimal promAmount) {
        this.promAmount = promAmount;
    }

    public Long getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(Long promotionId) {
        this.promotionId = promotionId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getUpdateStatus() {
        return updateStatus;
    }

    public void setUpdateStatus(Integer updateStatus) {
        this.updateStatus = updateStatus;
    }
}
