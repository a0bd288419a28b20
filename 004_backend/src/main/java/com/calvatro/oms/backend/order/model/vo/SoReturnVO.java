/*
 * Holds one after-sale return or refund record for the order backend, as a Swagger-described model
 * carrying the order link, the amounts, the consignee and logistics data, the inspection and audit
 * results, the pickup address and display-only receiver fields. Almost every member is a plain
 * accessor pair. The logic sits in the methods ending in Str, which turn stored codes into display
 * text at read time. They first check the shared InitializedSoConstant.REASON_DETAIL_MAP and then
 * look up dictionaries through OrderDictUtils.getCodeName, whose keys are chosen from sysSource
 * and type. getBuyerId and getBuyerName pick between the customer identity and the user identity,
 * so the fields they read must be set before they are called.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.common.model.vo.ProjectExtVO;
import com.calvatro.oms.backend.order.constants.InitializedSoConstant;
import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.support.config.code.Code;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang3.StringUtils;

@ApiModel("VO")
public class SoReturnVO extends ProjectExtVO {
    /**
     * These four fields are public and also have accessors, so callers can change them either
     * directly or through the setters, and both paths write the same field.
     */
    @ApiModelProperty("联系电话")
    public String contactMobile;

    @ApiModelProperty("备注")
    public String remark;

    @ApiModelProperty("图片list")
    public String picList;

    @ApiModelProperty(value = "同步到第三方标记 0未同步 1已同步 ")
    public String syncFlag;

    @ApiModelProperty(value = "实付运费")
    public String orderDeliveryFee;

    /**
     * These accessors belong to notPassPic, which is declared further down beside
     * inspectionRefuseReason; Java lets a method use a field declared later in the class body.
     */
    public String getNotPassPic() {
        return notPassPic;
    }

    public void setNotPassPic(String notPassPic) {
        this.notPassPic = notPassPic;
    }

    /**
     * The code in this class stores the order codes exactly as given; the digit layout described
     * in the orderCode annotation is not checked anywhere in this class.
     */
    @ApiModelProperty(value = "父单id")
    private String parentOrderCode;
    /**
     * 格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
     */
    @ApiModelProperty(value = "格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id")
    private String orderCode;
    /**
     * 订单类型
     */
    @ApiModelProperty(value = "订单类型")
    private Integer orderType;
    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID")
    private Long userId;
    private String refundType;
    /**
     * 商家编号
     */
    @ApiModelProperty(value = "商家编号")
    private Long merchantId;
    /**
     * customerId and customerName are read together by getBuyerId and getBuyerName: only when both
     * are non-null does the buyer come from the customer side rather than the user side.
     */
    private Long customerId;
    /**
     * 售后单状态,字典SO_RETURN_STATUS
     */
    @ApiModelProperty(value = "售后单状态,字典SO_RETURN_STATUS")
    private Integer returnStatus;
    /**
     * 退款状态 1未退款  2已退款
     */
    @ApiModelProperty(value = "退款状态 1未退款  2已退款'")
    private Integer refundStatus;
    /**
     * 货品状态 1:已收货 2：未收到货
     */
    @ApiModelProperty(value = "货品状态 1:已收货 2：未收到货")
    private Integer goodsStatus;
    /**
     * 退款金额
     */
    @ApiModelProperty(value = "实际退款金额")
    private BigDecimal actualReturnAmount;
    /**
     * 用户申请退款金额
     */
    @ApiModelProperty(value = "用户申请退款金额")
    private BigDecimal applyReturnAmount;
    /**
     * 退货用户描述
     */
    @ApiModelProperty(value = "退货用户描述")
    private String returnRemark;
    /**
     * 客服的用户编号
     */
    @ApiModelProperty(value = "客服的用户编号")
    private Long serviceUserId;
    /**
     * 收件客服描述
     */
    @ApiModelProperty(value = "收件客服描述")
    private String serviceDesc;
    /**
     * 客服选择的退货原因
     */
    @ApiModelProperty(value = "客服选择的退货原因")
    private String serviceReturnReason;
    /**
     * 退货申请时间
     */
    @ApiModelProperty(value = "退货申请时间")
    private Date applyTime;
    /**
     * 退货原因
     */
    @ApiModelProperty(value = "退货原因")
    private String returnReason;


    /**
     * 退货原因id
     */
    @ApiModelProperty(value = "退货原因id")
    private String returnReasonId;


    /**
     * 客服审核原因
     */
    @ApiModelProperty(value = "客服审核原因")
    private String customerReturnReason;
    /**
     * 退款时间
     */
    @ApiModelProperty(value = "退款时间")
    private Date refundTime;
    @ApiModelProperty(value = "收件仓库id")
    private Long consigneeWarehouseId;

    /**
     * consigneeAddressId and the consignee province, city and county names below have no
     * annotation, so Swagger shows no description for them, but their accessors still expose them
     * as model properties.
     */
    @ApiModelProperty(value = "收件地址")
    private String consigneeAddress;
    private String consigneeAddressId;
    private String consigneeProvince;
    private String consigneeCity;
    private String consigneeCounty;
    /**
     * 收件人姓名
     */
    @ApiModelProperty(value = "收件人姓名")
    private String consigneeName;
    /**
     * 收件人的联系电话/手机
     */
    @ApiModelProperty(value = "收件人的联系电话/手机")
    private String consigneeMobile;
    /**
     * 创建时间
     */
    @ApiModelProperty(value = "收件信息创建时间")
    private Date consigneeCreateTime;
    /**
     * 快递单号/运单号
     */
    @ApiModelProperty(value = "快递单号/运单号")
    private String courierNumber;
    /**
     * 物流公司
     */
    @ApiModelProperty(value = "物流公司")
    private String logisticsCompany;
    /**
     * 用户填写物流公司Id
     */
    @ApiModelProperty(value = "用户填写物流公司Id")
    private String logisticsCompanyId;
    /**
     * 回填退款单号，确认退款的用户编号
     */
    @ApiModelProperty(value = "回填退款单号，确认退款的用户编号")
    private Long refundConfirmUserId;
    /**
     * 退款单号
     */
    @ApiModelProperty(value = "退款单号")
    private String refundNo;

    @ApiModelProperty(value = "审核原因")
    private String auditReason;
    /**
     * 审核人
     */
    @ApiModelProperty(value = "审核人id")
    private Long auditUserId;
    @ApiModelProperty(value = "审核人姓名")
    private String auditUserName;
    /**
     * 运费
     */
    @ApiModelProperty(value = "运费")
    private BigDecimal freight;
    /**
     * 是否可用:默认0否;1是
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是")
    private Integer isAvailable;
    /**
     * 审核时间
     */
    @ApiModelProperty(value = "审核时间")
    private Date auditTime;

    /**
     * 类型 1:订单取消退款  2:退货退款
     */
    @ApiModelProperty(value = "类型 1:订单取消退款  2:退货退款")
    private Integer type;


    @ApiModelProperty(value = "蚂蚁保险-服务产品编号")
    private String serBizNo;

    @ApiModelProperty(value = "蚂蚁保险-服务类型'")
    private String serBizType;

    @ApiModelProperty(value = "退货编码")
    private String returnCode;

    /**
     * 是否取货 0否 1是
     */
    @ApiModelProperty(value = "是否取货：0 否  1 是")
    private Integer isPickUp;

    /**
     * 用户验货不通过返件快递单号或运单号
     */
    @ApiModelProperty(value = "验货不通过返件快递单号/运单号")
    private String userCourierNumber;

    /**
     * 用户验货不通过返件物流公司Id
     */
    @ApiModelProperty(value = "验货不通过返件物流公司id")
    private String userLogisticsCompanyId;

    /**
     * 用户验货不通过返件物流公司name
     */
    @ApiModelProperty(value = "验货不通过返件物流公司name")
    private String userLogisticsCompany;

    /**
     * 是否退运费 0:否  1:是
     */
    @ApiModelProperty(value = "是否退运费 0:否  1:是")
    private String isReturnFreight;

    /**
     * 卖家ID
     */
    @ApiModelProperty(value = "卖家id")
    private Long distributorId;

    /**
     * 申请来源
     */
    @ApiModelProperty(value = "申请来源")
    private String source;

    /**
     * 补偿金额
     */
    @ApiModelProperty(value = "补偿金额")
    private BigDecimal compensatoryAmount;

    /**
     * 寄回方式 0用户自行寄回 ,1上门取件
     */
    @ApiModelProperty(value = "寄回方式 0 用户自行寄回 ,1 上门取件")
    private Integer goodsReturnType;
    /**
     * 上门取件地址
     */
    @ApiModelProperty(value = "上门取件地址")
    private String takeGoodsAddress;
    /**
     * 上门取件退货人姓名
     */
    @ApiModelProperty(value = "上门取件退货人姓名")
    private String takeGoodsName;
    /**
     * 上门取件退货人联系电话
     */
    @ApiModelProperty(value = "上门取件退货人联系电话")
    private String takeGoodsMobile;
    /**
     * 上门取件省份code
     */
    @ApiModelProperty(value = "上门取件省份code")
    private String takeGoodsProvinceCode;
    /**
     * 上门取件城市code
     */
    @ApiModelProperty(value = "上门取件城市code")
    private String takeGoodsCityCode;
    /**
     * 上门取件地区code
     */
    @ApiModelProperty(value = "上门取件地区code")
    private String takeGoodsCountyCode;
    /**
     * 上门取件四级区域code
     */
    @ApiModelProperty(value = "上门取件四级区域code")
    private String takeGoodsAreaCode;

    /**
     * 第三方订单编号
     */
    @ApiModelProperty(value = "第三方订单编号")
    private String outOrderCode;

    /**
     * 外部订单编号
     */
    @ApiModelProperty(value = "外部订单编号")
    private String thirdOrderCode;

    /**
     * 外部售后单号
     */
    @ApiModelProperty(value = "三方售后单号",notes = "最大长度：100")
    private String outReturnCode;

    @ApiModelProperty(value = "收货人其他联系方式")
    private String userGoodOtherContactPhone;

    /**
     * 验货结果:0 不通过 1 通过
     */
    @ApiModelProperty(value = "验货结果:0 不通过 1 通过")
    private Integer inspectionResult;
    /**
     * 验货描述
     */
    @ApiModelProperty(value = "验货描述")
    private String inspectionDesc;
    /**
     * 验货日期
     */
    @ApiModelProperty(value = "验货日期")
    private Date inspectionDate;

    @ApiModelProperty(value = " 申请操作人Id")
    private Long operatorId;

    /**
     * 商家名称
     */
    @ApiModelProperty(value = "商家名称")
    private String merchantName;

    /**
     * 门店Id
     */
    @ApiModelProperty(value = "门店Id ")
    private Long storeId;

    /**
     * 门店名称
     */
    @ApiModelProperty(value = "门店名称")
    private String storeName;

    /**
     * sysSource is a channel code, and it controls two lookups. getReturnReasonStr uses it to
     * choose which reason dictionary to search, or to return the raw reason. getSysSourceStr uses
     * it as the key into the SYS_CHANNEL dictionary.
     */
    @ApiModelProperty(value = "渠道编码")
    private String sysSource;

    /**
     * 商家售后寄回状态
     */
    @ApiModelProperty(value = "寄回状态")
    private Integer sendBackStatus;

    /**
     * 售后完成时间
     */
    @ApiModelProperty(value = "售后完成时间")
    private Date completionTime;
    /**
     * 售后截止时间
     */
    @ApiModelProperty(value = "售后截止时间")
    private Date deadlineTime;

    /**
     * userName is the fallback buyer name in getBuyerName, and its presence with userId decides
     * whether getBuyerId reports the user id.
     */
    @ApiModelProperty(value = "下单用户账号")
    private String userName;

    @ApiModelProperty(value = "换货订单号")
    private String exchangeOrderCode;

    @ApiModelProperty(value = "评价 以星为单位 值为数字")
    private Integer evaluate;

    private String returnSale;

    @Transient
    @ApiModelProperty(value = "触发等待时间")
    private String triggerAfterMinutes;

    /**
     * 退货商品
     */
    @ApiModelProperty(value = "售后商品行信息")
    private List<SoReturnItemVO> soReturnItemList;

    @ApiModelProperty("售后状态信息")
    private Code code;

    //设置主单显示的字段，不对应数据库表字段
    @Transient
    private String goodReceiverAddress;
    /**
     * orderStatus is the value getOrderStatusStr looks up in the ORDER_STATUS dictionary; a null
     * orderStatus makes that getter return null.
     */
    @Transient
    private Integer orderStatus;
    private String orderStatusStr;
    @Transient
    private String goodReceiverPostcode;
    @Transient
    private String goodReceiverName;
    @Transient
    private String goodReceiverMobile;
    @Transient
    private String goodReceiverCountry;
    @Transient
    private String goodReceiverProvince;
    @Transient
    private String goodReceiverCity;
    @Transient
    private String goodReceiverCounty;
    @Transient
    private String goodReceiverArea;
    @Transient
    private String goodReceiverCountryCode;
    @Transient
    private String goodReceiverProvinceCode;
    @Transient
    private String goodReceiverCityCode;
    @Transient
    private String goodReceiverAreaCode;

    /**
     * customerName is never derived here; it must be set by whoever builds this object, and
     * leaving it null switches getBuyerId and getBuyerName over to the user fields even when
     * customerId is set.
     */
    @Transient
    private String customerName;

    /**
     * 允许修改的售后类型code
     */
    @ApiModelProperty(value = "允许修改的售后类型code")
    @Transient
    private List<Integer> allowModificationType;

    /**
     * orderRefuseReason holds a reason code that getOrderRefuseReasonStr resolves into display
     * text through the reason map or the REFUSE_RETURN_REASON_1 dictionary.
     */
    @ApiModelProperty(value = "拒绝原因")
    private String orderRefuseReason;

    @ApiModelProperty(value = "下单人手机号")
    private String userMobile;

    @ApiModelProperty("订单类型")
    private Integer orderSource;

    /**
     * notPassPic is stored as a single String; its accessors sit near the top of the class.
     */
    @ApiModelProperty("审核不通过附件")
    private String notPassPic;

    @ApiModelProperty(value = "商家验货拒绝的原因")
    private String inspectionRefuseReason;


    /**
     * isLockOrderStr and lockOrderErrorMeg are returned exactly as set; unlike the other fields
     * ending in Str, no getter derives isLockOrderStr from isLockOrder.
     */
    private Integer isLockOrder;
    private String isLockOrderStr;
    private String lockOrderErrorMeg;

    /**
     * 医生信息数据bean
     */
    @ApiModelProperty(value = "医生信息")
    private SoPartnerInfoVO soPartnerInfoVO;

    /**
     * getSysSourceStr computes its value from sysSource at read time, so a value passed to
     * setSysSourceStr is not what that getter returns.
     */
    @ApiModelProperty(value = "销售渠道名称")
    @Transient
    private String sysSourceStr;

    private String orderLabel;

    private Integer unlockStatus;

    private Date unlockTime;

    private Integer refundMethod;

    private Boolean cjModFlag;

    /**
     * 支付确认时间
     */
    private Date orderPaymentConfirmDate;

    private Integer checkGoodsFlag;

    public String getRefundType() { return this.refundType; }

    public void setRefundType(String refundType)
    {
        this.refundType = refundType;
    }

    public Integer getOrderSource() {
        return orderSource;
    }

    public void setOrderSource(Integer orderSource) {
        this.orderSource = orderSource;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }


    public SoPartnerInfoVO getSoPartnerInfoVO() {
        return soPartnerInfoVO;
    }

    public void setSoPartnerInfoVO(SoPartnerInfoVO soPartnerInfoVO) {
        this.soPartnerInfoVO = soPartnerInfoVO;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    public String getOrderDeliveryFee() {
        return orderDeliveryFee;
    }

    public void setOrderDeliveryFee(String orderDeliveryFee) {
        this.orderDeliveryFee = orderDeliveryFee;
    }

    public Code getCode() {
        return code;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public String getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(String syncFlag) {
        this.syncFlag = syncFlag;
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

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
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

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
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

    public String getReturnReasonId() {
        return returnReasonId;
    }

    public void setReturnReasonId(String returnReasonId) {
        this.returnReasonId = returnReasonId;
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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Turns a return-reason code into display text by trying several sources in a fixed order, and
     * the first one that answers wins. The order is: a blank code, the shared reason map, a
     * channel-specific dictionary, the raw stored reason for channels in ALL_REASON_CHANNELS, the
     * dictionary for this record's type, the dictionaries for types 1 to 4, and finally the raw
     * stored reason. The argument is only the code to look up, while sysSource, type and the
     * returnReason field of this object steer the fallbacks.
     */
    public String getReturnReasonStr(String returnReason) {
        // A null, empty or whitespace-only code returns null at once, before any map or dictionary
        // is consulted.
        if (StringUtils.isBlank(returnReason)) {
            return null;
        }
        // The shared REASON_DETAIL_MAP takes precedence over every dictionary. A code found there
        // is returned without looking at sysSource or type; for example, if the map holds code
        // "7", that entry is returned for every channel.
        if(MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(returnReason)){
            return InitializedSoConstant.REASON_DETAIL_MAP.get(returnReason);
        }
        // Records from the channel in CHANNEL_CODE_110003, or whose sysSource is the literal
        // "O2O", always use the RETURN_REASON_11 dictionary and return its answer as is, even if
        // that answer is null, with no further fallback.
        if(Objects.equals(InitializedSoConstant.CHANNEL_CODE_110003,sysSource) || Objects.equals("O2O",sysSource)){
            return OrderDictUtils.getCodeName("RETURN_REASON_11",returnReason);
        }
        // For channels listed in ALL_REASON_CHANNELS the stored returnReason field is returned,
        // not the argument, so with the overload that takes an argument the caller's code can be
        // ignored here.
        if(InitializedSoConstant.ALL_REASON_CHANNELS.contains(sysSource)){
            return getReturnReason();
        }
        // The dictionary key is built by string concatenation with the Integer type; for example,
        // type 2 gives "RETURN_REASON_2", and a null type gives "RETURN_REASON_null".
        String codeName = OrderDictUtils.getCodeName("RETURN_REASON_"+type,returnReason);
        if(codeName == null || "".equals(codeName)){
            // fall back to the dictionaries of the other return types
            for(int i =1;i<5;i++){
                // The loop tries RETURN_REASON_1 through RETURN_REASON_4 in ascending order and
                // stops at the first non-empty name. When two dictionaries define the same code,
                // the lower-numbered one wins, and the dictionary for the record's own type is
                // queried again if it falls in that range.
                codeName = OrderDictUtils.getCodeName("RETURN_REASON_"+i,returnReason);
                if(codeName != null && !"".equals(codeName)){
                    break;
                }
            }
            // When no dictionary names the code, the stored returnReason field is returned, which
            // may be the raw code itself or a value unrelated to the argument.
            if(codeName == null || "".equals(codeName)){
                codeName = getReturnReason();
            }
        }
        return codeName;
    }

    /**
     * Resolves this record's own returnReason field through the full lookup chain above.
     */
    public String getReturnReasonStr() {
        return getReturnReasonStr(returnReason);
    }

    /**
     * Checks the reason map first, then the CUSTOMER_RETURN_REASON_1 dictionary; unlike
     * getReturnReasonStr, the map check runs before the blank check, and neither sysSource nor
     * type affects the result.
     */
    public String getCustomerReturnReasonStr() {
        if(MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(customerReturnReason)){
            return InitializedSoConstant.REASON_DETAIL_MAP.get(customerReturnReason);
        }
        // A blank code that the map does not hold returns null without a dictionary call; a
        // non-blank code the dictionary does not know returns whatever getCodeName returns.
        if (StringUtils.isNotBlank(customerReturnReason)) {
            return OrderDictUtils.getCodeName("CUSTOMER_RETURN_REASON_1", customerReturnReason);
        }
        return null;
    }

    /**
     * Same two-step order as the customer reason: the shared map first, then the
     * REFUSE_RETURN_REASON_1 dictionary for a non-blank code, otherwise null.
     */
    public String getOrderRefuseReasonStr() {
        if(MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(orderRefuseReason)){
            return InitializedSoConstant.REASON_DETAIL_MAP.get(orderRefuseReason);
        }
        if (StringUtils.isNotBlank(orderRefuseReason)) {
            return OrderDictUtils.getCodeName("REFUSE_RETURN_REASON_1", orderRefuseReason);
        }
        return null;
    }

    /**
     * Like the other status getters below, this one guards only against a null code, then asks the
     * named dictionary on every call; the name is not cached in a field.
     */
    public String getTypeStr() {
        if (type != null) {
            return OrderDictUtils.getCodeName("RETURN_TYPE", type);
        }
        return null;
    }

    /**
     * Resolves returnStatus through the SO_RETURN_STATUS dictionary, the dictionary the
     * returnStatus field comment names.
     */
    public String getReturnStatusStr() {
        if (returnStatus != null) {
            return OrderDictUtils.getCodeName("SO_RETURN_STATUS", returnStatus);
        }
        return null;
    }

    /**
     * Resolves sendBackStatus through the SEND_BACK_STATUS dictionary, returning null when the
     * status is unset.
     */
    public String getSendBackStatusStr() {
        if (sendBackStatus != null) {
            return OrderDictUtils.getCodeName("SEND_BACK_STATUS", sendBackStatus);
        }
        return null;
    }

    /**
     * Resolves goodsReturnType through the GOODS_RETURN_TYPE dictionary, returning null when the
     * type is unset.
     */
    public String getGoodsReturnTypeStr() {
        if (goodsReturnType != null) {
            return OrderDictUtils.getCodeName("GOODS_RETURN_TYPE", goodsReturnType);
        }
        return null;
    }

    /**
     * Unlike getReturnReasonStr, this has no blank check, no channel rule and no fallback. A code
     * that the map does not hold goes straight to the RETURN_REASON_ dictionary for type, and
     * whatever that lookup returns, null included, is passed back.
     */
    public String getServiceReturnReasonStr() {
        if(MapUtils.isNotEmpty(InitializedSoConstant.REASON_DETAIL_MAP) && InitializedSoConstant.REASON_DETAIL_MAP.containsKey(serviceReturnReason)){
            return InitializedSoConstant.REASON_DETAIL_MAP.get(serviceReturnReason);
        }
        return OrderDictUtils.getCodeName("RETURN_REASON_"+type,serviceReturnReason);
    }

    public String getTriggerAfterMinutes() {
        return triggerAfterMinutes;
    }

    public void setTriggerAfterMinutes(String triggerAfterMinutes) {
        this.triggerAfterMinutes = triggerAfterMinutes;
    }

    public List<SoReturnItemVO> getSoReturnItemList() {
        return soReturnItemList;
    }

    public void setSoReturnItemList(List<SoReturnItemVO> soReturnItemList) {
        this.soReturnItemList = soReturnItemList;
    }

    public Date getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(Date deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public Long getConsigneeWarehouseId() {
        return consigneeWarehouseId;
    }

    public void setConsigneeWarehouseId(Long consigneeWarehouseId) {
        this.consigneeWarehouseId = consigneeWarehouseId;
    }

    public String getGoodReceiverAddress() {
        return goodReceiverAddress;
    }

    public void setGoodReceiverAddress(String goodReceiverAddress) {
        this.goodReceiverAddress = goodReceiverAddress;
    }

    public Integer getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(Integer orderStatus) {
        this.orderStatus = orderStatus;
    }

    /**
     * The result is always recomputed from orderStatus through the ORDER_STATUS dictionary and
     * never read from the orderStatusStr field.
     */
    public String getOrderStatusStr() {
        if (orderStatus != null) {
            return OrderDictUtils.getCodeName("ORDER_STATUS", orderStatus);
        }
        return null;
    }

    public void setOrderStatusStr(String orderStatusStr) {
        this.orderStatusStr = orderStatusStr;
    }

    public String getGoodReceiverPostcode() {
        return goodReceiverPostcode;
    }

    public void setGoodReceiverPostcode(String goodReceiverPostcode) {
        this.goodReceiverPostcode = goodReceiverPostcode;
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

    public String getGoodReceiverCountry() {
        return goodReceiverCountry;
    }

    public void setGoodReceiverCountry(String goodReceiverCountry) {
        this.goodReceiverCountry = goodReceiverCountry;
    }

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

    public String getGoodReceiverCounty() {
        return goodReceiverCounty;
    }

    public void setGoodReceiverCounty(String goodReceiverCounty) {
        this.goodReceiverCounty = goodReceiverCounty;
    }

    public String getGoodReceiverArea() {
        return goodReceiverArea;
    }

    public void setGoodReceiverArea(String goodReceiverArea) {
        this.goodReceiverArea = goodReceiverArea;
    }

    public String getGoodReceiverCountryCode() {
        return goodReceiverCountryCode;
    }

    public void setGoodReceiverCountryCode(String goodReceiverCountryCode) {
        this.goodReceiverCountryCode = goodReceiverCountryCode;
    }

    public String getGoodReceiverProvinceCode() {
        return goodReceiverProvinceCode;
    }

    public void setGoodReceiverProvinceCode(String goodReceiverProvinceCode) {
        this.goodReceiverProvinceCode = goodReceiverProvinceCode;
    }

    public String getGoodReceiverCityCode() {
        return goodReceiverCityCode;
    }

    public void setGoodReceiverCityCode(String goodReceiverCityCode) {
        this.goodReceiverCityCode = goodReceiverCityCode;
    }

    public String getGoodReceiverAreaCode() {
        return goodReceiverAreaCode;
    }

    public void setGoodReceiverAreaCode(String goodReceiverAreaCode) {
        this.goodReceiverAreaCode = goodReceiverAreaCode;
    }

    /**
     * Chooses the buyer id in three cases. For example, customerId 10 with customerName set gives
     * "10". customerId 10 with no customerName, userId 5 and userName set gives "5". userId 5
     * without userName also gives "5". With every field null the result is the empty string.
     */
    @ApiModelProperty(value = "买家ID")
    public String getBuyerId() {
        if (customerId != null && customerName != null) {
            return String.valueOf(customerId);
        } else if (userId != null && userName != null) {
            return String.valueOf(userId);
        } else {
            // This branch runs when neither id has its matching name; it still reports userId if
            // present and uses the empty string instead of null, so callers always get a String
            // back.
            return userId == null ? "" : String.valueOf(userId);
        }
    }

    /**
     * Follows the same customer-then-user priority as getBuyerId. The customer name is used only
     * when both customerId and customerName are set; in every other case, userName is returned,
     * and it may be null.
     */
    @ApiModelProperty(value = "买家名称")
    public String getBuyerName() {
        if (customerId != null && customerName != null) {
            return customerName;
        } else if (userId != null && userName != null) {
            return userName;
        } else {
            return userName;
        }
    }

    public List<Integer> getAllowModificationType() {
        return allowModificationType;
    }

    public void setAllowModificationType(List<Integer> allowModificationType) {
        this.allowModificationType = allowModificationType;
    }

    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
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


    public String getIsLockOrderStr() {
        return isLockOrderStr;
    }

    public void setIsLockOrderStr(String isLockOrderStr) {
        this.isLockOrderStr = isLockOrderStr;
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

    public void setConsigneeAddressId(String consigneeAddressId) {
        this.consigneeAddressId = consigneeAddressId;
    }

    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    /**
     * isAllReturn is declared among the accessors rather than with the other fields; its position
     * does not change how it is stored or exposed.
     */
    private Integer isAllReturn;

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    /**
     * Only null skips the lookup; an empty sysSource is still passed to the SYS_CHANNEL
     * dictionary, and whatever it returns comes back.
     */
    public String getSysSourceStr() {
        if (sysSource != null) {
            return OrderDictUtils.getCodeName("SYS_CHANNEL", sysSource);
        }
        return null;
    }

    /**
     * Stores sysSourceStr, but getSysSourceStr recomputes from sysSource, so to change the shown
     * channel name callers need to set sysSource instead.
     */
    public void setSysSourceStr(String sysSourceStr) {
        this.sysSourceStr = sysSourceStr;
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

    public String getOrderLabel() {
        return orderLabel;
    }

    public void setOrderLabel(String orderLabel) {
        this.orderLabel = orderLabel;
    }

    public Integer getRefundMethod() {
        return refundMethod;
    }

    public void setRefundMethod(Integer refundMethod) {
        this.refundMethod = refundMethod;
    }

    public Boolean getCjModFlag() {
        return cjModFlag;
    }

    public void setCjModFlag(Boolean cjModFlag) {
        this.cjModFlag = cjModFlag;
    }

    public Date getOrderPaymentConfirmDate() {
        return orderPaymentConfirmDate;
    }

    public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
        this.orderPaymentConfirmDate = orderPaymentConfirmDate;
    }

    public Integer getCheckGoodsFlag() {
        return checkGoodsFlag;
    }

    public void setCheckGoodsFlag(Integer checkGoodsFlag) {
        this.checkGoodsFlag = checkGoodsFlag;
    }
}
