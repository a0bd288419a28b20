/*
 * Serializable carrier for one payment against an order: order code, external payment number,
 * amount and time, stored and returned without checks.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * {@link ody.soa.oms.OmsOrderService#orderPayment} 的请求参数
 */
public class OmsOrderPaymentRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String outPaymentNo;
    /**
     * No sign or scale rules are applied, so a zero, negative or null amount is kept as set.
     */
    private BigDecimal payAmount;
    private Date payTime;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutPaymentNo() {
        return outPaymentNo;
    }

    public void setOutPaymentNo(String outPaymentNo) {
        this.outPaymentNo = outPaymentNo;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * The stored Date is returned by reference, so mutating it alters this request.
     */
    public Date getPayTime() {
        return payTime;
    }

    public void setPayTime(Date payTime) {
        this.payTime = payTime;
    }
}
