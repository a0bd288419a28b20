/*
 * Bundles an order number, a package id, a platform order number and a sync flag into one
 * serializable request bean. Nothing validates the fields, so each is null until a setter is
 * called.
 */
package ody.soa.oms.request;

import java.io.Serializable;

/**
 * {@link ody.soa.oms.OrderQueryService#updatePackageSyncFlag} 的请求参数
 */
public class UpdatePackageSyncFlagRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderNumber;
    private String packageId;
    private String platformOrderNumber;
    /**
     * Boxed Integer, so an unset flag arrives as null rather than 0; unboxing it with int f =
     * r.getUpdateSyncFlag() throws NullPointerException.
     */
    private Integer updateSyncFlag;

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getPackageId() {
        return packageId;
    }

    public void setPackageId(String packageId) {
        this.packageId = packageId;
    }

    public String getPlatformOrderNumber() {
        return platformOrderNumber;
    }

    public void setPlatformOrderNumber(String platformOrderNumber) {
        this.platformOrderNumber = platformOrderNumber;
    }

    public Integer getUpdateSyncFlag() {
        return updateSyncFlag;
    }

    public void setUpdateSyncFlag(Integer updateSyncFlag) {
        this.updateSyncFlag = updateSyncFlag;
    }
}
