/*
 * Carries the data for creating a sales order as a mutable bean that extends SoDTO. It holds
 * order-level amounts, delivery and self-pickup details, payment and promotion data, prescription
 * and insurance fields, and nested lists of items, attachments, coupons, invoices, rebates and
 * child orders. Every method is a plain getter or setter over a single field, so nothing here
 * validates, rounds, defaults or derives a value, apart from the initial orderSource of 0 and
 * businessMode of 1. Several accessors override SoDTO's, so code that holds the object as an SoDTO
 * reads and writes the fields declared in this class.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.db.annotation.Transient;
import com.calvatro.oms.backend.order.model.vo.PatientConsultationInfoVO;
import com.calvatro.oms.backend.order.model.vo.SoOrderRxVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import ody.soa.promotion.response.CouponUsedCouponResponse;

/**
 * Swagger documents the bean under this name. With no constructor declared, Java's default no-arg
 * constructor builds it, and every field starts null except the two that have initializers.
 */
@ApiModel("CreateSoDTO")
public class CreateSoDTO extends SoDTO {

    /**
     * Starts at 0 rather than null, so getOrderSource returns 0 when a request never sets it. An
     * explicit setOrderSource(null) still replaces that 0 with null.
     */
    private Integer orderSource = 0;  // 订单来源具体信息

    @ApiModelProperty("产品编号")
    private String  prodCode;

    @ApiModelProperty("产品名称")
    private String prodName;

    @ApiModelProperty("产品类型")
    private Integer  prodType;

    /**
     * The setter stores the given object itself, not a copy, so later changes the caller makes to
     * it show through this DTO.
     */
    private PatientConsultationInfoVO patientConsultationInfo;

    /**
     * 佣金
     */
    @ApiModelProperty("佣金")
    private BigDecimal platformCommission;

    /**
     * Overrides SoDTO's accessor so that it reads this class's own field. Code that holds the
     * object through an SoDTO reference therefore gets the commission stored here.
     */
    @Override
    public BigDecimal getPlatformCommission() {
        return platformCommission;
    }

    @Override
    public void setPlatformCommission(BigDecimal platformCommission) {
        this.platformCommission = platformCommission;
    }

    /**
     * Defaults to 1, the user-order mode in its annotation. As with orderSource, a later
     * setBusinessMode(null) replaces the default.
     */
    @ApiModelProperty(value = "业务模式 1：用户下单 2：多模下单", notes = "最大长度：10")
    private Integer businessMode = 1;

    /**
     * 是否风控
     */
    @ApiModelProperty("是否风控")
    private Boolean isRiskControl;

    /**
     * 地址信息
     */
    @ApiModelProperty("地址信息")
    private String geoHash;
    /**
     * The accessor names drop the is prefix of isRiskControl, so bean introspection exposes the
     * property as riskControl. The Boolean stays null until set, and unboxing it in a condition
     * then throws NullPointerException.
     */
    public Boolean getRiskControl() {
        return isRiskControl;
    }

    public void setRiskControl(Boolean riskControl) {
        isRiskControl = riskControl;
    }

    public String getGeoHash() {
        return geoHash;
    }

    public void setGeoHash(String geoHash) {
        this.geoHash = geoHash;
    }

    public String getDistributeDoctorName() {
        return distributeDoctorName;
    }

    public void setDistributeDoctorName(String distributeDoctorName) {
        this.distributeDoctorName = distributeDoctorName;
    }

    public String getDistributeHospitalName() {
        return distributeHospitalName;
    }

    public void setDistributeHospitalName(String distributeHospitalName) {
        this.distributeHospitalName = distributeHospitalName;
    }

    private String distributeDoctorName;
    private String distributeHospitalName;

    /**
     * Stores the reduction as the BigDecimal it is given, keeping its scale and sign. No rounding
     * or non-negative check is applied.
     */
    public BigDecimal getDeratePay() {
        return deratePay;
    }

