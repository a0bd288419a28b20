/*
 * Describes, for one order line, whether and how much of it can go through after-sales: quantities
 * and amounts bought, already returned and still available, plus price details. The three static
 * factories start from any IReturnInfo source and copy its matching properties into a new
 * instance. They then either stamp an allowed return type with its available count and amount, or
 * clear the type and record a refusal reason. Getters marked @Override serve the IReturnInfo
 * contract, so an instance can itself be the source for another factory call.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.oms.backend.util.OrderDictUtils;

import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;

import org.springframework.beans.BeanUtils;

public class ReturnInfoVO implements IReturnInfo {

    @ApiModelProperty("格式：150905xxxxxxxx2657 纯数字 6位日期+8位数字+1校验位+3位用户id")
    private String orderCode;

    @ApiModelProperty("售后类型 1仅退款未发货 2仅退款已发货 3退款退货")
    private Integer type;

    @ApiModelProperty("售后类型名称")
    private  String name;

    @ApiModelProperty("不支持售后的原因")
    private String reason;

    /**
     * Set only by the reason factories: false from ofReason and true from ofItemReason; ofType
     * leaves whatever value the property copy brought over.
     */
    @ApiModelProperty("是否订单行不支持售后（可以不报错）")
    private Boolean isItemReason;

    @ApiModelProperty("套餐编码")
    private String setmealCode;

    @ApiModelProperty("商品行id")
    private Long id;

    @ApiModelProperty("商品购买数量")
    private BigDecimal productItemNum;

    @ApiModelProperty("商品购买总金额")
    private  BigDecimal productItemAmount;

    /**
     * Kept as a Long while productItemNum and the available count are BigDecimal. Spring's
     * BeanUtils.copyProperties copies a property only when the source getter's type is assignable
     * to this setter's type, so a source exposing this value under another type leaves it null.
     */
    @ApiModelProperty("所有类型已售后数量")
    private Long returnedReturnProductItemNum;

    @ApiModelProperty("所有类型已售后金额")
    private BigDecimal returnedApplyReturnAmount;

    @ApiModelProperty("该售后类型可申请数量")
    private BigDecimal availableReturnProductItemNum;

    @ApiModelProperty("该售后类型可申请金额")
    private BigDecimal availableReturnProductAmount;

    @ApiModelProperty(value="订单类型")
    private Integer orderType;

    @ApiModelProperty(value="店铺商品id")
    private Long storeMpId;

    @ApiModelProperty(value="原价")
    private BigDecimal originalPrice;

    @ApiModelProperty(value="秒杀价")
    private BigDecimal seckillPrice;

    @ApiModelProperty(value="原价退货的数量")
    private BigDecimal originaReturnNum;

    @ApiModelProperty(value="秒杀价退货的数量")
    private BigDecimal seckillReturnNum;

    /**
     * Starts as false, but a factory's property copy replaces it with the source's seckill value
     * when the source has that property, and that value may be null.
     */
    @ApiModelProperty(value="是否是秒杀商品")
    private Boolean seckill = false;


    private Integer isAllReturn;

    /**
     * Builds the view for one allowed return type. Properties are copied first, so the type,
     * available count, amount and dictionary name set afterwards override anything the source
     * carried. The amount is set after the count and comes from the one-argument
     * getAvailableReturnProductAmount overload this class inherits from IReturnInfo, given the
     * same count. Example: ofType(3, 2, info) yields type 3 (refund with goods returned, per the
     * type annotation), available count 2, and the name the RETURN_TYPE dictionary gives for code
     * 3.
     */
    public static ReturnInfoVO ofType(int type, BigDecimal availableNum, IReturnInfo info){
        ReturnInfoVO ret = new ReturnInfoVO();
        BeanUtils.copyProperties(info, ret);
        ret.setType(type);
        ret.setAvailableReturnProductItemNum(availableNum);
        ret.setAvailableReturnProductAmount(ret.getAvailableReturnProductAmount(availableNum));
        ret.setName(OrderDictUtils.getCodeName("RETURN_TYPE", type));
        return ret;
    }

    /**
     * Builds a refusal view. After the copy, type is forced to null so that no type carried by the
     * source survives, and isItemReason is set to false, unlike ofItemReason.
     */
    public static ReturnInfoVO ofReason(String reason, IReturnInfo info){
        ReturnInfoVO ret = new ReturnInfoVO();
        BeanUtils.copyProperties(info, ret);
        ret.setType(null);
        ret.setReason(reason);
        ret.setIsItemReason(false);
        return ret;
    }

    /**
     * Works like ofReason except that isItemReason is true, the case the field's annotation
     * describes as an order line that cannot go through after-sales without raising an error.
     */
    public static ReturnInfoVO ofItemReason(String reason, IReturnInfo info){
        ReturnInfoVO ret = new ReturnInfoVO();
        BeanUtils.copyProperties(info, ret);
        ret.setType(null);
        ret.setReason(reason);
        ret.setIsItemReason(true);
        return ret;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public Boolean getIsItemReason() {
        return isItemReason;
    }

    public void setIsItemReason(Boolean itemReason) {
        isItemReason = itemReason;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    @Override
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public BigDecimal getProductItemNum() {
        return productItemNum;
    }

    public void setProductItemNum(BigDecimal productItemNum) {
        this.productItemNum = productItemNum;
    }

    @Override
    public Long getReturnedReturnProductItemNum() {
        return returnedReturnProductItemNum;
    }

    public void setReturnedReturnProductItemNum(Long returnedReturnProductItemNum) {
        this.returnedReturnProductItemNum = returnedReturnProductItemNum;
    }

    @Override
    public BigDecimal getAvailableReturnProductItemNum() {
        return availableReturnProductItemNum;
    }

    public void setAvailableReturnProductItemNum(BigDecimal availableReturnProductItemNum) {
        this.availableReturnProductItemNum = availableReturnProductItemNum;
    }

    public BigDecimal getAvailableReturnProductAmount() {
        return availableReturnProductAmount;
    }

    public void setAvailableReturnProductAmount(BigDecimal availableReturnProductAmount) {
        this.availableReturnProductAmount = availableReturnProductAmount;
    }

    @Override
    public BigDecimal getProductItemAmount() {
        return productItemAmount;
    }

    public void setProductItemAmount(BigDecimal productItemAmount) {
        this.productItemAmount = productItemAmount;
    }

    @Override
    public BigDecimal getReturnedApplyReturnAmount() {
        return returnedApplyReturnAmount;
    }

    public void setReturnedApplyReturnAmount(BigDecimal returnedApplyReturnAmount) {
        this.returnedApplyReturnAmount = returnedApplyReturnAmount;
    }

    public Integer getOrderType() {
        return orderType;
    }

    public void setOrderType(Integer orderType) {
        this.orderType = orderType;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getOriginalPrice() {
        return originalPrice;
    }

    public void setOriginalPrice(BigDecimal originalPrice) {
        this.originalPrice = originalPrice;
    }

    public BigDecimal getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(BigDecimal seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public BigDecimal getOriginaReturnNum() {
        return originaReturnNum;
    }

    public void setOriginaReturnNum(BigDecimal originaReturnNum) {
        this.originaReturnNum = originaReturnNum;
    }

    public BigDecimal getSeckillReturnNum() {
        return seckillReturnNum;
    }

    public void setSeckillReturnNum(BigDecimal seckillReturnNum) {
        this.seckillReturnNum = seckillReturnNum;
    }

    public Boolean getSeckill() {
        return seckill;
    }

    public void setSeckill(Boolean seckill) {
        this.seckill = seckill;
    }

    public Integer getIsAllReturn() {
        return isAllReturn;
    }

    public void setIsAllReturn(Integer isAllReturn) {
        this.isAllReturn = isAllReturn;
    }
}
