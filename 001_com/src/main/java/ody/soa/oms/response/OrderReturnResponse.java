/*
 * Holds the fields of one return order as a serializable JavaBean that has to be subclassed, since
 * the class is abstract and cannot be built directly. Every field is a private object reference
 * with one plain getter and setter that store and return the value as given, with no checks,
 * defaults, copies or derived values. A new instance therefore reads null everywhere until a
 * caller fills it, and callers that unbox numbers or compare amounts and dates must handle that
 * themselves.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * 售后单的公共返回字段，{@link ody.soa.oms.OrderReturnService} 的 addReturn、getAftersaleOrderDetail
 * 与 queryReturnPage 共用
 */
public abstract class OrderReturnResponse implements Serializable {

    /**
     * Fixed at 1L so that instances serialized earlier still deserialize after fields are added,
     * with any field missing from the stream left null. Changing the value makes older serialized
     * forms fail to load with InvalidClassException. The value covers only this class, and each
     * subclass has its own, declared or computed.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Identifiers here are boxed Long, so null stands for not set; unboxing one into a primitive,
     * as in long id = getId(), throws NullPointerException when nothing was stored.
     */
    private Long id;
    /**
     * parentOrderCode and orderCode are two independent strings; nothing here links them or checks
     * that either is present.
     */
    private String parentOrderCode;
    private String orderCode;
    private Long userId;
    private Long merchantId;
    private Long customerId;
    /**
     * Status fields are Integer codes with no range check, so any int or null may be stored.
     * Compare them with equals after a null check, because == on two Integer objects compares
     * references and is false for equal values outside the cached range -128 to 127.
     */
    private Integer returnStatus;
    private Integer refundStatus;
    private Integer goodsStatus;
    /**
     * Money values are BigDecimal, which keeps scale: new BigDecimal("10.0").equals(new
     * BigDecimal("10.00")) is false while compareTo returns 0, so compare amounts with compareTo.
     * Nothing here rounds or sets a scale, so each amount keeps whatever scale the caller gave it.
     */
    private BigDecimal actualReturnAmount;
    private BigDecimal applyReturnAmount;
    private String returnRemark;
    private Long serviceUserId;
    private String serviceDesc;
    private String serviceReturnReason;
    /**
     * Dates are java.util.Date, which is mutable, and the setters keep the caller's object itself.
     * Calling setTime on a Date after passing it to setApplyTime also changes what getApplyTime
     * returns, so pass a new Date when the original will be reused.
     */
    private Date applyTime;
    private String returnReason;
    private String customerReturnReason;
    private Date refundTime;
    /**
     * The consignee fields mix types: the warehouse id is a Long but the address id is a String,
     * so the two cannot be compared or joined without parsing.
     */
    private Long consigneeWarehouseId;
    private String consigneeProvince;
    private String consigneeCity;
    private String consigneeCounty;
    private String consigneeAddress;
    private String consigneeAddressId;
    private String consigneeName;
    private String consigneeMobile;
    private Date consigneeCreateTime;
    /**
     * courierNumber, logisticsCompany and logisticsCompanyId form one group and userCourierNumber,
     * userLogisticsCompanyId and userLogisticsCompany another; the two groups are stored
     * separately and nothing copies one into the other.
     */
    private String courierNumber;
    private String logisticsCompany;
    private String logisticsCompanyId;
    private Long refundConfirmUserId;
    private String refundNo;
    private String auditReason;
    private Long auditUserId;
    private String auditUserName;
    private BigDecimal freight;
    /**
     * The flags isAvailable, isPickUp, isLockOrder and isAllReturn are Integer, not Boolean, so
     * each holds any int or null. Their accessors are named getIsX, so JavaBeans introspection
     * reports the properties as isAvailable and so on, not as available.
     */
    private Integer isAvailable;
    private Date auditTime;
    private Integer type;
    private String returnCode;
    private Integer isPickUp;
    private String userCourierNumber;
    private String userLogisticsCompanyId;
    private String userLogisticsCompany;
    /**
     * Unlike the Integer flags, isReturnFreight is a String, so it is compared as text with
     * equals, and a value such as "1" does not equal the Integer 1 held by the other flags.
     */
    private String isReturnFreight;
    private Long distributorId;
    private String source;
    /**
     * compensatoryAmount and freight are stored apart from the return amounts and no total is
     * computed here; a sum such as 100.00 plus 8.00 freight has to be formed by the caller with
     * add.
     */
    private BigDecimal compensatoryAmount;
    private Integer goodsReturnType;
    /**
     * The take-goods address is kept both as free text and as separate province, city, county and
     * area code strings; nothing here keeps the text and the codes consistent.
     */
    private String takeGoodsAddress;
    private String takeGoodsName;
    private String takeGoodsMobile;
    private String takeGoodsProvinceCode;
    private String takeGoodsCityCode;
    private String takeGoodsCountyCode;
    private String takeGoodsAreaCode;
    /**
     * These outside codes sit next to the internal orderCode and returnCode with no mapping
     * between them.
     */
    private String outOrderCode;
    private String outReturnCode;
    private String userGoodOtherContactPhone;
    /**
     * inspectionResult, inspectionDesc, inspectionDate and inspectionRefuseReason are set
     * independently, so a result may be present without a date or reason.
     */
    private Integer inspectionResult;
    private String inspectionDesc;
    private Date inspectionDate;
    private Long operatorId;
    private String merchantName;
    private Long storeId;
    private String storeName;
    private String sysSource;
    private Integer sendBackStatus;
    /**
     * completionTime and deadlineTime carry no ordering check, so a deadline earlier than
     * applyTime is stored without complaint.
     */
    private Date completionTime;
    private Date deadlineTime;
    private String userName;
    private Long companyId;
    private String exchangeOrderCode;
    private String orderRefuseReason;
    private String inspectionRefuseReason;
    private String userMobile;
    private String serBizNo;
    private String serBizType;
    /**
     * createTime and updateTime are never filled in by this class; they stay null until their
     * setters are called.
     */
    private Date createTime;
    private Date updateTime;
    private String updateUsername;
    private Integer isLockOrder;
    /**
     * Paired with isLockOrder only by name; setIsLockOrder does not clear this text, so an earlier
     * message remains after the flag changes.
     */
    private String lockOrderErrorMeg;
    /**
     * refundType is a String while refundMethod is an Integer; the two are independent fields, and
     * setting one leaves the other unchanged.
     */
    private String refundType;
    private Integer isAllReturn;
    private String createUsername;
    /**
     * unlockStatus and unlockTime are set separately; setting one neither fills nor clears the
     * other.
     */
    private Integer unlockStatus;
    private Date unlockTime;
    private Integer refundMethod;

