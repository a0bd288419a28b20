/*
 * Holds one sales order as a flat mutable bean. It covers the order header, buyer and receiver
 * details, amounts, status codes, cancellation data and the order lines in soItemList. Bulk
 * operations use orderCodes and batchStatus, and copyOrderCode marks the source of a copied order.
 * The Bean Validation annotations set required fields, non-negative amounts and string length
 * caps, but they take effect only when a validator is run on the object; the setters accept any
 * value. No method depends on another or on call order: each getter returns the field as last set,
 * or null if it was never set.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.oms.backend.common.model.dto.ProjectExtDTO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import javax.validation.constraints.Min;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * 销售单DTO
 */
@ApiModel("DTO")
public class SoDTO extends ProjectExtDTO {

	/**
	 * The id is a boxed Long, so an unset id stays null rather than 0. No constraint is declared
	 * on it.
	 */
	@ApiModelProperty
	private Long id;
	
    @Size(min = 1, max = 20)
    @ApiModelProperty("格式：同orderCode,复制订单时用来标识复制订单来源")
    private String copyOrderCode;

	@ApiModelProperty(value = "so列表",notes = "用于批量操作时，传回的多个so")
	private List<String> orderCodes;

	/**
	 * Any Integer or null is accepted here. The set of meaningful batch codes is not defined in
	 * this class.
	 */
	@ApiModelProperty(value = "前端批处理状态",notes = "多个处理操作公用同一方法")
	private Integer batchStatus;

	/**
     * 订单编号
     * 格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "订单编号，格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id", notes = "最大长度：20")
    private String orderCode;

    /**
     * 父order_code
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "父order_code", notes = "最大长度：20")
    private String parentOrderCode;

    /**
     * 1 子单 2 父单
     */
    @NotNull
    @ApiModelProperty(value = "1 子单 2 父单", notes = "最大长度：10")
    private Integer isLeaf;

    /**
     * 用户ID
     */
    @ApiModelProperty(value = "用户ID", notes = "最大长度：19")
    private Long userId;

    /**
     * 下单用户账号
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "下单用户账号", notes = "最大长度：50")
    private String userName;

    /**
     * 下单用户手机号
     */
    @Size(min = 0, max = 11)
    @ApiModelProperty(value = "下单用户手机号", notes = "最大长度：11")
    private String userMobile;
    
    /**
     * 商家ID
     */
    @ApiModelProperty(value = "商家ID", notes = "最大长度：19")
    private Long merchantId;
    /**
     * 经销商id
     */
    @ApiModelProperty(value = "经销商id", notes = "最大长度：19")
    private Long customerId;

    /**
     * 经销商名称
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "经销商名称 ", notes = "最大长度：255")
    private String customerName;

    /**
     * 经销商类型
     */
    @Size(min = 0, max = 10)
    @ApiModelProperty(value = "经销商类型 ", notes = "最大长度：10")
    private String customerType;
    
    /**
     * 订单金额（不含运费/运费险）
     */
    @Min(value = 0)
    @NotNull
    @ApiModelProperty(value = "订单金额(不含运费/运费险)", notes = "最大长度：18")
    private BigDecimal orderAmount;

    /**
     * 订单商品总金额
     */
    @Min(value = 0)
    @NotNull
    @ApiModelProperty(value = "订单商品总金额", notes = "最大长度：18")
    private BigDecimal productAmount;
    
    /**
    * 币种编码
    */
    @Size(min = 0, max = 10)
    @NotNull
    @ApiModelProperty(value = "币种编码 ", notes = "最大长度：10")
    private String currency;
    
    /**
    * 币种名称
    */
    @Size(min = 0, max = 10)
    @NotNull
    @ApiModelProperty(value = "币种名称", notes = "最大长度：10")
    private String currencyName;

    /**
    * 币种汇率
    */
    @ApiModelProperty(value = "币种汇率", notes = "最大长度：10")
    private BigDecimal currencyRate;

    /**
    * 币种符号
    */
    @Size(min = 0, max = 10)
    @NotNull
    @ApiModelProperty(value = "币种符号", notes = "最大长度：10")
    private String currencySymbol;
    
    /**
     * 税费
     */
    @Min(value = 0)
    @ApiModelProperty(value = "税费", notes = "最大长度：18")
    private BigDecimal taxAmount;
    
    /**
     * 3，处理中 4，系统处理中 5，待出库 6，订单已经转do 21，订单已经出库 22，订单已经开始派送 25，用户已经收货 31，送货失败 34，订单已经取消 35，订单已经完成
     */
    @NotNull
    @ApiModelProperty(value = "3，处理中 4，系统处理中 5，待出库 6，订单已经转do 21，订单已经出库 22，订单已经开始派送 25，用户已经收货 31，送货失败 34，订单已经取消 35，订单已经完成", notes = "最大长度：10")
    private Integer orderStatus;

    /**
     * 0:账户支付 1:网上支付 2:货到付款(货到付)3:pos机(货到付)4:货到转账(货到付)5:货到付支票 (货到付)6:货到刷支付宝(货到付)21:邮局汇款22:银行转账 31:分期付款 32:合同账期
     */
    @NotNull
    @ApiModelProperty(value = "0:账户支付 1:网上支付 2:货到付款(货到付)3:pos机(货到付)4:货到转账(货到付)5:货到付支票 (货到付)6:货到刷支付宝(货到付)21:邮局汇款22:银行转账 31:分期付款 32:合同账期", notes = "最大长度：10")
    private Integer orderPaymentType;

