/*
 * Carries one product line of a package in so_package_item as a mutable bean on ProjectExtPO. It
 * holds the package, order, parent order and outbound document it belongs to, the buyer, merchant,
 * product and warehouse ids, amounts and quantities, product descriptors, batch and date text, and
 * audit IP and MAC fields. Lombok's @FieldNameConstants generates a nested Fields class with each
 * field name as a String constant, so renaming a field also renames its constant and breaks any
 * code still using the old one. Each accessor only stores or returns its field; no amount is
 * derived from another and no value is checked, so callers keep related fields consistent.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.oms.backend.common.model.po.ProjectExtPO;

import java.math.BigDecimal;
import lombok.experimental.FieldNameConstants;

/**
 * TABLENAME:so_package_item
 */
@FieldNameConstants
public class SoPackageItemPO extends ProjectExtPO {
    /**
     * 包裹号
     */
    private String packageCode;
    /**
     * 订单号
     */
    private String orderCode;
    /**
     * 父订单号
     */
    private String parentOrderCode;
    /**
     * 出库单号
     */
    private String doCode;
    /**
     * 用户id
     */
    private Long userId;

    /**
     * 商家id
     */
    private Long merchantId;
    /**
     * 售卖商品id
     */
    private Long productId;
    /**
     * 商品id
     */
    private Long mpId;

    /**
     * 实际出库仓库id
     */
    private Long warehouseId;

    /**
     * 商品小计
     */
    private BigDecimal productItemAmount;

    /**
     * 商品售卖价
     */
    private BigDecimal productPriceSale;
    /**
     * 商品预留量
     */
    private BigDecimal productItemNum;
    /**
     * 商品确认预留量
     */
    private BigDecimal productItemOutNum;
    /**
     * 商品中文名称
     */
    private String productCname;

    /**
     * 商品英文名称
     */
    private String productEname;

    /**
     * 商品图片地址
     */
    private String productPicPath;
    /**
     * 售卖商品版本号
     */
    private Long productVersionNo;

    /**
     * 商品售卖类型
     */
    private Integer productSaleType;
    /**
     * 购买方式
     */
    private Integer buyType;

    /**
     * 优惠券分摊金额
     */
    private BigDecimal amountShareCoupon;

    /**
     * 满减活动优惠后分摊金额
     */
    private BigDecimal amountSharePromotion;
    /**
     * 商品毛重
     */
    private BigDecimal productGrossWeight;
    /**
     * 善存编码
     */
    private String code;

    /**
     * 单位
     */
    private String unit;
    /**
     * 产地
     */
    private String placeOfOrigin;
    /**
     * 扩展
     */
    private String extInfo;
    /**
     * 是否有效0失效1有效
     */
    private Integer isAvailable;
    /**
     * 版本号
     */
    private Integer versionNo;
    /**
     * 创建时IP地址
     */
    private String createUserip;
    /**
     * 创建时mac地址
     */
    private String createUsermac;
    /**
     * 最后修改时IP地址
     */
    private String updateUserip;
    /**
     * 最后修改时mac地址
     */
    private String updateUsermac;
    /**
     * 客户端版本号
     */
    private String clientVersionno;

    /**
     * This boxed Long stays null until set, like every id and numeric field in this class, so
     * callers that unbox it must check for null first.
     */
    private Long soItemId;

    //厂家商品编码
    private String thirdMerchantProductCode;

    //品牌名称
    private String brandName;
    //品牌id
    private Long brandId;

    /**
     * Barcode and article number are plain Strings with no format check, so leading zeros and
     * letters are kept exactly as given.
     */
    private String barCode;
    private String artNo;

    private String standard;

    /**
     * No ordering or uniqueness is enforced, so two lines of one package may carry the same value
     * unless a caller prevents it.
     */
    private Integer lineNo;

    //仓库省（直辖市）州名称
    private String warehouseName;

    /**
     * Held as one String; this class does no splitting into separate codes.
     */
    private String verCodes;
    //商品系列编码
    private String seriesProductCode;