    public void setDeratePay(BigDecimal deratePay) {
        this.deratePay = deratePay;
    }

    /**
     * 减免金额
     */
    @ApiModelProperty("减免金额")
    private BigDecimal deratePay;

    public String getInsuranceReimbursementDesc() {
        return insuranceReimbursementDesc;
    }

    public void setInsuranceReimbursementDesc(String insuranceReimbursementDesc) {
        this.insuranceReimbursementDesc = insuranceReimbursementDesc;
    }

    public String getPlatformGoodsReducedDesc() {
        return platformGoodsReducedDesc;
    }

    public void setPlatformGoodsReducedDesc(String platformGoodsReducedDesc) {
        this.platformGoodsReducedDesc = platformGoodsReducedDesc;
    }

    private String insuranceReimbursementDesc;
    private String platformGoodsReducedDesc;

    /**
     * No initializer, so the list stays null until set, and readers must treat null apart from
     * empty.
     */
    private List<SoItemSnapshotDTO> soItemSnapshotDTOList;

    private Integer isDdjkChannel;

    public PatientConsultationInfoVO getPatientConsultationInfo() {
        return patientConsultationInfo;
    }

    public void setPatientConsultationInfo(PatientConsultationInfoVO patientConsultationInfo) {
        this.patientConsultationInfo = patientConsultationInfo;
    }

    /**
     * Overrides SoDTO so that reads through either type see this class's orderSource field,
     * including its default of 0.
     */
    @Override
    public Integer getOrderSource() {
         return orderSource;
     }

     @Override
     public void setOrderSource(Integer orderSource) {
         this.orderSource = orderSource;
     }

    /*
     * 订单渠道
     */
    private Integer orderChannel;

    /**
     * Returns this class's orderChannel field. The matching overriding setter is declared further
     * down, and the two must stay paired so that reads and writes hit the same field.
     */
    @Override
    public Integer getOrderChannel() {
        return orderChannel;
    }

    /**
    * 优惠券主题
    */
    private List<CouponUsedCouponResponse> couponTheme;

    /**
     * Returns the stored list itself. Its elements are response objects from the promotion package
     * and are not converted here.
     */
    public List<CouponUsedCouponResponse> getCouponTheme() {
        return couponTheme;
    }
    /**
   * 人工订单类型
   */
    private Integer ManualOrderType;

    /**
     * ManualOrderType and manualType are separate fields with separate accessors, and setting one
     * leaves the other unchanged.
     */
    public Integer getManualOrderType() {
        return ManualOrderType;
    }

