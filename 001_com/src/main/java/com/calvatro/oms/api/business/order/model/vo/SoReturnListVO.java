/*
 * Holds one after-sale return or refund record as a flat set of fields, read and written through
 * plain getters and setters. No field is computed from another, and setters store values as given.
 * Bean Validation annotations cap string lengths and require orderCode, but they act only when a
 * validator is run on the object. The two label getters, getTypeStr and getReturnStatusStr, turn
 * the numeric type and returnStatus codes into names through OrderDictUtils at call time, so they
 * always follow the current field values. The item list in returnProduct nests SoReturnProductVO
 * objects beside the single-item fields soItemId and mpId.
 */
package com.calvatro.oms.api.business.order.model.vo;

import com.calvatro.oms.backend.util.OrderDictUtils;
import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Registered with Swagger under the model name VO. The descriptions in each ApiModelProperty feed
 * the generated API docs only and are never checked at run time.
 */
@ApiModel(value="VO")
public class SoReturnListVO implements IEntity {
	/**
	 * Identifier of the after-sale record. As a Long it stays null, not 0, until a caller sets it.
	 */
	@ApiModelProperty(value = "售后单编号id",notes = "最大长度：20")
	private Long id;

	@Size(min = 0,max = 20)
	@ApiModelProperty(value = "父单id",notes = "最大长度：20")
	private String parentOrderCode;

	@NotNull
	@Size(min = 1,max = 20)
	@ApiModelProperty(value = "格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id",notes = "最大长度：20")
	private String orderCode;

	@ApiModelProperty(value = "用户ID",notes = "最大长度：19")
	private Long userId;

	@ApiModelProperty(value = "商家编号",notes = "最大长度：19")
	private Long merchantId;

	/**
	 * Documented codes are 1 awaiting review, 2 awaiting shipment, 3 review failed, 4 converted
	 * and awaiting receipt, 5 received and awaiting refund, 6 inspection failed, 8 refunded and 9
	 * cancelled. getReturnStatusStr turns the code into a label.
	 */
	@ApiModelProperty(value = "退货状态 1:退货待审核 2:退货待寄件 3:退货审核失败 4:已转退货单待收件 5:已收件待转退款单 6:退货验货不通过 8:退货已退款 9:已取消",notes = "最大长度：10")
	private Integer returnStatus;

	/**
	 * No codes are documented for this status, and no label getter exists for it.
	 */
	@ApiModelProperty(value = "退款状态",notes = "最大长度：10")
	private Integer refundStatus;

	/**
	 * BigDecimal keeps amounts exact. This field is the amount actually refunded, and
	 * applyReturnAmount below is the amount the user asked for. Nothing in this class compares the
	 * two.
	 */
	@ApiModelProperty(value = "实际退款金额",notes = "最大长度：18")
	private java.math.BigDecimal actualReturnAmount;

	@ApiModelProperty(value = "用户申请退款金额",notes = "最大长度：18")
	private java.math.BigDecimal applyReturnAmount;

	/**
	 * Documented as using the same codes as the payment method. It is separate from type, which is
	 * the field that getTypeStr labels.
	 */
	@ApiModelProperty(value = "退款方式，和支付方式一样",notes = "最大长度：10")
	private Integer returnType;

	/**
	 * Free-text user description. Like serviceDesc and auditReason it allows up to 2000 characters
	 * when validated.
	 */
	@Size(min = 0,max = 2000)
	@ApiModelProperty(value = "退货用户描述",notes = "最大长度：2000")
	private String returnRemark;

	/**
	 * Id of the customer-service user who handled the return.
	 */
	@ApiModelProperty(value = "客服的用户编号",notes = "最大长度：19")
	private Long serviceUserId;

	@Size(min = 0,max = 2000)
	@ApiModelProperty(value = "收件客服描述",notes = "最大长度：2000")
	private String serviceDesc;