    /**
     * No link is kept to orderCode or parentOrderCode; setting any of these never fills or checks
     * the others.
     */
    private String outOrderCode;
    //批次号
    private String batchCode;
    /**
     * 非补录医保的生产日期
     */
    private String produceDate;
    /**
     * 失效日期
     */
    private String valDate;
    /**
     * 商品的注册证名称
     */
    private String acceptor;


    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return orderCode;
    }

    /**
     * Stored independently of orderCode, so a caller that needs both must set both.
     */
    public void setParentOrderCode(String parentOrderCode) {
        this.parentOrderCode = parentOrderCode;
    }

    public String getParentOrderCode() {
        return parentOrderCode;
    }

    public void setDoCode(String doCode) {
        this.doCode = doCode;
    }

    public String getDoCode() {
        return doCode;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return userId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getProductId() {
        return productId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return mpId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getWarehouseId() {
        return warehouseId;
    }

    /**
     * Stored as given and never derived from productPriceSale and productItemNum; with a price of
     * 12.50 and a quantity of 2, the subtotal keeps whatever was last set until a caller writes
     * 25.00.
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    /**
     * Quantity is a BigDecimal, so fractions are allowed; compare it with productItemOutNum
     * through compareTo, because BigDecimal.equals treats 2.0 and 2.00 as different.
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemOutNum(BigDecimal productItemOutNum) {
        this.productItemOutNum = productItemOutNum;
    }

    public BigDecimal getProductItemOutNum() {
        return productItemOutNum;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductEname(String productEname) {
        this.productEname = productEname;
    }

    public String getProductEname() {
        return productEname;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getProductPicPath() {
        return productPicPath;
    }

    public void setProductVersionNo(Long productVersionNo) {
        this.productVersionNo = productVersionNo;
    }

    public Long getProductVersionNo() {
        return productVersionNo;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public Integer getProductSaleType() {
        return productSaleType;
    }

    /**
     * Sale type and buy type are coded Integers whose values are neither listed nor checked in
     * this class.
     */
    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public Integer getBuyType() {
        return buyType;
    }

    /**
     * The coupon and promotion shares are separate values; nothing here subtracts them from
     * productItemAmount, so any net figure comes from the caller.
     */
    public void setAmountShareCoupon(BigDecimal amountShareCoupon) {
        this.amountShareCoupon = amountShareCoupon;
    }

    public BigDecimal getAmountShareCoupon() {
        return amountShareCoupon;
    }

    public void setAmountSharePromotion(BigDecimal amountSharePromotion) {
        this.amountSharePromotion = amountSharePromotion;
    }

    public BigDecimal getAmountSharePromotion() {
        return amountSharePromotion;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setPlaceOfOrigin(String placeOfOrigin) {
        this.placeOfOrigin = placeOfOrigin;
    }

    public String getPlaceOfOrigin() {
        return placeOfOrigin;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    /**
     * 0 means invalid and 1 valid per the field comment; any other Integer or null is accepted as
     * is.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return isAvailable;
    }

    /**
     * This Integer version is separate from the Long productVersionNo, and setting one leaves the
     * other unchanged.
     */
    public void setVersionNo(Integer versionNo) {
        this.versionNo = versionNo;
    }

    public Integer getVersionNo() {
        return versionNo;
    }

    /**
     * IP and MAC values are free Strings with no format check, and the create pair is independent
     * of the update pair, so writing update values never alters the create values.
     */
    public void setCreateUserip(String createUserip) {
        this.createUserip = createUserip;
    }

    public String getCreateUserip() {
        return createUserip;
    }

    public void setCreateUsermac(String createUsermac) {
        this.createUsermac = createUsermac;
    }

    public String getCreateUsermac() {
        return createUsermac;
    }

    public void setUpdateUserip(String updateUserip) {
        this.updateUserip = updateUserip;
    }

    public String getUpdateUserip() {
        return updateUserip;
    }

    public void setUpdateUsermac(String updateUsermac) {
        this.updateUsermac = updateUsermac;
    }

    public String getUpdateUsermac() {
        return updateUsermac;
    }

    public void setClientVersionno(String clientVersionno) {
        this.clientVersionno = clientVersionno;
    }

    public String getClientVersionno() {
        return clientVersionno;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getThirdMerchantProductCode() {
        return thirdMerchantProductCode;
    }

    /**
     * Brand name and brand id are stored separately with no lookup, so changing brandId does not
     * refresh brandName.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandId(Long brandId) {
        this.brandId = brandId;
    }

    public Long getBrandId() {
        return brandId;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getArtNo() {
        return artNo;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getStandard() {
        return standard;
    }

    public void setLineNo(Integer lineNo) {
        this.lineNo = lineNo;
    }

    public Integer getLineNo() {
        return lineNo;
    }

    /**
     * The name is not looked up from warehouseId, so changing the id leaves the previous name in
     * place.
     */
    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getVerCodes() {
        return verCodes;
    }

    public void setVerCodes(String verCodes) {
        this.verCodes = verCodes;
    }

    public String getSeriesProductCode() {
        return seriesProductCode;
    }

    public void setSeriesProductCode(String seriesProductCode) {
        this.seriesProductCode = seriesProductCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setOutOrderCode(String outOrderCode) {
        this.outOrderCode = outOrderCode;
    }

    public String getBatchCode() {
        return batchCode;
    }

    public void setBatchCode(String batchCode) {
        this.batchCode = batchCode;
    }

    public String getProduceDate() {
        return produceDate;
    }

    /**
     * Produce and expiry dates are Strings, not Date, so nothing parses or validates them;
     * compared as strings, they sort by date only when every value uses the same fixed-width
     * layout.
     */
    public void setProduceDate(String produceDate) {
        this.produceDate = produceDate;
    }

    public String getValDate() {
        return valDate;
    }

    public void setValDate(String valDate) {
        this.valDate = valDate;
    }

    public String getAcceptor() {
        return acceptor;
    }

    /**
     * Only this class, not SoPackageItemReissuePO, has doCode, batchCode, produceDate, valDate and
     * acceptor, so copying into the reissue class by matching names leaves these values behind.
     */
    public void setAcceptor(String acceptor) {
        this.acceptor = acceptor;
    }
}
