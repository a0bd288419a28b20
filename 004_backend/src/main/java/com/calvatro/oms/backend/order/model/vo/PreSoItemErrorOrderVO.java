/*
 * Describes one channel order line shown in an exception work order: the row id, the third party's
 * spu, sku, name and merchant code, quantity and amount, and the platform store item id. It
 * extends BaseVO and, apart from the JSON format of the id, only holds values.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.calvatro.project.support.base.model.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

@ApiModel("异常工单渠道订单明细VO")
public class PreSoItemErrorOrderVO extends BaseVO {

    /** id */
    @JsonFormat(shape = JsonFormat.Shape.STRING)
    private Long id;

    @ApiModelProperty(value = "三方商品id")
    private String outSpuCode;
    
    @ApiModelProperty(value = "三方skuid")
    private String channelItemCode;

    @ApiModelProperty(value = "三方商品名称")
    private String productNameZh;
    
    /**
     * A BigDecimal like the amount, so fractional quantities pass through unchanged; compare with
     * compareTo, since equals treats 2 and 2.0 as different.
     */
    @ApiModelProperty(value = "商品数量")
    private BigDecimal productItemNum;

    @ApiModelProperty(value = "商品金额")
    private BigDecimal productItemAmount;
    
    /**
     * The platform side store item id, held as a String next to the third party's codes above.
     */
    @ApiModelProperty(value = "中台店铺商品id")
    private String storeMpId;
    
    /**
     * The third party's own merchant SKU code, kept apart from channelItemCode, which is the third
     * party's sku id.
     */
    @ApiModelProperty(value = "三方外部商家编码（三方自定义SKU ID）")
    private String productCode;

    public String getOutSpuCode() {
        return outSpuCode;
    }

    public void setOutSpuCode(String outSpuCode) {
        this.outSpuCode = outSpuCode;
    }

    public String getChannelItemCode() {
        return channelItemCode;
    }

    public void setChannelItemCode(String channelItemCode) {
        this.channelItemCode = channelItemCode;
    }

    public String getProductNameZh() {
        return productNameZh;
    }

    public void setProductNameZh(String productNameZh) {
        this.productNameZh = productNameZh;
    }

    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public String getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(String storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * Because of the JsonFormat STRING shape, Jackson writes the id as a quoted string, e.g.
     * 1234567890123456789 becomes "1234567890123456789", so JavaScript clients, whose numbers lose
     * precision above 2^53, read it exactly.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