    public void setManualOrderType(Integer manualOrderType) {
        ManualOrderType = manualOrderType;
    }
    /**
     * prodCode, prodName and prodType are independent of productCodeBS and planCode declared
     * later. Nothing in this class keeps them in step.
     */
    public String getProdCode() {
      return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public Integer getProdType() {
        return prodType;
    }

    public void setProdType(Integer prodType) {
        this.prodType = prodType;
    }

    /**
     * Stores the caller's list reference, so adding to that list afterwards changes what
     * getCouponTheme returns.
     */
    public void setCouponTheme(List<CouponUsedCouponResponse> couponTheme) {
        this.couponTheme = couponTheme;
    }

    /**
     * 服务商品编码
     */
    private String serProdNo;
    /**
     * 商家分成比例
     */
    private BigDecimal sellerShareProportion;
    public String getSerProdNo() {
        return serProdNo;
    }

    public void setSerProdNo(String serProdNo) {
        this.serProdNo = serProdNo;
    }

    /**
     * The share ratio is kept as given. Nothing here bounds it or relates it to
     * platformShareProportion.
     */
    public BigDecimal getSellerShareProportion() {
        return sellerShareProportion;
    }

    public void setSellerShareProportion(BigDecimal sellerShareProportion) {
        this.sellerShareProportion = sellerShareProportion;
    }

    /**
     * Writes the same field that the overriding getOrderChannel reads, so a value set through an
     * SoDTO reference comes back through either type.
     */
    @Override
    public void setOrderChannel(Integer orderChannel) {
        this.orderChannel = orderChannel;
    }

    /**
     * Static accessor for PRGMA_DEPRECATED, which is final and declared null, so every call
     * returns null.
     */
    public static Object getPrgmaDeprecated() {
        return PRGMA_DEPRECATED;
    }
    /**
     * 推送来源
     */
    private String pushSource;



    /**
     * 处方信息
     */
    @ApiModelProperty("订单处方信息")
    private SoOrderRxVO soOrderRxDTO;
    /**
     * 平台分成比例
     */
    private BigDecimal platformShareProportion;

    /**
     * pushSource is a free-form String with no format check.
     */
    public String getPushSource() {
        return pushSource;
    }

    public void setPushSource(String pushSource) {
        this.pushSource = pushSource;
    }

    /**
     * The field and accessor names end in DTO while the type is SoOrderRxVO. Callers must use
     * SoOrderRxVO when setting it.
     */
    public SoOrderRxVO getSoOrderRxDTO() {
        return soOrderRxDTO;
    }

    public void setSoOrderRxDTO(SoOrderRxVO soOrderRxDTO) {
        this.soOrderRxDTO = soOrderRxDTO;
    }

    /**
     * 自提地址
     */
    private String pickAddress;

    /**
     * 自提手机号
     */
    private String pickMobile;

    /**
     * 自提联系人
     */
    private String pickName;

    /**
     * 店铺经度
     */
    private String storeLongitude;

    /**
     * 自提点所在纬度
     */
    private String storeLatitude;

    /**
     * 疫情统报标识
     */
    private Integer epidemicRegisterStatus;

    /**
     * Static and final, so the value belongs to the class rather than to any order instance, and
     * it is fixed at null.
     */
    @Transient
    static final Object PRGMA_DEPRECATED = null;

    /**
     * The pickup address, mobile and name getters and setters override SoDTO's, so the values live
     * in this class's fields and are visible through SoDTO references too.
     */
    @Override
    public String getPickAddress() {
        return pickAddress;
    }

    @Override
    public void setPickAddress(String pickAddress) {
        this.pickAddress = pickAddress;
    }

    @Override
    public String getPickMobile() {
        return pickMobile;
    }

    @Override
    public void setPickMobile(String pickMobile) {
        this.pickMobile = pickMobile;
    }

    @Override
    public String getPickName() {
        return pickName;
    }

    @Override
    public void setPickName(String pickName) {
        this.pickName = pickName;
    }

    /**
     * Coordinates are kept as Strings, so no parsing or range check happens here. A caller that
     * needs numeric degrees must parse them and handle malformed text.
     */
    @Override
    public String getStoreLongitude() {
        return storeLongitude;
    }

    @Override
    public void setStoreLongitude(String storeLongitude) {
        this.storeLongitude = storeLongitude;
    }

    @Override
    public String getStoreLatitude() {
        return storeLatitude;
    }

    @Override
    public void setStoreLatitude(String storeLatitude) {
        this.storeLatitude = storeLatitude;
    }

    /**
     * 订单创建渠道
     */
    private String orderCreateSource;

    /**
     * orderCreateSource is a String and is separate from the Integer orderSource. Setting one does
     * not affect the other.
     */
    public String getOrderCreateSource() {
        return orderCreateSource;
    }

    public void setOrderCreateSource(String orderCreateSource) {
        this.orderCreateSource = orderCreateSource;
    }

    /**
     * 版本号
     */
    private Integer versionNo;

    /**
     * 是否删除 1是；0否
     */
    private Integer isDeleted;

    /**
     * 仓库类型 0 有仓 1无仓
     */
    @ApiModelProperty("仓库类型 0 有仓 1无仓")
    private Integer warehouseType;

    /**
     * 公司ID
     */
    private Long companyId;

    /**
     * versionNo is a plain Integer. Nothing in this class increments or compares it.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    /**
     * Any Integer is accepted, including null and values other than 1 or 0.
     */
    public Integer getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Integer isDeleted) {
        this.isDeleted = isDeleted;
    }

