/*
 * Represents one delivery line as a String code and a BigDecimal deliveringNum. Unlike
 * DeliveryPackageDTO.Item, which keys a line by soItemId, this keys it by code.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * DoItem 数据传输对象
 */
public class DoItemDTO implements Serializable {

    private String code;

    private BigDecimal deliveringNum;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public BigDecimal getDeliveringNum() {
        return deliveringNum;
    }

    public void setDeliveringNum(BigDecimal deliveringNum) {
        this.deliveringNum = deliveringNum;
    }
}
