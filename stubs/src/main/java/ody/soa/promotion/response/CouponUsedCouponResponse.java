// Stand-in for the maker's SOA SDK: answer of the promotion service (not served by any registry).
package ody.soa.promotion.response;

import java.io.Serializable;

/**
 * 订单使用的优惠券
 */
public class CouponUsedCouponResponse implements Serializable {

    private static final long serialVersionUID = 1L;

}
