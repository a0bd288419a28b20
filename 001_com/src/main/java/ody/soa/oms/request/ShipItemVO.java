/*
 * Pairs an item id with a delivery quantity in a serializable bean. Both boxed fields start null,
 * and the setters accept any value, so a zero, negative or null quantity is kept as given.
 */
package ody.soa.oms.request;

import java.io.Serializable;

public class ShipItemVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer deliveryItemQuantity;
    private Long itemId;

    public Integer getDeliveryItemQuantity() {
        return deliveryItemQuantity;
    }

    public void setDeliveryItemQuantity(Integer deliveryItemQuantity) {
        this.deliveryItemQuantity = deliveryItemQuantity;
    }

    public Long getItemId() {
        return itemId;
    }

    public void setItemId(Long itemId) {
        this.itemId = itemId;
    }
}
