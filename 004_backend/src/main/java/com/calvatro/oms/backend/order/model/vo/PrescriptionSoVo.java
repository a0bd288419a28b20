/*
 * Describes a prescription-order summary that inherits paging state from Pagination and adds
 * merchant and store names, order and prescription counts, an audit status, an order status and a
 * channel. The counts are boxed Longs and the audit status is a boxed Integer, so null (not
 * filled) stays distinct from zero. The class only stores values; it derives and validates
 * nothing.
 */
package com.calvatro.oms.backend.order.model.vo;

import com.calvatro.page.Pagination;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel("处方单管理")
public class PrescriptionSoVo extends Pagination {

    @ApiModelProperty("商家名称")
    private String merchantName;

    @ApiModelProperty("店铺名称")
    private String storeName;

    /**
     * Both counts are Long objects, so an unset count reads as null rather than 0; callers doing
     * arithmetic must handle null first.
     */
    @ApiModelProperty("订单总数")
    private Long soCount;

    @ApiModelProperty("处方订单数")
    private Long prescriptionSoCount;

    /**
     * The labelled audit codes are 1 pending, 2 approved and 3 rejected, but the setter accepts
     * any Integer, null included.
     */
    @ApiModelProperty("处方状态 1：待审核  2：审核通过 3：审核不通过")
    private Integer prescriptionAuditStatus;

    @ApiModelProperty("开方数量")
    private Long prescriptionCount;

    /**
     * Order status and channel are Strings, unlike the Integer audit status, so their values are
     * compared as text.
     */
    @ApiModelProperty("订单状态")
    private String orderStatus;

    @ApiModelProperty("订单渠道")
    private String sysSource;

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

    public Integer getPrescriptionAuditStatus() {
        return prescriptionAuditStatus;
    }

    public void setPrescriptionAuditStatus(Integer prescriptionAuditStatus) {
        this.prescriptionAuditStatus = prescriptionAuditStatus;
    }

    public Long getPrescriptionCount() {
        return prescriptionCount;
    }

    public void setPrescriptionCount(Long prescriptionCount) {
        this.prescriptionCount = prescriptionCount;
    }
}
