/*
 * Describes one order line as input to freight calculation: buy type, gross weight, line amount,
 * volume, quantity, the free-shipping flag and the freight template id. buyType can be compared
 * with FrerightConstant.BUY_TYPE_GIFT, and freeShipping takes the FrerightConstant values 0, 1 and
 * 2. The class declares no serialVersionUID, so Java derives one from the class structure, and
 * adding or removing a field changes it.
 */
package com.calvatro.oms.api.business.soa.model;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

@ApiModel("OrderItemDTO")
public class OrderItemDTO implements Serializable {

    /**
     * 购买类型
     */
    @ApiModelProperty("购买类型")
    private Integer buyType;
    /**
     * 商品毛重
     */
    @ApiModelProperty("商品毛重")
    private BigDecimal productGrossWeight;
    /**
     * 商品总金额
     */

    @ApiModelProperty("商品总金额")
    private BigDecimal productItemAmount;
    /**
     * 商品体积
     */
    @ApiModelProperty("商品体积")
    private BigDecimal productVolume;
    /**
     * 商品数量
     */
    @ApiModelProperty("商品数量")
    private Integer productItemNum;

    /**
     * 0 means no free shipping, 1 frees this item alone and 2 frees the whole order, matching
     * FREE_SHIPPING_NO, FREE_SHIPPING_ONE and FREE_SHIPPING_ALL; as an Integer it can also be
     * null.
     */
    @ApiModelProperty("是否包邮：0 不包邮 1 单品包邮 2 整单免邮")
    private Integer freeShipping;

    @ApiModelProperty("运费模板id")
    private Long freightTemplateId;


    /**
     * Every field stays null until set, including the four measures the other constructor fills.
     */
    public OrderItemDTO() {
    }

    /**
     * Sets weight, amount, volume and quantity together; buyType, freeShipping and
     * freightTemplateId stay null and must be set separately.
     */
    public OrderItemDTO(BigDecimal productGrossWeight, BigDecimal productItemAmount, BigDecimal productVolume, Integer productItemNum) {
        this.productGrossWeight = productGrossWeight;
        this.productItemAmount = productItemAmount;
        this.productVolume = productVolume;
        this.productItemNum = productItemNum;
    }

    public Integer getBuyType() {
        return buyType;
    }

    public void setBuyType(Integer buyType) {
        this.buyType = buyType;
    }

    public BigDecimal getProductGrossWeight() {
        return productGrossWeight;
    }

    public void setProductGrossWeight(BigDecimal productGrossWeight) {
        this.productGrossWeight = productGrossWeight;
    }

    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    public BigDecimal getProductVolume() {
        return productVolume;
    }

    public void setProductVolume(BigDecimal productVolume) {
        this.productVolume = productVolume;
    }

    public Integer getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(Integer productItemNum) {
        this.productItemNum = productItemNum;
    }

    public Integer getFreeShipping() {
        return freeShipping;
    }

    public void setFreeShipping(Integer freeShipping) {
        this.freeShipping = freeShipping;
    }

    public Long getFreightTemplateId() {
        return freightTemplateId;
    }

    public void setFreightTemplateId(Long freightTemplateId) {
        this.freightTemplateId = freightTemplateId;
    }
}
