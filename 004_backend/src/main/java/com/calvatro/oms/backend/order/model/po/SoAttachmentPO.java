/*
 * Describes one attachment of an order: the order code and parent order code, a name, a path, a
 * type code, and bookkeeping fields for availability, version number, usermac strings and client
 * versionno. The accessors read and write the fields directly, with no checks.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

/**
 * 订单附件类
 *
 */
public class SoAttachmentPO extends BasePO implements IEntity{

	private String orderCode;

	private String parentOrderCode;

	private String name;

	/**
	 * The path is stored exactly as given; nothing here normalises it or checks that anything
	 * exists there.
	 */
	private String path;

	/**
	 * isAvailable is an Integer rather than a boolean, so null is a possible state alongside any
	 * number the caller stores.
	 */
	private Integer isAvailable;

	private Integer versionNo;

	private String createUsermac;

	private String updateUsermac;

	private String clientVersionno;

	/**
	 * The attachment type is an Integer code, null until set; this class defines none of its
	 * allowed values.
	 */
	private Integer attachmentType;

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getPath() {
		return path;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}

	public Integer getVersionNo() {
		return versionNo;
	}

	public void setCreateUsermac(String createUsermac) {
		this.createUsermac = createUsermac;
	}

	public String getCreateUsermac() {
		return createUsermac;
	}

	public void setUpdateUsermac(String updateUsermac) {
		this.updateUsermac = updateUsermac;
	}

	public String getUpdateUsermac() {
		return updateUsermac;
	}

	public void setClientVersionno(String clientVersionno) {
		this.clientVersionno = clientVersionno;
	}

	public String getClientVersionno() {
		return clientVersionno;
	}

	public Integer getAttachmentType() {
		return attachmentType;
	}

	public void setAttachmentType(Integer attachmentType) {
		this.attachmentType = attachmentType;
	}
}