    /**
     * As with isDeleted, the setter accepts any Integer. Only the annotation states the allowed
     * values.
     */
    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    /**
     * The Long companyId is unrelated to the String deliveryCompanyId. Unboxing it while null
     * throws NullPointerException.
     */
    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    /**
     * 优惠码支付
     */
    @ApiModelProperty("优惠码支付")
    private BigDecimal orderPaidByReferralCode;

    /**
     * The amount is stored as the given BigDecimal. Nothing here sums it with orderPaidByOffline
     * or checks it against a total.
     */
    public BigDecimal getOrderPaidByReferralCode() {
        return orderPaidByReferralCode;
    }

    public void setOrderPaidByReferralCode(BigDecimal orderPaidByReferralCode) {
        this.orderPaidByReferralCode = orderPaidByReferralCode;
    }

    /**
     * The accessor precedes the field it reads, which Java allows anywhere in the class body.
     */
    public BigDecimal getOrderPaidByOffline() {
        return orderPaidByOffline;
    }

    public void setOrderPaidByOffline(BigDecimal orderPaidByOffline) {
        this.orderPaidByOffline = orderPaidByOffline;
    }

    /**
     * Another static final constant fixed at null. It has no instance state and no accessor.
     */
    @Transient
    static final Object PRGMA_ASSIST = null;

    /**
     * 线下支付
     */
    @ApiModelProperty("线下支付")
    private BigDecimal orderPaidByOffline;

    /**
     * 支付时间
     */
    @ApiModelProperty("支付时间")
    private Date paymentTime;

    /**
     * 人工订单状态
     */
    @ApiModelProperty("人工订单状态")
    private Integer manualType;

    /**
     * referralCode and giftCardCode are independent Strings. Nothing here checks that they are
     * non-empty or mutually exclusive.
     */
    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getGiftCardCode() {
        return giftCardCode;
    }

    public void setGiftCardCode(String giftCardCode) {
        this.giftCardCode = giftCardCode;
    }

    /**
     * 优惠码
     */
    @ApiModelProperty("优惠码")
    private String referralCode;

    /**
     * 提货卡编码
     */
    @ApiModelProperty("提货卡编码")
    private String giftCardCode;

    /**
     * 积分对应规则ID
     */
    @ApiModelProperty("积分对应规则ID")
    private Long usedRuleId;

    /**
     * 积分有效期结束时间
     */
    @ApiModelProperty("积分有效期结束时间")
    private Date deadline;

    /**
     * 冻结到期时间
     */
    @ApiModelProperty("冻结到期时间")
    private Date freezeDeadline;

    /**
     * Static final constant fixed at null, like the other PRGMA constants.
     */
    @Transient
    static final Object PRGMA_EXT_INFO = null;

    /**
     * 物流结算费用
     */
    @ApiModelProperty("送货费用")
    private BigDecimal orderDeliveryFeeAccounting;

    /**
     * 配送服务类型
     */
    @ApiModelProperty("配送类型")
    private String orderDeliveryServiceType;

    /**
     * The delivery fee is stored as the given BigDecimal, with its scale and sign as passed.
     */
    public BigDecimal getOrderDeliveryFeeAccounting() {
        return orderDeliveryFeeAccounting;
    }

    public void setOrderDeliveryFeeAccounting(BigDecimal orderDeliveryFeeAccounting) {
        this.orderDeliveryFeeAccounting = orderDeliveryFeeAccounting;
    }

    public String getOrderDeliveryServiceType() {
        return orderDeliveryServiceType;
    }

    public void setOrderDeliveryServiceType(String orderDeliveryServiceType) {
        this.orderDeliveryServiceType = orderDeliveryServiceType;
    }

