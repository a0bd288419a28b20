/*
 * One delivery method together with its freight templates: a distribution code, a display name, an
 * availability flag, a default template item and a list of further items. The flag starts as
 * false, so a new object counts as unavailable until setAvailable is called. The default item and
 * the list are separate fields, and this class does not require the default to appear in the list.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.util.List;

public class DeliverFreightTemplateItemVO implements Serializable {

    private String distributionCode;
    private String shipPingName;
    /**
     * Starts as false rather than null, so getAvailable on a fresh object returns false.
     */
    private Boolean available = false;
    /**
     * Kept apart from freightTemplateItemList. Callers that want every template must read both
     * fields.
     */
    private FreightTemplateItemVO freightTemplateItemDefault;
    /**
     * Null until set, not an empty list, so callers must check for null before iterating.
     */
    private List<FreightTemplateItemVO> freightTemplateItemList;

    public String getDistributionCode() {
        return distributionCode;
    }

    public void setDistributionCode(String distributionCode) {
        this.distributionCode = distributionCode;
    }

    public String getShipPingName() {
        return shipPingName;
    }

    public void setShipPingName(String shipPingName) {
        this.shipPingName = shipPingName;
    }

    public Boolean getAvailable() {
        return available;
    }

    /**
     * Accepts null, which replaces the false default. After that, unboxing the getter's result
     * would throw.
     */
    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public FreightTemplateItemVO getFreightTemplateItemDefault() {
        return freightTemplateItemDefault;
    }

    public void setFreightTemplateItemDefault(FreightTemplateItemVO freightTemplateItemDefault) {
        this.freightTemplateItemDefault = freightTemplateItemDefault;
    }

    public List<FreightTemplateItemVO> getFreightTemplateItemList() {
        return freightTemplateItemList;
    }

    public void setFreightTemplateItemList(List<FreightTemplateItemVO> freightTemplateItemList) {
        this.freightTemplateItemList = freightTemplateItemList;
    }
}
