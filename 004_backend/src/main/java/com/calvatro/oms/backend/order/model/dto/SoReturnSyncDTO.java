/*
 * Extends SoReturnDTO with the return's item lines and refund records for sync. Both lists start
 * out empty, so the getters return an empty list rather than null unless a setter stores null.
 * @Size(max = 1000) limits each list to 1000 elements when validated; an empty list meets it.
 */
package com.calvatro.oms.backend.order.model.dto;

import com.google.common.collect.Lists;
import com.calvatro.oms.backend.order.model.po.RefundmentPO;
import com.calvatro.oms.backend.order.model.po.SoReturnItemPO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.validation.constraints.Size;

@ApiModel("售后单信息")
public class SoReturnSyncDTO extends SoReturnDTO {
    @Size(max = 1000)
    @ApiModelProperty("可以为空兼容智药云服务商品，但最多不能超过1000条")
    private List<SoReturnItemPO> soReturnItems = Lists.newArrayList();

    @Size(max = 1000)
    @ApiModelProperty("退款信息最多不能超过1000条")
    private List<RefundmentPO> refundment = Lists.newArrayList();

    public List<SoReturnItemPO> getSoReturnItems() {
        return soReturnItems;
    }

    public void setSoReturnItems(List<SoReturnItemPO> soReturnItems) {
        this.soReturnItems = soReturnItems;
    }

    public List<RefundmentPO> getRefundment() {
        return refundment;
    }

    public void setRefundment(List<RefundmentPO> refundment) {
        this.refundment = refundment;
    }

}
