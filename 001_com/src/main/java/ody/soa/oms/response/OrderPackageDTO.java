/*
 * Since OrderItemDTO is Serializable, its fields are written together with the two added counts,
 * and an instance can be passed wherever an OrderItemDTO is expected.
 */
package ody.soa.oms.response;

/**
 * 包裹明细：订单明细的全部属性加上包裹内数量
 */
public class OrderPackageDTO extends OrderItemDTO {

    private static final long serialVersionUID = 1L;

    /**
     * A per-package count kept apart from the inherited deliveryItemQuantity, and nothing here
     * relates the two.
     */
    private Integer deliveryItemQuantityPackage;
    private Integer relationItemQuantity;

    public Integer getDeliveryItemQuantityPackage() {
        return deliveryItemQuantityPackage;
    }

    public void setDeliveryItemQuantityPackage(Integer deliveryItemQuantityPackage) {
        this.deliveryItemQuantityPackage = deliveryItemQuantityPackage;
    }

    public Integer getRelationItemQuantity() {
        return relationItemQuantity;
    }

    public void setRelationItemQuantity(Integer relationItemQuantity) {
        this.relationItemQuantity = relationItemQuantity;
    }
}