    /**
     * usedRuleId is a Long that stays null until set.
     */
    public Long getUsedRuleId() {
        return usedRuleId;
    }

    public void setUsedRuleId(Long usedRuleId) {
        this.usedRuleId = usedRuleId;
    }

    /**
     * Date is mutable and is stored by reference here. Changing the passed Date afterwards
     * therefore changes the freeze deadline this object reports.
     */
    public Date getFreezeDeadline() {
        return freezeDeadline;
    }

    public void setFreezeDeadline(Date freezeDeadline) {
        this.freezeDeadline = freezeDeadline;
    }

    /**
     * manualType is distinct from ManualOrderType, and each accessor pair touches only its own
     * field.
     */
    public Integer getManualType() {
        return manualType;
    }

    public void setManualType(Integer manualType) {
        this.manualType = manualType;
    }

    /**
     * 分销商名称
     */
    @ApiModelProperty("分销商名称")
    private String distributorName;

    /**
     * 分销商ID
     */
    @ApiModelProperty("分销商ID")
    private Long distributorId;

    /**
     * 订单行列表
     */
    @ApiModelProperty("订单行列表")
    private List<CreateSoItemDTO> orderItemList;
    /**
     * 附件
     */
    @ApiModelProperty("附件")
    private List<SoAttachmentDTO> soAttachmentDTOList;

    /**
     * 子订单
     */
    @ApiModelProperty("子订单")
    private List<CreateSoDTO> childOrderList;

    /**
     * 优惠券信息
     */
    @ApiModelProperty("优惠券信息")
    private List<SoCouponDTO> orderCouponList;

    /**
     * 组合品信息
     */
    @ApiModelProperty("组合品信息")
    private List<SoItemRelationDTO> soItemRelationList;

    /**
     * 预售信息
     */
    @ApiModelProperty("预售信息")
    private SoPresellDTO soPresellDTO;

    /**
     * 促销ID
     */
    @ApiModelProperty("促销ID")
    private String promotionIds;

    /**
     * 发票类型
     */
    @ApiModelProperty("发票类型")
    private Integer orderInvoiceType;

    /**
     * The invoice type is an Integer that stays null until set. Nothing here relates it to
     * soInvoiceDTOList.
     */
    public Integer getOrderInvoiceType() {
        return orderInvoiceType;
    }

    public void setOrderInvoiceType(Integer orderInvoiceType) {
        this.orderInvoiceType = orderInvoiceType;
    }

    /**
     * 收发货是否都为中国
     */
    @ApiModelProperty("收发货是否都为中国")
    private Boolean deliveryAndReceiveCountryIsChina;

    /**
     * 配送公司ID
     */
    @ApiModelProperty("配送公司ID")
    private String deliveryCompanyId;

    /**
     * 发票信息
     */
    @ApiModelProperty("发票信息")
    private List<SoInvoiceDTO> soInvoiceDTOList;

    /**
     * 订单返利信息(优惠码、佣金)
     */
    @ApiModelProperty("订单返利信息(优惠码、佣金)")
    private List<SoRebateDTO> soRebateDTOList;

    /**
     * Static final constant fixed at null. Being static, it is not part of any order's fields.
     */
    @Transient
    static final Object PRGMA_CONDITION = null;

    /**
     * 临时订单的标志位 1 是临时订单 0 是正式下单，默认0
     */
    @ApiModelProperty("临时订单的标志位 1 是临时订单 0 是正式下单，默认0")
    private Integer isTemporary;

    /**
     * Static final constant fixed at null, declared alongside the order-data fields.
     */
    @Transient
    static final Object PRGMA_DATA = null;

    /**
     * 订单维度相关促销优惠详情信息
     */
    @ApiModelProperty("订单维度相关促销优惠等金额信息")
    private SoShareAmountDTO soShareAmountDTO;

    /**
     * 桌号
     */
    @ApiModelProperty("桌号")
    private String tableNo;

