// Stand-in for the maker's SOA SDK: data object of the promotion service (not served by any registry).
package ody.soa.promotion.request;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 订单商品(支付宝优惠金额查询)
 */
public class CouponOrderMpInfoRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String mpId;
    private Integer mpNum;
    private BigDecimal mpPrice;

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public Integer getMpNum() {
        return mpNum;
    }

    public void setMpNum(Integer mpNum) {
        this.mpNum = mpNum;
    }

    public BigDecimal getMpPrice() {
        return mpPrice;
    }

    public void setMpPrice(BigDecimal mpPrice) {
        this.mpPrice = mpPrice;
    }
}
