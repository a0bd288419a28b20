/*
 * Holds one after-sales return or refund record as a mutable bean that backend code fills through
 * setters and reads through getters, adding its fields to those inherited from ProjectExtDTO.
 * Every accessor only stores or returns its field, so the object keeps no invariant of its own and
 * no call order matters. The @Size limits are checked only when a Bean Validation validator is run
 * on an instance, and the Swagger annotations only describe fields for API documentation. Batch
 * requests carry further instances in soReturnDTOS, while returnItems and returnPicDTOList hold
 * child item and picture records.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.oms.backend.common.model.dto.ProjectExtDTO;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Size;

/**
 * 退货单相关
 */
public class SoReturnDTO extends ProjectExtDTO {

    /**
     * 主键
     */
    @ApiModelProperty
    private Long id;
    /**
     * 父单id 订单编号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "父单id", notes = "最大长度：20")
    private String parentOrderCode;
    /**
     * 规则：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
     */
    @ApiModelProperty(value = "格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id", notes = "最大长度：20")
    private String orderCode;
    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID", notes = "最大长度：19")
    private Long userId;
    /**
     * 商家编号
     */
    @ApiModelProperty(value = "商家编号", notes = "最大长度：19")
    private Long merchantId;
    /**
     * 客户id
     */
    private Long customerId;
    /**
     * Boxed Integer, so null stands for an unset status, distinct from any dictionary code; the
     * allowed codes come from outside this class, so compare with equals rather than ==, since
     * Integer identity holds only for small cached values.
     */
    @ApiModelProperty(value = "售后单状态,字典SO_RETURN_STATUS", notes = "最大长度：10")
    private Integer returnStatus;
    /**
     * Only 1 and 2 are described, but the setter stores any Integer or null unchanged, so readers
     * have to handle other values; compare with equals, as with returnStatus.
     */
    @ApiModelProperty(value = "退款状态 1未退款  2已退款", notes = "最大长度：10")
    private Integer refundStatus;
    /**
     * 快递货物运输状态 1:已收货 2：未收到货
     */
    @ApiModelProperty(value = "货品状态 1:已收货 2：未收到货", notes = "最大长度：10")
    private Integer goodsStatus;
    /**
     * 实际退款金额
     */
    @ApiModelProperty(value = "实际退款金额", notes = "最大长度：18")
    private BigDecimal actualReturnAmount;
    /**
     * 用户申请退款金额
     */
    @ApiModelProperty(value = "用户申请退款金额", notes = "最大长度：18")
    private BigDecimal applyReturnAmount;
    /**
     * 退货原因说明
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "退货用户描述", notes = "最大长度：2000")
    private String returnRemark;
    /**
     * 客服的用户编号
     */
    @ApiModelProperty(value = "客服的用户编号", notes = "最大长度：19")
    private Long serviceUserId;
    /**
     * 客服说明
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "收件客服描述", notes = "最大长度：2000")
    private String serviceDesc;
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "客服选择的退货原因", notes = "最大长度：255")
    private String serviceReturnReason;
    /**
     * 用户申请退货时间
     */
    @ApiModelProperty(value = "退货申请时间", notes = "最大长度：19")
    private Date applyTime;
    /**
     * 退货原因
     */
    @Size(min = 0, max = 1000)
    @ApiModelProperty(value = "退货原因", notes = "最大长度：1000")
    private String returnReason;
    @ApiModelProperty("客服审核原因")
    private String customerReturnReason;
    /**
     * 退款时间
     */
    @ApiModelProperty(value = "退款时间", notes = "最大长度：19")
    private Date refundTime;

    /**
     * Kept apart from the consignee address strings below; nothing here derives one from the
     * other, so callers set the warehouse and the address fields separately.
     */
    @ApiModelProperty("收件仓库id")
    private Long consigneeWarehouseId;

