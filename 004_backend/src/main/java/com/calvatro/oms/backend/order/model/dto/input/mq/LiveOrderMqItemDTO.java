/*
 * Describes one item line of a live-order message, held in LiveOrderMqDTO's items list. It carries
 * merchant, product, goods and store-goods ids, the purchased quantity and total amount, three
 * prices, the product's Chinese name and code, the liveId, and five free-form extension strings.
 * Money and quantity are BigDecimal, so exact decimal digits are kept. No field is computed from
 * another, so the total amount is not checked against quantity times price here.
 */
package com.calvatro.oms.backend.order.model.dto.input.mq;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.Size;

public class LiveOrderMqItemDTO {

    /**
     * 商家ID
     */
    @ApiModelProperty(value = "商家ID", notes = "最大长度：19")
    private Long merchantId;
    /**
     * 产品ID
     */
    @ApiModelProperty(value = "产品ID", notes = "最大长度：19")
    private Long productId;
    /**
     * 商品ID
     */
    @ApiModelProperty(value = "商品ID", notes = "最大长度：19")
    private Long mpId;
    /**
     * 店铺商品ID
     */
    @ApiModelProperty(value = "店铺商品ID", notes = "最大长度：19")
    private Long storeMpId;
    /**
     * 商品总金额
     */
    @ApiModelProperty(value = "商品总金额", notes = "最大长度：18")
    private BigDecimal productItemAmount;
    /**
     * 商品购买数量
     */
    @ApiModelProperty(value = "商品购买数量", notes = "最大长度：10")
    private BigDecimal productItemNum;
    /**
     * 产品中文名
     */
    @ApiModelProperty(value = "产品中文名", notes = "最大长度：1024")
    @Size(min = 0, max = 1024)
    private String productCname;
    /**
     * 商品原始价
     */
    @ApiModelProperty(value = "商品原始价", notes = "最大长度：18")
    private BigDecimal productPriceOriginal;
    /**
     * 商品市场价
     */
    @ApiModelProperty(value = "商品市场价", notes = "最大长度：18")
    private BigDecimal productPriceMarket;
    /**
     * 商品销售价
     */
    @ApiModelProperty(value = "商品销售价", notes = "最大长度：18")
    private BigDecimal productPriceSale;
    /**
     * 商品编码
     */
    @ApiModelProperty(value = "商品编码", notes = "最大长度：50")
    @Size(min = 0, max = 50)
    private String code;

    /**
     * liveId has no constraint and may be null when not set; it is the same Long type as the
     * entries in LiveOrderMqDTO's allReturnedLiveIds.
     */
    @ApiModelProperty("直播ID")
    private Long liveId;

    /**
     * The five extension strings have no length limit and no meaning fixed in this class, so
     * whoever writes and reads them must agree on their contents.
     */
    @ApiModelProperty("扩展字段1")
    private String extField1;
    @ApiModelProperty("扩展字段2")
    private String extField2;
    @ApiModelProperty("扩展字段3")
    private String extField3;
    @ApiModelProperty("扩展字段4")
    private String extField4;
    @ApiModelProperty("扩展字段5")
    private String extField5;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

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

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    /**
     * The amount is stored exactly as given, with no rounding or change of scale; for example,
     * 19.90 keeps both decimal places.
     */
    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    /**
     * Quantity is a BigDecimal, so fractional values such as 1.5 are accepted. Compare quantities
     * with compareTo, because equals also compares scale and so treats 2.0 and 2 as unequal.
     */
    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }

    public BigDecimal getProductPriceOriginal() {
        return productPriceOriginal;
    }

    public void setProductPriceOriginal(BigDecimal productPriceOriginal) {
        this.productPriceOriginal = productPriceOriginal;
    }

    public BigDecimal getProductPriceMarket() {
        return productPriceMarket;
    }

    public void setProductPriceMarket(BigDecimal productPriceMarket) {
        this.productPriceMarket = productPriceMarket;
    }

    public BigDecimal getProductPriceSale() {
        return productPriceSale;
    }

    /**
     * Original, market and sale prices are independent values; nothing here requires the sale
     * price to be at or below the others.
     */
    public void setProductPriceSale(BigDecimal productPriceSale) {
        this.productPriceSale = productPriceSale;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Long getLiveId() {
        return liveId;
    }

    public void setLiveId(Long liveId) {
        this.liveId = liveId;
    }

    public String getExtField1() {
        return extField1;
    }

    public void setExtField1(String extField1) {
        this.extField1 = extField1;
    }

    public String getExtField2() {
        return extField2;
    }

    public void setExtField2(String extField2) {
        this.extField2 = extField2;
    }

    public String getExtField3() {
        return extField3;
    }

    public void setExtField3(String extField3) {
        this.extField3 = extField3;
    }

    public String getExtField4() {
        return extField4;
    }

    public void setExtField4(String extField4) {
        this.extField4 = extField4;
    }

    public String getExtField5() {
        return extField5;
    }

    public void setExtField5(String extField5) {
        this.extField5 = extField5;
    }
}
