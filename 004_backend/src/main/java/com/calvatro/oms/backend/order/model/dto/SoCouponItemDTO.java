/*
 * Holds one coupon-to-order-line record as plain mutable state: coupon identifiers, order codes,
 * product and order item ids, amounts, and platform and seller share figures. Each private field
 * is read and written only through its own getter and setter, which return or assign it directly.
 * Nothing is derived, defaulted or copied, so callers may set fields in any order and unset fields
 * stay null. The Bean Validation annotations apply only when a validator is run on an instance,
 * and the Swagger annotations only describe the fields.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Only soCouponId, orderCode and couponCode are required under validation; every other field may
 * be null. The "最大长度" notes on Long, Integer and BigDecimal fields are Swagger text only, so no
 * annotation limits their digits or values.
 */
@ApiModel("订单商品优惠券表DTO")
public class SoCouponItemDTO implements IEntity {

    /**
     * id
     */
    @ApiModelProperty
    private Long id;
    /**
     * 优惠券信息id
     */
    @NotNull
    @ApiModelProperty(value = "优惠券信息id", notes = "最大长度：19")
    private Long soCouponId;
    /**
     * 订单编号
     */
    @NotNull
    @NotEmpty
    @Size(min = 1, max = 20)
    @ApiModelProperty(value = "订单编号", notes = "最大长度：20")
    private String orderCode;
    /**
     * 父订单编号
     */
    @Size(min = 0, max = 20)
    @ApiModelProperty(value = "父订单编号", notes = "最大长度：20")
    private String parentOrderCode;
    /**
     * 优惠券编码
     */
    @NotNull
    @NotEmpty
    @Size(min = 1, max = 40)
    @ApiModelProperty(value = "优惠券编码", notes = "最大长度：40")
    private String couponCode;
    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID", notes = "最大长度：19")
    private Long mpId;
    /**
     * 商品购买数量
     */
    @ApiModelProperty(value = "商品购买数量", notes = "最大长度：10")
    private BigDecimal productItemNum;
    /**
     * 分摊到此商品优惠的金额
     */
    @ApiModelProperty(value = "分摊到此商品优惠的金额", notes = "最大长度：18")
    private BigDecimal couponAmount;
    /**
     * 是否有效：1 有效；2无效
     */
    @ApiModelProperty(value = "是否有效：1 有效；2无效", notes = "最大长度：19")
    private Long status;
    /**
     * 是否可用:默认0否;1是
     */
    @ApiModelProperty(value = "是否可用:默认0否;1是", notes = "最大长度：10")
    private Integer isAvailable;
    /**
     * 版本号:默认0,每次更新+1
     */
    @ApiModelProperty(value = "版本号:默认0,每次更新+1", notes = "最大长度：10")
    private Integer versionNo;
    /**
     * 创建人MAC地址
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "创建人MAC地址", notes = "最大长度：60")
    private String createUsermac;
    /**
     * 最后修改人MAC
     */
    @Size(min = 0, max = 60)
    @ApiModelProperty(value = "最后修改人MAC", notes = "最大长度：60")
    private String updateUsermac;
    /**
     * 客户端程序的版本号
     */
    @Size(min = 0,max = 40)
    @ApiModelProperty(value = "客户端程序的版本号", notes = "最大长度：40")
    private String clientVersionno;
    /**
     * 优惠券ID
     */
    @ApiModelProperty(value = "优惠券ID", notes = "最大长度：19")
    private Long couponId;
    /**
     * 用户id
     */
    @ApiModelProperty(value = "用户id", notes = "最大长度：19")
    private Long userId;
    /**
     * 券优惠类型 0 按金额 1 按折扣
     */
    @ApiModelProperty(value = "券优惠类型 0 按金额 1 按折扣", notes = "最大长度：10")
    private Integer couponDiscountType;
    /**
     * 优惠券名称
     */
    @Size(min = 0,max = 50)
    @ApiModelProperty(value = "优惠券名称", notes = "最大长度：100")
    private String couponName;
    /**
     * 规则描述
     */
    @Size(min = 0,max = 200)
    @ApiModelProperty(value = "规则描述", notes = "最大长度：200")
    private String moneyRule;
    /**
     * 密码
     */
    @Size(min = 0,max = 100)
    @ApiModelProperty(value = "密码", notes = "最大长度：100")
    private String pwd;
    /**
     * 订单商品明细id
     */
    @ApiModelProperty(value = "订单商品明细id", notes = "最大长度：19")
    private Long soItemId;
    /**
     * 0: 平台券; 1: 平台自营券; 11: 商家券
     */
    @ApiModelProperty(value = "0: 平台券; 1: 平台自营券; 11: 商家券", notes = "最大长度：10")
    private Integer themeType;
    /**
     * 活动id
     */
    @ApiModelProperty(value = "活动id", notes = "最大长度：19")
    private Long couponThemeId;

    /**
     * No constraint applies, so null or a negative count passes validation, and no other field
     * here is computed from it.
     */
    @ApiModelProperty(value = "优惠券数量")
    private Integer couponNum;

