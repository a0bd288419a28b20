/*
 * Holds one row of the prescription management export: merchant and store names, order and
 * prescription counts, and audit status, order status and channel as text. Each field has a plain
 * getter and setter with no computation, so prescriptionSoCount is stored as given and is never
 * checked against soCount.
 */
package com.calvatro.oms.backend.order.model.vo;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("处方单管理")
public class PrescriptionExportVo {
    /**
     *  商家名称
     */
    @ApiModelProperty("商家名称")
    private String merchantName;
    /**
     *  店铺名称
     */
    @ApiModelProperty("店铺名称")
    private String storeName;
    /**
     *  订单总数
     */
    @ApiModelProperty("订单总数")
    private Long soCount;
    /**
     *  处方订单数
     */
    @ApiModelProperty("处方订单数")
    private Long prescriptionSoCount;
    /**
     *  处方状态
     */
    @ApiModelProperty("处方状态 1：待审核  2：审核通过 3：审核不通过")
    private String prescriptionAuditStatus;

    /**
     *  开方数量
     */
    @ApiModelProperty("开方数量")
    private Long prescriptionCount;
    /**
     *  订单状态
     */
    @ApiModelProperty("订单状态")
    private String orderStatus;
    /**
     *  订单渠道
     */
    @ApiModelProperty("订单渠道")
    private String sysSource;
    /**
     * orderStatus is a String here, unlike the Integer orderStatus of PreSoVO, so a value copied
     * across must be converted.
     */
    public String getOrderStatus() {
        return orderStatus;
    }
    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }
    public String getSysSource() {
        return sysSource;
    }
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }
    public String getMerchantName() {
        return merchantName;
    }
    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }
    public String getStoreName() {
        return storeName;
    }
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }
    /**
     * The counts are Long objects, so an absent count is null, not 0, and unboxing a null into a
     * long throws NullPointerException.
     */
    public Long getSoCount() {
        return soCount;
    }
    public void setSoCount(Long soCount) {
        this.soCount = soCount;
    }
    public Long getPrescriptionSoCount() {
        return prescriptionSoCount;
    }
    public void setPrescriptionSoCount(Long prescriptionSoCount) {
        this.prescriptionSoCount = prescriptionSoCount;
    }
    /**
     * The status is a String even though its description lists the codes 1, 2 and 3, so
     * comparisons must use text such as "2" rather than the number 2.
     */
    public String getPrescriptionAuditStatus() {
        return prescriptionAuditStatus;
    }
    public void setPrescriptionAuditStatus(String prescriptionAuditStatus) {
        this.prescriptionAuditStatus = prescriptionAuditStatus;
    }
    public Long getPrescriptionCount() {
        return prescriptionCount;
    }
    public void setPrescriptionCount(Long prescriptionCount) {
        this.prescriptionCount = prescriptionCount;
    }

}
