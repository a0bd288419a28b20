/*
 * Serializable input naming an order code and a store product ID, with a decimal interestsVal and
 * two Integer settings, all stored as given.
 */
package ody.soa.oms.request;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.OrderRebateService#updateRebateAmount} 的请求参数
 */
public class OrderRebateUpdateRebateAmountRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * distributorModel and orderFlag are boxed Integers; null means unset, and their allowed
     * values are not fixed here.
     */
    private Integer distributorModel;
    /**
     * Kept as set, with no rounding or sign check; compare with compareTo, since equals treats 5.0
     * and 5.00 as different.
     */
    private BigDecimal interestsVal;
    private String orderCode;
    private Integer orderFlag;
    private Long storeMpId;

    public Integer getDistributorModel() {
        return distributorModel;
    }

    public void setDistributorModel(Integer distributorModel) {
        this.distributorModel = distributorModel;
    }

    public BigDecimal getInterestsVal() {
        return interestsVal;
    }

    public void setInterestsVal(BigDecimal interestsVal) {
        this.interestsVal = interestsVal;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getOrderFlag() {
        return orderFlag;
    }

    public void setOrderFlag(Integer orderFlag) {
        this.orderFlag = orderFlag;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }
}
