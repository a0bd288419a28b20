/*
 * Carries a whole freight template: its own settings, its list of delivery items, one separate
 * shipping-free item, and three lists of items to update, insert and delete. The three change
 * lists sit beside deliverTemplateItemList rather than inside it, so a caller reads the current
 * items from one list and the pending changes from the others. Nothing here keeps these lists
 * consistent, and nothing stops one item from appearing in more than one of them. Data from a
 * third-party template arrives both as an id and as a ThirdFreightTemplateVO object, each set on
 * its own.
 */
package com.calvatro.oms.backend.order.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FreightTemplateManageDetailVO implements Serializable {

	private Long freightTemplateId;
	private String templateName;
	private Integer type;
	private Integer chargeWay;
	private Integer templateType;
	private Long merchantId;

	/**
	 * channelMode, thirdFreightTemplateId and isDft are plain values with no checks. isDft is an
	 * Integer, so it stays null until set.
	 */
	private String channelMode;
	private Long thirdFreightTemplateId;
	private Integer isDft;

	/**
	 * deliverTemplateItemList is null until set. An empty list and null are kept apart, so callers
	 * must check for both.
	 */
	private ArrayList<DeliverFreightTemplateItemVO> deliverTemplateItemList;
	private DeliverFreightTemplateItemVO shippingFreeDeliverTemplateItem;
	/**
	 * The change lists are declared as ArrayList and their setters require ArrayList, while
	 * getInsertFreightTemplateList and getDeleteFreightTemplateList return the wider List type.
	 * Each getter hands back the stored list itself, not a copy.
	 */
	private ArrayList<DeliverFreightTemplateModifyItemVO> updateFreightTemplateList;
	private ArrayList<DeliverFreightTemplateModifyItemVO> insertFreightTemplateList;
	private ArrayList<DeliverFreightTemplateModifyItemVO> deleteFreightTemplateList;
	/**
	 * thirdFreightTemplate and thirdFreightTemplateId are set separately, and nothing here makes
	 * the id agree with the object it holds.
	 */
	private ThirdFreightTemplateVO thirdFreightTemplate;
	/**
	 * postageFree and upMoney are BigDecimal amounts stored as given, with no scale or sign
	 * checks. Their accessors are split across the class: getPostageFree sits near the top and
	 * setPostageFree near the end.
	 */
	private BigDecimal postageFree;
	private BigDecimal upMoney;
	private Long storeOrgInfoId;


	public ThirdFreightTemplateVO getThirdFreightTemplate() {
		return thirdFreightTemplate;
	}

	public void setThirdFreightTemplate(ThirdFreightTemplateVO thirdFreightTemplate) {
		this.thirdFreightTemplate = thirdFreightTemplate;
	}

	public Long getThirdFreightTemplateId() {
		return thirdFreightTemplateId;
	}

	public void setThirdFreightTemplateId(Long thirdFreightTemplateId) {
		this.thirdFreightTemplateId = thirdFreightTemplateId;
	}

	public BigDecimal getPostageFree() {
		return postageFree;
	}

	public Long getStoreOrgInfoId() {
		return storeOrgInfoId;
	}

	public void setStoreOrgInfoId(Long storeOrgInfoId) {
		this.storeOrgInfoId = storeOrgInfoId;
	}

	public ArrayList<DeliverFreightTemplateModifyItemVO> getUpdateFreightTemplateList() {
		return updateFreightTemplateList;
	}

	public void setUpdateFreightTemplateList(ArrayList<DeliverFreightTemplateModifyItemVO> updateFreightTemplateList) {
		this.updateFreightTemplateList = updateFreightTemplateList;
	}

	public List<DeliverFreightTemplateModifyItemVO> getInsertFreightTemplateList() {
		return insertFreightTemplateList;
	}

	public void setInsertFreightTemplateList(ArrayList<DeliverFreightTemplateModifyItemVO> insertFreightTemplateList) {
		this.insertFreightTemplateList = insertFreightTemplateList;
	}

	public List<DeliverFreightTemplateModifyItemVO> getDeleteFreightTemplateList() {
		return deleteFreightTemplateList;
	}

	public void setDeleteFreightTemplateList(ArrayList<DeliverFreightTemplateModifyItemVO> deleteFreightTemplateList) {
		this.deleteFreightTemplateList = deleteFreightTemplateList;
	}

	public Long getFreightTemplateId() {
		return freightTemplateId;
	}

	public void setFreightTemplateId(Long freightTemplateId) {
		this.freightTemplateId = freightTemplateId;
	}

	public String getTemplateName() {
		return templateName;
	}

	public void setTemplateName(String templateName) {
		this.templateName = templateName;
	}

	public Integer getType() {
		return type;
	}

	public void setType(Integer type) {
		this.type = type;
	}

	public Integer getChargeWay() {
		return chargeWay;
	}

	public void setChargeWay(Integer chargeWay) {
		this.chargeWay = chargeWay;
	}

	public Integer getTemplateType() {
		return templateType;
	}

	public void setTemplateType(Integer templateType) {
		this.templateType = templateType;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public ArrayList<DeliverFreightTemplateItemVO> getDeliverTemplateItemList() {
		return deliverTemplateItemList;
	}

	public void setDeliverTemplateItemList(ArrayList<DeliverFreightTemplateItemVO> deliverTemplateItemList) {
		this.deliverTemplateItemList = deliverTemplateItemList;
	}

	public DeliverFreightTemplateItemVO getShippingFreeDeliverTemplateItem() {
		return shippingFreeDeliverTemplateItem;
	}

	public void setShippingFreeDeliverTemplateItem(DeliverFreightTemplateItemVO shippingFreeDeliverTemplateItem) {
		this.shippingFreeDeliverTemplateItem = shippingFreeDeliverTemplateItem;
	}

	public String getChannelMode() {
		return channelMode;
	}

	public void setChannelMode(String channelMode) {
		this.channelMode = channelMode;
	}

	public Integer getIsDft() {
		return isDft;
	}

	public void setIsDft(Integer isDft) {
		this.isDft = isDft;
	}

	public void setPostageFree(BigDecimal postageFree) {
		this.postageFree = postageFree;
	}

	public BigDecimal getUpMoney() {
		return upMoney;
	}

	public void setUpMoney(BigDecimal upMoney) {
		this.upMoney = upMoney;
	}
}