    /**
     * Returns the stored Long, which is null on a new instance because the class declares no
     * constructor and no field initializer sets it.
     */
    public Long getId() {
        return id;
    }

    /**
     * Accepts null and replaces any earlier value; nothing stops the id from being changed after
     * it was set.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    /**
     * BigDecimal is immutable, so handing out the stored object cannot let a caller alter this
     * instance, unlike the Date getters.
     */
    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public String getReturnRemark() {
        return returnRemark;
    }

    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    public Long getServiceUserId() {
        return serviceUserId;
    }

    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    public String getServiceReturnReason() {
        return serviceReturnReason;
    }

    public void setServiceReturnReason(String serviceReturnReason) {
        this.serviceReturnReason = serviceReturnReason;
    }

    /**
     * Returns the stored Date object itself rather than a copy, so a caller that mutates it
     * changes this instance too.
     */
    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getCustomerReturnReason() {
        return customerReturnReason;
    }

    public void setCustomerReturnReason(String customerReturnReason) {
        this.customerReturnReason = customerReturnReason;
    }

    public Date getRefundTime() {
        return refundTime;
    }

    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    public Long getConsigneeWarehouseId() {
        return consigneeWarehouseId;
    }

    public void setConsigneeWarehouseId(Long consigneeWarehouseId) {
        this.consigneeWarehouseId = consigneeWarehouseId;
    }

