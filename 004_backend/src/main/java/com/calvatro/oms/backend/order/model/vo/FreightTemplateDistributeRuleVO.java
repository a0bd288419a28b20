/*
 * Groups the numbers of one delivery charge rule: unit thresholds and costs, a default price with
 * distance steps, weight steps and two Boolean switches. It is a plain Serializable bean with no
 * logic. Nothing here relates one field to another, so any charge formula that uses them lives
 * with the caller.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class FreightTemplateDistributeRuleVO implements Serializable{
	/**
	 * All amounts are BigDecimal with no scale or rounding applied here, so each keeps the scale
	 * the caller gave. For example, 5 and 5.00 differ under equals, though compareTo finds them
	 * equal.
	 */
	private BigDecimal underUnit;
	private BigDecimal underUnitCost;
	private BigDecimal perUnit;
	private BigDecimal perUnitCost;
	private BigDecimal defaultPrice;
	private BigDecimal defaultDistance;
	private BigDecimal addDistance;
	private BigDecimal addDisPrice;
	/**
	 * onWeight and onUpAdd are Boolean wrappers that start as null, so a caller that unboxes
	 * getOnWeight or getOnUpAdd to boolean before they are set gets a NullPointerException.
	 */
	private Boolean onWeight;
	private BigDecimal defaultWeight;
	private BigDecimal addWeight;
	private BigDecimal addWeightPrice;
	private Boolean onUpAdd;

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
