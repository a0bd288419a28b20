/*
 * Holds one order line as a persistence record. It carries order, external order and user
 * identifiers, product ids and codes at several levels, unit prices, the line amount and quantity,
 * and descriptive product data. It also carries many cost-sharing and settlement amounts split
 * between platform, seller and third party. It extends ProjectExtPO rather than BasePO and is
 * Serializable. Every member is a plain getter or setter, and no amount is derived from another,
 * so keeping totals consistent is up to whoever fills the object.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.oms.backend.common.model.po.ProjectExtPO;
import com.calvatro.project.base.IEntity;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Money and quantity fields are BigDecimal, so compare them with compareTo rather than equals.
 * equals also weighs scale, so 2.0 and 2.00 are unequal under equals but compare as 0.
 */
public class XxSoItemPO extends ProjectExtPO implements IEntity, Serializable {

    /**
     * 小象订单编号
     */
    private String xxdCode;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 外部订单号
     */
    private String outOrderCode;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 商家id
     */
    private Long merchantId;

    /**
     * 主键id
     */
    private Long soItemId;

    /**
     * 标品id
     */
    private Long productId;

    /**
     * 商家商品id
     */
    private Long mpId;

    /**
     * 店铺商品id
     */
    private Long storeMpId;

    /**
     * 渠道SKU的id
     */
    private String channelSkuId;

    /**
     * 履约仓类型
     */
    private Integer warehouseType;

    /**
     * 销售单价
     */
    private BigDecimal productPriceSale;

    /**
     * 原单价
     */
    private BigDecimal productPriceOriginal;

    /**
     * item金额
     */
    private BigDecimal productItemAmount;

    /**
     * item数量
     */
    private BigDecimal productItemNum;

    /**
     * 商品中文名称
     */
    private String productCname;

    /**
     * 商品图片
     */
    private String productPicPath;

    /**
     * 标品编码
     */
    private String code;

    /**
     * 商品发货码
     */
    private String thirdMerchantProductCode;

    /**
     * 药品类型
     */
    private String medicineType;

    /**
     * 单位
     */
    private String unit;

    /**
     * 销售单位
     */
    private String saleUnit;

    /**
     * 扩展信息
     */
    private String extInfo;

    /**
     * 商品规格
     */
    private String standard;

    /**
     * 商品的参考价格
     */
    private BigDecimal productPriceFinal;

    /**
     * 第三方承担优惠券支付金额
     */
    private BigDecimal thirdShareAmountCoupon;

    /**
     * 第三方承担所有优惠支付金额
     */
    private BigDecimal thirdShareAmountPromotion;

    /**
     * 商家承担优惠券支付金额
     */
    private BigDecimal sellerAmountShareCoupon;

    /**
     * 商家促销优惠
     */
    private BigDecimal sellerPromotionDiscountAmount;

    /**
     * 星选-第三方承担权益支付金额
     */
    private BigDecimal thirdPrivilegeShareAmount;

    /**
     * 生鲜-平台承担商品优惠支付金额
     */
    private BigDecimal platformGoodsReducedAmount;

    /**
     * 生鲜-营销成本(平台+商家)
     */
    private BigDecimal mktCost;

    /**
     * 生鲜-营销成本(平台)
     */
    private BigDecimal mktCostPlatform;

    /**
     * 生鲜-营销成本(商家)
     */
    private BigDecimal mktCostSeller;

    /**
     * 清算实收
     */
    private BigDecimal actualShareAmount;

    /**
     * 平台合计成本
     */
    private BigDecimal sumPlatformShareAmount;

    /**
     * 商家合计成本
     */
    private BigDecimal sumSellerShareAmount;

    /**
     * 第三方合计成本
     */
    private BigDecimal thridShareAmount;

    /**
     * 备注
     */
    private String remark;

    /**
     * 乐观锁
     */
    private Integer versionNo;

    public String getXxdCode() {
        return xxdCode;
    }

