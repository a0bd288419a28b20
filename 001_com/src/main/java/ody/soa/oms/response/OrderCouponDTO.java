/*
 * Describes one coupon applied to an order, with its amount, code, name and two integer type
 * codes, held in a Serializable bean whose accessors do no validation.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;

public class OrderCouponDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * BigDecimal keeps money exact, and a null amount means it was never set rather than zero.
     */
    private BigDecimal couponAmount;
    private String couponCode;
    /**
     * Both this and couponShareType are boxed Integers whose allowed values are not defined in
     * this class.
     */
    private Integer couponDiscountType;
    private String couponName;
    private Integer couponShareType;

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public Integer getCouponDiscountType() {
        return couponDiscountType;
    }

    public void setCouponDiscountType(Integer couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public Integer getCouponShareType() {
        return couponShareType;
    }

    public void setCouponShareType(Integer couponShareType) {
        this.couponShareType = couponShareType;
    }
}
