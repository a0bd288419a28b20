/*
 * Holds one returned item line as a plain mutable bean: quantities, requested and actual amounts,
 * coded types and ids. All fields are null on creation except seckill, which starts as
 * Boolean.FALSE. Getters and setters store and return values without validation. Instances
 * serialize with standard Java serialization, and equality is by identity.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * SoReturnItem 数据传输对象
 */
public class SoReturnItemDTO implements Serializable {

    /**
     * A BigDecimal quantity, so fractional counts can be stored. Nothing compares it with the
     * original item quantity.
     */
    private BigDecimal returnProductItemNum;

    private Long soItemId;

    private String setmealCode;

    private String setmealName;

    /**
     * type, medicineType and returnStatus are coded integers left unchecked here.
     */
    private Integer type;

    private Integer medicineType;

    /**
     * applyReturnAmount and actualReturnAmount are separate values; neither is derived from the
     * other, and no check keeps one within the other.
     */
    private BigDecimal applyReturnAmount;

    /**
     * Starts as Boolean.FALSE, so getSeckill returns FALSE until set. setSeckill(null) still
     * stores null, so callers testing it as a boolean must allow for that.
     */
    private Boolean seckill = Boolean.FALSE;

    private Long storeMpId;

    private BigDecimal actualReturnAmount;

    private Long id;

    /**
     * id and returnInfoId are nullable Longs; unboxing either when null throws
     * NullPointerException.
     */
    private Long returnInfoId;

    private Integer returnStatus;

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public Long getSoItemId() {
        return soItemId;
    }

    public void setSoItemId(Long soItemId) {
        this.soItemId = soItemId;
    }

    public String getSetmealCode() {
        return setmealCode;
    }

    public void setSetmealCode(String setmealCode) {
        this.setmealCode = setmealCode;
    }

    public String getSetmealName() {
        return setmealName;
    }

    public void setSetmealName(String setmealName) {
        this.setmealName = setmealName;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public Integer getMedicineType() {
        return medicineType;
    }

    public void setMedicineType(Integer medicineType) {
        this.medicineType = medicineType;
    }

    public BigDecimal getApplyReturnAmount() {
        return applyReturnAmount;
    }

    public void setApplyReturnAmount(BigDecimal applyReturnAmount) {
        this.applyReturnAmount = applyReturnAmount;
    }

    public Boolean getSeckill() {
        return seckill;
    }

    public void setSeckill(Boolean seckill) {
        this.seckill = seckill;
    }

    public Long getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(Long storeMpId) {
        this.storeMpId = storeMpId;
    }

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getReturnInfoId() {
        return returnInfoId;
    }

    public void setReturnInfoId(Long returnInfoId) {
        this.returnInfoId = returnInfoId;
    }

    public Integer getReturnStatus() {
        return returnStatus;
    }

    public void setReturnStatus(Integer returnStatus) {
        this.returnStatus = returnStatus;
    }
}
