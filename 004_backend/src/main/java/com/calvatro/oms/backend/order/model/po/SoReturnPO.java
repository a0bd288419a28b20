/*
 * Holds one return or refund record as a plain mutable bean. Each field is read and written
 * through a matching getter and setter. No method validates, converts or derives anything, so
 * every value, null included, is stored as given and handed back unchanged. State lives only in
 * these fields plus whatever ProjectExtPO adds, and setters may be called in any order. Lombok's
 * FieldNameConstants adds a nested class of field-name strings, so other code can name a property
 * by constant instead of by literal text.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.oms.backend.common.model.po.ProjectExtPO;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import lombok.experimental.FieldNameConstants;

/**
 * Lombok generates a nested Fields class with one String constant per field, whose value is the
 * field's own name; for example, Fields.returnStatus holds "returnStatus". Renaming a field
 * renames its constant, so code that uses the constant stops compiling instead of silently
 * pointing at a stale name. Code that spells the name as a literal string gets no such check.
 */
@FieldNameConstants
public class SoReturnPO extends ProjectExtPO implements IEntity {

    /**
     * parentOrderCode and orderCode are independent strings. Nothing here checks that one belongs
     * to the other, so callers that rely on that pairing must set both consistently.
     */
    private String parentOrderCode;

    private String orderCode;

    /**
     * Identifier fields use the Long wrapper rather than long, so an id that was never set stays
     * null instead of 0. Unboxing it, as in long id = po.getUserId(), throws NullPointerException
     * in that case.
     */
    private Long userId;

    private Long merchantId;

    private Long customerId;

    /**
     * Status and flag fields are Integer, so null is a state distinct from every code. Compare
     * them with Objects.equals: po.getReturnStatus() == 2 unboxes and throws on null. Comparing
     * two Integer objects with == compares references, which only happens to work for values that
     * Integer.valueOf caches, from -128 to 127.
     */
    private Integer returnStatus;

    private Integer refundStatus;

    private Integer goodsStatus;

    /**
     * Amounts are BigDecimal to keep exact decimal values. equals also compares scale, so new
     * BigDecimal("10.0") and new BigDecimal("10.00") are not equal, while compareTo returns 0 for
     * them. Use compareTo when checking, for example, whether actualReturnAmount matches
     * applyReturnAmount.
     */
    private BigDecimal actualReturnAmount;

    private BigDecimal applyReturnAmount;

    private String returnRemark;

    private Long serviceUserId;

    private String serviceDesc;

    private String serviceReturnReason;

    /**
     * Time fields are java.util.Date, which is mutable. Getters return the stored instance and
     * setters keep the passed one, so calling setTime on either reference also changes this
     * record.
     */
    private Date applyTime;

    private String returnReason;

    private String customerReturnReason;

    private Date refundTime;

    private Long consigneeWarehouseId;

    private String consigneeProvince;

    private String consigneeCity;

    private String consigneeCounty;

    private String consigneeAddress;

    /**
     * consigneeAddressId is a String while consigneeWarehouseId is a Long, so the two ids cannot
     * be compared or exchanged without converting one of them.
     */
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

    /**
     * isAvailable is an Integer flag, but isReturnFreight below is a String. Checks on the two
     * need different forms: Objects.equals with an Integer for the first, and String equals with a
     * literal placed first for the second, so that null yields false.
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
     * Although named like a flag, this field is a String, so null, an empty string and any other
     * text are all stored as given.
     */
    private String isReturnFreight;

    private Long distributorId;

    /**
     * source and sysSource are separate strings; setting one never updates the other.
     */
    private String source;

    /**
     * compensatoryAmount is kept apart from actualReturnAmount and applyReturnAmount. No total
     * across them is stored or recomputed when any one changes.
     */
    private BigDecimal compensatoryAmount;

    private Integer goodsReturnType;

    private String takeGoodsAddress;

    private String takeGoodsName;

    private String takeGoodsMobile;

    private String takeGoodsProvinceCode;

    private String takeGoodsCityCode;

    private String takeGoodsCountyCode;

    private String takeGoodsAreaCode;

    /**
     * outOrderCode and outReturnCode are not linked to thirdOrderCode and thirdReturnOrderCode
     * further down. Each pair must be set on its own.
     */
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

