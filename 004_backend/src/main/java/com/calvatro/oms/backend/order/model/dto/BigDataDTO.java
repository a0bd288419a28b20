/*
 * Holds one row of return-item detail. SoReturnItemMapper.bigDataReturnDetail takes a return code
 * and yields a list of these, one per result row. Besides the order code and user id, each row
 * carries product names and ids, the returned quantity, the actual return amount and the
 * completion time.
 */
package com.calvatro.oms.backend.order.model.dto;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * BigData 数据传输对象
 */
public class BigDataDTO implements Serializable {

    /**
     * Compare amounts with compareTo rather than equals, because BigDecimal.equals also compares
     * scale: 10.0 and 10.00 are unequal under equals but compareTo returns 0.
     */
    private BigDecimal actualReturnAmount;

    private String orderCode;

    private String code;

    /**
     * userId and storeMpId are Strings here, while CreateSoItemDTO holds storeMpId as a Long, so
     * matching rows across the two needs a conversion.
     */
    private String userId;

    private Date completionTime;

    private BigDecimal returnProductItemNum;

    private String storeMpId;

    private String medicalGeneralName;

    private String productCname;

    public BigDecimal getActualReturnAmount() {
        return actualReturnAmount;
    }

    public void setActualReturnAmount(BigDecimal actualReturnAmount) {
        this.actualReturnAmount = actualReturnAmount;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Date getCompletionTime() {
        return completionTime;
    }

    public void setCompletionTime(Date completionTime) {
        this.completionTime = completionTime;
    }

    public BigDecimal getReturnProductItemNum() {
        return returnProductItemNum;
    }

    public void setReturnProductItemNum(BigDecimal returnProductItemNum) {
        this.returnProductItemNum = returnProductItemNum;
    }

    public String getStoreMpId() {
        return storeMpId;
    }

    public void setStoreMpId(String storeMpId) {
        this.storeMpId = storeMpId;
    }

    public String getMedicalGeneralName() {
        return medicalGeneralName;
    }

    public void setMedicalGeneralName(String medicalGeneralName) {
        this.medicalGeneralName = medicalGeneralName;
    }

    public String getProductCname() {
        return productCname;
    }

    public void setProductCname(String productCname) {
        this.productCname = productCname;
    }
}
