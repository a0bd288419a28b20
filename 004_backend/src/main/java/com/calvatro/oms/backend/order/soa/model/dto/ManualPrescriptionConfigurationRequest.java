/*
 * Serializable request holding a list of SKU ids as strings; nothing here checks for null, empty
 * or duplicate entries.
 */
package com.calvatro.oms.backend.order.soa.model.dto;

import java.io.Serializable;
import java.util.List;

public class ManualPrescriptionConfigurationRequest implements Serializable {

    private List<String> skuIds;

    public List<String> getSkuIds() {
        return skuIds;
    }

    public void setSkuIds(List<String> skuIds) {
        this.skuIds = skuIds;
    }
}
