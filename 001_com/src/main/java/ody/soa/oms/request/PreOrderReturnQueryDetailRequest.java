/*
 * Looks up one pre-created return by external order id and external refund id. Both carry
 * @NotBlank, so when a Bean Validation validator runs, null, empty and whitespace-only values fail
 * with the stated messages. Unlike the change and create requests, there is no sysSource.
 */
package ody.soa.oms.request;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * {@link ody.soa.oms.PreOrderReturnService#queryPreOrderReturnDetail} 的请求参数
 */
public class PreOrderReturnQueryDetailRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotBlank(message = "外部订单号不能为空")
    private String outOid;
    @NotBlank(message = "外部售后单号不能为空")
    private String outRefundId;

    public String getOutOid() {
        return outOid;
    }

    public void setOutOid(String outOid) {
        this.outOid = outOid;
    }

    public String getOutRefundId() {
        return outRefundId;
    }

    public void setOutRefundId(String outRefundId) {
        this.outRefundId = outRefundId;
    }
}