    /**
     * 收件人省
     */
    private String consigneeProvince;
    /**
     * 收件人城市
     */
    private String consigneeCity;
    /**
     * 地区
     */
    private String consigneeCounty;
    /**
     * 收件人地址
     */
    @Size(min = 0, max = 500)
    @ApiModelProperty(value = "收件地址", notes = "最大长度：500")
    private String consigneeAddress;
    /**
     * 收件地址id
     */
    private String consigneeAddressId;
    /**
     * 收件人
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收件人姓名", notes = "最大长度：100")
    private String consigneeName;
    /**
     * 收件人的联系电话/手机
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "收件人的联系电话/手机", notes = "最大长度：100")
    private String consigneeMobile;
    /**
     * 收件人信息创建时间
     */
    @ApiModelProperty(value = "收件信息创建时间", notes = "最大长度：19")
    private Date consigneeCreateTime;
    /**
     * 快递单号/运单号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "快递单号/运单号", notes = "最大长度：20")
    private String courierNumber;
    /**
     * 物流公司
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "物流公司", notes = "最大长度：60")
    private String logisticsCompany;
    /**
     * 用户填写物流公司Id
     */
    @Size(min = 0, max = 40)
    @ApiModelProperty(value = "用户填写物流公司Id", notes = "最大长度：40")
    private String logisticsCompanyId;
    /**
     * 回填退款单号，确认退款的用户编号
     */
    @ApiModelProperty(value = "回填退款单号，确认退款的用户编号", notes = "最大长度：19")
    private Long refundConfirmUserId;
    /**
     * 退款单号
     */
    @Size(min = 0, max = 120)
    @ApiModelProperty(value = "退款单号", notes = "最大长度：120")
    private String refundNo;
    /**
     * 审核原因
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "审核原因", notes = "最大长度：2000")
    private String auditReason;
    /**
     * 审核人id
     */
    @ApiModelProperty(value = "审核人id", notes = "最大长度：19")
    private Long auditUserId;
    /**
     * 审核人姓名
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "审核人姓名", notes = "最大长度：100")
    private String auditUserName;

    /**
     * 运费
     */
    @ApiModelProperty(value = "运费", notes = "最大长度：18")
    private BigDecimal freight;
    /**
     * 是否可用:默认0否;1是
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是", notes = "最大长度：10")
    private Integer isAvailable;
    /**
     * 审核时间
     */
    @ApiModelProperty(value = "审核时间", notes = "最大长度：19")
    private Date auditTime;
    /**
     * '类型 1:订单取消退款  2:退货退款',
     */
    @ApiModelProperty(value = "类型 1:订单取消退款  2:退货退款", notes = "最大长度：10")
    private Integer type;
    /**
     * '退货编码',
     */
    @Size(min = 0, max = 30)
    @ApiModelProperty(value = "退货编码", notes = "最大长度：30")
    private String returnCode;
    /**
     * 是否取货：0 否  1 是
     */
    @ApiModelProperty(value = "是否取货：0 否  1 是", notes = "最大长度：10")
    private Integer isPickUp;
    /**
     * 验货不通过返件快递单号/运单号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "验货不通过返件快递单号/运单号", notes = "最大长度：20")
    private String userCourierNumber;
    /**
     * 验货不通过返件物流公司id
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "验货不通过返件物流公司id", notes = "最大长度：60")
    private String userLogisticsCompanyId;
    /**
     * 验货不通过返件物流公司name
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "验货不通过返件物流公司name", notes = "最大长度：60")
    private String userLogisticsCompany;
    /**
     * '是否退运费 0:否  1:是',
     */
    @Size(min = 0, max = 1)
    @ApiModelProperty(value = "是否退运费 0:否  1:是", notes = "最大长度：1")
    private String isReturnFreight;
    /**
     * 卖家id
     */
    @ApiModelProperty(value = "卖家id", notes = "最大长度：19")
    private Long distributorId;
    /**
     * 申请来源
     */
    @Size(min = 0, max = 30)
    @ApiModelProperty(value = "申请来源", notes = "最大长度：30")
    private String source;

    /**
     * 补偿金额
     */
    @ApiModelProperty(value = "补偿金额", notes = "最大长度：18")
    private BigDecimal compensatoryAmount;
    /**
     * 寄回方式 0用户自行寄回 ,1上门取件
     */
    @ApiModelProperty(value = "寄回方式 0 用户自行寄回 ,1 上门取件", notes = "最大长度：10")
    private Integer goodsReturnType;
    /**
     * 上门取件地址
     */
    @Size(min = 0, max = 500)
    @ApiModelProperty(value = "上门取件地址", notes = "最大长度：500")
    private String takeGoodsAddress;
    /**
     * 上门取件退货人姓名
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "上门取件退货人姓名", notes = "最大长度：100")
    private String takeGoodsName;
    /**
     * 上门取件退货人联系电话
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "上门取件退货人联系电话", notes = "最大长度：100")
    private String takeGoodsMobile;
    /**
     * 上门取件省份code
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "上门取件省份code", notes = "最大长度：100")
    private String takeGoodsProvinceCode;
    /**
     * 上门取件城市code
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "上门取件城市code", notes = "最大长度：100")
    private String takeGoodsCityCode;
    /**
     * 上门取件地区code
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "上门取件地区code", notes = "最大长度：100")
    private String takeGoodsCountyCode;
    /**
     * 上门取件四级区域code
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "上门取件四级区域code", notes = "最大长度：100")
    private String takeGoodsAreaCode;

    /**
     * '第三方订单编号',
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "第三方订单编号", notes = "最大长度：50")
    private String outOrderCode;

    @ApiModelProperty(value = "三方售后单号", notes = "最大长度：100")
    private String outReturnCode;

    /**
     * '收货人其他联系方式',
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人其他联系方式", notes = "最大长度：50")
    private String userGoodOtherContactPhone;
    /**
     * 验货结果:  0 不通过 1 通过
     */
    @ApiModelProperty(value = "验货结果:0 不通过 1 通过", notes = "最大长度：10")
    private Integer inspectionResult;
    /**
     * 验货描述
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "验货描述", notes = "最大长度：255")
    private String inspectionDesc;
    /**
     * 验货日期
     */
    @ApiModelProperty("验货日期")
    private Date inspectionDate;
    /**
     * 申请操作人Id
     */
    @ApiModelProperty(value = " 申请操作人Id", notes = "最大长度：19")
    private Long operatorId;
    /**
     * 商家名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商家名称", notes = "最大长度：255")
    private String merchantName;
    /**
     * 门店Id
     */
    @ApiModelProperty(value = "门店Id ", notes = "最大长度：19")
    private Long storeId;

