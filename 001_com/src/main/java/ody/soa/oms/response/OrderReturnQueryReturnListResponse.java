/*
 * Holds one summary row of a returns list: return id and code, order code, status code, actual
 * return amount, freight and creation time, as a Serializable bean whose setters store values
 * unchanged.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * {@link ody.soa.oms.OrderReturnService#queryReturnList} 的返回数据
 */
public class OrderReturnQueryReturnListResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String returnCode;
    private String orderCode;
    private Integer returnStatus;
    /**
     * Both amounts are BigDecimal and stay null when unset; any total must be computed by the
     * caller after null checks, e.g. 10.00 added to 5.00 with add gives 15.00.
     */
    private BigDecimal actualReturnAmount;
    private BigDecimal freight;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }
}
