/*
 * Identifies one after-sale order by a return code and an outside return code. It also carries a
 * source system marker and a fields string that selects what to return.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderReturnService#getAftersaleOrderDetail} 的请求参数
 */
public class GetAftersaleOrderDetailRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * fields is a single String, and this class does not define how several field names are
     * written in it.
     */
    private String fields;
    private String outReturnCode;
    private String returnCode;
    private String sysSource;

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
}