    /**
     * 0.未支付1.已支付(部分或全部)待审核（银行转账，邮局汇款支付方式时）2.部分支付3.已支付
     */
    @NotNull
    @ApiModelProperty(value = "0.未支付1.已支付(部分或全部)待审核（银行转账，邮局汇款支付方式时）2.部分支付3.已支付", notes = "最大长度：10")
    private Integer orderPaymentStatus;

    /**
     * 支付确认时间
     */
    @ApiModelProperty(value = "支付确认时间", notes = "最大长度：19")
    private Date orderPaymentConfirmDate;

    /**
     * 运费(实收)
     */
    @Min(value = 0)
    @NotNull
    @ApiModelProperty(value = "运费(实收)", notes = "最大长度：18")
    private BigDecimal orderDeliveryFee;
    
	/**
     * 订单赠送的积分
     */
    @Min(value = 0)
    @NotNull
    @ApiModelProperty(value = "订单赠送的积分", notes = "最大长度：18")
    private BigDecimal orderGivePoints;

    /**
     * 取消原因ID
     */
    @ApiModelProperty(value = "取消原因ID", notes = "最大长度：10")
    private Integer orderCancelReasonId;
    
    
    /**
     * 取消时间
     */
    @ApiModelProperty(value = "取消时间", notes = "最大长度：19")
    @JsonFormat(pattern="yyyy-MM-dd HH:mm:ss", timezone="GMT+8")
    private Date orderCancelDate;
    
    /**
     * 订单取消原因
     */
    @Size(min = 0, max = 500)
    @ApiModelProperty(value = "订单取消原因 ", notes = "最大长度：500")
    private String orderCsCancelReason;

    /**
     * 取消操作人类型：0:用户取消 1:系统取消 2:客服取消
     */
    @ApiModelProperty(value = "取消操作人类型：0:用户取消 1:系统取消 2:客服取消", notes = "最大长度：10")
    private Integer orderCanceOperateType;
    
    /**
     * 取消操作人用户名
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "取消操作人用户名", notes = "最大长度：50")
    private String orderCanceOperateId;

    /**
     * 配送方式类型
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "配送方式类型", notes = "最大长度：20")
    private String orderDeliveryMethodId;
    
    /**
     * 订单备注（用户）
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "订单备注(用户)", notes = "最大长度：2000")
    private String orderRemarkUser;
    
    /**
     * 订单备注(商家给用户看的)
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "订单备注(商家给用户看的)", notes = "最大长度：2000")
    private String orderRemarkMerchant2user;
    
    /**
     * 订单备注(商家自己看的)
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "订单备注(商家自己看的)", notes = "最大长度：2000")
    private String orderRemarkMerchant;
    
    /**
     * 订单来源  0：普通 1：团购 2：询价 3：租赁  4：拼单 6：积分商城
     */
    @NotNull
    @ApiModelProperty(value = "订单来源  0：普通 1：团购 2：询价 3：租赁  4：拼单 6：积分商城", notes = "最大长度：10")
    private Integer orderSource;
    
    /**
     * 业务模式 1：用户下单 2：多模下单
     */
    @ApiModelProperty(value = "业务模式 1：用户下单 2：多模下单", notes = "最大长度：10")
    private Integer businessMode;

    /**
     * 订单渠道 : 订单来源渠道 ：1 pc   2 android    3  微信    4 ios    5 h5   10 其他
     */
    @NotNull
    @ApiModelProperty(value = "订单渠道 : 订单来源渠道 ：1 pc   2 android    3  微信    4 ios    5 h5   10 其他", notes = "最大长度：10")
    private Integer orderChannel;

    
    /**
     * 订单促销状态：1001 拼团中，1002拼团成功，1003拼团失败，1004 参团失败，1006 参团成功，1005 取消参团；3001 待补货，3002、补货中 3003 补货成功， 3004 已取消
     */
    @ApiModelProperty(value = "订单促销状态：1001 拼团中，1002拼团成功，1003拼团失败，1004 参团失败，1006 参团成功，1005 取消参团；3001 待补货，3002、补货中 3003 补货成功， 3004 已取消", notes = "最大长度：10")
    private Integer orderPromotionStatus;

    /**
     * 收货人地址
     */
    @Size(min = 0, max = 1000)
    @ApiModelProperty(value = "收货人地址", notes = "最大长度：1000")
    private String goodReceiverAddress;
    
    /**
     * 收货人地址邮编
     */
    @Size(min = 0, max = 10)
    @ApiModelProperty(value = "收货人地址邮编", notes = "最大长度：10")
    private String goodReceiverPostcode;
    
