package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * {@link ody.soa.oms.OrderReturnService#getAftersaleOrderDetail} 的返回数据
 */
public class GetAftersaleOrderDetailResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private String goodReceiverAddress;
    private String goodReceiverArea;
    private String goodReceiverAreaCode;
    private String goodReceiverCity;
    private String goodReceiverCityCode;
    private String goodReceiverCountry;
    private String goodReceiverCountryCode;
    private String goodReceiverCounty;
    private String goodReceiverExactAddress;
    private String goodReceiverLat;
    private String goodReceiverLng;
    private String goodReceiverMobile;
    private String goodReceiverName;
    private String goodReceiverPostcode;
    private String goodReceiverProvince;
    private String goodReceiverProvinceCode;
    private String goodReceiverStreetCode;
    private String goodReceiverStreetName;
    private List<DetailBean> itemList;
    private String orderRefuseReason;
    private String orderRefuseReasonDesc;
    private Integer orderStatus;
    private Long returnId;
    private String returnReason;
    private String returnReasonDesc;
    private Long id;
    private Long companyId;
    private Integer isDeleted;
    private Long createUserid;
    private String createUsername;
    private Date createTime;
    private Long updateUserid;
    private String updateUsername;
    private Date updateTime;
    private String extField1;
    private String extField2;
    private String parentOrderCode;
    private String orderCode;
    private Long userId;
    private Long merchantId;
    private Long customerId;
    private Integer returnStatus;
    private Integer refundStatus;
    private Integer goodsStatus;
    private BigDecimal actualReturnAmount;
    private BigDecimal applyReturnAmount;
    private String returnRemark;
    private Long serviceUserId;
    private String serviceDesc;
    private String serviceReturnReason;
    private Date applyTime;
    private String customerReturnReason;
    private Date refundTime;
    private Long consigneeWarehouseId;
    private String consigneeProvince;
    private String consigneeCity;
    private String consigneeCounty;
    private String consigneeAddress;
    private String consigneeAddressId;
    private String consigneeName;
    private String consigneeMobile;
    private Date consigneeCreateTime;
    private String courierNumber;
    private String logisticsCompany;
    private String logisticsCompanyId;
    private Long refundConfirmUserId;
    private String refundNo;
    private String auditReason;
    private Long auditUserId;
    private String auditUserName;
    private BigDecimal freight;
    private Integer isAvailable;
    private Date auditTime;
    private Integer type;
    private String returnCode;
    private Integer isPickUp;
    private String userCourierNumber;
    private String userLogisticsCompanyId;
    private String userLogisticsCompany;
    private String isReturnFreight;
    private Long distributorId;
    private String source;
    private BigDecimal compensatoryAmount;
    private Integer goodsReturnType;
    private String takeGoodsAddress;
    private String takeGoodsName;
    private String takeGoodsMobile;
    private String takeGoodsProvinceCode;
    private String takeGoodsCityCode;
    private String takeGoodsCountyCode;
    private String takeGoodsAreaCode;
    private String outOrderCode;
    private String outReturnCode;
    private String userGoodOtherContactPhone;
    private Integer inspectionResult;
    private String inspectionDesc;
    private Date inspectionDate;
    private Long operatorId;
    private String merchantName;
    private Long storeId;
    private String storeName;
    private String sysSource;
    private String equipCode;
    private Integer sendBackStatus;
    private Date completionTime;
    private Date deadlineTime;
    private String userName;
    private String exchangeOrderCode;
    private String returnReasonId;
    private Integer evaluate;
    private String returnSale;
    private Integer orderDeleteStatus;
    private Integer isAnonymous;
    private String userMobile;
    private String notPassPic;
    private String inspectionRefuseReason;
    private String serBizNo;
    private String serBizType;
    private Integer isLockOrder;
    private String lockOrderErrorMeg;
    private String refundType;
    private Integer isAllReturn;
    private Integer isAppeal;
    private Integer unlockStatus;
    private Date unlockTime;
    private Integer refundMethod;

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    public String getGoodReceiverCity() {
        return goodReceiverCity;
    }

    public void setGoodReceiverCity(String goodReceiverCity) {
        this.goodReceiverCity = goodReceiverCity;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

    public String getGoodReceiverCountryCode() {
        return goodReceiverCountryCode;
    }

    public void setGoodReceiverCountryCode(String goodReceiverCountryCode) {
        this.goodReceiverCountryCode = goodReceiverCountryCode;
    }

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverExactAddress() {
        return goodReceiverExactAddress;
    }

    public void setGoodReceiverExactAddress(String goodReceiverExactAddress) {
        this.goodReceiverExactAddress = goodReceiverExactAddress;
    }

    public String getGoodReceiverLat() {
        return goodReceiverLat;
    }

    public void setGoodReceiverLat(String goodReceiverLat) {
        this.goodReceiverLat = goodReceiverLat;
    }

    public String getGoodReceiverLng() {
        return goodReceiverLng;
    }

    public void setGoodReceiverLng(String goodReceiverLng) {
        this.goodReceiverLng = goodReceiverLng;
    }

    public String getGoodReceiverMobile() {
        return goodReceiverMobile;
    }

    public void setGoodReceiverMobile(String goodReceiverMobile) {
        this.goodReceiverMobile = goodReceiverMobile;
    }

    public String getGoodReceiverName() {
        return goodReceiverName;
    }

    public void setGoodReceiverName(String goodReceiverName) {
        this.goodReceiverName = goodReceiverName;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
    }

    public String getGoodReceiverProvince() {
        return goodReceiverProvince;
    }

    public void setGoodReceiverProvince(String goodReceiverProvince) {
        this.goodReceiverProvince = goodReceiverProvince;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
    }

    public String getGoodReceiverStreetCode() {
        return goodReceiverStreetCode;
    }

    public void setGoodReceiverStreetCode(String goodReceiverStreetCode) {
        this.goodReceiverStreetCode = goodReceiverStreetCode;
    }

    public String getGoodReceiverStreetName() {
        return goodReceiverStreetName;
    }

    public void setGoodReceiverStreetName(String goodReceiverStreetName) {
        this.goodReceiverStreetName = goodReceiverStreetName;
    }

    public List<DetailBean> getItemList() {
        return itemList;
    }

    public void setItemList(List<DetailBean> itemList) {
        this.itemList = itemList;
    }

    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    public String getOrderRefuseReasonDesc() {
        return orderRefuseReasonDesc;
    }

    public void setOrderRefuseReasonDesc(String orderRefuseReasonDesc) {
        this.orderRefuseReasonDesc = orderRefuseReasonDesc;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    public Long getReturnId() {
        return returnId;
    }

    public void setReturnId(Long returnId) {
        this.returnId = returnId;
    }

    public String getReturnReason() {
        return returnReason;
    }

    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    public String getReturnReasonDesc() {
        return returnReasonDesc;
    }

    public void setReturnReasonDesc(String returnReasonDesc) {
        this.returnReasonDesc = returnReasonDesc;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Long getCreateUserid() {
        return createUserid;
    }

    public void setCreateUserid(Long createUserid) {
        this.createUserid = createUserid;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateUserid() {
        return updateUserid;
    }

    public void setUpdateUserid(Long updateUserid) {
        this.updateUserid = updateUserid;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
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

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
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

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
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

    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
    }

    public String getReturnReasonId() {
        return returnReasonId;
    }

    public void setReturnReasonId(String returnReasonId) {
        this.returnReasonId = returnReasonId;
    }

    public Integer getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(Integer evaluate) {
        this.evaluate = evaluate;
    }

    public String getReturnSale() {
        return returnSale;
    }

    public void setReturnSale(String returnSale) {
        this.returnSale = returnSale;
    }

    public Integer getOrderDeleteStatus() {
        return orderDeleteStatus;
    }

    public void setOrderDeleteStatus(Integer orderDeleteStatus) {
        this.orderDeleteStatus = orderDeleteStatus;
    }

    public Integer getIsAnonymous() {
        return isAnonymous;
    }

    public void setIsAnonymous(Integer isAnonymous) {
        this.isAnonymous = isAnonymous;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getNotPassPic() {
        return notPassPic;
    }

    public void setNotPassPic(String notPassPic) {
        this.notPassPic = notPassPic;
    }

    public String getInspectionRefuseReason() {
        return inspectionRefuseReason;
    }

    public void setInspectionRefuseReason(String inspectionRefuseReason) {
        this.inspectionRefuseReason = inspectionRefuseReason;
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

    public Integer getIsLockOrder() {
        return isLockOrder;
    }

    public void setIsLockOrder(Integer isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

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

    public Integer getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(Integer isAppeal) {
        this.isAppeal = isAppeal;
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

    public void setRefundMethod(Integer refundMethod) {
        this.refundMethod = refundMethod;
    }

    public static class DetailBean implements Serializable {

        private static final long serialVersionUID = 1L;

        private String barCode;
        private String erpGoodsCode;
        private Long returnId;
        private Long storeMpId;
        private Long merchantId;
        private Long id;
        private Long companyId;
        private Integer isDeleted;
        private Long createUserid;
        private String createUsername;
        private Date createTime;
        private Long updateUserid;
        private String updateUsername;
        private Date updateTime;
        private String extField1;
        private String extField2;
        private String orderCode;
        private Long mpId;
        private BigDecimal productItemNum;
        private String pieceworkUnit;
        private BigDecimal productTotalAmount;
        private BigDecimal returnProductItemNum;
        private BigDecimal originalReturnProductItemNum;
        private BigDecimal amountShareActualReturn;
        private String productCname;
        private Integer isAvailable;
        private String productPicPath;
        private Long soItemId;
        private BigDecimal productPriceSale;
        private Integer buyType;
        private BigDecimal productPriceSettle;
        private String code;
        private String extInfo;
        private String brandName;
        private Long brandId;
        private BigDecimal applyReturnAmount;
        private BigDecimal originalApplyReturnAmount;
        private BigDecimal actualReturnAmount;
        private String thirdMerchantProductCode;
        private String setmealCode;
        private String setmealName;
        private Integer productPricePoint;
        private String medicalStandard;
        private Integer mpType;
        private String skuId;
        private Integer serviceType;

        public String getBarCode() {
            return barCode;
        }

        public void setBarCode(String barCode) {
            this.barCode = barCode;
        }

        public String getErpGoodsCode() {
            return erpGoodsCode;
        }

        public void setErpGoodsCode(String erpGoodsCode) {
            this.erpGoodsCode = erpGoodsCode;
        }

        public Long getReturnId() {
            return returnId;
        }

        public void setReturnId(Long returnId) {
            this.returnId = returnId;
        }

        public Long getStoreMpId() {
            return storeMpId;
        }

        public void setStoreMpId(Long storeMpId) {
            this.storeMpId = storeMpId;
        }

        public Long getMerchantId() {
            return merchantId;
        }

        public void setMerchantId(Long merchantId) {
            this.merchantId = merchantId;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public Long getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Long companyId) {
            this.companyId = companyId;
        }

        public Integer getIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(Integer isDeleted) {
            this.isDeleted = isDeleted;
        }

        public Long getCreateUserid() {
            return createUserid;
        }

        public void setCreateUserid(Long createUserid) {
            this.createUserid = createUserid;
        }

        public String getCreateUsername() {
            return createUsername;
        }

        public void setCreateUsername(String createUsername) {
            this.createUsername = createUsername;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public Long getUpdateUserid() {
            return updateUserid;
        }

        public void setUpdateUserid(Long updateUserid) {
            this.updateUserid = updateUserid;
        }

        public String getUpdateUsername() {
            return updateUsername;
        }

        public void setUpdateUsername(String updateUsername) {
            this.updateUsername = updateUsername;
        }

        public Date getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(Date updateTime) {
            this.updateTime = updateTime;
        }

        public String getExtField1() {
            return extField1;
        }

        public void setExtField1(String extField1) {
            this.extField1 = extField1;
        }

        public String getExtField2() {
            return extField2;
        }

        public void setExtField2(String extField2) {
            this.extField2 = extField2;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public Long getMpId() {
            return mpId;
        }

        public void setMpId(Long mpId) {
            this.mpId = mpId;
        }

        public BigDecimal getProductItemNum() {
            return productItemNum;
        }

        public void setProductItemNum(BigDecimal productItemNum) {
            this.productItemNum = productItemNum;
        }

        public String getPieceworkUnit() {
            return pieceworkUnit;
        }

        public void setPieceworkUnit(String pieceworkUnit) {
            this.pieceworkUnit = pieceworkUnit;
        }

        public BigDecimal getProductTotalAmount() {
            return productTotalAmount;
        }

        public void setProductTotalAmount(BigDecimal productTotalAmount) {
            this.productTotalAmount = productTotalAmount;
        }

        public BigDecimal getReturnProductItemNum() {
            return returnProductItemNum;
        }

        public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
            this.returnProductItemNum = returnProductItemNum;
        }

        public BigDecimal getOriginalReturnProductItemNum() {
            return originalReturnProductItemNum;
        }

        public void setOriginalReturnProductItemNum(BigDecimal originalReturnProductItemNum) {
            this.originalReturnProductItemNum = originalReturnProductItemNum;
        }

        public BigDecimal getAmountShareActualReturn() {
            return amountShareActualReturn;
        }

        public void setAmountShareActualReturn(BigDecimal amountShareActualReturn) {
            this.amountShareActualReturn = amountShareActualReturn;
        }

        public String getProductCname() {
            return productCname;
        }

        public void setProductCname(String productCname) {
            this.productCname = productCname;
        }

        public Integer getIsAvailable() {
            return isAvailable;
        }

        public void setIsAvailable(Integer isAvailable) {
            this.isAvailable = isAvailable;
        }

        public String getProductPicPath() {
            return productPicPath;
        }

        public void setProductPicPath(String productPicPath) {
            this.productPicPath = productPicPath;
        }

        public Long getSoItemId() {
            return soItemId;
        }

        public void setSoItemId(Long soItemId) {
            this.soItemId = soItemId;
        }

        public BigDecimal getProductPriceSale() {
            return productPriceSale;
        }

        public void setProductPriceSale(BigDecimal productPriceSale) {
            this.productPriceSale = productPriceSale;
        }

        public Integer getBuyType() {
            return buyType;
        }

        public void setBuyType(Integer buyType) {
            this.buyType = buyType;
        }

        public BigDecimal getProductPriceSettle() {
            return productPriceSettle;
        }

        public void setProductPriceSettle(BigDecimal productPriceSettle) {
            this.productPriceSettle = productPriceSettle;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getExtInfo() {
            return extInfo;
        }

        public void setExtInfo(String extInfo) {
            this.extInfo = extInfo;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public Long getBrandId() {
            return brandId;
        }

        public void setBrandId(Long brandId) {
            this.brandId = brandId;
        }

        public BigDecimal getApplyReturnAmount() {
            return applyReturnAmount;
        }

        public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
            this.applyReturnAmount = applyReturnAmount;
        }

        public BigDecimal getOriginalApplyReturnAmount() {
            return originalApplyReturnAmount;
        }

        public void setOriginalApplyReturnAmount(BigDecimal originalApplyReturnAmount) {
            this.originalApplyReturnAmount = originalApplyReturnAmount;
        }

        public BigDecimal getActualReturnAmount() {
            return actualReturnAmount;
        }

        public void setActualReturnAmount(BigDecimal actualReturnAmount) {
            this.actualReturnAmount = actualReturnAmount;
        }

        public String getThirdMerchantProductCode() {
            return thirdMerchantProductCode;
        }

        public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
            this.thirdMerchantProductCode = thirdMerchantProductCode;
        }

        public String getSetmealCode() {
            return setmealCode;
        }

        public void setSetmealCode(String setmealCode) {
            this.setmealCode = setmealCode;
        }

        public String getSetmealName() {
            return setmealName;
        }

        public void setSetmealName(String setmealName) {
            this.setmealName = setmealName;
        }

        public Integer getProductPricePoint() {
            return productPricePoint;
        }

        public void setProductPricePoint(Integer productPricePoint) {
            this.productPricePoint = productPricePoint;
        }

        public String getMedicalStandard() {
            return medicalStandard;
        }

        public void setMedicalStandard(String medicalStandard) {
            this.medicalStandard = medicalStandard;
        }

        public Integer getMpType() {
            return mpType;
        }

        public void setMpType(Integer mpType) {
            this.mpType = mpType;
        }

        public String getSkuId() {
            return skuId;
        }

        public void setSkuId(String skuId) {
            this.skuId = skuId;
        }

        public Integer getServiceType() {
            return serviceType;
        }

        public void setServiceType(Integer serviceType) {
            this.serviceType = serviceType;
        }
    }
}