    //互换业务订单编码
    private String exchangeOrderCode;
    //退款原因编码
    private String returnReasonId;

    /**
     * The setter puts no bound on this value, so zero, negative or null ratings are stored exactly
     * as passed.
     */
    @ApiModelProperty(value = "评价 以星为单位 值为数字")
    private Integer evaluate;

    @ApiModelProperty(value = "售后服务评价描述")
    private String returnSale;

    /**
     * Integers other than the codes listed in the annotation are not rejected by
     * setOrderDeleteStatus. Any range check has to happen in the caller.
     */
    @ApiModelProperty(value = "0：未删除 1：回收站-用户可恢复 2：用户完全删除(客服可协助恢复到0或1)")
    private Integer orderDeleteStatus;

    @ApiModelProperty(value = " 0：默认值，默认不匿名 1：匿名")
    private Integer isAnonymous;

    /**
     * contactMobile and the fields through thirdUserId are public, so they can be assigned
     * directly as well as through their setters. Both routes touch the same field, so a change
     * made either way is visible to the other.
     */
    @ApiModelProperty(value = "联系电话")
    public String  contactMobile;

    @ApiModelProperty(value = "备注")
    public String  remark;

    /**
     * Several entries share one string, so readers split it. For example, "a,b".split(",") yields
     * two elements, while calling split on a null field throws NullPointerException.
     */
    @ApiModelProperty(value = "图片list逗号,分开")
    public String  picList;

    /**
     * Held as a String, not an Integer. A check written as "1".equals(po.getSyncFlag()) returns
     * false for null rather than throwing.
     */
    @ApiModelProperty(value = "同步到第三方标记 0未同步 1已同步 ")
    public String  syncFlag;

    @ApiModelProperty(value = "各渠道订单编号")
    public String  thirdOrderCode;

    @ApiModelProperty(value = "各渠道售后单编码")
    public String  thirdReturnOrderCode;

    @ApiModelProperty(value = "各渠道会员标识")
    public String  thirdUserId;

    /**
     * orderRefuseReason, inspectionRefuseReason and auditReason are separate fields. Filling one
     * leaves the others untouched.
     */
    @ApiModelProperty(value = "商家选择拒绝退款的原因(下拉条选择项)")
    private String orderRefuseReason;

    @ApiModelProperty(value = "用户下单手机号")
    private String userMobile;


    @ApiModelProperty(value = "审核不通过附件")
    private String notPassPic;


    @ApiModelProperty(value = "商家验货拒绝的原因")
    private String inspectionRefuseReason;

    /**
     * serBizNo and serBizType are free strings. Neither is checked against the other or against
     * any list here.
     */
    @ApiModelProperty(value = "蚂蚁保险-服务产品编号")
    private String  serBizNo;

    @ApiModelProperty(value = "蚂蚁保险-服务类型'")
    private String  serBizType;


    /**
     * 是否是锁单订单的状态
     */
    private Integer isLockOrder;
    /**
     * 锁单订单，错误信息
     */
    private String lockOrderErrorMeg;

    /**
     * refundType is a String while refundMethod below is an Integer. They are independent fields
     * and are not converted into each other.
     */
    private String refundType;

    private Integer isAllReturn;

    private Integer isAppeal;
    /**
     * unlockStatus and unlockTime are independent. Setting the status does not stamp the time, so
     * a caller recording an unlock must set both.
     */
    private Integer unlockStatus;
    private Date unlockTime;

    private Integer refundMethod;

    /**
     * The public fields above also have accessors. Going through them keeps call sites uniform
     * with the private fields, though the result is the same.
     */
    public String getSyncFlag() {
        return syncFlag;
    }

    /**
     * The string is stored untrimmed, so " 1" and "1" stay different values.
     */
    public void setSyncFlag(String syncFlag) {
        this.syncFlag = syncFlag;
    }

    public String getNotPassPic() {
        return notPassPic;
    }

    public void setNotPassPic(String notPassPic) {
        this.notPassPic = notPassPic;
    }

