/*
 * Groups a delivery code, a delivery mode and a list of DoItemDTO lines, each naming an item by
 * code with a BigDecimal quantity. The list is stored as passed and may be null.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Do 数据传输对象
 */
public class DoDTO implements Serializable {

    private Integer deliveryMode;

    private List<DoItemDTO> itemList;

    /** 发货单号 */
    private String doCode;

    public Integer getDeliveryMode() {
        return deliveryMode;
    }

    public void setDeliveryMode(Integer deliveryMode) {
        this.deliveryMode = deliveryMode;
    }

    public List<DoItemDTO> getItemList() {
        return itemList;
    }

    public void setItemList(List<DoItemDTO> itemList) {
        this.itemList = itemList;
    }

    public String getDoCode() {
        return doCode;
    }

    public void setDoCode(String doCode) {
        this.doCode = doCode;
    }
}
