package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.base.IEntity;
import com.calvatro.project.support.base.model.BasePO;

import java.math.BigDecimal;

/**
 * <p>
 * SoItemActivity实体对象 PO
 * </p>
 *
 */
public class SoItemActivityPO extends BasePO  implements IEntity {

	/**
	 * Persistence object linking an order line to a promotion, gift or coupon; fields are boxed
	 * and may be null.
	 */
	private Long userId;
	
	private String orderCode;
	
	/**
	 * Lets a line under a split order be traced back to its parent order.
	 */
	private String parentOrderCode;
	
	/**
	 * Per the accessor comments, 1 is activity, 2 is gift, 3 is coupon; nothing rejects other
	 * values.
	 */
	private Integer type;
	
	/**
	 * Points at one order line; several rows may reference the same line when it carries more than
	 * one activity.
	 */
	private Long soItemId;
	
	/**
	 * BigDecimal, so fractional quantities are allowed; compare with compareTo.
	 */
	private java.math.BigDecimal num;
	
	private Long activityId;
	
	private Integer activityType;
	
	private Long mpId;
	
	/**
	 * Per the accessor comments, 1 is available and 0 unavailable; null is neither state.
	 */
	private Integer isAvailable;
	
	private Integer versionNo;
	
	private String createUsermac;
	
	private String updateUsermac;
	
	private String clientVersionno;
	
	/**
	 *  user_id
	 * @param userId
	 */
	public void setUserId(Long userId) {
		this.userId = userId;
	}
	
	/**
	 *  user_id
	 * @return origin user_id
	 */
	public Long getUserId() {
		return userId;
	}
	
	/**
	 *  order code
	 * @param orderCode
	 */
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	
	/**
	 *  order code
	 * @return origin order code
	 */
	public String getOrderCode() {
		return orderCode;
	}
	
	/**
	 *  Super order number
	 * @param parentOrderCode
	 */
	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}
	
	/**
	 *  Super order number
	 * @return origin Super order number
	 */
	public String getParentOrderCode() {
		return parentOrderCode;
	}
	
	/**
	 *  1: activity;2: gift;3: coupons
	 * @param type
	 */
	public void setType(Integer type) {
		this.type = type;
	}
	
	/**
	 *  1: activity;2: gift;3: coupons
	 * @return origin 1: activity;2: gift;3: coupons
	 */
	public Integer getType() {
		return type;
	}
	
	public void setSoItemId(Long soItemId) {
		this.soItemId = soItemId;
	}
	
	public Long getSoItemId() {
		return soItemId;
	}
	
	public void setNum(java.math.BigDecimal num) {
		this.num = num;
	}
	
	public java.math.BigDecimal getNum() {
		return num;
	}
	
	/**
	 *  activities id
	 * @param activityId
	 */
	public void setActivityId(Long activityId) {
		this.activityId = activityId;
	}
	
	/**
	 *  activities id
	 * @return origin activities id
	 */
	public Long getActivityId() {
		return activityId;
	}
	
	/**
	 *  Activity types
	 * @param activityType
	 */
	public void setActivityType(Integer activityType) {
		this.activityType = activityType;
	}
	
	/**
	 *  Activity types
	 * @return origin Activity types
	 */
	public Integer getActivityType() {
		return activityType;
	}
	
	/**
	 *  commodity id
	 * @param mpId
	 */
	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}
	
	/**
	 *  commodity id
	 * @return origin commodity id
	 */
	public Long getMpId() {
		return mpId;
	}
	
	/**
	 *  isAvailable   1: available, 0: unavailable
	 * @param isAvailable
	 */
	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}
	
	/**
	 *  isAvailable   1: available, 0: unavailable
	 * @return origin isAvailable   1: available, 0: unavailable
	 */
	public Integer getIsAvailable() {
		return isAvailable;
	}
	
	/**
	 *  version
	 * @param versionNo
	 */
	public void setVersionNo(Integer versionNo) {
		this.versionNo = versionNo;
	}
	
	/**
	 *  version
	 * @return origin version
	 */
	public Integer getVersionNo() {
		return versionNo;
	}
	
	/**
	 *  insert user macaddress
	 * @param createUsermac
	 */
	public void setCreateUsermac(String createUsermac) {
		this.createUsermac = createUsermac;
	}
	
	/**
	 *  insert user macaddress
	 * @return origin insert user macaddress
	 */
	public String getCreateUsermac() {
		return createUsermac;
	}
	
	/**
	 *  update user macaddress
	 * @param updateUsermac
	 */
	public void setUpdateUsermac(String updateUsermac) {
		this.updateUsermac = updateUsermac;
	}
	
	/**
	 *  update user macaddress
	 * @return origin update user macaddress
	 */
	public String getUpdateUsermac() {
		return updateUsermac;
	}
	
	/**
	 *  client version number
	 * @param clientVersionno
	 */
	public void setClientVersionno(String clientVersionno) {
		this.clientVersionno = clientVersionno;
	}
	
	/**
	 *  client version number
	 * @return origin client version number
	 */
	public String getClientVersionno() {
		return clientVersionno;
	}
	
}