    /**
     * xxdCode, orderCode and outOrderCode are three separate identifiers stored as given, and none
     * is derived from another.
     */
    public void setXxdCode(String xxdCode) {
        this.xxdCode = xxdCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    /**
     * userId and merchantId are Longs, so an unset id reads as null rather than 0.
     */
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

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    /**
     * productId, mpId, storeMpId and channelSkuId are set independently, and the class never
     * checks that they refer to the same product.
     */
    public Long getProductId() {
        return productId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getChannelSkuId() {
        return channelSkuId;
    }

    public void setChannelSkuId(String channelSkuId) {
        this.channelSkuId = channelSkuId;
    }

    /**
     * The seller coupon share and the seller promotion discount are separate figures, and
     * sumSellerShareAmount does not add them up automatically.
     */
    public BigDecimal getSellerAmountShareCoupon() {
        return sellerAmountShareCoupon;
    }

    public void setSellerAmountShareCoupon(BigDecimal sellerAmountShareCoupon) {
        this.sellerAmountShareCoupon = sellerAmountShareCoupon;
    }

    public BigDecimal getSellerPromotionDiscountAmount() {
        return sellerPromotionDiscountAmount;
    }

    public void setSellerPromotionDiscountAmount(BigDecimal sellerPromotionDiscountAmount) {
        this.sellerPromotionDiscountAmount = sellerPromotionDiscountAmount;
    }

    /**
     * warehouseType is an Integer with no mapping in this class, and null means it was never set.
     */
    public Integer getWarehouseType() {
        return warehouseType;
    }

    public void setWarehouseType(Integer warehouseType) {
        this.warehouseType = warehouseType;
    }

    /**
     * Sale, original and final prices are held separately and none is checked against another, so
     * a sale price above the original is accepted.
     */
    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    /**
     * productItemAmount is not computed from price and quantity. With productPriceSale 10.00 and
     * productItemNum 2, the amount stays null until setProductItemAmount is called, and any value
     * passed, such as 19.50, is kept as is.
     */
    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    /**
     * Quantity is a BigDecimal, so fractional counts such as 1.5 can be stored, and nothing here
     * restricts it to whole or positive numbers.
     */
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    /**
     * The picture path is kept as a plain String and is never checked or resolved.
     */
    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * The delivery code and the standard code are plain Strings with no format check.
     */
    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    /**
     * medicineType is a String rather than a code table, so any text is accepted.
     */
    public String getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(String medicineType) {
        this.medicineType = medicineType;
    }

    /**
     * unit and saleUnit are independent, and nothing converts quantities between them.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getSaleUnit() {
        return saleUnit;
    }

    public void setSaleUnit(String saleUnit) {
        this.saleUnit = saleUnit;
    }

    /**
     * Extension info is one String, and the class does not parse it.
     */
    public String getExtInfo() {
        return extInfo;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public BigDecimal getProductPriceFinal() {
        return productPriceFinal;
    }

    public void setProductPriceFinal(BigDecimal productPriceFinal) {
        this.productPriceFinal = productPriceFinal;
    }

    /**
     * Third-party coupon and promotion shares are stored independently, and
     * thirdShareAmountPromotion is not recomputed when the coupon share changes.
     */
    public BigDecimal getThirdShareAmountCoupon() {
        return thirdShareAmountCoupon;
    }

    public void setThirdShareAmountCoupon(BigDecimal thirdShareAmountCoupon) {
        this.thirdShareAmountCoupon = thirdShareAmountCoupon;
    }

    public BigDecimal getThirdShareAmountPromotion() {
        return thirdShareAmountPromotion;
    }

    public void setThirdShareAmountPromotion(BigDecimal thirdShareAmountPromotion) {
        this.thirdShareAmountPromotion = thirdShareAmountPromotion;
    }

    /**
     * thirdPrivilegeShareAmount and platformGoodsReducedAmount are separate from the coupon and
     * promotion shares, so whether to add them into a total is up to the caller.
     */
    public BigDecimal getThirdPrivilegeShareAmount() {
        return thirdPrivilegeShareAmount;
    }

    public void setThirdPrivilegeShareAmount(BigDecimal thirdPrivilegeShareAmount) {
        this.thirdPrivilegeShareAmount = thirdPrivilegeShareAmount;
    }

    public BigDecimal getPlatformGoodsReducedAmount() {
        return platformGoodsReducedAmount;
    }

    public void setPlatformGoodsReducedAmount(BigDecimal platformGoodsReducedAmount) {
        this.platformGoodsReducedAmount = platformGoodsReducedAmount;
    }

    /**
     * mktCost is not kept equal to mktCostPlatform plus mktCostSeller. After setting the parts to
     * 3.00 and 2.00, mktCost keeps whatever was last set, for example 4.00, until setMktCost is
     * called.
     */
    public BigDecimal getMktCost() {
        return mktCost;
    }

    public void setMktCost(BigDecimal mktCost) {
        this.mktCost = mktCost;
    }

    public BigDecimal getMktCostPlatform() {
        return mktCostPlatform;
    }

    public void setMktCostPlatform(BigDecimal mktCostPlatform) {
        this.mktCostPlatform = mktCostPlatform;
    }

    public BigDecimal getMktCostSeller() {
        return mktCostSeller;
    }

    public void setMktCostSeller(BigDecimal mktCostSeller) {
        this.mktCostSeller = mktCostSeller;
    }

    /**
     * actualShareAmount is stored as given and is not derived from the line amount minus any of
     * the shares.
     */
    public BigDecimal getActualShareAmount() {
        return actualShareAmount;
    }

    public void setActualShareAmount(BigDecimal actualShareAmount) {
        this.actualShareAmount = actualShareAmount;
    }

    /**
     * The platform, seller and third-party totals are set directly, and none is summed from the
     * component fields above.
     */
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
     * thridShareAmount keeps this spelling in both accessors, so any code that refers to it by
     * name has to use that exact spelling.
     */
    public BigDecimal getThridShareAmount() {
        return thridShareAmount;
    }

    public void setThridShareAmount(BigDecimal thridShareAmount) {
        this.thridShareAmount = thridShareAmount;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The version number is only held here; no accessor increments or compares it.
     */
    public Integer getVersionNo() {
        return versionNo;
    }

    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }
}