    /**
     * 门店名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "门店名称", notes = "最大长度：200")
    private String storeName;

    /**
     * Limited to 50 characters when validated; it sits beside source, which has its own
     * 30-character limit, and nothing in the class relates the two values.
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "渠道编码", notes = "最大长度：50")
    private String sysSource;

    /**
     * No status codes are defined in this class; a null Integer marks the status as unset.
     */
    @ApiModelProperty("寄回状态")
    private Integer sendBackStatus;

    /**
     * Stored as a java.util.Date reference; because Date is mutable, a caller that later changes
     * the object it passed in also changes what this DTO returns. The same holds for every Date
     * field here.
     */
    @ApiModelProperty("售后完成时间")
    private Date completionTime;

    /**
     * 截止时间
     */
    @ApiModelProperty("售后截止时间")
    private Date deadlineTime;

    /**
     * Account name kept separately from userId and userMobile; no code here checks that the three
     * belong to the same user.
     */
    @ApiModelProperty("下单用户账号")
    private String userName;


    /**
     * 设备号
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "订单设备号", notes = "最大长度：50")
    private String equipCode;

    /**
     * 批量操作时，传回的多个soReturn
     */
    @ApiModelProperty(value = "soReturn列表", notes = "用于批量操作时，传回的多个soReturn")
    private  List<SoReturnDTO> soReturnDTOS;

    /**
     * Carries no annotation, so validation puts no rule on it; null means unset.
     */
    private Long companyId;

    /**
     * 换货 订单号
     */
    @ApiModelProperty("换货订单号")
    private String exchangeOrderCode;

    /**
     * Declared public, so code can read or write it directly as well as through getContactMobile
     * and setContactMobile; those accessors only return and assign, so both routes see the same
     * value.
     */
    @ApiModelProperty("联系电话")
    public String contactMobile;

    /**
     * Public like contactMobile, with the same direct-or-accessor access; validation checks no
     * length on it.
     */
    @ApiModelProperty("备注")
    public String remark;

    /**
     * A single string, separate from the returnPicList and returnPicDTOList collections declared
     * further down; no code here keeps the three in step, so setting one leaves the others
     * unchanged.
     */
    @ApiModelProperty("图片list")
    public String picList;

    /**
     * 各渠道订单编号
     */
    @ApiModelProperty("各渠道订单编号")
    public String thirdOrderCode;

    /**
     * 各渠道售后单编码
     */
    @ApiModelProperty("各渠道售后单编码")
    public String thirdReturnOrderCode;

    /**
     * 第三方 卖家id
     */
    public String thirdUserId;
    /**
     * Independent of inspectionRefuseReason below; neither has a length check, and setting one
     * does not clear the other.
     */
    @ApiModelProperty("商家选择拒绝退款的原因(下拉条选择项)")
    private String orderRefuseReason;

    @ApiModelProperty("商家验货拒绝的原因")
    private String inspectionRefuseReason;

    /**
     * 用户电话
     */
    @ApiModelProperty("用户下单手机号")
    private String userMobile;


    /**
     * Paired with serBizType below; both are plain strings with no length check, and nothing here
     * requires one to be set when the other is.
     */
    @ApiModelProperty("蚂蚁保险-服务产品编号")
    private String serBizNo;

    @ApiModelProperty("蚂蚁保险-服务类型'")
    private String serBizType;

    /**
     * Like the other Date fields, held by reference and null until set; createUsername further
     * down is a separate field filled independently.
     */
    @ApiModelProperty("创建时间")
    private Date createTime;

    @ApiModelProperty("操作时间")
    private Date updateTime;

    /**
     * Plain name string; it is not derived from operatorId or operationUser, which are set
     * separately.
     */
    @ApiModelProperty("操作人")
    private String updateUsername;


    /**
     * Integer flag with no documented codes; lockOrderErrorMeg below holds accompanying text, and
     * nothing here ties the two together.
     */
    private Integer isLockOrder;

    private String lockOrderErrorMeg;

    /**
     * operationUser is a string, while operatorId above is a Long; they are separate fields and
     * neither is filled from the other.
     */
    private String operationUser;

    private Integer operationType;

    /**
     * Held as a String, unlike the Integer type and refundMethod fields, so comparisons must use
     * String.equals rather than numeric checks.
     */
    private String refundType;

    /**
     * Integer flag without documented values; null, its initial value, is distinct from any code a
     * caller sets.
     */
    private Integer isAllReturn;

