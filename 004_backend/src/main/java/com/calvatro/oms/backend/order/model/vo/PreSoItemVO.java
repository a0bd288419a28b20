/*
 * Holds one line of a channel order as received: the channel's order and line codes, product code
 * and name, quantity, amount, unit, extra info, the authorisation id, the external trade code and
 * the third party's sku, spu and custom sku ids. itemUsedMode records whether the line maps to a
 * store product or a standard product. orderCode is a field apart from outOrderCode, so a line can
 * carry both the channel's order number and a platform order code. The class extends BaseVO with
 * accessors only, and no field is checked or derived from another.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel(value = "渠道订单明细VO")
public class PreSoItemVO extends BaseVO {

    @ApiModelProperty(value = "渠道订单号")
    private String outOrderCode;

    /**
     * 0 store product and 1 standard product per the annotation; it stays null until set and other
     * values are not rejected here.
     */
    @ApiModelProperty("商品对接模式：0=店铺商品;1=标品")
    private Integer itemUsedMode;

    @ApiModelProperty(value = "渠道订单行编号")
    private String channelItemCode;

    @ApiModelProperty(value = "商品编码")
    private String productCode;

    @ApiModelProperty(value = "商品中文名称")
    private String productNameZh;

    /**
     * Quantity is a BigDecimal, so partial quantities are kept exactly; compare with compareTo
     * rather than equals, which also weighs scale.
     */
    @ApiModelProperty(value = "商品数量")
    private BigDecimal productItemNum;

    @ApiModelProperty(value = "商品金额")
    private BigDecimal productItemAmount;

    @ApiModelProperty(value = "单位")
    private String unit;

    /**
     * A plain string; any structure inside it is not parsed in this class.
     */
    @ApiModelProperty(value = "扩展信息")
    private String extInfo;

    /**
     * Any non-negative Long fits the 20-character limit in the notes, since Long.MAX_VALUE,
     * 9223372036854775807, has 19 digits.
     */
    @ApiModelProperty(value = "第三方授权ID",notes = "最大长度：20")
    private Long applicationAuthId;

    /**
     * Has no annotation and is set independently of outOrderCode; nothing here links the two.
     */
    private String orderCode;

    @ApiModelProperty(value = "外部交易号",notes = "最大长度：50")
    private String outTradeCode;
    
    /**
     * outSkuCode and outSpuCode are separate third-party ids for the sku and the spu, and neither
     * is filled from productCode or channelItemCode.
     */
    private String outSkuCode;
    private String outSpuCode;

    /**
     * A third party custom sku id, stored apart from outSkuCode, so both can be present on one
     * line.
     */
    private String outMpCusSkuId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Long getApplicationAuthId() {
        return applicationAuthId;
    }

    public void setApplicationAuthId(Long applicationAuthId) {
        this.applicationAuthId = applicationAuthId;
    }


    /**
     * The parameter is named channelOrderCode, but it is stored as outOrderCode and is what
     * getOutOrderCode returns.
     */
    public void setOutOrderCode(String channelOrderCode) {
        this.outOrderCode = channelOrderCode;
    }

    public String getOutOrderCode() {
        return outOrderCode;
    }

    public void setChannelItemCode(String channelItemCode) {
        this.channelItemCode = channelItemCode;
    }

    public String getChannelItemCode() {
        return channelItemCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductNameZh(String productNameZh) {
        this.productNameZh = productNameZh;
    }

    public String getProductNameZh() {
        return productNameZh;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }

    public void setExtInfo(String extInfo) {
        this.extInfo = extInfo;
    }

    public String getExtInfo() {
        return extInfo;
    }

    /**
     * Set and read on its own; it is not checked against outOrderCode.
     */
    public String getOutTradeCode() {
        return outTradeCode;
    }

    public void setOutTradeCode(String outTradeCode) {
        this.outTradeCode = outTradeCode;
    }

    public Integer getItemUsedMode() {
        return itemUsedMode;
    }

    public void setItemUsedMode(Integer itemUsedMode) {
        this.itemUsedMode = itemUsedMode;
    }
    
    public String getOutMpCusSkuId() {
		return outMpCusSkuId;
	}

	public void setOutMpCusSkuId(String outMpCusSkuId) {
		this.outMpCusSkuId = outMpCusSkuId;
	}

	public String getOutSkuCode() {
		return outSkuCode;
	}

	public void setOutSkuCode(String outSkuCode) {
		this.outSkuCode = outSkuCode;
	}

	public String getOutSpuCode() {
		return outSpuCode;
	}

	public void setOutSpuCode(String outSpuCode) {
		this.outSpuCode = outSpuCode;
	}
}
