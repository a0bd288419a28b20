/*
 * Serializable bean returned after updating a package's sync flag. It carries a numeric code, a
 * message, and the order number next to its platform order number, and each accessor reads or
 * writes just one field.
 */
package ody.soa.oms.response;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#updatePackageSyncFlag} 的返回数据
 */
public class UpdatePackageSyncFlagResponse implements Serializable {

    /**
     * An explicit serial version stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so an unset code stays null rather than 0.
     */
    private Integer code;
    private String message;
    private String orderNumber;
    private String platformOrderNumber;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }
}