	/**
	 * Reason picked by customer service, capped at 255 characters. It is stored apart from the
	 * user's returnReason, which allows 1000 characters, and from the reason ids in
	 * returnReasonId.
	 */
	@Size(min = 0,max = 255)
	@ApiModelProperty(value = "客服选择的退货原因",notes = "最大长度：255")
	private String serviceReturnReason;

	@ApiModelProperty(value = "退货申请时间",notes = "最大长度：19")
	private java.util.Date applyTime;

	@Size(min = 0,max = 1000)
	@ApiModelProperty(value = "退货原因",notes = "最大长度：1000")
	private String returnReason;

	@ApiModelProperty(value = "退款时间",notes = "最大长度：19")
	private java.util.Date refundTime;

	/**
	 * Receiving details follow: address up to 500 characters, contact name up to 50 and phone up
	 * to 100 when validated, plus the time these details were created.
	 */
	@Size(min = 0,max = 500)
	@ApiModelProperty(value = "收件地址",notes = "最大长度：500")
	private String consigneeAddress;

	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "收件人姓名",notes = "最大长度：100")
	private String consigneeName;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收件人的联系电话/手机",notes = "最大长度：100")
	private String consigneeMobile;

	@ApiModelProperty(value = "收件信息创建时间",notes = "最大长度：19")
	private java.util.Date consigneeCreateTime;

	/**
	 * Waybill number for the return shipment, up to 20 characters. The carrier name and the
	 * carrier id a user entered follow, capped at 60 and 40.
	 */
	@Size(min = 0,max = 20)
	@ApiModelProperty(value = "快递单号/运单号",notes = "最大长度：20")
	private String courierNumber;

	@Size(min = 0,max = 60)
	@ApiModelProperty(value = "物流公司",notes = "最大长度：60")
	private String logisticsCompany;

	@Size(min = 0,max = 40)
	@ApiModelProperty(value = "用户填写物流公司Id",notes = "最大长度：40")
	private String logisticsCompanyId;

	/**
	 * Id of the user who confirmed the refund and filled in the refund number that follows, which
	 * allows up to 120 characters.
	 */
	@ApiModelProperty(value = "回填退款单号，确认退款的用户编号",notes = "最大长度：19")
	private Long refundConfirmUserId;

	@Size(min = 0,max = 120)
	@ApiModelProperty(value = "退款单号",notes = "最大长度：120")
	private String refundNo;

	/**
	 * Review details follow: reason, reviewer id, reviewer name capped at 50 when validated, and,
	 * further down, the review time.
	 */
	@Size(min = 0,max = 2000)
	@ApiModelProperty(value = "审核原因",notes = "最大长度：2000")
	private String auditReason;

	@ApiModelProperty(value = "审核人id",notes = "最大长度：19")
	private Long auditUserId;

	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "审核人姓名",notes = "最大长度：100")
	private String auditUserName;

	/**
	 * Freight amount as an exact BigDecimal. Whether freight is refunded is held apart in
	 * isReturnFreight.
	 */
	@ApiModelProperty(value = "运费",notes = "最大长度：18")
	private java.math.BigDecimal freight;

	/**
	 * The documented default of 0 is not applied here: a new instance holds null until a setter
	 * runs, so callers must handle null as well as 0 and 1.
	 */
	@ApiModelProperty(value = "是否可用:默认0否;1是",notes = "最大长度：10")
	private Integer isAvailable;

	@ApiModelProperty(value = "审核时间",notes = "最大长度：19")
	private java.util.Date auditTime;

	/**
	 * Documented as 1 for a refund on order cancellation and 2 for return and refund. getTypeStr
	 * looks this value up under the dictionary key RETURN_TYPE.
	 */
	@ApiModelProperty(value = "类型 1:订单取消退款  2:退货退款",notes = "最大长度：10")
	private Integer type;

	/**
	 * Several reason ids are stored in one string, separated by ASCII commas, so ids 3 and 7 would
	 * be held as "3,7". Splitting is left to callers, and the 255-character cap counts the commas.
	 */
	@Size(min = 0,max = 255)
	@ApiModelProperty(value = "退款原因编号，多个用英文逗号分隔",notes = "最大长度：255")
	private String returnReasonId;

	@Size(min = 0,max = 30)
	@ApiModelProperty(value = "退货编码",notes = "最大长度：30")
	private String returnCode;

	/**
	 * Integer flag documented as 0 no and 1 yes. It stays null until set.
	 */
	@ApiModelProperty(value = "是否取货：0 否  1 是",notes = "最大长度：10")
	private Integer isPickUp;

	/**
	 * These three fields hold the waybill number and carrier id and name used to send goods back
	 * to the user after a failed inspection.
	 */
	@Size(min = 0,max = 20)
	@ApiModelProperty(value = "验货不通过返件快递单号/运单号",notes = "最大长度：20")
	private String userCourierNumber;

	@Size(min = 0,max = 60)
	@ApiModelProperty(value = "验货不通过返件物流公司id",notes = "最大长度：60")
	private String userLogisticsCompanyId;

	@Size(min = 0,max = 60)
	@ApiModelProperty(value = "验货不通过返件物流公司name",notes = "最大长度：60")
	private String userLogisticsCompany;

	@Size(min = 0,max = 1)
	@ApiModelProperty(value = "是否退运费 0:否  1:是",notes = "最大长度：1")
	private String isReturnFreight;

	/**
	 * Documented as the seller id, separate from merchantId.
	 */
	@ApiModelProperty(value = "卖家id",notes = "最大长度：19")
	private Long distributorId;

	@Size(min = 0,max = 30)
	@ApiModelProperty(value = "申请来源",notes = "最大长度：30")
	private String source;

	/**
	 * The receiver fields that follow hold name, phone, other contact, full address, and region
	 * names and codes at province, city, county and fourth level. Names and codes are stored
	 * separately and are never cross-checked here.
	 */
	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "收货人姓名",notes = "最大长度：100")
	private String userGoodReceiverName;

	@Size(min = 0,max = 200)
	@ApiModelProperty(value = "收货人手机",notes = "最大长度：200")
	private String userGoodReceiverMobile;

	@Size(min = 0,max = 400)
	@ApiModelProperty(value = "收货人地址",notes = "最大长度：400")
	private String userGoodReceiverAddress;

	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "收货人省份",notes = "最大长度：50")
	private String userGoodReceiverProvince;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收货人城市",notes = "最大长度：100")
	private String userGoodReceiverCity;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收货人地区",notes = "最大长度：100")
	private String userGoodReceiverCounty;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收货人四级区域",notes = "最大长度：100")
	private String userGoodReceiverArea;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收货人四级区域code",notes = "最大长度：100")
	private String userGoodReceiverAreaCode;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收货人区域code",notes = "最大长度：100")
	private String userGoodReceiverCountyCode;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收货人城市code",notes = "最大长度：100")
	private String userGoodReceiverCityCode;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "收货人省份code",notes = "最大长度：100")
	private String userGoodReceiverProvinceCode;

	/**
	 * Compensation amount, held apart from the refund amounts.
	 */
	@ApiModelProperty(value = "补偿金额",notes = "最大长度：18")
	private java.math.BigDecimal compensatoryAmount;

	/**
	 * Documented as 0 for the user shipping the goods back and 1 for pickup at the door. The
	 * takeGoods fields below hold the pickup address, contact and region codes.
	 */
	@ApiModelProperty(value = "寄回方式 0 用户自行寄回 ,1 上门取件",notes = "最大长度：10")
	private Integer goodsReturnType;

	@Size(min = 0,max = 500)
	@ApiModelProperty(value = "上门取件地址",notes = "最大长度：500")
	private String takeGoodsAddress;

	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "上门取件退货人姓名",notes = "最大长度：100")
	private String takeGoodsName;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "上门取件退货人联系电话",notes = "最大长度：100")
	private String takeGoodsMobile;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "上门取件省份code",notes = "最大长度：100")
	private String takeGoodsProvinceCode;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "上门取件城市code",notes = "最大长度：100")
	private String takeGoodsCityCode;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "上门取件地区code",notes = "最大长度：100")
	private String takeGoodsCountyCode;

	@Size(min = 0,max = 100)
	@ApiModelProperty(value = "上门取件四级区域code",notes = "最大长度：100")
	private String takeGoodsAreaCode;

	/**
	 * Order number in a third-party system, up to 50 characters.
	 */
	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "第三方订单编号",notes = "最大长度：50")
	private String outOrderCode;

	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "收货人其他联系方式",notes = "最大长度：50")
	private String userGoodOtherContactPhone;

	/**
	 * Documented as 0 failed and 1 passed. The free-text inspection description follows, capped at
	 * 255.
	 */
	@ApiModelProperty(value = "验货结果:0 不通过 1 通过",notes = "最大长度：10")
	private Integer inspectionResult;

	@Size(min = 0,max = 255)
	@ApiModelProperty(value = "验货描述",notes = "最大长度：255")
	private String inspectionDesc;

	/**
	 * Id of the operator who filed the application.
	 */
	@ApiModelProperty(value = " 申请操作人Id",notes = "最大长度：19")
	private Long operatorId;

	/**
	 * Merchant name, capped at 50 characters when validated. The store id and the store name, also
	 * capped at 50, follow.
	 */
	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "商家名称",notes = "最大长度：255")
	private String merchantName;

	@ApiModelProperty(value = "门店Id ",notes = "最大长度：19")
	private Long storeId;

	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "门店名称",notes = "最大长度：200")
	private String storeName;

	/**
	 * Channel code, up to 50 characters.
	 */
	@Size(min = 0,max = 50)
	@ApiModelProperty(value = "渠道编码",notes = "最大长度：50")
	private String channelCode;

	/**
	 * No codes are documented for this status.
	 */
	@ApiModelProperty("寄回状态")
	private Integer sendBackStatus;

	/**
	 * Declared with the imported Date, which is the same java.util.Date type the other time fields
	 * spell out in full.
	 */
	@ApiModelProperty("售后完成时间")
	private Date completionTime;

	/**
	 * Carries no Swagger description and no validation rule.
	 */
	private String userName;

	/**
	 * The order line and product id of a single item. They sit beside the returnProduct list, and
	 * no code here keeps the two in step.
	 */
	@ApiModelProperty("订单行id")
	private Long soItemId;

	@ApiModelProperty("商品id")
	private Long mpId;

	/**
	 * Item display fields follow: picture path, item count and product name. They carry no
	 * description and no validation, so any length or null passes.
	 */
	private String productPicPath;

	private Integer returnProductItemNum;

	private String productCname;

	/**
	 * Unstructured extra data kept as one string. Its format is not parsed or checked here.
	 */
	private String extInfo;

	/**
	 * Item list for the return. The setter keeps the caller's list reference and the getter hands
	 * back that same reference, so a change made through either is seen by both.
	 */
	@ApiModelProperty("售后商品列表")
	private List<SoReturnProductVO> returnProduct;

	/**
	 * These trailing fields carry no annotations, so they appear without descriptions and with no
	 * validation.
	 */
	private java.util.Date createTime;
	private java.util.Date updateTime;
	private String sysSource;
	private String returnSale;
	private Integer evaluate;


	/**
	 * No codes are documented for evaluate. Like every other accessor in this class, it stores and
	 * returns the value as-is, with no null check or conversion.
	 */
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


	public java.util.Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(java.util.Date updateTime) {
		this.updateTime = updateTime;
	}

	public java.util.Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(java.util.Date createTime) {
		this.createTime = createTime;
	}

	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}


	public void setId(Long id) {
		this.id = id;
	}

    public Long getId() {
		return this.id;
	}

	
	public void setType(Integer type) {
		this.type = type;
	}

    public Integer getType() {
		return this.type;
	}

	
	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	
	public Integer getReturnStatus() {
		return returnStatus;
	}

	public void setReturnStatus(Integer returnStatus) {
		this.returnStatus = returnStatus;
	}

	
	public java.math.BigDecimal getApplyReturnAmount() {
		return applyReturnAmount;
	}

	public void setApplyReturnAmount(java.math.BigDecimal applyReturnAmount) {
		this.applyReturnAmount = applyReturnAmount;
	}

	
	public java.util.Date getApplyTime() {
		return applyTime;
	}

	public void setApplyTime(java.util.Date applyTime) {
		this.applyTime = applyTime;
	}

	
	public String getProductPicPath() {
		return productPicPath;
	}

	public void setProductPicPath(String productPicPath) {
		this.productPicPath = productPicPath;
	}

	
	public Integer getReturnProductItemNum() {
		return returnProductItemNum;
	}

	public void setReturnProductItemNum(Integer returnProductItemNum) {
		this.returnProductItemNum = returnProductItemNum;
	}

	
	public String getProductCname() {
		return productCname;
	}

	public void setProductCname(String productCname) {
		this.productCname = productCname;
	}

	
	public String getParentOrderCode() {
		return parentOrderCode;
	}

	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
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

	
	public Integer getRefundStatus() {
		return refundStatus;
	}

	public void setRefundStatus(Integer refundStatus) {
		this.refundStatus = refundStatus;
	}

	
	public java.math.BigDecimal getActualReturnAmount() {
		return actualReturnAmount;
	}

	public void setActualReturnAmount(java.math.BigDecimal actualReturnAmount) {
		this.actualReturnAmount = actualReturnAmount;
	}

	
	public Integer getReturnType() {
		return returnType;
	}

	public void setReturnType(Integer returnType) {
		this.returnType = returnType;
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

	
	public String getReturnReason() {
		return returnReason;
	}

	public void setReturnReason(String returnReason) {
		this.returnReason = returnReason;
	}

	
	public java.util.Date getRefundTime() {
		return refundTime;
	}

	public void setRefundTime(java.util.Date refundTime) {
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

	
	public java.util.Date getConsigneeCreateTime() {
		return consigneeCreateTime;
	}

	public void setConsigneeCreateTime(java.util.Date consigneeCreateTime) {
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

	
	public java.math.BigDecimal getFreight() {
		return freight;
	}

	public void setFreight(java.math.BigDecimal freight) {
		this.freight = freight;
	}

	
	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}

	
	public java.util.Date getAuditTime() {
		return auditTime;
	}

	public void setAuditTime(java.util.Date auditTime) {
		this.auditTime = auditTime;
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

	
	public String getUserGoodReceiverName() {
		return userGoodReceiverName;
	}

	public void setUserGoodReceiverName(String userGoodReceiverName) {
		this.userGoodReceiverName = userGoodReceiverName;
	}

	
	public String getUserGoodReceiverMobile() {
		return userGoodReceiverMobile;
	}

	public void setUserGoodReceiverMobile(String userGoodReceiverMobile) {
		this.userGoodReceiverMobile = userGoodReceiverMobile;
	}

	
	public String getUserGoodReceiverAddress() {
		return userGoodReceiverAddress;
	}

	public void setUserGoodReceiverAddress(String userGoodReceiverAddress) {
		this.userGoodReceiverAddress = userGoodReceiverAddress;
	}

	
	public String getUserGoodReceiverProvince() {
		return userGoodReceiverProvince;
	}

	public void setUserGoodReceiverProvince(String userGoodReceiverProvince) {
		this.userGoodReceiverProvince = userGoodReceiverProvince;
	}

	
	public String getUserGoodReceiverCity() {
		return userGoodReceiverCity;
	}

	public void setUserGoodReceiverCity(String userGoodReceiverCity) {
		this.userGoodReceiverCity = userGoodReceiverCity;
	}

	
	public String getUserGoodReceiverCounty() {
		return userGoodReceiverCounty;
	}

	public void setUserGoodReceiverCounty(String userGoodReceiverCounty) {
		this.userGoodReceiverCounty = userGoodReceiverCounty;
	}

	
	public String getUserGoodReceiverArea() {
		return userGoodReceiverArea;
	}

	public void setUserGoodReceiverArea(String userGoodReceiverArea) {
		this.userGoodReceiverArea = userGoodReceiverArea;
	}

	
	public String getUserGoodReceiverAreaCode() {
		return userGoodReceiverAreaCode;
	}

	public void setUserGoodReceiverAreaCode(String userGoodReceiverAreaCode) {
		this.userGoodReceiverAreaCode = userGoodReceiverAreaCode;
	}

	
	public String getUserGoodReceiverCountyCode() {
		return userGoodReceiverCountyCode;
	}

	public void setUserGoodReceiverCountyCode(String userGoodReceiverCountyCode) {
		this.userGoodReceiverCountyCode = userGoodReceiverCountyCode;
	}

	
	public String getUserGoodReceiverCityCode() {
		return userGoodReceiverCityCode;
	}

	public void setUserGoodReceiverCityCode(String userGoodReceiverCityCode) {
		this.userGoodReceiverCityCode = userGoodReceiverCityCode;
	}

	
	public String getUserGoodReceiverProvinceCode() {
		return userGoodReceiverProvinceCode;
	}

	public void setUserGoodReceiverProvinceCode(String userGoodReceiverProvinceCode) {
		this.userGoodReceiverProvinceCode = userGoodReceiverProvinceCode;
	}

	
	public java.math.BigDecimal getCompensatoryAmount() {
		return compensatoryAmount;
	}

	public void setCompensatoryAmount(java.math.BigDecimal compensatoryAmount) {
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

	
	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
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
	 * Returns null without any lookup when type is unset. Otherwise it passes the code to
	 * OrderDictUtils.getCodeName under the key RETURN_TYPE, so type 2 becomes
	 * getCodeName("RETURN_TYPE", 2). Under JavaBean rules it reads as a read-only property
	 * typeStr, because it has no setter or backing field.
	 */
	public String getTypeStr(){
		return type != null ? OrderDictUtils.getCodeName("RETURN_TYPE", this.type) : null;
	}

	/**
	 * Works the same way with the key SO_RETURN_STATUS. For example, returnStatus 8 becomes
	 * getCodeName("SO_RETURN_STATUS", 8), and null returns null. The label is found again on each
	 * call and is never cached, so it follows later setReturnStatus calls.
	 */
	public String getReturnStatusStr(){
		return returnStatus != null ? OrderDictUtils.getCodeName("SO_RETURN_STATUS", this.returnStatus) : null;
	}

	public Long getSoItemId() {
		return soItemId;
	}

	public void setSoItemId(Long soItemId) {
		this.soItemId = soItemId;
	}

	public Long getMpId() {
		return mpId;
	}

	public void setMpId(Long mpId) {
		this.mpId = mpId;
	}

	public String getExtInfo() {
		return extInfo;
	}

	public void setExtInfo(String extInfo) {
		this.extInfo = extInfo;
	}

	/**
	 * Returns the stored list itself, or null if it was never set. It is not copied.
	 */
	public List<SoReturnProductVO> getReturnProduct() {
		return returnProduct;
	}

	/**
	 * Stores the given reference as-is. Passing null clears the item list.
	 */
	public void setReturnProduct(List<SoReturnProductVO> returnProduct) {
		this.returnProduct = returnProduct;
	}
}
