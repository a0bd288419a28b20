/*
 * Holds one row of an order data staging table as a flat set of nullable fields, with one getter
 * and one setter per field and no logic, validation or defaults of its own. Product, plan, doctor
 * and distributor identifiers sit beside the third-party deduction settings and the split of the
 * payment across medical insurance, personal account, relief, insurance claim and self-paid
 * amounts. Callers fill it through setters and read it through getters in any order. It inherits
 * whatever BasePO declares.
 */
package com.calvatro.oms.backend.order.model.po;

import com.calvatro.project.support.base.model.BasePO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * The class implements Serializable directly, so each field it declares must stay a serializable
 * type such as String, Integer, Long or BigDecimal for instances to serialize.
 */
@ApiModel("鸿远二期订单数据中间表")
public class SoInfoPO extends BasePO implements Serializable {
    /**
     * This is a plain String with no format check, so null and empty values are both accepted.
     */
    @ApiModelProperty("orderCode")
    private String orderCode;
    /**
     * The annotation gives 1 for insurance and 2 for non-insurance. Because this is an Integer and
     * the setter does not check it, null or any other number can also be stored.
     */
    @ApiModelProperty("产品类型(1、保险类型 2、非保险类型)")
    private Integer prodType;
    @ApiModelProperty("产品code")
    private String prodCode;

    @ApiModelProperty("产品名称")
    private String prodName;

    @ApiModelProperty("计划code")
    private String planCode;

    @ApiModelProperty("计划名称")
    private String planName;

    /**
     * The annotated codes are 1 for deduction by count and 2 for deduction by amount. Together
     * with thirdEquityType (1 for third-party equity, 2 for claim payout), this describes how the
     * third-party benefit applies, but neither range is enforced here.
     */
    @ApiModelProperty("抵扣类型:1=按次数抵扣;2=按额度抵扣")
    private Integer thirdDeductType;

    @ApiModelProperty("权益类型:1=三方权益抵扣;2=理赔赔付")
    private Integer thirdEquityType;

    /**
     * Both the discount rate and the share are BigDecimal with no fixed scale. Whether a value
     * means a fraction such as 0.8 or a percentage such as 80 is set by whoever writes it.
     */
    @ApiModelProperty("折扣率")
    private BigDecimal thirdDiscountRate;

    @ApiModelProperty("分成比例")
    private BigDecimal dividedPercent;

    @ApiModelProperty("医生id")
    private Long doctorId;

    @ApiModelProperty("医生姓名")
    private String doctorName;

    @ApiModelProperty("推广者id")
    private Long distributorId;
    /**
     * This field and the four amounts below it (personal account, relief, commercial insurance
     * claim and self-paid) are set independently. The class neither sums them nor checks them
     * against each other, so any total or consistency check falls to the caller.
     */
    @ApiModelProperty("医保支付金额")
    private BigDecimal healthPayAmount;
    @ApiModelProperty("个人账户支付(医保)")
    private BigDecimal personPay;
    @ApiModelProperty("减免金额")
    private BigDecimal deratePay;
    @ApiModelProperty("保险理赔(商报)")
    private BigDecimal premium;

    @ApiModelProperty("医保自费金额")
    private BigDecimal ownPay;
    @ApiModelProperty("医保支付订单号")
    private String medicareOrderCode;
    /**
     * The annotation lists seven codes, 1 to 7: consultation, follow-up registration, drug
     * purchase, registration, service package, test registration and test order. No check limits
     * the value to that range.
     */
    @ApiModelProperty("'智药云订单属性:1问诊  2 复诊挂号 3购药 4挂号 5 服务包  6检验挂号  7检验单'")
    private Integer orderInfoType;

    /**
     * Getters return the stored reference as it is. BigDecimal is immutable, so handing it out
     * cannot let a caller change this object's amounts.
     */
    public BigDecimal getHealthPayAmount() {
        return healthPayAmount;
    }

    public void setHealthPayAmount(BigDecimal healthPayAmount) {
        this.healthPayAmount = healthPayAmount;
    }

    public BigDecimal getPersonPay() {
        return personPay;
    }

    public void setPersonPay(BigDecimal personPay) {
        this.personPay = personPay;
    }

    public BigDecimal getDeratePay() {
        return deratePay;
    }

    public void setDeratePay(BigDecimal deratePay) {
        this.deratePay = deratePay;
    }

    public BigDecimal getPremium() {
        return premium;
    }

    public void setPremium(BigDecimal premium) {
        this.premium = premium;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public Integer getThirdDeductType() {
        return thirdDeductType;
    }

    public void setThirdDeductType(Integer thirdDeductType) {
        this.thirdDeductType = thirdDeductType;
    }

    public Integer getThirdEquityType() {
        return thirdEquityType;
    }

    public void setThirdEquityType(Integer thirdEquityType) {
        this.thirdEquityType = thirdEquityType;
    }

    public BigDecimal getThirdDiscountRate() {
        return thirdDiscountRate;
    }

    public void setThirdDiscountRate(BigDecimal thirdDiscountRate) {
        this.thirdDiscountRate = thirdDiscountRate;
    }

    public BigDecimal getDividedPercent() {
        return dividedPercent;
    }

    public void setDividedPercent(BigDecimal dividedPercent) {
        this.dividedPercent = dividedPercent;
    }

    public Long getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(Long doctorId) {
        this.doctorId = doctorId;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public Integer getProdType() {
        return prodType;
    }

    public void setProdType(Integer prodType) {
        this.prodType = prodType;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public Long getDistributorId() {
        return distributorId;
    }

    public void setDistributorId(Long distributorId) {
        this.distributorId = distributorId;
    }

    public Integer getOrderInfoType() {
        return orderInfoType;
    }

    public void setOrderInfoType(Integer orderInfoType) {
        this.orderInfoType = orderInfoType;
    }

    public BigDecimal getOwnPay() {
        return ownPay;
    }

    public void setOwnPay(BigDecimal ownPay) {
        this.ownPay = ownPay;
    }

    public String getMedicareOrderCode() {
        return medicareOrderCode;
    }

    public void setMedicareOrderCode(String medicareOrderCode) {
        this.medicareOrderCode = medicareOrderCode;
    }
}