    private String createUsername;


    /**
     * No annotation and no documented codes; null until setIsAppeal is called.
     */
    private Integer isAppeal;

    /**
     * 状态 0待审核  1审核通过   2审核失败
     */
    private Integer unlockStatus;

    /**
     * Time value that sits beside unlockStatus; the class does not set one when the other changes.
     */
    private Date unlockTime;

    /**
     * Integer with no documented codes, separate from the String refundType; the two are never
     * compared or synchronised here.
     */
    private Integer refundMethod;

    /**
     * 同步到第三方标记 0未同步 1已同步
     */
    @ApiModelProperty("同步到第三方标记 0未同步 1已同步 ")
    public String syncFlag;


    /**
     * Returns the stored Date itself, not a copy, so a caller that modifies it modifies this DTO
     * too.
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * Keeps the caller's reference; passing null clears the value.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateUsername() {
        return updateUsername;
    }

    public void setUpdateUsername(String updateUsername) {
        this.updateUsername = updateUsername;
    }

    /**
     * Named getIsAppeal, so JavaBean introspection exposes the property as isAppeal, matching the
     * setter; the same holds for the other getIs accessors on Integer fields.
     */
    public Integer getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(Integer isAppeal) {
        this.isAppeal = isAppeal;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    /**
     * Returns the raw string, possibly null, with no conversion to a number.
     */
    public String getRefundType() {
        return refundType;
    }

    public void setRefundType(String refundType) {
        this.refundType = refundType;
    }

    public String getOrderRefuseReason() {
        return orderRefuseReason;
    }

    public void setOrderRefuseReason(String orderRefuseReason) {
        this.orderRefuseReason = orderRefuseReason;
    }

    /**
     * Reads the public thirdOrderCode field, which code can also set directly without passing
     * through the setter.
     */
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

    /**
     * Returns the string form; callers test it as text, for example "1".equals(getSyncFlag()),
     * because it is not an Integer like the other flags.
     */
    public String getSyncFlag() {
        return syncFlag;
    }

    public void setSyncFlag(String syncFlag) {
        this.syncFlag = syncFlag;
    }

    /**
     * Equivalent to reading the public contactMobile field directly.
     */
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

    /**
     * Returns the single picList string; it reflects neither returnPicList nor returnPicDTOList.
     */
    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public String getEquipCode() {
        return equipCode;
    }

    public void setEquipCode(String equipCode) {
        this.equipCode = equipCode;
    }

    /**
     * 主键 set 方法
     */
    public void setId(Long id) {
        // Any Long, including null, is stored as given; the same field is read by both getId_2 and
        // getId.
        this.id = id;
    }

    /**
     * 主键 get 方法
     */
    public Long getId_2() {
        // Returns the same id field that getId returns, so the two always give the same value.
        return id;
    }

    /**
     * Null until setId is called; nothing here assigns an id automatically.
     */
    public Long getId() {
        return id;
    }

    /**
     * 父单id 订单编号 set 方法
     */
    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    /**
     * 父单id 订单编号 get 方法
     */
    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * 用户ID set 方法
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    /**
     * 用户ID get 方法
     */
    public Long getUserId() {
        // Returns the boxed value, so unboxing a null result into a long throws
        // NullPointerException.
        return userId;
    }

    /**
     * 商家编号 set 方法
     */
    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    /**
     * 商家编号 get 方法
     */
    public Long getMerchantId() {
        return merchantId;
    }

    public Long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Long customerId) {
        this.customerId = customerId;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setRefundStatus(Integer refundStatus) {
        this.refundStatus = refundStatus;
    }

    public Integer getRefundStatus() {
        return refundStatus;
    }

    /**
     * 实际退款金额 set 方法
     */
    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        // BigDecimal is immutable, so keeping the caller's reference is enough; compare amounts
        // with compareTo, because equals also compares scale and treats 10.0 and 10.00 as
        // different.
        this.actualReturnAmount = actualReturnAmount;
    }