    /**
     * Returns the stored relation list, not a copy. It is null when never set.
     */
    public List<SoItemRelationDTO> getSoItemRelationList() {
        return soItemRelationList;
    }

    public void setSoItemRelationList(List<SoItemRelationDTO> soItemRelationList) {
        this.soItemRelationList = soItemRelationList;
    }
    /**
     * Returns the item list as stored, or null if never set. The matching setter appears further
     * down.
     */
    public List<CreateSoItemDTO> getOrderItemList() {
        return orderItemList;
    }

    /**
     * Delegates to SoDTO. Keeping hashCode and equals both on the superclass keeps the two
     * consistent with each other.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Equality is whatever SoDTO defines. Fields declared only in this class count only if that
     * definition reaches them.
     */
    @Override
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Returns this class's businessMode, which starts at 1, for callers using either type.
     */
    @Override
    public Integer getBusinessMode() {
        return businessMode;
    }

    @Override
    public void setBusinessMode(Integer businessMode) {
        this.businessMode = businessMode;
    }

    public void setOrderItemList(List<CreateSoItemDTO> orderItemList) {
        this.orderItemList = orderItemList;
    }

    public List<SoAttachmentDTO> getSoAttachmentDTOList() {
        return soAttachmentDTOList;
    }

    public void setSoAttachmentDTOList(List<SoAttachmentDTO> soAttachmentDTOList) {
        this.soAttachmentDTOList = soAttachmentDTOList;
    }

    /**
     * Each child is itself a CreateSoDTO and can carry its own childOrderList. Code that walks the
     * list recursively therefore descends as deep as the nesting the caller built.
     */
    public List<CreateSoDTO> getChildOrderList() {
        return childOrderList;
    }

    public void setChildOrderList(List<CreateSoDTO> childOrderList) {
        this.childOrderList = childOrderList;
    }

    public List<SoCouponDTO> getOrderCouponList() {
        return orderCouponList;
    }

    public void setOrderCouponList(List<SoCouponDTO> orderCouponList) {
        this.orderCouponList = orderCouponList;
    }

    /**
     * paymentTime is a mutable Date stored by reference, just as deadline and freezeDeadline are.
     */
    public Date getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(Date paymentTime) {
        this.paymentTime = paymentTime;
    }

    /**
     * The deadline is held by reference, so later edits to the passed Date show here.
     */
    public Date getDeadline() {
        return deadline;
    }

    public void setDeadline(Date deadline) {
        this.deadline = deadline;
    }

    /**
     * The presale object is stored as given and stays null until set.
     */
    public SoPresellDTO getSoPresellDTO() {
        return soPresellDTO;
    }