    /**
     * 收货人姓名
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人姓名", notes = "最大长度：100")
    private String goodReceiverName;
    
    /**
     * 收货人手机
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人手机", notes = "最大长度：50")
    private String goodReceiverMobile;
    
    /**
     * 收货人国家
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "收货人国家", notes = "最大长度：100")
    private String goodReceiverCountry;
    
    /**
     * 收货人省份
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "收货人省份", notes = "最大长度：50")
    private String goodReceiverProvince;
    
    /**
     * 收货人城市
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "收货人城市", notes = "最大长度：100")
    private String goodReceiverCity;
    
    /**
     * 收货人地区
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "收货人地区", notes = "最大长度：100")
    private String goodReceiverCounty;

    /**
     * 收货人四级区域
     */
    @Size(min = 0, max = 100)
    @ApiModelProperty(value = "收货人四级区域", notes = "最大长度：100")
    private String goodReceiverArea;
    
    /**
     * 身份证号码
     */
    @Size(min = 0, max = 129)
    @ApiModelProperty(value = "身份证号码", notes = "最大长度：129")
    private String identityCardNumber;

    /**
     * 订单出库时间
     */
    @ApiModelProperty(value = "订单出库时间", notes = "最大长度：19")
    private Date orderLogisticsTime;

    /**
     * 订单收货时间
     */
    @ApiModelProperty(value = "订单收货时间", notes = "最大长度：19")
    private Date orderReceiveDate;
    
    /**
     * 0：未删除1：回收站-用户可恢复到02：用户完全删除(客服可协助恢复到0或1)
     */
    @ApiModelProperty(value = "0：未删除1：回收站-用户可恢复到02：用户完全删除(客服可协助恢复到0或1)", notes = "最大长度：10")
    private Integer orderDeleteStatus;

    /**
     * 是否可用:默认0否;1是
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是", notes = "最大长度：10")
    private Integer isAvailable;
    
    /**
     * 改价前订单金额（不含运费/运费险）
     */
    @Min(value = 0)
    @ApiModelProperty(value = "改价前订单金额(不含运费/运费险)", notes = "最大长度：18")
    private BigDecimal orderBeforeAmount;
    
    /**
     * 改价前运费(实收)
     */
    @Min(value = 0)
    @ApiModelProperty(value = "改价前运费(实收)", notes = "最大长度：18")
    private BigDecimal orderBeforeDeliveryFee;
    
    /**
     * 订单来源系统
     */
    @Size(min = 0, max = 50)
    @NotNull
    @ApiModelProperty(value = "订单来源系统", notes = "最大长度：50")
    private String sysSource;
    
    /**
     * 外部系统订单编号
     */
    @Size(min = 0, max = 50)
    @NotNull
    @ApiModelProperty(value = "外部系统订单编号", notes = "最大长度：50")
    private String outOrderCode;
    
    /**
     * 评论状态 0 :未评论 1 已评论
     */
    @ApiModelProperty(value = "评论状态 0 :未评论 1 已评论", notes = "最大长度：10")
    private Integer commentStatus;
    
    /**
     * 商家名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "商家名称", notes = "最大长度：255")
    private String merchantName;
    
    /**
     * 平台备注
     */
    @Size(min = 0, max = 255)
    @ApiModelProperty(value = "平台备注", notes = "最大长度：255")
    private String orderRemarkCompany;
    
    /**
     * 订单完成时间
     */
    @ApiModelProperty(value = "订单完成时间", notes = "最大长度：19")
    private Date orderCompleteDate;
    
    /**
     * 订单类型（商品维度）: 0 普通 1:生鲜类 2:服务类 3:虚拟
     */
    @ApiModelProperty(value = "订单类型（商品维度）: 0 普通 1 生鲜类 2 服务类 3 虚拟", notes = "最大长度：10")
    private Integer orderType;
    
    /**
     * 收货人国家code
     */
    @Size(min = 0, max = 64)
    @ApiModelProperty(value = "收货人国家code", notes = "最大长度：64")
    private String goodReceiverCountryCode;
    
    /**
     * 收货人省份code
     */
    @Size(min = 0, max = 64)
    @ApiModelProperty(value = "收货人省份code", notes = "最大长度：64")
    private String goodReceiverProvinceCode;
    
    /**
     * 收货人城市code
     */
    @Size(min = 0, max = 64)
    @ApiModelProperty(value = "收货人城市code", notes = "最大长度：64")
    private String goodReceiverCityCode;
    
    /**
     * 收货人四级区域code
     */
    @Size(min = 0, max = 64)
    @ApiModelProperty(value = "收货人四级区域code", notes = "最大长度：64")
    private String goodReceiverAreaCode;


    /**
     * 店铺Id
     */
    @ApiModelProperty(value = "店铺Id", notes = "最大长度：19")
    private Long storeId;

    /**
     * 店铺名称
     */
    @Size(min = 0, max = 50)
    @ApiModelProperty(value = "店铺名称", notes = "最大长度：30")
    private String storeName;

    /**
     * 订单标签
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "订单标签", notes = "最大长度：2000")
    private String orderLabel;

    /**
     * 预计发货日期
     */
    @ApiModelProperty(value = "预计发货日期", notes = "最大长度：10")
    private Date expectDeliverDate;
    
    /**
     * 收银员
     */
    @Size(min = 0, max = 2000)
    @ApiModelProperty(value = "收银员", notes = "最大长度：100")
    private String cashier;

    /**
     * 团单号
     */
    @ApiModelProperty(value = "团单号", notes = "最大长度：60")
    private String sourceCode;
    
