/*
 * Serializable query input with a field-selection string and two parent order codes, all stored as
 * given.
 */
package ody.soa.oms.request;

import java.io.Serializable;

public class OrderQueryGetOrdersByParentRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Kept as one unparsed String; no splitting or checking happens here.
     */
    private String fields;
    /**
     * Both parent codes may be set, or neither, and this class does not choose between them.
     */
    private String parentOrderCode;
    private String platformParentOrderCode;

    public String getFields() {
        return fields;
    }

    public void setFields(String fields) {
        this.fields = fields;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getPlatformParentOrderCode() {
        return platformParentOrderCode;
    }

    public void setPlatformParentOrderCode(String platformParentOrderCode) {
        this.platformParentOrderCode = platformParentOrderCode;
    }
}
