/*
 * Holds one line item of a document keyed by doCode as a flat record: the document, external
 * document and order codes, the user, merchant, product, channel product and warehouse ids, a copy
 * of the product's names, picture, prices, version and codes, and quantities for items,
 * undelivered units and frozen real stock. Every field is private. Each getter returns its field
 * as stored, and each setter assigns its argument with no check, default or derived value, so any
 * field stays null until a caller sets it.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.oms.backend.common.model.po.ProjectExtPO;

import java.math.BigDecimal;

/**
 * Money and quantities use BigDecimal and ids use Long, so an unset value is null rather than
 * zero. Compare quantities with compareTo, because BigDecimal.equals also compares scale and
 * treats 2.0 and 2.00 as different.
 */
public class DoItemPO extends ProjectExtPO {

    // 单据号
    private String doCode;
    // 外部单据号
    private String outDoCode;
    //订单号
    private String orderCode;
    //用户id
    private Long userId;
    //商家
    private Long merchantId;
    //商品id
    private Long productId;
    //商品渠道id
    private Long mpId;
    //仓库id
    private Long warehouseId;
    // 占真实库存量
    private BigDecimal frozenRealStockNum;
    // 占真实库存触发信息id
    private Long frozenRealMessageId;
    //商品小计
    private BigDecimal productItemAmount;
    //商品数量
    private BigDecimal productItemNum;
    //商品名称
    private String productCname;
    //商品英文名称
    private String productEname;
    //商品图片路径
    private String productPicPath;
    //商品版本号
    private Long productVersionNo;
    //商品原价
    private BigDecimal productPriceOriginal;
    //商品市场价
    private BigDecimal productPriceMarket;
    //商品销售价格
    private BigDecimal productPriceSale;
    //待交付数
    private BigDecimal undeliveredNum;
    //订单明细id
    private Long soItemId;
    //是否可售卖
    private Integer isAvailable;
    //售卖方式
    private Integer productSaleType;

    /**
     * A code held apart from doCode, outDoCode and orderCode; nothing in this class links it to
     * them or derives it from them.
     */
    private String code;

    private String thirdMerchantProductCode;

    /**
     * Free-text unit; no conversion between units is applied to productItemNum or productDelNum
     * here.
     */
    private String unit;
    /**
     * 校验最小单位量
     */
    private BigDecimal productDelNum;
    /**
     * 商品货号
     */
    private String artNo;

    /**
     * 扩展字段
     */
    private String extInfo;
    /**
     * 商品条形码
     */
    private String barCode;
    /**
     * 商品规格
     */
    private String standard;
    /**
     * 行号
     */
    private Integer lineNo;

    /**
     * Setting doCode leaves outDoCode and orderCode unchanged; each code is set on its own.
     */
    public void setDoCode(String doCode) {
        this.doCode = doCode;
    }

    public String getDoCode() {
        return this.doCode;
    }


    public String getOutDoCode() {
        return outDoCode;
    }

    public void setOutDoCode(String outDoCode) {
        this.outDoCode = outDoCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderCode() {
        return this.orderCode;
    }

    /**
     * Takes a Long, so null is accepted and stored; unboxing a null result into a long throws
     * NullPointerException.
     */
    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getMerchantId() {
        return this.merchantId;
    }

    public void setProductId(Long productId) {
        this.productId = productId;
    }

    public Long getProductId() {
        return this.productId;
    }

    public void setMpId(Long mpId) {
        this.mpId = mpId;
    }

    public Long getMpId() {
        return this.mpId;
    }

    public void setWarehouseId(Long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public Long getWarehouseId() {
        return this.warehouseId;
    }

    /**
     * The subtotal is stored as given and is not recomputed from productPriceSale and
     * productItemNum. For 3 units at 12.50 the caller must set 37.50 itself, and a later change to
     * the price or count leaves this value stale.
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemAmount() {
        return this.productItemAmount;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum() {
        return this.productItemNum;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public String getProductCname() {
        return this.productCname;
    }

    public void setProductEname(String productEname) {
        this.productEname = productEname;
    }

    public String getProductEname() {
        return this.productEname;
    }

    public void setProductPicPath(String productPicPath) {
        this.productPicPath = productPicPath;
    }

    public String getProductPicPath() {
        return this.productPicPath;
    }

    public void setProductVersionNo(Long productVersionNo) {
        this.productVersionNo = productVersionNo;
    }

    public Long getProductVersionNo() {
        return this.productVersionNo;
    }

    /**
     * Original, market and sale prices are three independent fields; none is checked or clamped
     * against the others.
     */
    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceOriginal() {
        return this.productPriceOriginal;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceMarket() {
        return this.productPriceMarket;
    }

    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public BigDecimal getProductPriceSale() {
        return this.productPriceSale;
    }

    /**
     * Nothing here subtracts deliveries: if 2 of 5 units are delivered, the caller must set 3
     * here, and productItemNum stays 5.
     */
    public void setUndeliveredNum(BigDecimal undeliveredNum) {
        this.undeliveredNum = undeliveredNum;
    }

    public BigDecimal getUndeliveredNum() {
        return this.undeliveredNum;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public Long getSoItemId() {
        return this.soItemId;
    }

    /**
     * The flag is an Integer, so it may be null; reading it into an int without a null check
     * throws NullPointerException.
     */
    public void setIsAvailable(Integer isAvailable) {
        this.isAvailable = isAvailable;
    }

    public Integer getIsAvailable() {
        return this.isAvailable;
    }

    public void setProductSaleType(Integer productSaleType) {
        this.productSaleType = productSaleType;
    }

    public Integer getProductSaleType() {
        return this.productSaleType;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return this.code;
    }

    public void setThirdMerchantProductCode(String thirdMerchantProductCode) {
        this.thirdMerchantProductCode = thirdMerchantProductCode;
    }

    public String getThirdMerchantProductCode() {
        return this.thirdMerchantProductCode;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return this.unit;
    }

    /**
     * Stored as given; the class does not check productItemNum against this minimum unit quantity.
     */
    public void setProductDelNum(BigDecimal productDelNum) {
        this.productDelNum = productDelNum;
    }

    public BigDecimal getProductDelNum() {
        return this.productDelNum;
    }

    public void setArtNo(String artNo) {
        this.artNo = artNo;
    }

    public String getArtNo() {
        return this.artNo;
    }

    /**
     * Extension data is one opaque string; it is neither parsed nor validated here.
     */
    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return this.extInfo;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getBarCode() {
        return this.barCode;
    }

    public void setStandard(String standard) {
        this.standard = standard;
    }

    public String getStandard() {
        return this.standard;
    }

    /**
     * The line number is an Integer set by the caller; nothing here assigns, orders or
     * de-duplicates line numbers.
     */
    public void setLineNo(Integer lineNo) {
        this.lineNo = lineNo;
    }

    public Integer getLineNo() {
        return this.lineNo;
    }

    /**
     * The frozen real stock quantity and the id of the message that triggered it are set
     * separately, so a quantity may be present while the message id is still null.
     */
    public BigDecimal getFrozenRealStockNum() {
        return frozenRealStockNum;
    }

    public void setFrozenRealStockNum(BigDecimal frozenRealStockNum) {
        this.frozenRealStockNum = frozenRealStockNum;
    }

    public Long getFrozenRealMessageId() {
        return frozenRealMessageId;
    }

    public void setFrozenRealMessageId(Long frozenRealMessageId) {
        this.frozenRealMessageId = frozenRealMessageId;
    }
}