    public void setSoPresellDTO(SoPresellDTO soPresellDTO) {
        this.soPresellDTO = soPresellDTO;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    /**
     * The promotion IDs are held as one String. Nothing here parses or splits the value.
     */
    public String getPromotionIds() {
        return promotionIds;
    }

    public void setPromotionIds(String promotionIds) {
        this.promotionIds = promotionIds;
    }

    /**
     * This Boolean stays null until set, so callers that unbox it must handle null as well as true
     * and false.
     */
    public Boolean getDeliveryAndReceiveCountryIsChina() {
        return deliveryAndReceiveCountryIsChina;
    }

    public void setDeliveryAndReceiveCountryIsChina(Boolean deliveryAndReceiveCountryIsChina) {
        this.deliveryAndReceiveCountryIsChina = deliveryAndReceiveCountryIsChina;
    }

    /**
     * The delivery company id is a String, while companyId above is a Long, so the two are not
     * directly comparable.
     */
    public String getDeliveryCompanyId() {
        return deliveryCompanyId;
    }

    public void setDeliveryCompanyId(String deliveryCompanyId) {
        this.deliveryCompanyId = deliveryCompanyId;
    }

    public List<SoInvoiceDTO> getSoInvoiceDTOList() {
        return soInvoiceDTOList;
    }

    public void setSoInvoiceDTOList(List<SoInvoiceDTO> soInvoiceDTOList) {
        this.soInvoiceDTOList = soInvoiceDTOList;
    }

    public List<SoRebateDTO> getSoRebateDTOList() {
        return soRebateDTOList;
    }

    public void setSoRebateDTOList(List<SoRebateDTO> soRebateDTOList) {
        this.soRebateDTOList = soRebateDTOList;
    }

    /**
     * isTemporary is an Integer without an initializer, so it reads as null until set.
     */
    public Integer getIsTemporary() {
        return isTemporary;
    }

    public void setIsTemporary(Integer isTemporary) {
        this.isTemporary = isTemporary;
    }

    /**
     * The shared-amount object is stored by reference. Changes made to it after setting are
     * visible here.
     */
    public SoShareAmountDTO getSoShareAmountDTO() {
        return soShareAmountDTO;
    }

    public void setSoShareAmountDTO(SoShareAmountDTO soShareAmountDTO) {
        this.soShareAmountDTO = soShareAmountDTO;
    }

    public String getTableNo() {
        return tableNo;
    }

    public void setTableNo(String tableNo) {
        this.tableNo = tableNo;
    }

    /**
     * The status is an Integer that stays null until set.
     */
    public Integer getEpidemicRegisterStatus() {
        return  epidemicRegisterStatus;
    }

    public void setEpidemicRegisterStatus(Integer epidemicRegisterStatus) {
        this.epidemicRegisterStatus = epidemicRegisterStatus;
    }

    /**
     * The platform share ratio is stored as given. Nothing here checks it together with
     * sellerShareProportion.
     */
    public BigDecimal getPlatformShareProportion() {
        return platformShareProportion;
    }

    public void setPlatformShareProportion(BigDecimal platformShareProportion) {
        this.platformShareProportion = platformShareProportion;
    }

    /**
     * 保险卡号
     */
    @ApiModelProperty("保险卡号")
    private String insuranceCardNumber;

    /**
     * The card number is a String with no format check.
     */
    public String getInsuranceCardNumber() {
        return insuranceCardNumber;
    }

    public void setInsuranceCardNumber(String insuranceCardNumber) {
        this.insuranceCardNumber = insuranceCardNumber;
    }

    /**
     * 用药人身份证号
     */
    @ApiModelProperty("用药人身份证号")
    private String drugUserIDNumber;

    /**
     * The capital ID from the field name is kept, so bean introspection names the property
     * drugUserIDNumber.
     */
    public String getDrugUserIDNumber() {
        return drugUserIDNumber;
    }

    public void setDrugUserIDNumber(String drugUserIDNumber) {
        this.drugUserIDNumber = drugUserIDNumber;
    }

    /**
     * 产品code
     */
    @ApiModelProperty("产品code")
    private String productCodeBS;

    /**
     * 计划code
     */
    @ApiModelProperty("计划code")
    private String planCode;

    /**
     * 订单权益抵扣金额(示例公司必须)
     */
    @ApiModelProperty("订单权益抵扣金额(示例公司必须)")
    private BigDecimal privilegeSumAmount;

    /**
     * 订单理赔金额(示例公司必须)
     */
    @ApiModelProperty("订单理赔金额(示例公司必须)")
    private BigDecimal claimSumAmount;

    /**
     * 支付宝支付券优惠(预估优惠)
     */
    @ApiModelProperty("支付宝支付券优惠(预估优惠) ")
    private BigDecimal alipayCouponDiscountAmount;

    /**
     * 是否权益校验过 0 未校验 1已校验
     */
    private Integer isCheckPrivilege;

    /**
     * 疾病团队服务
     */
    @ApiModelProperty("疾病团队服务")
    private SoOrderTeamDTO soOrderTeamDTO;

    /**
     * The privilege deduction is stored as given. It is not added to or checked against
     * claimSumAmount here.
     */
    public BigDecimal getPrivilegeSumAmount() {
        return privilegeSumAmount;
    }

    public void setPrivilegeSumAmount(BigDecimal privilegeSumAmount) {
        this.privilegeSumAmount = privilegeSumAmount;
    }

    /**
     * The claim amount is stored as the given BigDecimal, with no rounding.
     */
    public BigDecimal getClaimSumAmount() {
        return claimSumAmount;
    }

    public void setClaimSumAmount(BigDecimal claimSumAmount) {
        this.claimSumAmount = claimSumAmount;
    }

    /**
     * Because the field is an Integer, the getter keeps the Is in getIsCheckPrivilege. This
     * differs from getRiskControl, which drops it.
     */
    public Integer getIsCheckPrivilege() {
        return isCheckPrivilege;
    }

    public void setIsCheckPrivilege(Integer isCheckPrivilege) {
        this.isCheckPrivilege = isCheckPrivilege;
    }

    /**
     * The estimated discount is stored as given. Nothing here subtracts it from any total.
     */
    public BigDecimal getAlipayCouponDiscountAmount() {
        return alipayCouponDiscountAmount;
    }

    public void setAlipayCouponDiscountAmount(BigDecimal alipayCouponDiscountAmount) {
        this.alipayCouponDiscountAmount = alipayCouponDiscountAmount;
    }

    /**
     * productCodeBS is independent of prodCode, and setting one leaves the other untouched.
     */
    public String getProductCodeBS() {
        return productCodeBS;
    }

    public void setProductCodeBS(String productCodeBS) {
        this.productCodeBS = productCodeBS;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    /**
     * 疾病团队服务DTO
     */
    public SoOrderTeamDTO getSoOrderTeamDTO() {
        return soOrderTeamDTO;
    }

    /**
     * 疾病团队服务DTO
     */
    public void setSoOrderTeamDTO(SoOrderTeamDTO soOrderTeamDTO) {
        this.soOrderTeamDTO = soOrderTeamDTO;
    }

    /**
     * Returns the snapshot list as stored, not a copy.
     */
    public List<SoItemSnapshotDTO> getSoItemSnapshotDTOList() {
        return soItemSnapshotDTOList;
    }

    public void setSoItemSnapshotDTOList(List<SoItemSnapshotDTO> soItemSnapshotDTOList) {
        this.soItemSnapshotDTOList = soItemSnapshotDTOList;
    }

    /**
     * isDdjkChannel is an Integer that stays null until set.
     */
    public Integer getIsDdjkChannel() {
        return isDdjkChannel;
    }

    public void setIsDdjkChannel(Integer isDdjkChannel) {
        this.isDdjkChannel = isDdjkChannel;
    }

    /**
     * insuranceOrderId is a Long that is null until set, and unboxing it to long then throws
     * NullPointerException.
     */
    public Long getInsuranceOrderId() {
        return insuranceOrderId;
    }

    public void setInsuranceOrderId(Long insuranceOrderId) {
        this.insuranceOrderId = insuranceOrderId;
    }

    /**
     * 保单id
     */
    @ApiModelProperty("保单id")
    private Long insuranceOrderId;

    /**
     * 自购编码
     */
    @ApiModelProperty("自购编码")
    private String prisonerCode;

    /**
     * 囚犯亲属电话
     */
    @ApiModelProperty("囚犯亲属电话")
    private String prisonerRelativeMobile;

    /**
     * prisonerCode is a String stored as given, with no format check.
     */
    public String getPrisonerCode() {
        return prisonerCode;
    }

    public void setPrisonerCode(String prisonerCode) {
        this.prisonerCode = prisonerCode;
    }

    /**
     * The mobile number is kept as a String. Nothing here validates its digits or length.
     */
    public String getPrisonerRelativeMobile() {
        return prisonerRelativeMobile;
    }

    public void setPrisonerRelativeMobile(String prisonerRelativeMobile) {
        this.prisonerRelativeMobile = prisonerRelativeMobile;
    }


}
