/*
 * Carries the full detail of one after-sales return for display. It extends SoReturnVO with order,
 * receiver-address, reason-text, picture-list, team and lock-status fields, and keeps them all in
 * its own fields. Most members are plain get/set pairs, and many are marked @Override, so code
 * holding a SoReturnVO reference reaches this class's fields when given an instance of it. The
 * only derived value is isPosOrder, computed from sysSource on each call. No method checks or
 * converts input, so whatever a caller sets, including null, comes back unchanged.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class SoReturnDetailVO extends SoReturnVO {
    /**
     * These four list fields have no access modifier, so other classes in this package can read or
     * replace them directly without the setters. Each setter stores the list reference it is
     * given, so a caller's later changes to that list show here.
     */
    List<SoReturnItemVO> returnItemVOList;
    List<SoReturnPicVO> returnPicVOList;
    /**
     * These two picture lists hold plain strings, unlike returnPicVOList, which holds
     * SoReturnPicVO objects. Neither list is printed by toString.
     */
    List<String> auditPicList;
    List<String> inspectionPicList;
    /**
     * Changing sysSource also changes what isPosOrder returns, because that method reads this
     * field on every call.
     */
    private String sysSource;
    private Date orderCreateTime;
    /**
     * The status and type codes are boxed Integers with no default, so they stay null until set
     * and unboxing them unchecked would throw.
     */
    private Integer orderStatus;
    private Integer orderType;
    private String goodReceiverMobile;
    private String goodReceiverName;
    private String goodReceiverAddress;
    private BigDecimal surplusDeliveryFee;
    private String returnReasonStr;
    private String customerReturnReasonStr;
    private String orderRefuseReasonStr;
    private String goodReceiverProvince;
    private String goodReceiverCity;
    private String goodReceiverArea;
    private String serviceReturnReasonStr;
    private Integer platformId;
    private String userMobile;
    /**
     * Stored by reference. toString prints it through the nested object's own toString.
     */
    private SoPartnerInfoVO soPartnerInfoVO;
    private String thirdOrderCode;
    private String lockOrderErrorMeg;
    private String isLockOrderStr;
    /**
     * The maximum lengths in these annotation notes only feed the generated API description; no
     * setter here checks or trims the value.
     */
    @ApiModelProperty(value = "团队id", notes = "最大长度：20")
    private Long teamId;
    @ApiModelProperty(value = "团队名称", notes = "最大长度：255")
    private String teamName;
    @ApiModelProperty(value = "疾病中心名称", notes = "最大长度：255")
    private String teamDiseaseCenterName;
    /**
     * Like surplusDeliveryFee, this amount is stored as given; nothing here rounds it or sets its
     * scale.
     */
    private BigDecimal orderTotalAmount;
    /**
     * Stored as given and omitted from toString.
     */
    private List<String> relationReturnCodes;


    public Long getTeamId() {
        return teamId;
    }

    public void setTeamId(Long teamId) {
        this.teamId = teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public String getTeamDiseaseCenterName() {
        return teamDiseaseCenterName;
    }

    public void setTeamDiseaseCenterName(String teamDiseaseCenterName) {
        this.teamDiseaseCenterName = teamDiseaseCenterName;
    }

    /**
     * These five fields are declared after the team accessors but work like the others. Their
     * overriding getters and setters read and write only these fields and never call super, so a
     * value kept by the superclass's own implementation is not seen through them.
     */
    private Integer returnStatus;
    private String orderRefuseReason;
    private String auditReason;
    private Integer inspectionResult;
    private String inspectionDesc;

    @Override
    public Integer getReturnStatus() {
        return returnStatus;
    }

    @Override
    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public List<String> getAuditPicList() {
        return auditPicList;
    }

    public void setAuditPicList(List<String> auditPicList) {
        this.auditPicList = auditPicList;
    }

    public List<String> getInspectionPicList() {
        return inspectionPicList;
    }

    public void setInspectionPicList(List<String> inspectionPicList) {
        this.inspectionPicList = inspectionPicList;
    }

    @Override
    public String getAuditReason() {
        return auditReason;
    }

    @Override
    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    @Override
    public Integer getInspectionResult() {
        return inspectionResult;
    }

    @Override
    public void setInspectionResult(Integer inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    @Override
    public String getInspectionDesc() {
        return inspectionDesc;
    }

    @Override
    public void setInspectionDesc(String inspectionDesc) {
        this.inspectionDesc = inspectionDesc;
    }

    @Override
    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    @Override
    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    @Override
    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    @Override
    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    @Override
    public SoPartnerInfoVO getSoPartnerInfoVO() {
        return soPartnerInfoVO;
    }

    @Override
    public void setSoPartnerInfoVO(SoPartnerInfoVO soPartnerInfoVO) {
        this.soPartnerInfoVO = soPartnerInfoVO;
    }

    @Override
    public String getUserMobile() {
        return userMobile;
    }

    @Override
    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * object. It returns null if the list was never set.
     */
    public List<SoReturnItemVO> getReturnItemVOList() {
        return returnItemVOList;
    }

    public void setReturnItemVOList(List<SoReturnItemVO> returnItemVOList) {
        this.returnItemVOList = returnItemVOList;
    }

    public List<SoReturnPicVO> getReturnPicVOList() {
        return returnPicVOList;
    }

    public void setReturnPicVOList(List<SoReturnPicVO> returnPicVOList) {
        this.returnPicVOList = returnPicVOList;
    }

    @Override
    public String getSysSource() {
        return sysSource;
    }

    @Override
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * The same Date instance is returned, so mutating it changes the stored creation time.
     */
    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    @Override
    public Integer getOrderStatus() {
        return orderStatus;
    }

    @Override
    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    @Override
    public Integer getOrderType() {
        return orderType;
    }

    @Override
    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    @Override
    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    @Override
    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    @Override
    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    @Override
    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    @Override
    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    @Override
    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public BigDecimal getSurplusDeliveryFee() {
        return surplusDeliveryFee;
    }

    public void setSurplusDeliveryFee(BigDecimal surplusDeliveryFee) {
        this.surplusDeliveryFee = surplusDeliveryFee;
    }

    @Override
    public String getReturnReasonStr() {
        return returnReasonStr;
    }

    public void setReturnReasonStr(String returnReasonStr) {
        this.returnReasonStr = returnReasonStr;
    }

    @Override
    public String getCustomerReturnReasonStr() {
        return customerReturnReasonStr;
    }

    public void setCustomerReturnReasonStr(String customerReturnReasonStr) {
        this.customerReturnReasonStr = customerReturnReasonStr;
    }

    @Override
    public String getOrderRefuseReasonStr() {
        return orderRefuseReasonStr;
    }

    public void setOrderRefuseReasonStr(String orderRefuseReasonStr) {
        this.orderRefuseReasonStr = orderRefuseReasonStr;
    }

    @Override
    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    @Override
    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    @Override
    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    @Override
    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    @Override
    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    @Override
    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    @Override
    public String getServiceReturnReasonStr() {
        return serviceReturnReasonStr;
    }

    public void setServiceReturnReasonStr(String serviceReturnReasonStr) {
        this.serviceReturnReasonStr = serviceReturnReasonStr;
    }

    public Integer getPlatformId() {
        return platformId;
    }

    public void setPlatformId(Integer platformId) {
        this.platformId = platformId;
    }

    /**
     * Returns true only when sysSource is non-null and contains "120001" anywhere, so a source of
     * "A120001B" also counts. A null sysSource yields false rather than throwing. There is no
     * backing field, and because it is an is-method, bean-based JSON serializers may emit it as a
     * posOrder property.
     */
    public boolean isPosOrder() {
        return sysSource != null ? sysSource.contains("120001") : false;
    }

	public BigDecimal getOrderTotalAmount() {
		return orderTotalAmount;
	}

	public void setOrderTotalAmount(BigDecimal orderTotalAmount) {
		this.orderTotalAmount = orderTotalAmount;
	}

	public List<String> getRelationReturnCodes() {
		return relationReturnCodes;
	}

	public void setRelationReturnCodes(List<String> relationReturnCodes) {
		this.relationReturnCodes = relationReturnCodes;
	}

	/**
	 * Builds one line from most of this class's fields: strings are wrapped in single quotes,
	 * other values use their own toString, and nulls print as null, so a null sysSource appears as
	 * sysSource='null'. It leaves out orderRefuseReason, orderRefuseReasonStr, both picture string
	 * lists, the three team fields, orderTotalAmount and relationReturnCodes. It also leaves out
	 * superclass state, because super.toString is not called.
	 */
	@Override
    public String toString() {
        return "SoReturnDetailVO{" +
                "returnItemVOList=" + returnItemVOList +
                ", returnPicVOList=" + returnPicVOList +
                ", sysSource='" + sysSource + '\'' +
                ", orderCreateTime=" + orderCreateTime +
                ", orderStatus=" + orderStatus +
                ", orderType=" + orderType +
                ", goodReceiverMobile='" + goodReceiverMobile + '\'' +
                ", goodReceiverName='" + goodReceiverName + '\'' +
                ", goodReceiverAddress='" + goodReceiverAddress + '\'' +
                ", surplusDeliveryFee=" + surplusDeliveryFee +
                ", returnReasonStr='" + returnReasonStr + '\'' +
                ", customerReturnReasonStr='" + customerReturnReasonStr + '\'' +
                ", goodReceiverProvince='" + goodReceiverProvince + '\'' +
                ", goodReceiverCity='" + goodReceiverCity + '\'' +
                ", goodReceiverArea='" + goodReceiverArea + '\'' +
                ", serviceReturnReasonStr='" + serviceReturnReasonStr + '\'' +
                ", platformId=" + platformId +
                ", userMobile='" + userMobile + '\'' +
                ", soPartnerInfoVO=" + soPartnerInfoVO +
                ", thirdOrderCode='" + thirdOrderCode + '\'' +
                ", returnStatus=" + returnStatus +
                ", auditReason='" + auditReason + '\'' +
                ", inspectionResult=" + inspectionResult +
                ", inspectionDesc='" + inspectionDesc + '\'' +
                ", lockOrderErrorMeg='" + lockOrderErrorMeg + '\'' +
                ", isLockOrderStr='" + isLockOrderStr + '\'' +
                '}';
    }

    /**
     * Both lock fields are plain strings. isLockOrderStr holds text rather than a Boolean, and
     * nothing here converts it.
     */
    @Override
    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    @Override
    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }

    @Override
    public String getIsLockOrderStr() {
        return isLockOrderStr;
    }

    @Override
    public void setIsLockOrderStr(String isLockOrderStr) {
        this.isLockOrderStr = isLockOrderStr;
    }
}