    /**
     * 实际退款金额 get 方法
     */
    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    /**
     * 用户申请退款金额 set 方法
     */
    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        // Nothing here relates this to actualReturnAmount; an application of 100.00 stored beside
        // an actual refund of 80.00 is accepted as is.
        this.applyReturnAmount = applyReturnAmount;
    }

    /**
     * 用户申请退款金额 get 方法
     */
    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    /**
     * 退货原因说明 set 方法
     */
    public void setReturnRemark(String returnRemark) {
        // Stored untrimmed; the 2000-character @Size bound counts UTF-16 chars, so a character
        // outside the Basic Multilingual Plane counts as two.
        this.returnRemark = returnRemark;
    }

    /**
     * 退货原因说明 get 方法
     */
    public String getReturnRemark() {
        return returnRemark;
    }

    /**
     * 客服的用户编号 set 方法
     */
    public void setServiceUserId(Long serviceUserId) {
        this.serviceUserId = serviceUserId;
    }

    /**
     * 客服的用户编号 get 方法
     */
    public Long getServiceUserId() {
        return serviceUserId;
    }

    /**
     * 客服说明 set 方法
     */
    public void setServiceDesc(String serviceDesc) {
        this.serviceDesc = serviceDesc;
    }

    /**
     * 客服说明 get 方法
     */
    public String getServiceDesc() {
        return serviceDesc;
    }

    public void setServiceReturnReason(String serviceReturnReason) {
        this.serviceReturnReason = serviceReturnReason;
    }

    public String getServiceReturnReason() {
        return serviceReturnReason;
    }

    /**
     * 用户申请退货时间 set 方法
     */
    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * 用户申请退货时间 get 方法
     */
    public Date getApplyTime() {
        return applyTime;
    }

    /**
     * 退货原因 set 方法
     */
    public void setReturnReason(String returnReason) {
        // Validation limits this to 1000 characters, more than the 255 allowed for
        // serviceReturnReason; the two reasons are stored independently.
        this.returnReason = returnReason;
    }

    /**
     * 退货原因 get 方法
     */
    public String getReturnReason() {
        return returnReason;
    }

    public String getCustomerReturnReason() {
        return customerReturnReason;
    }

    public void setCustomerReturnReason(String customerReturnReason) {
        this.customerReturnReason = customerReturnReason;
    }

    /**
     * 退款时间 set 方法
     */
    public void setRefundTime(Date refundTime) {
        this.refundTime = refundTime;
    }

    /**
     * 退款时间 get 方法
     */
    public Date getRefundTime() {
        return refundTime;
    }

    /**
     * 收件地址 set 方法
     */
    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    /**
     * 收件地址 get 方法
     */
    public String getConsigneeAddress() {
        // Only the free-text address; the province, city and county parts are separate fields that
        // this getter does not join in.
        return consigneeAddress;
    }

    /**
     * 收件人姓名 set 方法
     */
    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    /**
     * 收件人姓名 get 方法
     */
    public String getConsigneeName() {
        return consigneeName;
    }

    /**
     * 收件人的联系电话/手机 set 方法
     */
    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    /**
     * 收件人的联系电话/手机 get 方法
     */
    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    /**
     * 收件信息创建时间 set 方法
     */
    public void setConsigneeCreateTime(Date consigneeCreateTime) {
        this.consigneeCreateTime = consigneeCreateTime;
    }

    /**
     * 收件信息创建时间 get 方法
     */
    public Date getConsigneeCreateTime() {
        return consigneeCreateTime;
    }

    /**
     * 快递单号/运单号 set 方法
     */
    public void setCourierNumber(String courierNumber) {
        this.courierNumber = courierNumber;
    }

    /**
     * 快递单号/运单号 get 方法
     */
    public String getCourierNumber() {
        // Validation allows at most 20 characters; the setter itself accepts longer strings.
        return courierNumber;
    }

    /**
     * 物流公司 set 方法
     */
    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * 物流公司 get 方法
     */
    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    /**
     * 用户填写物流公司Id set 方法
     */
    public void setLogisticsCompanyId(String logisticsCompanyId) {
        this.logisticsCompanyId = logisticsCompanyId;
    }

    /**
     * 用户填写物流公司Id get 方法
     */
    public String getLogisticsCompanyId() {
        return logisticsCompanyId;
    }

    /**
     * 回填退款单号，确认退款的用户编号 set 方法
     */
    public void setRefundConfirmUserId(Long refundConfirmUserId) {
        this.refundConfirmUserId = refundConfirmUserId;
    }

    /**
     * 回填退款单号，确认退款的用户编号 get 方法
     */
    public Long getRefundConfirmUserId() {
        return refundConfirmUserId;
    }

    /**
     * 退款单号 set 方法
     */
    public void setRefundNo(String refundNo) {
        // Up to 120 characters when validated; no link to refundConfirmUserId is kept here, so
        // each is set on its own.
        this.refundNo = refundNo;
    }

    /**
     * 退款单号 get 方法
     */
    public String getRefundNo() {
        return refundNo;
    }

    /**
     * 审核原因 set 方法
     */
    public void setAuditReason(String auditReason) {
        this.auditReason = auditReason;
    }

    /**
     * 审核原因 get 方法
     */
    public String getAuditReason() {
        return auditReason;
    }

    /**
     * 审核人id set 方法
     */
    public void setAuditUserId(Long auditUserId) {
        this.auditUserId = auditUserId;
    }

    /**
     * 审核人id get 方法
     */
    public Long getAuditUserId() {
        return auditUserId;
    }

    /**
     * 审核人姓名 set 方法
     */
    public void setAuditUserName(String auditUserName) {
        this.auditUserName = auditUserName;
    }

    /**
     * 审核人姓名 get 方法
     */
    public String getAuditUserName() {
        return auditUserName;
    }

    /**
     * 运费 set 方法
     */
    public void setFreight(BigDecimal freight) {
        // Freight is stored separately from the isReturnFreight flag; nothing here adds it to or
        // subtracts it from the refund amounts.
        this.freight = freight;
    }

    /**
     * 运费 get 方法
     */
    public BigDecimal getFreight() {
        return freight;
    }

    /**
     * 是否可用:默认0否;1是 set 方法
     */
    public void setIsAvailable(Integer isAvailable) {
        // Integer rather than boolean; the field comment names 0 as the default, yet a freshly
        // built DTO holds null here, because nothing in this class initialises the field.
        this.isAvailable = isAvailable;
    }

    /**
     * 是否可用:默认0否;1是 get 方法
     */
    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * 审核时间 set 方法
     */
    public void setAuditTime(Date auditTime) {
        this.auditTime = auditTime;
    }

    /**
     * 审核时间 get 方法
     */
    public Date getAuditTime() {
        return auditTime;
    }

    /**
     * '类型 1:订单取消退款  2:退货退款', set 方法
     */
    public void setType(Integer type) {
        // Any Integer is stored; only 1 and 2 are described, and no check rejects other values or
        // null.
        this.type = type;
    }

    /**
     * '类型 1:订单取消退款  2:退货退款', get 方法
     */
    public Integer getType() {
        return type;
    }

    /**
     * '退货编码', set 方法
     */
    public void setReturnCode(String returnCode) {
        this.returnCode = returnCode;
    }

    /**
     * '退货编码', get 方法
     */
    public String getReturnCode() {
        return returnCode;
    }

    /**
     * 是否取货：0 否  1 是 set 方法
     */
    public void setIsPickUp(Integer isPickUp) {
        // 0 and 1 are the described values; null is distinct from 0 and means no choice was
        // recorded.
        this.isPickUp = isPickUp;
    }

    /**
     * 是否取货：0 否  1 是 get 方法
     */
    public Integer getIsPickUp() {
        return isPickUp;
    }

    /**
     * 验货不通过返件快递单号/运单号 set 方法
     */
    public void setUserCourierNumber(String userCourierNumber) {
        this.userCourierNumber = userCourierNumber;
    }

    /**
     * 验货不通过返件快递单号/运单号 get 方法
     */
    public String getUserCourierNumber() {
        return userCourierNumber;
    }

    /**
     * 验货不通过返件物流公司id set 方法
     */
    public void setUserLogisticsCompanyId(String userLogisticsCompanyId) {
        this.userLogisticsCompanyId = userLogisticsCompanyId;
    }

    /**
     * 验货不通过返件物流公司id get 方法
     */
    public String getUserLogisticsCompanyId() {
        return userLogisticsCompanyId;
    }

    /**
     * 验货不通过返件物流公司name set 方法
     */
    public void setUserLogisticsCompany(String userLogisticsCompany) {
        this.userLogisticsCompany = userLogisticsCompany;
    }

    /**
     * 验货不通过返件物流公司name get 方法
     */
    public String getUserLogisticsCompany() {
        return userLogisticsCompany;
    }

    /**
     * '是否退运费 0:否  1:是', set 方法
     */
    public void setIsReturnFreight(String isReturnFreight) {
        // A String of at most one character when validated, so "0" or "1" fit, while "10" would
        // fail the @Size check; the type differs from the Integer flags.
        this.isReturnFreight = isReturnFreight;
    }

    /**
     * '是否退运费 0:否  1:是', get 方法
     */
    public String getIsReturnFreight() {
        return isReturnFreight;
    }

    /**
     * 卖家id set 方法
     */
    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    /**
     * 卖家id get 方法
     */
    public Long getDistributorId() {
        return distributorId;
    }

    /**
     * 申请来源 set 方法
     */
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * 申请来源 get 方法
     */
    public String getSource() {
        return source;
    }

    /**
     * 补偿金额 set 方法
     */
    public void setCompensatoryAmount(BigDecimal compensatoryAmount) {
        // Stored independently of the refund amounts; no total is computed from them here.
        this.compensatoryAmount = compensatoryAmount;
    }

    /**
     * 补偿金额 get 方法
     */
    public BigDecimal getCompensatoryAmount() {
        return compensatoryAmount;
    }

    /**
     * 寄回方式 0用户自行寄回 ,1上门取件 set 方法
     */
    public void setGoodsReturnType(Integer goodsReturnType) {
        // When this is 1, the takeGoods fields below describe the pickup; nothing in this class
        // clears or checks them for other values.
        this.goodsReturnType = goodsReturnType;
    }

    /**
     * 寄回方式 0用户自行寄回 ,1上门取件 get 方法
     */
    public Integer getGoodsReturnType() {
        return goodsReturnType;
    }

    /**
     * 上门取件地址 set 方法
     */
    public void setTakeGoodsAddress(String takeGoodsAddress) {
        this.takeGoodsAddress = takeGoodsAddress;
    }

    /**
     * 上门取件地址 get 方法
     */
    public String getTakeGoodsAddress() {
        return takeGoodsAddress;
    }

    /**
     * 上门取件退货人姓名 set 方法
     */
    public void setTakeGoodsName(String takeGoodsName) {
        this.takeGoodsName = takeGoodsName;
    }

    /**
     * 上门取件退货人姓名 get 方法
     */
    public String getTakeGoodsName() {
        return takeGoodsName;
    }

    /**
     * 上门取件退货人联系电话 set 方法
     */
    public void setTakeGoodsMobile(String takeGoodsMobile) {
        this.takeGoodsMobile = takeGoodsMobile;
    }

    /**
     * 上门取件退货人联系电话 get 方法
     */
    public String getTakeGoodsMobile() {
        return takeGoodsMobile;
    }

    /**
     * 上门取件省份code set 方法
     */
    public void setTakeGoodsProvinceCode(String takeGoodsProvinceCode) {
        // The four code fields, from province down to the fourth-level area, are set
        // independently; the class does not check that they form a consistent chain.
        this.takeGoodsProvinceCode = takeGoodsProvinceCode;
    }

    /**
     * 上门取件省份code get 方法
     */
    public String getTakeGoodsProvinceCode() {
        return takeGoodsProvinceCode;
    }

    /**
     * 上门取件城市code set 方法
     */
    public void setTakeGoodsCityCode(String takeGoodsCityCode) {
        this.takeGoodsCityCode = takeGoodsCityCode;
    }

    /**
     * 上门取件城市code get 方法
     */
    public String getTakeGoodsCityCode() {
        return takeGoodsCityCode;
    }

    /**
     * 上门取件地区code set 方法
     */
    public void setTakeGoodsCountyCode(String takeGoodsCountyCode) {
        this.takeGoodsCountyCode = takeGoodsCountyCode;
    }

    /**
     * 上门取件地区code get 方法
     */
    public String getTakeGoodsCountyCode() {
        return takeGoodsCountyCode;
    }

    /**
     * 上门取件四级区域code set 方法
     */
    public void setTakeGoodsAreaCode(String takeGoodsAreaCode) {
        this.takeGoodsAreaCode = takeGoodsAreaCode;
    }

    /**
     * 上门取件四级区域code get 方法
     */
    public String getTakeGoodsAreaCode() {
        return takeGoodsAreaCode;
    }

    /**
     * '第三方订单编号', set 方法
     */
    public void setOutOrderCode(String outOrderCode) {
        // Validation allows 50 characters here, while outReturnCode has no bound at all.
        this.outOrderCode = outOrderCode;
    }

    /**
     * '第三方订单编号', get 方法
     */
    public String getOutOrderCode() {
        return outOrderCode;
    }

    public String getOutReturnCode() {
        return outReturnCode;
    }

    public void setOutReturnCode(String outReturnCode) {
        this.outReturnCode = outReturnCode;
    }

    /**
     * '收货人其他联系方式', set 方法
     */
    public void setUserGoodOtherContactPhone(String userGoodOtherContactPhone) {
        this.userGoodOtherContactPhone = userGoodOtherContactPhone;
    }

    /**
     * '收货人其他联系方式', get 方法
     */
    public String getUserGoodOtherContactPhone() {
        return userGoodOtherContactPhone;
    }

    /**
     * 验货结果:  0 不通过 1 通过 set 方法
     */
    public void setInspectionResult(Integer inspectionResult) {
        // 0 and 1 are the described results; null, the initial value, is distinct from 0.
        this.inspectionResult = inspectionResult;
    }

    /**
     * 验货结果:  0 不通过 1 通过 get 方法
     */
    public Integer getInspectionResult() {
        return inspectionResult;
    }

    /**
     * 验货描述 set 方法
     */
    public void setInspectionDesc(String inspectionDesc) {
        this.inspectionDesc = inspectionDesc;
    }

    /**
     * 验货描述 get 方法
     */
    public String getInspectionDesc() {
        return inspectionDesc;
    }

    /**
     * 验货日期
     */
    public Date getInspectionDate() {
        // Returns the stored Date reference, not a copy, like the other time getters.
        return inspectionDate;
    }

    /**
     * 验货日期
     */
    public void setInspectionDate(Date inspectionDate) {
        this.inspectionDate = inspectionDate;
    }

    /**
     * 申请操作人Id set 方法
     */
    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * 申请操作人Id get 方法
     */
    public Long getOperatorId() {
        return operatorId;
    }

    /**
     * 商家名称 set 方法
     */
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    /**
     * 商家名称 get 方法
     */
    public String getMerchantName() {
        return merchantName;
    }

    /**
     * 门店Id set 方法
     */
    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    /**
     * 门店Id get 方法
     */
    public Long getStoreId() {
        return storeId;
    }

    /**
     * 门店名称 set 方法
     */
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    /**
     * 门店名称 get 方法
     */
    public String getStoreName() {
        return storeName;
    }

    /**
     * Returns null until a status is set; no codes are defined here to check against.
     */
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

    public String getSysSource() {
        return sysSource;
    }

    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    /**
     * Boxed Long, so callers must handle null before unboxing.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * Declared after the methods, which Java allows; it has no initialiser, so it starts as null
     * rather than an empty list.
     */
    private List<String> returnPicList;

    /**
     * The getter hands back this same list, so adding to the result of getReturnItems changes the
     * DTO's contents; it is null until setReturnItems is called.
     */
    private  List<SoReturnItemDTO> returnItems;
    /**
     * Separate from returnPicList, which holds plain strings; filling one does not fill the other.
     */
    private  List<SoReturnPicDTO> returnPicDTOList;

    public List<String> getReturnPicList() {
        return returnPicList;
    }

    public void setReturnPicList(List<String> returnPicList) {
        this.returnPicList = returnPicList;
    }

    public List<SoReturnItemDTO> getReturnItems() {
        return returnItems;
    }

    public void setReturnItems(List<SoReturnItemDTO> returnItems) {
        this.returnItems = returnItems;
    }

    public List<SoReturnPicDTO> getReturnPicDTOList() {
        return returnPicDTOList;
    }

    public void setReturnPicDTOList(List<SoReturnPicDTO> returnPicDTOList) {
        this.returnPicDTOList = returnPicDTOList;
    }



    /**
     * Two BigDecimal values for points; nothing here converts between the money amount and the
     * point count.
     */
    private BigDecimal pointsUsedMoney;

    private BigDecimal orderUsedPoints;


    public BigDecimal getPointsUsedMoney() {
        return pointsUsedMoney;
    }

    public void setPointsUsedMoney(BigDecimal pointsUsedMoney) {
        this.pointsUsedMoney = pointsUsedMoney;
    }

    public BigDecimal getOrderUsedPoints() {
        return orderUsedPoints;
    }

    public void setOrderUsedPoints(BigDecimal orderUsedPoints) {
        this.orderUsedPoints = orderUsedPoints;
    }

    public List<SoReturnDTO> getSoReturnDTOS() {
        return soReturnDTOS;
    }

    public void setSoReturnDTOS(List<SoReturnDTO> soReturnDTOS) {
        this.soReturnDTOS = soReturnDTOS;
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

    /**
     * A list alongside the single orderCode; neither is derived from the other, and an empty list
     * differs from a null one for callers that test either.
     */
    private List<String> orderCodes;

    public List<String> getOrderCodes() {
        return orderCodes;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getOrderCodes.
     */
    public void setOrderCodes(List<String> orderCodes) {
        this.orderCodes = orderCodes;
    }

    public String getExchangeOrderCode() {
        return exchangeOrderCode;
    }

    public void setExchangeOrderCode(String exchangeOrderCode) {
        this.exchangeOrderCode = exchangeOrderCode;
    }

    /**
     * 收件人省 get 方法
     */
    public String getConsigneeProvince() {
        return consigneeProvince;
    }

    /**
     * 收件人省 set 方法
     */
    public void setConsigneeProvince(String consigneeProvince) {
        this.consigneeProvince = consigneeProvince;
    }

    /**
     * 收件人城市 get 方法
     */
    public String getConsigneeCity() {
        return consigneeCity;
    }

    /**
     * 收件人城市 set 方法
     */
    public void setConsigneeCity(String consigneeCity) {
        this.consigneeCity = consigneeCity;
    }

    /**
     * 地区 get 方法
     */
    public String getConsigneeCounty() {
        return consigneeCounty;
    }

    /**
     * 地区 set 方法
     */
    public void setConsigneeCounty(String consigneeCounty) {
        this.consigneeCounty = consigneeCounty;
    }

    /**
     * Separate from consigneeMobile and contactMobile; no code here copies one into another.
     */
    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    /**
     * 创建时间 get 方法
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 创建时间 set 方法
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Integer getIsLockOrder() {
        return isLockOrder;
    }

    /**
     * Any Integer is stored; lockOrderErrorMeg is left unchanged by this call.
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

    /**
     * A String id, while consigneeWarehouseId is a Long, so compare it as text.
     */
    public String getConsigneeAddressId() {
        return consigneeAddressId;
    }

    public void setConsigneeAddressId(String consigneeAddressId) {
        this.consigneeAddressId = consigneeAddressId;
    }

    public String getOperationUser() {
        return operationUser;
    }

    public void setOperationUser(String operationUser) {
        this.operationUser = operationUser;
    }

    /**
     * Returns the boxed value; no codes are defined in this class.
     */
    public Integer getOperationType() {
        return operationType;
    }

    public void setOperationType(Integer operationType) {
        this.operationType = operationType;
    }

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }

    /**
     * The field comment describes 1 as received and 2 as not received; 0 and null have no
     * described meaning.
     */
    public Integer getGoodsStatus() {
        return goodsStatus;
    }

    public void setGoodsStatus(Integer goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    /**
     * 0, 1 and 2 are the described values; because 0 means pending review, a null status must not
     * be read as 0.
     */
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
        // Stores any Integer, null included; like the other setters, it returns nothing and checks
        // nothing.
        this.refundMethod = refundMethod;
    }
}
