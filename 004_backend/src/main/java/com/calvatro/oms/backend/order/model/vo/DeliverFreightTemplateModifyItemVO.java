/*
 * Carries one editable unit of a freight template: identifiers tie the unit to a template edit
 * session, a list of AreaResultVO holds the regions it covers, and groups of BigDecimal values
 * hold unit, distance and weight inputs alongside Boolean flags. Every member is a plain field
 * with a getter and setter, so no pricing is computed here and callers read and write the values
 * directly. Only the constructor supplies defaults, and it does so for the four unit fields alone.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * Serializable works because Long, String, Boolean, Integer and BigDecimal are all serializable;
 * writing an instance out also needs the list in distributionRegions and its AreaResultVO elements
 * to be serializable.
 */
public class DeliverFreightTemplateModifyItemVO implements Serializable{
    /**
     * 运费模板单元id
     */
    private Long freightTemplateItemId;

    /**
     * 运费模板主编辑临时id
     */
    private Long templateTempId;

    /**
     * 运费模板单元名字
     */
    private String shipPingName;

    /**
     * 是否可用
     */
    private Boolean available;

    /**
     * 配送原始数据区域
     */
    private List<AreaResultVO> distributionRegions;
    /**
     * type and chargeWay are bare Integer codes with no range check here, so any value, including
     * null, is stored as given.
     */
    private Integer type;
    private String distributionCode;
    private String distributionName;
    private Integer chargeWay;
    /**
     * Seeds the four unit amounts with BigDecimal.ZERO, so on a fresh object getPerUnitCost()
     * returns 0 while getDefaultPrice() returns null. These fields are declared below without
     * initializers, so the assignments here are the values they keep.
     */
    public DeliverFreightTemplateModifyItemVO() {
        this.underUnit = BigDecimal.ZERO;
        this.underUnitCost = BigDecimal.ZERO;
        this.perUnit = BigDecimal.ZERO;
        this.perUnitCost = BigDecimal.ZERO;
    }

    /**
     * The setters for this group do not guard against null, so passing null replaces the zero
     * default and any arithmetic on these values must then check for null.
     */
    private BigDecimal underUnit;
    private BigDecimal underUnitCost;
    private BigDecimal perUnit;
    private BigDecimal perUnitCost;

    /**
     * The distance group has no default, so all four values stay null until set and a sum over
     * them needs a null check first.
     */
    private BigDecimal defaultPrice;
    private BigDecimal defaultDistance;
    private BigDecimal addDistance;
    private BigDecimal addDisPrice;

    /**
     * Boolean objects have three states, and null means never set; unboxing a null flag in a
     * condition throws NullPointerException.
     */
    private Boolean onWeight;
    private BigDecimal defaultWeight;
    private BigDecimal addWeight;
    private BigDecimal addWeightPrice;

    private Boolean onUpAdd;

    public Long getFreightTemplateItemId() {
        return freightTemplateItemId;
    }

    public void setFreightTemplateItemId(Long freightTemplateItemId) {
        this.freightTemplateItemId = freightTemplateItemId;
    }

    public Long getTemplateTempId() {
        return templateTempId;
    }

    public void setTemplateTempId(Long templateTempId) {
        this.templateTempId = templateTempId;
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

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    /**
     * Returns the stored list itself, so edits a caller makes show up in this object, and the
     * setter likewise keeps the caller's reference.
     */
    public List<AreaResultVO> getDistributionRegions() {
        return distributionRegions;
    }

    public void setDistributionRegions(List<AreaResultVO> distributionRegions) {
        this.distributionRegions = distributionRegions;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getDistributionCode() {
        return distributionCode;
    }

    public void setDistributionCode(String distributionCode) {
        this.distributionCode = distributionCode;
    }

    public String getDistributionName() {
        return distributionName;
    }

    public void setDistributionName(String distributionName) {
        this.distributionName = distributionName;
    }

    public Integer getChargeWay() {
        return chargeWay;
    }

    public void setChargeWay(Integer chargeWay) {
        this.chargeWay = chargeWay;
    }

    public BigDecimal getUnderUnit() {
        return underUnit;
    }

    public void setUnderUnit(BigDecimal underUnit) {
        this.underUnit = underUnit;
    }

    public BigDecimal getUnderUnitCost() {
        return underUnitCost;
    }

    public void setUnderUnitCost(BigDecimal underUnitCost) {
        this.underUnitCost = underUnitCost;
    }

    public BigDecimal getPerUnit() {
        return perUnit;
    }

    public void setPerUnit(BigDecimal perUnit) {
        this.perUnit = perUnit;
    }

    public BigDecimal getPerUnitCost() {
        return perUnitCost;
    }

    public void setPerUnitCost(BigDecimal perUnitCost) {
        this.perUnitCost = perUnitCost;
    }

    public BigDecimal getDefaultPrice() {
        return defaultPrice;
    }

    public void setDefaultPrice(BigDecimal defaultPrice) {
        this.defaultPrice = defaultPrice;
    }

    public BigDecimal getDefaultDistance() {
        return defaultDistance;
    }

    public void setDefaultDistance(BigDecimal defaultDistance) {
        this.defaultDistance = defaultDistance;
    }

    public BigDecimal getAddDistance() {
        return addDistance;
    }

    public void setAddDistance(BigDecimal addDistance) {
        this.addDistance = addDistance;
    }

    public BigDecimal getAddDisPrice() {
        return addDisPrice;
    }

    public void setAddDisPrice(BigDecimal addDisPrice) {
        this.addDisPrice = addDisPrice;
    }

    public Boolean getOnWeight() {
        return onWeight;
    }

    public void setOnWeight(Boolean onWeight) {
        this.onWeight = onWeight;
    }

    public BigDecimal getDefaultWeight() {
        return defaultWeight;
    }

    public void setDefaultWeight(BigDecimal defaultWeight) {
        this.defaultWeight = defaultWeight;
    }

    public BigDecimal getAddWeight() {
        return addWeight;
    }

    public void setAddWeight(BigDecimal addWeight) {
        this.addWeight = addWeight;
    }

    public BigDecimal getAddWeightPrice() {
        return addWeightPrice;
    }

    public void setAddWeightPrice(BigDecimal addWeightPrice) {
        this.addWeightPrice = addWeightPrice;
    }

    public Boolean getOnUpAdd() {
        return onUpAdd;
    }

    public void setOnUpAdd(Boolean onUpAdd) {
        this.onUpAdd = onUpAdd;
    }
}
