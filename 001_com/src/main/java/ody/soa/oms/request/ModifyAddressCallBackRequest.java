/*
 * Serializable carrier for the outcome of an address change: four values written through setters
 * and read back unchanged, with no validation or defaulting.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.UpdateOrderService#modifyAddressCallBack} 的请求参数
 */
public class ModifyAddressCallBackRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private String platformOrderId;
    /**
     * Boxed Integer, so an unset result stays null and is distinct from 0; a caller unboxing it
     * into an int must check for null first.
     */
    private Integer result;
    private String sysSource;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public Integer getResult() {
        return result;
    }

    public void setResult(Integer result) {
        this.result = result;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
