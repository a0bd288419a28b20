/*
 * Holds four nullable values, two order codes, a phone string and an Integer total. Each getter
 * and setter reads or writes only its own field, and nothing is checked or derived.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#getNoPushOrder} 的返回数据
 */
public class GetNoPushOrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String outOrderCode;
    private String drugUserPhone;
    /**
     * total is a boxed Integer and stays null until set, so unboxing it to an int before a set
     * throws NullPointerException.
     */
    private Integer total;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getDrugUserPhone() {
        return drugUserPhone;
    }

    public void setDrugUserPhone(String drugUserPhone) {
        this.drugUserPhone = drugUserPhone;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
