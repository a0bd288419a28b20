/*
 * Filter criteria for listing return items, extending OmsRequest with a return code, order codes,
 * a status, amounts and external codes. Every field is optional and null when unset. The list
 * setters keep the caller's list reference, so later changes to that list show through here.
 */
package ody.soa.oms.request;

import java.math.BigDecimal;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#queryReturnItemVOList} 的请求参数
 */
public class OrderReturnQueryReturnItemVOListRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    private String returnCode;
    /**
     * Despite the singular name this is a list of order codes; an empty list is kept as empty, not
     * turned into null.
     */
    private List<String> orderCode;
    private Integer returnStatus;
    /**
     * BigDecimal keeps exact decimal amounts; compare them with compareTo, since equals also
     * compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal actualReturnAmount;
    private BigDecimal freight;
    private String outReturnCode;
    /**
     * External order codes come as a list, while the external return code is a single value.
     */
    private List<String> outOrderCodeList;

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public List<String> getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(List<String> orderCode) {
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

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public List<String> getOutOrderCodeList() {
        return outOrderCodeList;
    }

    public void setOutOrderCodeList(List<String> outOrderCodeList) {
        this.outOrderCodeList = outOrderCodeList;
    }
}