    @ApiModelProperty("订单行")
    private List<SoItemDTO> soItemList;

    /**
     * There is no constraint, so null simply means no warehouse was given.
     */
    @ApiModelProperty("仓库id")
	private Long warehouseId;

    /**
     * This is optional and unvalidated. Nothing in this class ties it to orderDeliveryFee or the
     * other freight amounts.
     */
    @ApiModelProperty("运费模板id")
	private Long freightTemplateId;
    
    /**
     * 订单创建时间
     */
    @NotNull
    @ApiModelProperty(value = "订单创建时间", notes = "最大长度：100")
    private Date orderCreateTime;
    
    
    @ApiModelProperty("赠送积分规则ID")
    private Long giveRuleId;

	/**
	 * Only the codes named in the annotation are meaningful, but any Integer passes. None of the
	 * meal fields that follow is required.
	 */
	@ApiModelProperty("就餐类型 1堂吃 2外带")
	private Integer mealType;
	@ApiModelProperty("订单设备号")
	private String equipCode;
	/**
	 * This is the only constrained meal field. With more than 30 characters, for example a
	 * 31-character name, validation fails. Null passes.
	 */
	@ApiModelProperty("桌名")
	@Size(min = 0, max = 30)
	private String tableName;
	@ApiModelProperty("就餐人数")
	private Integer mealsNum;
    
    @ApiModelProperty("订单序号")
    private String seqNo;
    @ApiModelProperty("外部出库单号")
    private String outSendCode;
    /**
     * This is kept as raw text. The class never parses it, so malformed JSON is stored and
     * returned unchanged.
     */
    @ApiModelProperty("扩展信息，以json形式存储")
    private String extInfo;
    @ApiModelProperty("订单已优惠金额")
    private BigDecimal orderPromotionDiscount;
    @ApiModelProperty("商品编码，批量更新赠品必传")
    private String productCode;
    @ApiModelProperty("销售员")
    private String salesmanName;
    @ApiModelProperty("销售员id")
    private Long salesmanId;
    @ApiModelProperty("服务码")
    private String serviceCode;
    /**
     * This is stored as a string holding the JSON object shown in the annotation. This class does
     * not parse it or check the three keys.
     */
    @ApiModelProperty("服务日期时间 (json : {\"serviceDate\": \"\", \"serviceTimeStart\": \"\", \"serviceTimeEnd\"：\"\"})")
    private String serviceDateTime;
    @ApiModelProperty("原销售订单号")
    private String sourceOrderCode;
    @ApiModelProperty("关联的售后单号")
    private String sourceReturnCode;


    /**
     * This field and the street, exact-address and coordinate fields after it carry no
     * annotations. They have no length cap, may be null, and get no description in the generated
     * API docs.
     */
    private String selfPickerName;

    private String selfPickerMobile;

    private String goodReceiverStreetCode;

    private String goodReceiverStreetName;

    private String goodReceiverExactAddress;

    /**
     * Coordinates are kept as text, so no numeric range is checked. A value like "200" passes just
     * as "31.2" does.
     */
    private String goodReceiverLat;

    private String goodReceiverLng;

    @ApiModelProperty("各渠道的订单号,长度50")
    private String thirdOrderCode;

    /**
     * This is an Integer flag with no declared range; null, 0, 1 or any other value is accepted.
     */
    @ApiModelProperty("是否处方单")
    private Integer isRx;


    /**
     * ERP and flow states are plain Integers with no constraint. Nothing here keeps them in step
     * with orderStatus.
     */
    @ApiModelProperty("ERP推送状态")
    private Integer erpStatus;

    @ApiModelProperty("流转状态")
    private Integer transStatus;

    @ApiModelProperty("各渠道会员标识,长度50")
    private String thirdUserId;

    @ApiModelProperty("相对各渠道订单来源,长度64")
    private String outOrderSource;

    @ApiModelProperty("运费原始金额")
    private BigDecimal originalDeliveryFee;

    @ApiModelProperty("运费优惠金额")
    private BigDecimal discountDeliveryFee;

    @ApiModelProperty("买家服务费")
    private BigDecimal serviceFee;

    @ApiModelProperty("平台佣金")
    private BigDecimal platformCommission;

    /**
     * The pickup address, mobile and name carry descriptions only. No length or format checks
     * apply.
     */
    @ApiModelProperty("销售门店的地址")
    private String pickAddress;
    @ApiModelProperty("销售门店联系人手机号")
    private String pickMobile;
    @ApiModelProperty("销售门店联系人姓名")
    private String pickName;
    /**
     * Store coordinates are strings, like the receiver coordinates, so no numeric range is
     * enforced.
     */
    @ApiModelProperty("店铺经度")
    private String storeLongitude;
    @ApiModelProperty("店铺纬度")
    private String storeLatitude;

    @ApiModelProperty("支付-抵用券支付的金额")
    private BigDecimal orderPaidByCoupon;

    /**
     * This is separate from orderStatus, whose code 34 also denotes cancellation. Nothing in this
     * class keeps the two consistent.
     */
    private Integer isCancelled;

    /**
     * Unlike orderCsCancelReason, which is capped at 500 characters, this text has no length
     * limit.
     */
    private String defineCancelReason;