    public Integer getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(Integer isAppeal) {
        this.isAppeal = isAppeal;
    }

    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    public String getThirdReturnOrderCode() {
        return thirdReturnOrderCode;
    }

    public void setThirdReturnOrderCode(String thirdReturnOrderCode) {
        this.thirdReturnOrderCode = thirdReturnOrderCode;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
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

    public String getContactMobile() {
        return contactMobile;
    }

    public void setContactMobile(String contactMobile) {
        this.contactMobile = contactMobile;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    /**
     * 设置 
     */
    public void setParentOrderCode(String parentOrderCode) {
        // Stores the reference as passed, with no null check, so passing null clears the field.
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * 获取
     */
    public String getParentOrderCode() {
        return this.parentOrderCode;
    }
    /**
     * 设置 
     */
    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    /**
     * 获取
     */
    public String getOrderCode() {
        return this.orderCode;
    }
    /**
     * 设置 
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 获取
     */
    public Long getUserId() {
        return this.userId;
    }
    /**
     * 设置 
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * 获取
     */
    public Long getMerchantId() {
        return this.merchantId;
    }
    /**
     * 设置 
     */
    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    /**
     * 获取
     */
    public Long getCustomerId() {
        return this.customerId;
    }
    /**
     * 设置 
     */
    public void setReturnStatus(Integer returnStatus) {
        // Any Integer is accepted. Moving from one status to another is not checked here, so an
        // out-of-order status change is recorded as given.
        this.returnStatus = returnStatus;
    }

    /**
     * 获取
     */
    public Integer getReturnStatus() {
        return this.returnStatus;
    }
    /**
     * 设置 
     */
    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    /**
     * 获取
     */
    public Integer getRefundStatus() {
        return this.refundStatus;
    }
    /**
     * 设置 
     */
    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        // Stored with its original scale and sign, with no rounding or lower bound. A negative
        // amount or one larger than applyReturnAmount is kept as passed.
        this.actualReturnAmount = actualReturnAmount;
    }

    /**
     * 获取
     */
    public BigDecimal getActualReturnAmount() {
        return this.actualReturnAmount;
    }
    /**
     * 设置 
     */
    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    /**
     * 获取
     */
    public BigDecimal getApplyReturnAmount() {
        return this.applyReturnAmount;
    }
    /**
     * 设置 
     */
    public void setReturnRemark(String returnRemark) {
        this.returnRemark = returnRemark;
    }

    /**
     * 获取
     */
    public String getReturnRemark() {
        return this.returnRemark;
    }
    /**
     * 设置 
     */
    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    /**
     * 获取
     */
    public Long getServiceUserId() {
        return this.serviceUserId;
    }
    /**
     * 设置 
     */
    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    /**
     * 获取
     */
    public String getServiceDesc() {
        return this.serviceDesc;
    }
    /**
     * 设置 
     */
    public void setServiceReturnReason(String serviceReturnReason) {
        this.serviceReturnReason = serviceReturnReason;
    }

    /**
     * 获取
     */
    public String getServiceReturnReason() {
        return this.serviceReturnReason;
    }
    /**
     * 设置 
     */
    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * 获取
     */
    public Date getApplyTime() {
        return this.applyTime;
    }
    /**
     * 设置 
     */
    public void setReturnReason(String returnReason) {
        this.returnReason = returnReason;
    }

    /**
     * 获取
     */
    public String getReturnReason() {
        return this.returnReason;
    }

    /**
     * returnReason, customerReturnReason and serviceReturnReason are three separate fields.
     * Reading one never falls back to another when it is null.
     */
    public String getCustomerReturnReason() {
        return customerReturnReason;
    }

    public void setCustomerReturnReason(String customerReturnReason) {
        this.customerReturnReason = customerReturnReason;
    }

    /**
     * 设置 
     */
    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * 获取
     */
    public Date getRefundTime() {
        return this.refundTime;
    }
    /**
     * 设置 
     */
    public void setConsigneeWarehouseId(Long consigneeWarehouseId) {
        this.consigneeWarehouseId = consigneeWarehouseId;
    }

    /**
     * 获取
     */
    public Long getConsigneeWarehouseId() {
        return this.consigneeWarehouseId;
    }
    /**
     * 设置 
     */
    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    /**
     * 获取
     */
    public String getConsigneeAddress() {
        return this.consigneeAddress;
    }
    /**
     * 设置 
     */
    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    /**
     * 获取
     */
    public String getConsigneeName() {
        return this.consigneeName;
    }
    /**
     * 设置 
     */
    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    /**
     * 获取
     */
    public String getConsigneeMobile() {
        return this.consigneeMobile;
    }
    /**
     * 设置 
     */
    public void setConsigneeCreateTime(Date consigneeCreateTime) {
        this.consigneeCreateTime = consigneeCreateTime;
    }

    /**
     * 获取
     */
    public Date getConsigneeCreateTime() {
        return this.consigneeCreateTime;
    }
    /**
     * 设置 
     */
    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    /**
     * 获取
     */
    public String getCourierNumber() {
        return this.courierNumber;
    }
    /**
     * 设置 
     */
    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * 获取
     */
    public String getLogisticsCompany() {
        return this.logisticsCompany;
    }
    /**
     * 设置 
     */
    public void setLogisticsCompanyId(String logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    /**
     * 获取
     */
    public String getLogisticsCompanyId() {
        return this.logisticsCompanyId;
    }
    /**
     * 设置 
     */
    public void setRefundConfirmUserId(Long refundConfirmUserId) {
        this.refundConfirmUserId = refundConfirmUserId;
    }

    /**
     * 获取
     */
    public Long getRefundConfirmUserId() {
        return this.refundConfirmUserId;
    }
    /**
     * 设置 
     */
    public void setRefundNo(String refundNo) {
        this.refundNo = refundNo;
    }

    /**
     * 获取
     */
    public String getRefundNo() {
        return this.refundNo;
    }
    /**
     * 设置 
     */
    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    /**
     * 获取
     */
    public String getAuditReason() {
        return this.auditReason;
    }
    /**
     * 设置 
     */
    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    /**
     * 获取
     */
    public Long getAuditUserId() {
        return this.auditUserId;
    }
    /**
     * 设置 
     */
    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    /**
     * 获取
     */
    public String getAuditUserName() {
        return this.auditUserName;
    }
    /**
     * 设置 
     */
    public void setFreight(BigDecimal freight) {
        // Like the other amounts, freight is kept exactly as passed; no scale is forced and null
        // is allowed.
        this.freight = freight;
    }

    /**
     * 获取
     */
    public BigDecimal getFreight() {
        return this.freight;
    }
    /**
     * 设置 
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    /**
     * 获取
     */
    public Integer getIsAvailable() {
        return this.isAvailable;
    }
    /**
     * 设置 
     */
    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * 获取
     */
    public Date getAuditTime() {
        return this.auditTime;
    }
    /**
     * 设置 
     */
    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 获取
     */
    public Integer getType() {
        return this.type;
    }

    /**
     * returnReasonId is kept apart from the returnReason text. Setting the id does not look up or
     * fill in the text, or the other way round.
     */
    public void setReturnReasonId(String returnReasonId) {
        this.returnReasonId = returnReasonId;
    }
    /**
     * 获取
     */
    public String getReturnReasonId() {
        return this.returnReasonId;
    }
    /**
     * 设置 
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * 获取
     */
    public String getReturnCode() {
        return this.returnCode;
    }
    /**
     * 设置 
     */
    public void setIsPickUp(Integer isPickUp) {
        this.isPickUp = isPickUp;
    }

    /**
     * 获取
     */
    public Integer getIsPickUp() {
        return this.isPickUp;
    }
    /**
     * 设置 
     */
    public void setUserCourierNumber(String userCourierNumber) {
        this.userCourierNumber = userCourierNumber;
    }

    /**
     * 获取
     */
    public String getUserCourierNumber() {
        return this.userCourierNumber;
    }
    /**
     * 设置 
     */
    public void setUserLogisticsCompanyId(String userLogisticsCompanyId) {
        this.userLogisticsCompanyId = userLogisticsCompanyId;
    }

    /**
     * 获取
     */
    public String getUserLogisticsCompanyId() {
        return this.userLogisticsCompanyId;
    }
    /**
     * 设置 
     */
    public void setUserLogisticsCompany(String userLogisticsCompany) {
        this.userLogisticsCompany = userLogisticsCompany;
    }

    /**
     * 获取
     */
    public String getUserLogisticsCompany() {
        return this.userLogisticsCompany;
    }
    /**
     * 设置 
     */
    public void setIsReturnFreight(String isReturnFreight) {
        // The setter takes a String, so code that passes an Integer flag must convert it first;
        // the two forms are not interchangeable.
        this.isReturnFreight = isReturnFreight;
    }

    /**
     * 获取
     */
    public String getIsReturnFreight() {
        return this.isReturnFreight;
    }
    /**
     * 设置 
     */
    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    /**
     * 获取
     */
    public Long getDistributorId() {
        return this.distributorId;
    }
    /**
     * 设置 
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 获取
     */
    public String getSource() {
        return this.source;
    }
    /**
     * 设置 
     */
    public void setCompensatoryAmount(BigDecimal compensatoryAmount) {
        // Changing this amount leaves actualReturnAmount untouched; any total combining them is
        // computed outside this class.
        this.compensatoryAmount = compensatoryAmount;
    }

    /**
     * 获取
     */
    public BigDecimal getCompensatoryAmount() {
        return this.compensatoryAmount;
    }
    /**
     * 设置 
     */
    public void setGoodsReturnType(Integer goodsReturnType) {
        this.goodsReturnType = goodsReturnType;
    }

    /**
     * 获取
     */
    public Integer getGoodsReturnType() {
        return this.goodsReturnType;
    }
    /**
     * 设置 
     */
    public void setTakeGoodsAddress(String takeGoodsAddress) {
        this.takeGoodsAddress = takeGoodsAddress;
    }

    /**
     * 获取
     */
    public String getTakeGoodsAddress() {
        return this.takeGoodsAddress;
    }
    /**
     * 设置 
     */
    public void setTakeGoodsName(String takeGoodsName) {
        this.takeGoodsName = takeGoodsName;
    }

    /**
     * 获取
     */
    public String getTakeGoodsName() {
        return this.takeGoodsName;
    }
    /**
     * 设置 
     */
    public void setTakeGoodsMobile(String takeGoodsMobile) {
        this.takeGoodsMobile = takeGoodsMobile;
    }

    /**
     * 获取
     */
    public String getTakeGoodsMobile() {
        return this.takeGoodsMobile;
    }
    /**
     * 设置 
     */
    public void setTakeGoodsProvinceCode(String takeGoodsProvinceCode) {
        this.takeGoodsProvinceCode = takeGoodsProvinceCode;
    }

    /**
     * 获取
     */
    public String getTakeGoodsProvinceCode() {
        return this.takeGoodsProvinceCode;
    }
    /**
     * 设置 
     */
    public void setTakeGoodsCityCode(String takeGoodsCityCode) {
        this.takeGoodsCityCode = takeGoodsCityCode;
    }

    /**
     * 获取
     */
    public String getTakeGoodsCityCode() {
        return this.takeGoodsCityCode;
    }
    /**
     * 设置 
     */
    public void setTakeGoodsCountyCode(String takeGoodsCountyCode) {
        this.takeGoodsCountyCode = takeGoodsCountyCode;
    }

    /**
     * 获取
     */
    public String getTakeGoodsCountyCode() {
        return this.takeGoodsCountyCode;
    }
    /**
     * 设置 
     */
    public void setTakeGoodsAreaCode(String takeGoodsAreaCode) {
        this.takeGoodsAreaCode = takeGoodsAreaCode;
    }

    /**
     * 获取
     */
    public String getTakeGoodsAreaCode() {
        return this.takeGoodsAreaCode;
    }
    /**
     * 设置 
     */
    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * 获取
     */
    public String getOutOrderCode() {
        return this.outOrderCode;
    }
    /**
     * 设置 
     */
    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    /**
     * 获取
     */
    public String getOutReturnCode() {
        return this.outReturnCode;
    }
    /**
     * 设置 
     */
    public void setUserGoodOtherContactPhone(String userGoodOtherContactPhone) {
        this.userGoodOtherContactPhone = userGoodOtherContactPhone;
    }

    /**
     * 获取
     */
    public String getUserGoodOtherContactPhone() {
        return this.userGoodOtherContactPhone;
    }
    /**
     * 设置 
     */
    public void setInspectionResult(Integer inspectionResult) {
        // The inspection result, description and date are set independently. Recording a result
        // does not fill inspectionDate, so callers set it themselves.
        this.inspectionResult = inspectionResult;
    }

    /**
     * 获取
     */
    public Integer getInspectionResult() {
        return this.inspectionResult;
    }
    /**
     * 设置 
     */
    public void setInspectionDesc(String inspectionDesc) {
        this.inspectionDesc = inspectionDesc;
    }

    /**
     * 获取
     */
    public String getInspectionDesc() {
        return this.inspectionDesc;
    }
    /**
     * 设置 
     */
    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    /**
     * 获取
     */
    public Date getInspectionDate() {
        return this.inspectionDate;
    }
    /**
     * 设置 
     */
    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * 获取
     */
    public Long getOperatorId() {
        return this.operatorId;
    }
    /**
     * 设置 
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * 获取
     */
    public String getMerchantName() {
        return this.merchantName;
    }
    /**
     * 设置 
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * 获取
     */
    public Long getStoreId() {
        return this.storeId;
    }
    /**
     * 设置 
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 获取
     */
    public String getStoreName() {
        return this.storeName;
    }
    /**
     * 设置 
     */
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * 获取
     */
    public String getSysSource() {
        return this.sysSource;
    }
    /**
     * 设置 
     */
    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    /**
     * 获取
     */
    public String getEquipCode() {
        return this.equipCode;
    }
    /**
     * 设置 
     */
    public void setSendBackStatus(Integer sendBackStatus) {
        this.sendBackStatus = sendBackStatus;
    }

    /**
     * 获取
     */
    public Integer getSendBackStatus() {
        return this.sendBackStatus;
    }

    /**
     * No ordering is enforced between applyTime, deadlineTime and completionTime. A completion or
     * deadline earlier than the apply time is stored as is.
     */
    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    /**
     * 获取
     */
    public Date getCompletionTime() {
        // Returns the same Date instance held by the field, so a caller's change to it alters this
        // record.
        return completionTime;
    }
    
    /**
     * A null deadline is accepted and returned unchanged, so readers must treat null separately
     * before comparing dates.
     */
    public void setDeadlineTime(Date deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    /**
     * 获取
     */
    public Date getDeadlineTime() {
        return deadlineTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

 	/**
 	 * 获取
 	 */
  public String getUserName() {
       // userName is separate from userMobile and consigneeName, and none of these fills the
       // others when it is missing.
       return this.userName;
  }

    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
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

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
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

    /**
     * isLockOrder and lockOrderErrorMeg are not tied together. Clearing the lock status does not
     * clear the stored message, so both must be reset to drop it.
     */
    public void setIsLockOrder(Integer isLockOrder) {
        this.isLockOrder = isLockOrder;
    }

    public String getLockOrderErrorMeg() {
        return lockOrderErrorMeg;
    }

    public void setLockOrderErrorMeg(String lockOrderErrorMeg) {
        this.lockOrderErrorMeg = lockOrderErrorMeg;
    }

    public String getConsigneeAddressId() {
        return consigneeAddressId;
    }

    /**
     * Takes a String id, unlike the Long consigneeWarehouseId, so callers holding a numeric id
     * must convert it before calling.
     */
    public void setConsigneeAddressId(String consigneeAddressId) {
        this.consigneeAddressId = consigneeAddressId;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    /**
     * isAllReturn is a stored flag, not derived from any amount field here. It changes only when
     * this setter is called.
     */
    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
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

    /**
     * Keeps the passed Date reference. Setting it does not touch unlockStatus, which needs its own
     * call.
     */
    public void setUnlockTime(Date unlockTime) {
        this.unlockTime = unlockTime;
    }

    public Integer getRefundMethod() {
        return refundMethod;
    }

    /**
     * refundMethod is an Integer, so null stays distinct from every method code and must be
     * handled before unboxing.
     */
    public void setRefundMethod(Integer refundMethod) {
        this.refundMethod = refundMethod;
    }
}
