/*
 * Describes one line of a channel order. It carries keys that tie it to the outer order and trade,
 * product code, name and unit, quantity and amount as BigDecimal, a free-form extension string,
 * several further outer identifiers and a return quantity. Every setter stores its argument
 * unchecked. The Bean Validation annotations take effect only when a validator runs over the
 * object, and the Swagger annotations only describe the fields in the API model.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.calvatro.project.base.IEntity;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import javax.validation.constraints.Digits;
import javax.validation.constraints.NotEmpty;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@ApiModel(value = "渠道订单明细DTO")
public class PreSoItemDTO implements IEntity {
    /**
     * id carries no constraint, so a line not yet stored can have a null id and still pass
     * validation.
     */
    @ApiModelProperty
    private Long id;
    /**
     * 渠道订单号
     */
    @NotNull
    @NotEmpty
    @Size(min=1, max=100)
    @ApiModelProperty(value = "渠道订单号", notes = "最大长度：100")
    private String outOrderCode;

    /**
     * 商品对接模式：0=店铺商品;1=标品
     */
    @ApiModelProperty(value = "商品对接模式：0=店铺商品;1=标品", notes = "最大长度：2")
    private Integer itemUsedMode;

    /**
     * 渠道订单行编号
     */
    @Size(min=0, max=20)
    @ApiModelProperty(value = "渠道订单行编号", notes = "最大长度：20")
    private String channelItemCode;

    /**
     * 商品编码
     */
    @Size(min=0, max=20)
    @ApiModelProperty(value = "商品编码", notes = "最大长度：20")
    private String productCode;

    /**
     * 商品中文名称
     */
    @Size(min=0, max=50)
    @ApiModelProperty(value = "商品中文名称", notes = "最大长度：50")
    private String productNameZh;

    /**
     * 商品数量
     */
    @ApiModelProperty(value = "商品数量", notes = "最大长度：10")
    private BigDecimal productItemNum;

    /**
     * 商品金额
     */
    @ApiModelProperty(value = "商品金额", notes = "最大长度：18")
    private BigDecimal productItemAmount;

    /**
     * 单位
     */
    @Size(min=0, max=50)
    @ApiModelProperty(value = "单位", notes = "最大长度：50")
    private String unit;

    /**
     * 扩展信息
     */
    @Size(min=0, max=65535)
    @ApiModelProperty(value = "扩展信息", notes = "最大长度：65535")
    private String extInfo;

    @Digits(integer = 20, fraction = 0)
    @ApiModelProperty(value="第三方授权ID",notes = "最大长度：20")
    private Long applicationAuthId;

    /**
     * orderCode carries no validation annotation, so null or any length passes the validator.
     */
    private String orderCode;//订单号

    /**
     * 外部交易号
     */
    @Size(min=0, max=50)
    @ApiModelProperty(value = "外部交易号", notes = "最大长度：50")
    private String outTradeCode;

    /**
     * These four identifiers and returnNum have no constraints; soItemIds is a single String whose
     * content is neither parsed nor checked in this class.
     */
    private String outSkuCode;
    private String outSpuCode;
    private String outMpCusSkuId;
    private String soItemIds;
    //退款数量
    private BigDecimal returnNum;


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

    public void setId(Long id){this.id = id;}
    /**主键*/
    public Long getId(){return this.id;}


    /**
     * 渠道订单号
     */
    public void setOutOrderCode(String channelOrderCode){this.outOrderCode = channelOrderCode;}
    /**
     * 渠道订单号
     */
    public String getOutOrderCode(){return this.outOrderCode;}


    /**
     * 渠道订单行编号
     */
    public void setChannelItemCode(String channelItemCode){this.channelItemCode = channelItemCode;}
    /**
     * 渠道订单行编号
     */
    public String getChannelItemCode(){return this.channelItemCode;}


    /**
     * 商品编码
     */
    public void setProductCode(String productCode){this.productCode = productCode;}
    /**
     * 商品编码
     */
    public String getProductCode(){return this.productCode;}


    /**
     * 商品中文名称
     */
    public void setProductNameZh(String productNameZh){this.productNameZh = productNameZh;}
    /**
     * 商品中文名称
     */
    public String getProductNameZh(){return this.productNameZh;}


    /**
     * 商品数量
     */
    public void setProductItemNum(BigDecimal productItemNum){this.productItemNum = productItemNum;}
    /**
     * 商品数量
     */
    public BigDecimal getProductItemNum(){return this.productItemNum;}


    /**
     * 商品金额
     */
    public void setProductItemAmount(BigDecimal productItemAmount){this.productItemAmount = productItemAmount;}
    /**
     * 商品金额
     */
    public BigDecimal getProductItemAmount(){return this.productItemAmount;}


    /**
     * 单位
     */
    public void setUnit(String unit){this.unit = unit;}
    /**
     * 单位
     */
    public String getUnit(){return this.unit;}


    /**
     * 扩展信息
     */
    public void setExtInfo(String extInfo){this.extInfo = extInfo;}
    /**
     * 扩展信息
     */
    public String getExtInfo(){return this.extInfo;}

    public String getOutTradeCode() {
        return outTradeCode;
    }

    public void setOutTradeCode(String outTradeCode) {
        this.outTradeCode = outTradeCode;
    }

    /**
     * The field note lists 0 and 1 as the modes, but nothing here rejects null or other values, so
     * readers should compare with equals rather than unboxing to int, which throws on null.
     */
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

    public String getSoItemIds() {
        return soItemIds;
    }

    public void setSoItemIds(String soItemIds) {
        this.soItemIds = soItemIds;
    }

    public BigDecimal getReturnNum() {
        return returnNum;
    }

    /**
     * No check ties returnNum to productItemNum, so a return quantity larger than the ordered
     * quantity is accepted here; any such bound has to be checked by the caller.
     */
    public void setReturnNum(BigDecimal returnNum) {
        this.returnNum = returnNum;
    }
}
