/*
 * Carries a status change for a batch of orders as a mutable bean that extends OmsRequest. The
 * setters store values as given and the getters return them.
 */
package ody.soa.oms.request;

import java.util.List;

/**
 * {@link ody.soa.oms.UpdateOrderService#updatePoolingOrderStatus} 的请求参数
 */
public class UpdateOrderUpdatePoolingOrderStatusRequest extends OmsRequest {

    private static final long serialVersionUID = 1L;

    /**
     * The caller's list is kept by reference, and duplicate codes, an empty list or null are all
     * stored unchanged.
     */
    private List<String> orderCodeList;
    private String sourceCode;
    /**
     * status and type are boxed Integers with no allowed values defined here.
     */
    private Integer status;
    private Integer type;

    public List<String> getOrderCodeList() {
        return orderCodeList;
    }

    public void setOrderCodeList(List<String> orderCodeList) {
        this.orderCodeList = orderCodeList;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