    public String getConsigneeProvince() {
        return consigneeProvince;
    }

    public void setConsigneeProvince(String consigneeProvince) {
        this.consigneeProvince = consigneeProvince;
    }

    public String getConsigneeCity() {
        return consigneeCity;
    }

    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    public String getConsigneeCounty() {
        return consigneeCounty;
    }

    public void setConsigneeCounty(String consigneeCounty) {
        this.consigneeCounty = consigneeCounty;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeAddressId() {
        return consigneeAddressId;
    }

    public void setConsigneeAddressId(String consigneeAddressId) {
        this.consigneeAddressId = consigneeAddressId;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public Date getConsigneeCreateTime() {
        return consigneeCreateTime;
    }

    public void setConsigneeCreateTime(Date consigneeCreateTime) {
        this.consigneeCreateTime = consigneeCreateTime;
    }

    public String getCourierNumber() {
        return courierNumber;
    }

    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsCompanyId() {
        return logisticsCompanyId;
    }

    public void setLogisticsCompanyId(String logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    public Long getRefundConfirmUserId() {
        return refundConfirmUserId;
    }

    public void setRefundConfirmUserId(Long refundConfirmUserId) {
        this.refundConfirmUserId = refundConfirmUserId;
    }

    public String getRefundNo() {
        return refundNo;
    }

    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    public String getAuditReason() {
        return auditReason;
    }

    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    public Long getAuditUserId() {
        return auditUserId;
    }

    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    public String getAuditUserName() {
        return auditUserName;
    }

    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    public BigDecimal getFreight() {
        return freight;
    }

    public void setFreight(BigDecimal freight) {
        this.freight = freight;
    }

    /**
     * Named getIsAvailable rather than isAvailable, so mapping by JavaBeans rules sees an Integer
     * property called isAvailable; renaming this pair changes the name such mapping uses.
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Date getAuditTime() {
        return auditTime;
    }

    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getReturnCode() {
        return returnCode;
    }

    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * Returns the boxed value; writing getIsPickUp() == 1 unboxes it and throws
     * NullPointerException when the flag was never set.
     */
    public Integer getIsPickUp() {
        return isPickUp;
    }

    public void setIsPickUp(Integer isPickUp) {
        this.isPickUp = isPickUp;
    }

    public String getUserCourierNumber() {
        return userCourierNumber;
    }

    public void setUserCourierNumber(String userCourierNumber) {
        this.userCourierNumber = userCourierNumber;
    }

    public String getUserLogisticsCompanyId() {
        return userLogisticsCompanyId;
    }

    public void setUserLogisticsCompanyId(String userLogisticsCompanyId) {
        this.userLogisticsCompanyId = userLogisticsCompanyId;
    }

    public String getUserLogisticsCompany() {
        return userLogisticsCompany;
    }

    public void setUserLogisticsCompany(String userLogisticsCompany) {
        this.userLogisticsCompany = userLogisticsCompany;
    }

    public String getIsReturnFreight() {
        return isReturnFreight;
    }

    public void setIsReturnFreight(String isReturnFreight) {
        this.isReturnFreight = isReturnFreight;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public BigDecimal getCompensatoryAmount() {
        return compensatoryAmount;
    }

    public void setCompensatoryAmount(BigDecimal compensatoryAmount) {
        this.compensatoryAmount = compensatoryAmount;
    }

    public Integer getGoodsReturnType() {
        return goodsReturnType;
    }

    public void setGoodsReturnType(Integer goodsReturnType) {
        this.goodsReturnType = goodsReturnType;
    }

    public String getTakeGoodsAddress() {
        return takeGoodsAddress;
    }

    public void setTakeGoodsAddress(String takeGoodsAddress) {
        this.takeGoodsAddress = takeGoodsAddress;
    }

    public String getTakeGoodsName() {
        return takeGoodsName;
    }

    public void setTakeGoodsName(String takeGoodsName) {
        this.takeGoodsName = takeGoodsName;
    }

    public String getTakeGoodsMobile() {
        return takeGoodsMobile;
    }

    public void setTakeGoodsMobile(String takeGoodsMobile) {
        this.takeGoodsMobile = takeGoodsMobile;
    }

    public String getTakeGoodsProvinceCode() {
        return takeGoodsProvinceCode;
    }

    public void setTakeGoodsProvinceCode(String takeGoodsProvinceCode) {
        this.takeGoodsProvinceCode = takeGoodsProvinceCode;
    }

    public String getTakeGoodsCityCode() {
        return takeGoodsCityCode;
    }

    public void setTakeGoodsCityCode(String takeGoodsCityCode) {
        this.takeGoodsCityCode = takeGoodsCityCode;
    }

    public String getTakeGoodsCountyCode() {
        return takeGoodsCountyCode;
    }

    public void setTakeGoodsCountyCode(String takeGoodsCountyCode) {
        this.takeGoodsCountyCode = takeGoodsCountyCode;
    }

    public String getTakeGoodsAreaCode() {
        return takeGoodsAreaCode;
    }

    public void setTakeGoodsAreaCode(String takeGoodsAreaCode) {
        this.takeGoodsAreaCode = takeGoodsAreaCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    public String getUserGoodOtherContactPhone() {
        return userGoodOtherContactPhone;
    }

    public void setUserGoodOtherContactPhone(String userGoodOtherContactPhone) {
        this.userGoodOtherContactPhone = userGoodOtherContactPhone;
    }

    public Integer getInspectionResult() {
        return inspectionResult;
    }

    public void setInspectionResult(Integer inspectionResult) {
        this.inspectionResult = inspectionResult;
    }

    public String getInspectionDesc() {
        return inspectionDesc;
    }

    public void setInspectionDesc(String inspectionDesc) {
        this.inspectionDesc = inspectionDesc;
    }

    public Date getInspectionDate() {
        return inspectionDate;
    }

    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public Long getStoreId() {
        return storeId;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public Integer getSendBackStatus() {
        return sendBackStatus;
    }

    public void setSendBackStatus(Integer sendBackStatus) {
        this.sendBackStatus = sendBackStatus;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public Date getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(Date deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
    }

    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    public String getInspectionRefuseReason() {
        return inspectionRefuseReason;
    }

    public void setInspectionRefuseReason(String inspectionRefuseReason) {
        this.inspectionRefuseReason = inspectionRefuseReason;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getSerBizNo() {
        return serBizNo;
    }

    public void setSerBizNo(String serBizNo) {
        this.serBizNo = serBizNo;
    }

    public String getSerBizType() {
        return serBizType;
    }

    public void setSerBizType(String serBizType) {
        this.serBizType = serBizType;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Integer getIsLockOrder() {
        return isLockOrder;
    }

    public void setIsLockOrder(Integer isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    /**
     * The accessor pair defines the bean property lockOrderErrorMeg, so renaming either method
     * changes the name seen by introspection-based mapping.
     */
    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Integer getUnlockStatus() {
        return unlockStatus;
    }

    public void setUnlockStatus(Integer unlockStatus) {
        this.unlockStatus = unlockStatus;
    }

    public Date getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(Date unlockTime) {
        this.unlockTime = unlockTime;
    }

    public Integer getRefundMethod() {
        return refundMethod;
    }

    /**
     * Accepts any Integer, including null, with no range check; refundType is not updated to
     * match.
     */
    public void setRefundMethod(Integer refundMethod) {
        this.refundMethod = refundMethod;
    }
}
