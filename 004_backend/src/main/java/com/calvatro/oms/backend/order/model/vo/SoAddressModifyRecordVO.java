/*
 * Records one change of an order's delivery address as a plain bean. It holds order codes and a
 * status, the replacement receiver details, the receiver details the change started from, and who
 * created and last updated the record. The two address groups use matching field names, with the
 * new ones prefixed by new, so each pair can be compared or copied field by field. It adds nothing
 * to its ProjectExtVO parent beyond these fields and their accessors, and none of the accessors
 * check or transform the values they hold.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.TypeEntity;
import com.calvatro.oms.backend.common.model.vo.ProjectExtVO;

/**
 *
 * soAddressModifyRecord表VO
 * 
 *
 */
@TypeEntity
public class SoAddressModifyRecordVO extends ProjectExtVO{

	/**
	 * The order this change belongs to, stored alongside outOrderCode; the class holds both but
	 * neither links nor validates them.
	 */
	private String orderCode;
	private String outOrderCode;
	/**
	 * Status kept as a boxed Integer, so it may be null; unboxing a null into an int throws
	 * NullPointerException.
	 */
	private Integer addressStatus;

	/**
	 * Replacement receiver fields; each has a same-named counterpart without the new prefix in the
	 * group below.
	 */
	private String newGoodReceiverProvince;
	private String newGoodReceiverCity;
	private String newGoodReceiverArea;
	private String newGoodReceiverStreetName;
	private String newGoodReceiverAddress;
	private String newGoodReceiverName;
	private String newGoodReceiverMobile;
	/**
	 * The encode-named fields are ordinary Strings; no encoding or decoding happens in this class,
	 * so whatever form a caller stores is returned unchanged.
	 */
	private String newEncodeReceiverName;
	private String newEncodeReceiverMobile;
	private String newEncodeReceiverTelephone;
	private String newEncodeAddress;
	/**
	 * Pairs with oaid below in the same way the other new-prefixed fields pair with their
	 * originals.
	 */
	private String newOaid;

	/**
	 * Receiver details from before the change, mirroring the new-prefixed group field for field.
	 */
	private String goodReceiverProvince;
	private String goodReceiverCity;
	private String goodReceiverArea;
	private String goodReceiverStreetName;
	private String goodReceiverAddress;
	private String goodReceiverName;
	private String goodReceiverMobile;
	private String encodeReceiverName;
	private String encodeReceiverMobile;
	private String encodeReceiverTelephone;
	private String encodeAddress;
	private String oaid;

