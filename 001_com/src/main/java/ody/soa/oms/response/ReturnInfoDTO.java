/*
 * Serializable carrier for one entry of the return info list. It holds order code and type, a name
 * and reason with an isItemReason flag, setmealCode and an id, then quantity and amount figures
 * for the ordered line, for what has already been returned and for what is still available. A
 * further group holds original and seckill prices and counts, a seckill flag and isAllReturn. All
 * twenty-one fields are plain getter and setter pairs. Nothing is derived, so the available
 * figures are not computed here from the ordered and returned ones.
 */
package ody.soa.oms.response;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * {@link ody.soa.oms.OrderReturnService#getReturnInfoList} 的返回数据
 */
public class ReturnInfoDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderCode;
    private Integer type;
    private String name;
    private String reason;
    /**
     * Boolean wrapper with three states: true, false and null. if (getIsItemReason()) throws
     * NullPointerException when the value is unset, so test with Boolean.TRUE.equals instead.
     */
    private Boolean isItemReason;
    private String setmealCode;
    private Long id;
    private BigDecimal productItemNum;
    private BigDecimal productItemAmount;
    /**
     * The one count held as Long while its sibling counts are BigDecimal. Combining it with them
     * needs a conversion first, for example BigDecimal.valueOf(2L) before subtracting it from a
     * productItemNum of 5.
     */
    private Long returnedReturnProductItemNum;
    private BigDecimal returnedApplyReturnAmount;
    /**
     * The available figures are independent fields stored as set. Nothing here checks them against
     * productItemNum or the returned figures.
     */
    private BigDecimal availableReturnProductItemNum;
    private BigDecimal availableReturnProductAmount;
    private Integer orderType;
    private Long storeMpId;
    /**
     * Price and count fields are BigDecimal. equals also compares scale, so 9.9 and 9.90 differ
     * under equals but are equal under compareTo.
     */
    private BigDecimal originalPrice;
    private BigDecimal seckillPrice;
    private BigDecimal originaReturnNum;
    private BigDecimal seckillReturnNum;
    /**
     * Boolean wrapper like isItemReason and null when unset. Its getter is getSeckill, so bean
     * tools see a property named seckill.
     */
    private Boolean seckill;
    /**
     * Integer code, not Boolean. A field of the same name in PreOrderReturnDetailResponse carries
     * a comment listing 1 and 0.
     */
    private Integer isAllReturn;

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

    public void setIsItemReason(Boolean isItemReason) {
        this.isItemReason = isItemReason;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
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

    public Long getReturnedReturnProductItemNum() {
        return returnedReturnProductItemNum;
    }

    public void setReturnedReturnProductItemNum(Long returnedReturnProductItemNum) {
        this.returnedReturnProductItemNum = returnedReturnProductItemNum;
    }

    public BigDecimal getReturnedApplyReturnAmount() {
        return returnedApplyReturnAmount;
    }

    public void setReturnedApplyReturnAmount(BigDecimal returnedApplyReturnAmount) {
        this.returnedApplyReturnAmount = returnedApplyReturnAmount;
    }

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
