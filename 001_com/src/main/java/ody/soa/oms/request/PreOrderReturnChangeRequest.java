/*
 * Names a pre-created return to change by external order id, external refund id and channel code.
 * Each is marked @NotBlank, so Bean Validation rejects null, empty or whitespace-only values with
 * the given message, but only when a validator is actually run on the object.
 */
package ody.soa.oms.request;

import java.io.Serializable;

import javax.validation.constraints.NotBlank;

/**
 * {@link ody.soa.oms.PreOrderReturnService#changePreOrderReturn} 的请求参数
 */
public class PreOrderReturnChangeRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    @NotBlank(message = "外部订单号不能为空")
    private String outOid;
    @NotBlank(message = "外部售后单号不能为空")
    private String outRefundId;
    @NotBlank(message = "渠道编码不能为空")
    private String sysSource;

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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