    private Integer doctorServiceType;

    /**
     * This is not computed from orderAmount, orderDeliveryFee or any discount field. Whatever the
     * caller sets is returned as is.
     */
    private BigDecimal payAmount;

    private String createUsername;
    private String channelMode;
    /**
     * This is distinct from orderCanceOperateType; the two are stored independently and never
     * compared.
     */
    private Integer orderCancelType;

    public String getChannelMode() {
        return channelMode;
    }

    public void setChannelMode(String channelMode) {
        this.channelMode = channelMode;
    }

    public String getCreateUsername() {
        return createUsername;
    }

    public void setCreateUsername(String createUsername) {
        this.createUsername = createUsername;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }

    public Integer getDoctorServiceType() {
        return doctorServiceType;
    }

    public void setDoctorServiceType(Integer doctorServiceType) {
        this.doctorServiceType = doctorServiceType;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getThirdOrderCode() {
        return thirdOrderCode;
    }

    public void setThirdOrderCode(String thirdOrderCode) {
        this.thirdOrderCode = thirdOrderCode;
    }

    public Integer getIsCancelled() {
        return isCancelled;
    }

    public void setIsCancelled(Integer isCancelled) {
        this.isCancelled = isCancelled;
    }

    public String getDefineCancelReason() {
        return defineCancelReason;
    }

    public void setDefineCancelReason(String defineCancelReason) {
        this.defineCancelReason = defineCancelReason;
    }

    /**
     * Validation caps this at 11 characters. An 11-digit number fits, but the same number with a
     * "+86" prefix (14 characters) fails.
     */
    public String getUserMobile() {
        return userMobile;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public void setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
    }

    public String getOutOrderSource() {
        return outOrderSource;
    }

    public void setOutOrderSource(String outOrderSource) {
        this.outOrderSource = outOrderSource;
    }

    public BigDecimal getOriginalDeliveryFee() {
        return originalDeliveryFee;
    }

    public void setOriginalDeliveryFee(BigDecimal originalDeliveryFee) {
        this.originalDeliveryFee = originalDeliveryFee;
    }

    public BigDecimal getDiscountDeliveryFee() {
        return discountDeliveryFee;
    }

    public void setDiscountDeliveryFee(BigDecimal discountDeliveryFee) {
        this.discountDeliveryFee = discountDeliveryFee;
    }

    public BigDecimal getServiceFee() {
        return serviceFee;
    }

    public void setServiceFee(BigDecimal serviceFee) {
        this.serviceFee = serviceFee;
    }

    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    public Integer getIsRx() {
        return isRx;
    }

    public void setIsRx(Integer isRx) {
        this.isRx = isRx;
    }

    public Integer getErpStatus() {
        return erpStatus;
    }

    public void setErpStatus(Integer erpStatus) {
        this.erpStatus = erpStatus;
    }

    public Integer getTransStatus() {
        return transStatus;
    }

    public void setTransStatus(Integer transStatus) {
        this.transStatus = transStatus;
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

    public String getSelfPickerName() {
        return selfPickerName;
    }

    public void setSelfPickerName(String selfPickerName) {
        this.selfPickerName = selfPickerName;
    }

    public String getSelfPickerMobile() {
        return selfPickerMobile;
    }

    public void setSelfPickerMobile(String selfPickerMobile) {
        this.selfPickerMobile = selfPickerMobile;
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

    public String getGoodReceiverExactAddress() {
        return goodReceiverExactAddress;
    }

    public void setGoodReceiverExactAddress(String goodReceiverExactAddress) {
        this.goodReceiverExactAddress = goodReceiverExactAddress;
    }

    public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	/**
	 * This returns the same list instance that was set, not a copy.
	 */
	public List<String> getOrderCodes() {
		return orderCodes;
	}

	public void setOrderCodes(List<String> orderCodes) {
		this.orderCodes = orderCodes;
	}

	public Integer getBusinessMode() {
		return businessMode;
	}

	public void setBusinessMode(Integer businessMode) {
		this.businessMode = businessMode;
	}

	public Integer getBatchStatus() {
		return batchStatus;
	}

	public void setBatchStatus(Integer batchStatus) {
		this.batchStatus = batchStatus;
	}

	public String getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}

	public String getParentOrderCode() {
		return parentOrderCode;
	}

	/**
	 * The cap is 20 characters, as for orderCode. A null value passes. Nothing here checks that
	 * the parent code exists or that isLeaf agrees with it.
	 */
	public void setParentOrderCode(String parentOrderCode) {
		this.parentOrderCode = parentOrderCode;
	}

	public Integer getIsLeaf() {
		return isLeaf;
	}

	public void setIsLeaf(Integer isLeaf) {
		this.isLeaf = isLeaf;
	}

	public Long getUserId() {
		return userId;
	}

	public void setUserId(Long userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	/**
	 * More than 50 characters fails validation; null passes.
	 */
	public void setUserName(String userName) {
		this.userName = userName;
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

	public BigDecimal getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(BigDecimal orderAmount) {
		this.orderAmount = orderAmount;
	}

	public BigDecimal getProductAmount() {
		return productAmount;
	}

	public void setProductAmount(BigDecimal productAmount) {
		this.productAmount = productAmount;
	}

	public BigDecimal getTaxAmount() {
		return taxAmount;
	}

	public void setTaxAmount(BigDecimal taxAmount) {
		this.taxAmount = taxAmount;
	}

	public Integer getOrderStatus() {
		return orderStatus;
	}

	/**
	 * A null value fails validation, but any integer, including one outside the listed codes such
	 * as 7, passes. No transition order between states is enforced here.
	 */
	public void setOrderStatus(Integer orderStatus) {
		this.orderStatus = orderStatus;
	}

	public Integer getOrderPaymentType() {
		return orderPaymentType;
	}

	/**
	 * This is required on validation. Any integer value is accepted, not only the listed payment
	 * codes.
	 */
	public void setOrderPaymentType(Integer orderPaymentType) {
		this.orderPaymentType = orderPaymentType;
	}

	public Integer getOrderPaymentStatus() {
		return orderPaymentStatus;
	}

	/**
	 * This is required on validation. The allowed values are not range-checked.
	 */
	public void setOrderPaymentStatus(Integer orderPaymentStatus) {
		this.orderPaymentStatus = orderPaymentStatus;
	}

	public Date getOrderPaymentConfirmDate() {
		return orderPaymentConfirmDate;
	}

	public void setOrderPaymentConfirmDate(Date orderPaymentConfirmDate) {
		this.orderPaymentConfirmDate = orderPaymentConfirmDate;
	}

	public BigDecimal getOrderDeliveryFee() {
		return orderDeliveryFee;
	}

	/**
	 * This is required and must be at least 0, so 0 passes and -5 fails.
	 */
	public void setOrderDeliveryFee(BigDecimal orderDeliveryFee) {
		this.orderDeliveryFee = orderDeliveryFee;
	}

	public BigDecimal getOrderGivePoints() {
		return orderGivePoints;
	}

	public void setOrderGivePoints(BigDecimal orderGivePoints) {
		this.orderGivePoints = orderGivePoints;
	}

	public Integer getOrderCancelReasonId() {
		return orderCancelReasonId;
	}

	public void setOrderCancelReasonId(Integer orderCancelReasonId) {
		this.orderCancelReasonId = orderCancelReasonId;
	}

	public Date getOrderCancelDate() {
		return orderCancelDate;
	}

	/**
	 * Input text must match the yyyy-MM-dd HH:mm:ss pattern for Jackson to parse it; a value with
	 * milliseconds or an ISO "T" separator does not match.
	 */
	public void setOrderCancelDate(Date orderCancelDate) {
		this.orderCancelDate = orderCancelDate;
	}

	public String getOrderCsCancelReason() {
		return orderCsCancelReason;
	}

	/**
	 * Validation caps this at 500 characters; null passes.
	 */
	public void setOrderCsCancelReason(String orderCsCancelReason) {
		this.orderCsCancelReason = orderCsCancelReason;
	}

	public Integer getOrderCanceOperateType() {
		return orderCanceOperateType;
	}

	/**
	 * Only 0, 1 and 2 are described, but any Integer is accepted.
	 */
	public void setOrderCanceOperateType(Integer orderCanceOperateType) {
		this.orderCanceOperateType = orderCanceOperateType;
	}

	public String getOrderCanceOperateId() {
		return orderCanceOperateId;
	}

	/**
	 * This holds text of up to 50 characters, not a numeric id. Null passes.
	 */
	public void setOrderCanceOperateId(String orderCanceOperateId) {
		this.orderCanceOperateId = orderCanceOperateId;
	}

	public String getOrderDeliveryMethodId() {
		return orderDeliveryMethodId;
	}

	/**
	 * This is a String capped at 20 characters, not a number.
	 */
	public void setOrderDeliveryMethodId(String orderDeliveryMethodId) {
		this.orderDeliveryMethodId = orderDeliveryMethodId;
	}

	public String getOrderRemarkUser() {
		return orderRemarkUser;
	}

	/**
	 * The user's remark may run to 2000 characters. The two merchant remarks below share the same
	 * cap.
	 */
	public void setOrderRemarkUser(String orderRemarkUser) {
		this.orderRemarkUser = orderRemarkUser;
	}

	public String getOrderRemarkMerchant2user() {
		return orderRemarkMerchant2user;
	}

	public void setOrderRemarkMerchant2user(String orderRemarkMerchant2user) {
		this.orderRemarkMerchant2user = orderRemarkMerchant2user;
	}
	public String getOrderRemarkMerchant() {
		return orderRemarkMerchant;
	}

	public void setOrderRemarkMerchant(String orderRemarkMerchant) {
		this.orderRemarkMerchant = orderRemarkMerchant;
	}
	public Integer getOrderSource() {
		return orderSource;
	}

	/**
	 * This is required on validation, but 5, which is not among the listed sources, still passes.
	 */
	public void setOrderSource(Integer orderSource) {
		this.orderSource = orderSource;
	}

    public Integer getOrderChannel() {
        return orderChannel;
    }

    /**
     * This is required. Values outside the listed channels are not rejected.
     */
    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    public Integer getOrderPromotionStatus() {
        return orderPromotionStatus;
    }

    /**
     * The promotion codes fall into two described groups, 1001-1006 and 3001-3004. Nothing here
     * checks membership.
     */
    public void setOrderPromotionStatus(Integer orderPromotionStatus) {
        this.orderPromotionStatus = orderPromotionStatus;
    }

    public String getGoodReceiverAddress() {
		return goodReceiverAddress;
	}

	public void setGoodReceiverAddress(String goodReceiverAddress) {
		this.goodReceiverAddress = goodReceiverAddress;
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

	/**
	 * Validation caps this at 50 characters. The 100 in the annotation notes appears only in the
	 * API docs, so a 60-character name fails.
	 */
	public void setGoodReceiverName(String goodReceiverName) {
		this.goodReceiverName = goodReceiverName;
	}
	
	public String getGoodReceiverMobile() {
		return goodReceiverMobile;
	}

	/**
	 * Validation caps this at 50 characters; no phone format is checked.
	 */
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
	
    public String getIdentityCardNumber() {
		return identityCardNumber;
	}

	/**
	 * Validation caps this at 129 characters; no ID-number format is checked.
	 */
	public void setIdentityCardNumber(String identityCardNumber) {
		this.identityCardNumber = identityCardNumber;
	}
	
    public Date getOrderLogisticsTime() {
		return orderLogisticsTime;
	}

	public void setOrderLogisticsTime(Date orderLogisticsTime) {
		this.orderLogisticsTime = orderLogisticsTime;
	}
	
	public Date getOrderReceiveDate() {
		return orderReceiveDate;
	}

	public void setOrderReceiveDate(Date orderReceiveDate) {
		this.orderReceiveDate = orderReceiveDate;
	}
	
	public Integer getOrderDeleteStatus() {
		return orderDeleteStatus;
	}

	/**
	 * Any Integer passes. The described moves between 0, 1 and 2 are not enforced by this class.
	 */
	public void setOrderDeleteStatus(Integer orderDeleteStatus) {
		this.orderDeleteStatus = orderDeleteStatus;
	}
	
	public Integer getIsAvailable() {
		return isAvailable;
	}

	public void setIsAvailable(Integer isAvailable) {
		this.isAvailable = isAvailable;
	}
	
    public BigDecimal getOrderBeforeAmount() {
		return orderBeforeAmount;
	}

	public void setOrderBeforeAmount(BigDecimal orderBeforeAmount) {
		this.orderBeforeAmount = orderBeforeAmount;
	}
	
    public BigDecimal getOrderBeforeDeliveryFee() {
		return orderBeforeDeliveryFee;
	}

	public void setOrderBeforeDeliveryFee(BigDecimal orderBeforeDeliveryFee) {
		this.orderBeforeDeliveryFee = orderBeforeDeliveryFee;
	}
	
	public String getSysSource() {
		return sysSource;
	}

	public void setSysSource(String sysSource) {
		this.sysSource = sysSource;
	}
	
	public String getOutOrderCode() {
		return outOrderCode;
	}

	/**
	 * Like sysSource, this is required non-null, may be empty, and is capped at 50 characters.
	 */
	public void setOutOrderCode(String outOrderCode) {
		this.outOrderCode = outOrderCode;
	}
	
    public Integer getCommentStatus() {
		return commentStatus;
	}

	public void setCommentStatus(Integer commentStatus) {
		this.commentStatus = commentStatus;
	}
	
    public String getMerchantName() {
		return merchantName;
	}

	/**
	 * Validation caps this at 50 characters even though the notes show 255, so a 100-character
	 * name fails.
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	
	public String getOrderRemarkCompany() {
		return orderRemarkCompany;
	}

	public void setOrderRemarkCompany(String orderRemarkCompany) {
		this.orderRemarkCompany = orderRemarkCompany;
	}
	
    public Date getOrderCompleteDate() {
		return orderCompleteDate;
	}
    
	public void setOrderCompleteDate(Date orderCompleteDate) {
		this.orderCompleteDate = orderCompleteDate;
	}
	
    public Integer getOrderType() {
		return orderType;
	}

	public void setOrderType(Integer orderType) {
		this.orderType = orderType;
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
	
    public Long getStoreId() {
		return storeId;
	}

	public void setStoreId(Long storeId) {
		this.storeId = storeId;
	}

	public String getStoreName() {
		return storeName;
	}

	/**
	 * Validation allows up to 50 characters while the notes show 30, so a 40-character name
	 * passes.
	 */
	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}
	
	public String getOrderLabel() {
		return orderLabel;
	}

	/**
	 * Labels are a single string capped at 2000 characters. Any separator format is left to
	 * callers.
	 */
	public void setOrderLabel(String orderLabel) {
		this.orderLabel = orderLabel;
	}
	
	public Date getExpectDeliverDate() {
		return expectDeliverDate;
	}

	public void setExpectDeliverDate(Date expectDeliverDate) {
		this.expectDeliverDate = expectDeliverDate;
	}
	
    public String getCashier() {
		return cashier;
	}

	/**
	 * Validation allows up to 2000 characters; the 100 in the notes is display text only.
	 */
	public void setCashier(String cashier) {
		this.cashier = cashier;
	}

	public List<SoItemDTO> getSoItemList() {
		return soItemList;
	}

	/**
	 * The setter stores the reference as given. Lines added to the caller's list afterwards appear
	 * through getSoItemList.
	 */
	public void setSoItemList(List<SoItemDTO> soItemList) {
		this.soItemList = soItemList;
	}

	public Long getWarehouseId() {
		return warehouseId;
	}

	public void setWarehouseId(Long warehouseId) {
		this.warehouseId = warehouseId;
	}

	public Long getFreightTemplateId() {
		return freightTemplateId;
	}

	public void setFreightTemplateId(Long freightTemplateId) {
		this.freightTemplateId = freightTemplateId;
	}

    public Date getOrderCreateTime() {
        return orderCreateTime;
    }

    /**
     * This is required on validation. No other timestamp is checked against it.
     */
    public void setOrderCreateTime(Date orderCreateTime) {
        this.orderCreateTime = orderCreateTime;
    }

    public Long getGiveRuleId() {
        return giveRuleId;
    }

    public void setGiveRuleId(Long giveRuleId) {
        this.giveRuleId = giveRuleId;
    }

	public String getCustomerName() {
		return customerName;
	}

	/**
	 * Validation caps this at 255 characters; null passes.
	 */
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}

    public String getCustomerType() {
        return customerType;
    }

    /**
     * Validation caps this at 10 characters.
     */
    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

	public Integer getMealType() {
		return mealType;
	}

	public void setMealType(Integer mealType) {
		this.mealType = mealType;
	}

	public String getEquipCode() {
		return equipCode;
	}

	public void setEquipCode(String equipCode) {
		this.equipCode = equipCode;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public Integer getMealsNum() {
		return mealsNum;
	}

	public void setMealsNum(Integer mealsNum) {
		this.mealsNum = mealsNum;
	}

    public String getCurrency() {
        return currency;
    }

    /**
     * The code is required and capped at 10 characters. The name and symbol below follow the same
     * rules, and none is checked against the others.
     */
    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public BigDecimal getCurrencyRate() {
        return currencyRate;
    }

    /**
     * This has no constraint at all, so null, zero or negative rates pass. No amount in this class
     * is converted with it.
     */
    public void setCurrencyRate(BigDecimal currencyRate) {
        this.currencyRate = currencyRate;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getSeqNo() {
        return seqNo;
    }

    public void setSeqNo(String seqNo) {
        this.seqNo = seqNo;
    }

    public String getOutSendCode() {
        return outSendCode;
    }

    public void setOutSendCode(String outSendCode) {
        this.outSendCode = outSendCode;
    }

    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public BigDecimal getOrderPromotionDiscount() {
        return orderPromotionDiscount;
    }

    public void setOrderPromotionDiscount(BigDecimal orderPromotionDiscount) {
        this.orderPromotionDiscount = orderPromotionDiscount;
    }

    public String getCopyOrderCode() {
        return copyOrderCode;
    }

    /**
     * Null and strings of 1 to 20 characters pass validation; an empty string fails.
     */
    public void setCopyOrderCode(String copyOrderCode) {
        this.copyOrderCode = copyOrderCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }

    public String getServiceDateTime() {
        return serviceDateTime;
    }

    /**
     * The JSON text is stored verbatim. Reading serviceDate or the time range requires parsing it
     * elsewhere.
     */
    public void setServiceDateTime(String serviceDateTime) {
        this.serviceDateTime = serviceDateTime;
    }

    public String getSourceOrderCode() {
        return sourceOrderCode;
    }

    public void setSourceOrderCode(String sourceOrderCode) {
        this.sourceOrderCode = sourceOrderCode;
    }

    /**
     * The return code is stored as given, independently of sourceOrderCode, and neither has a
     * length check.
     */
    public String getSourceReturnCode() {
        return sourceReturnCode;
    }

    public void setSourceReturnCode(String sourceReturnCode) {
        this.sourceReturnCode = sourceReturnCode;
    }

    public String getSalesmanName() {
        return salesmanName;
    }

    public void setSalesmanName(String salesmanName) {
        this.salesmanName = salesmanName;
    }

    public Long getSalesmanId() {
        return salesmanId;
    }

    public void setSalesmanId(Long salesmanId) {
        this.salesmanId = salesmanId;
    }

    public String getPickAddress() {
        return pickAddress;
    }

    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    public String getPickMobile() {
        return pickMobile;
    }

    public void setPickMobile(String pickMobile) {
        this.pickMobile = pickMobile;
    }

    public String getPickName() {
        return pickName;
    }

    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    public String getStoreLongitude() {
        return storeLongitude;
    }

    public void setStoreLongitude(String storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    public String getStoreLatitude() {
        return storeLatitude;
    }

    public void setStoreLatitude(String storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    public BigDecimal getOrderPaidByCoupon() {
        return orderPaidByCoupon;
    }

    /**
     * This is stored as given, with no sign or total check.
     */
    public void setOrderPaidByCoupon(BigDecimal orderPaidByCoupon) {
        this.orderPaidByCoupon = orderPaidByCoupon;
    }

    public Integer getOrderCancelType() {
        return orderCancelType;
    }

    /**
     * This is kept apart from orderCanceOperateType and isCancelled. Setting one never changes the
     * others.
     */
    public void setOrderCancelType(Integer orderCancelType) {
        this.orderCancelType = orderCancelType;
    }
}