    /**
     * The platform and seller proportions are separate fields with no range check; this class
     * never derives one from the other.
     */
    @ApiModelProperty(value = "平台分摊比例")
    private BigDecimal platformShareProportion;

    @ApiModelProperty(value = "商家分摊比例")
    private BigDecimal sellerShareProportion;

    /**
     * These four amounts have no annotations, so validation never rejects them and Swagger gives
     * no description; they change only through their setters.
     */
    private BigDecimal platformShareAmount;
    private BigDecimal actualShareAmount;
    private BigDecimal sumPlatformShareAmount;
    private BigDecimal sumSellerShareAmount;



    /**
     * Returns the stored reference unchanged; BigDecimal is immutable, so sharing it with callers
     * cannot alter this object.
     */
    public BigDecimal getPlatformShareAmount() {
        return platformShareAmount;
    }

    public void setPlatformShareAmount(BigDecimal platformShareAmount) {
        this.platformShareAmount = platformShareAmount;
    }

    public BigDecimal getActualShareAmount() {
        return actualShareAmount;
    }

    public void setActualShareAmount(BigDecimal actualShareAmount) {
        this.actualShareAmount = actualShareAmount;
    }

    public BigDecimal getSumPlatformShareAmount() {
        return sumPlatformShareAmount;
    }

    public void setSumPlatformShareAmount(BigDecimal sumPlatformShareAmount) {
        this.sumPlatformShareAmount = sumPlatformShareAmount;
    }

    public BigDecimal getSumSellerShareAmount() {
        return sumSellerShareAmount;
    }

    public void setSumSellerShareAmount(BigDecimal sumSellerShareAmount) {
        this.sumSellerShareAmount = sumSellerShareAmount;
    }



    /**
     * id has no constraint, so an instance whose id is still null passes validation.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setSoCouponId(Long soCouponId) {
        this.soCouponId = soCouponId;
    }

    public Long getSoCouponId() {
        return soCouponId;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * parentOrderCode is optional: null and "" both pass, and only a value longer than 20
     * characters fails.
     */
    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    /**
     * Required like orderCode, but with a 40-character limit, so a 41-character coupon code fails
     * validation.
     */
    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return mpId;
    }

    /**
     * Being a BigDecimal, a quantity such as 1.5 is accepted as is; no scale, sign or upper limit
     * is checked.
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    /**
     * No scale or sign is enforced, so a value such as -0.005 passes validation unchanged.
     */
    public void setCouponAmount(BigDecimal couponAmount) {
        this.couponAmount = couponAmount;
    }

    public BigDecimal getCouponAmount() {
        return couponAmount;
    }

    /**
     * The documented values are 1 and 2, but the field is a Long and any number, including null,
     * is accepted.
     */
    public void setStatus(Long status) {
        this.status = status;
    }

    public Long getStatus() {
        return status;
    }

    /**
     * Stored as given; no default of 0 is applied here, so an unset value stays null.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * The setter assigns the given number as is; nothing in this class increments it.
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    /**
     * Both MAC fields share a 60-character limit, and null passes.
     */
    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    /**
     * Limited to 40 characters; null passes.
     */
    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setCouponId(Long couponId) {
        this.couponId = couponId;
    }

    public Long getCouponId() {
        return couponId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    /**
     * The documented types are 0 and 1, but any Integer is accepted, and no field in this class is
     * computed from the type.
     */
    public void setCouponDiscountType(Integer couponDiscountType) {
        this.couponDiscountType = couponDiscountType;
    }

    public Integer getCouponDiscountType() {
        return couponDiscountType;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponName() {
        return couponName;
    }

    /**
     * Up to 200 characters; null or "" passes.
     */
    public void setMoneyRule(String moneyRule) {
        this.moneyRule = moneyRule;
    }

    public String getMoneyRule() {
        return moneyRule;
    }

    /**
     * Held and returned as a plain String, limited only to 100 characters under validation.
     */
    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getPwd() {
        return pwd;
    }

    /**
     * No constraint, so a null item id passes validation.
     */
    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    /**
     * The documented values are 0, 1 and 11, but any Integer is accepted.
     */
    public void setThemeType(Integer themeType) {
        this.themeType = themeType;
    }

    public Integer getThemeType() {
        return themeType;
    }

    public void setCouponThemeId(Long couponThemeId) {
        this.couponThemeId = couponThemeId;
    }

    public Long getCouponThemeId() {
        return couponThemeId;
    }

    /**
     * couponNum has no default, so this returns null until setCouponNum is called.
     */
    public Integer getCouponNum() {
        return couponNum;
    }

    public void setCouponNum(Integer couponNum) {
        this.couponNum = couponNum;
    }

    public BigDecimal getPlatformShareProportion() {
        return platformShareProportion;
    }

    public void setPlatformShareProportion(BigDecimal platformShareProportion) {
        this.platformShareProportion = platformShareProportion;
    }

    /**
     * Returned exactly as set; it is not checked against or derived from platformShareProportion.
     */
    public BigDecimal getSellerShareProportion() {
        return sellerShareProportion;
    }

    public void setSellerShareProportion(BigDecimal sellerShareProportion) {
        this.sellerShareProportion = sellerShareProportion;
    }

}