	/**
	 * User strings for who created and last updated the record, set by callers; nothing in this
	 * class fills them in.
	 */
	private String createUser;
	private String updateUser;

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOutOrderCode() {
		return outOrderCode;
	}

	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}

	public Integer getAddressStatus() {
		return addressStatus;
	}

	public void setAddressStatus(Integer addressStatus) {
		this.addressStatus = addressStatus;
	}

	/**
	 * Accessors follow in declaration order, the new-prefixed group first and then the prior
	 * group; each getter returns its field and each setter overwrites it without checks, so null
	 * and empty strings pass through as given.
	 */
	public String getNewGoodReceiverProvince() {
		return newGoodReceiverProvince;
	}

	public void setNewGoodReceiverProvince(String newGoodReceiverProvince) {
		this.newGoodReceiverProvince = newGoodReceiverProvince;
	}

	public String getNewGoodReceiverCity() {
		return newGoodReceiverCity;
	}

	public void setNewGoodReceiverCity(String newGoodReceiverCity) {
		this.newGoodReceiverCity = newGoodReceiverCity;
	}

	public String getNewGoodReceiverArea() {
		return newGoodReceiverArea;
	}

	public void setNewGoodReceiverArea(String newGoodReceiverArea) {
		this.newGoodReceiverArea = newGoodReceiverArea;
	}

	public String getNewGoodReceiverStreetName() {
		return newGoodReceiverStreetName;
	}

	public void setNewGoodReceiverStreetName(String newGoodReceiverStreetName) {
		this.newGoodReceiverStreetName = newGoodReceiverStreetName;
	}

	public String getNewGoodReceiverAddress() {
		return newGoodReceiverAddress;
	}

	public void setNewGoodReceiverAddress(String newGoodReceiverAddress) {
		this.newGoodReceiverAddress = newGoodReceiverAddress;
	}

	public String getNewGoodReceiverName() {
		return newGoodReceiverName;
	}

	public void setNewGoodReceiverName(String newGoodReceiverName) {
		this.newGoodReceiverName = newGoodReceiverName;
	}

	public String getNewGoodReceiverMobile() {
		return newGoodReceiverMobile;
	}

	public void setNewGoodReceiverMobile(String newGoodReceiverMobile) {
		this.newGoodReceiverMobile = newGoodReceiverMobile;
	}

	public String getNewEncodeReceiverName() {
		return newEncodeReceiverName;
	}

	public void setNewEncodeReceiverName(String newEncodeReceiverName) {
		this.newEncodeReceiverName = newEncodeReceiverName;
	}

	public String getNewEncodeReceiverMobile() {
		return newEncodeReceiverMobile;
	}

	public void setNewEncodeReceiverMobile(String newEncodeReceiverMobile) {
		this.newEncodeReceiverMobile = newEncodeReceiverMobile;
	}

	public String getNewEncodeReceiverTelephone() {
		return newEncodeReceiverTelephone;
	}

	public void setNewEncodeReceiverTelephone(String newEncodeReceiverTelephone) {
		this.newEncodeReceiverTelephone = newEncodeReceiverTelephone;
	}

	public String getNewEncodeAddress() {
		return newEncodeAddress;
	}

	public void setNewEncodeAddress(String newEncodeAddress) {
		this.newEncodeAddress = newEncodeAddress;
	}

	public String getNewOaid() {
		return newOaid;
	}

	public void setNewOaid(String newOaid) {
		this.newOaid = newOaid;
	}

	/**
	 * Accessors for the prior-address group; setting a value here does not touch its new-prefixed
	 * counterpart.
	 */
	public String getGoodReceiverProvince() {
		return goodReceiverProvince;
	}

	public void setGoodReceiverProvince(String goodReceiverProvince) {
		this.goodReceiverProvince = goodReceiverProvince;
	}

	public String getGoodReceiverCity() {
		return goodReceiverCity;
	}

	public void setGoodReceiverCity(String goodReceiverCity) {
		this.goodReceiverCity = goodReceiverCity;
	}

	public String getGoodReceiverArea() {
		return goodReceiverArea;
	}

	public void setGoodReceiverArea(String goodReceiverArea) {
		this.goodReceiverArea = goodReceiverArea;
	}

	public String getGoodReceiverStreetName() {
		return goodReceiverStreetName;
	}

	public void setGoodReceiverStreetName(String goodReceiverStreetName) {
		this.goodReceiverStreetName = goodReceiverStreetName;
	}

	public String getGoodReceiverAddress() {
		return goodReceiverAddress;
	}

	public void setGoodReceiverAddress(String goodReceiverAddress) {
		this.goodReceiverAddress = goodReceiverAddress;
	}

	public String getGoodReceiverName() {
		return goodReceiverName;
	}

	public void setGoodReceiverName(String goodReceiverName) {
		this.goodReceiverName = goodReceiverName;
	}

	public String getGoodReceiverMobile() {
		return goodReceiverMobile;
	}

	public void setGoodReceiverMobile(String goodReceiverMobile) {
		this.goodReceiverMobile = goodReceiverMobile;
	}

	public String getEncodeReceiverName() {
		return encodeReceiverName;
	}

	public void setEncodeReceiverName(String encodeReceiverName) {
		this.encodeReceiverName = encodeReceiverName;
	}

	public String getEncodeReceiverMobile() {
		return encodeReceiverMobile;
	}

	public void setEncodeReceiverMobile(String encodeReceiverMobile) {
		this.encodeReceiverMobile = encodeReceiverMobile;
	}

	public String getEncodeReceiverTelephone() {
		return encodeReceiverTelephone;
	}

	public void setEncodeReceiverTelephone(String encodeReceiverTelephone) {
		this.encodeReceiverTelephone = encodeReceiverTelephone;
	}

	public String getEncodeAddress() {
		return encodeAddress;
	}

	public void setEncodeAddress(String encodeAddress) {
		this.encodeAddress = encodeAddress;
	}

	public String getOaid() {
		return oaid;
	}

	public void setOaid(String oaid) {
		this.oaid = oaid;
	}

	/**
	 * Audit user accessors; these two fields are the only audit data this class itself declares.
	 */
	public String getCreateUser() {
		return createUser;
	}

	public void setCreateUser(String createUser) {
		this.createUser = createUser;
	}

	public String getUpdateUser() {
		return updateUser;
	}

	public void setUpdateUser(String updateUser) {
		this.updateUser = updateUser;
	}
}
