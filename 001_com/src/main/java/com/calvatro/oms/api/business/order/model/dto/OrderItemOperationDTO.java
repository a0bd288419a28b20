/*
 * Per-order-line switches telling the client which action buttons to show: after-sale, electronic
 * voucher code and book-now.
 */
package com.calvatro.oms.api.business.order.model.dto;

import io.swagger.annotations.ApiModelProperty;

public class OrderItemOperationDTO {

    /**
     * The flags are nullable Integers rather than booleans, so an unset flag is null and differs
     * from any explicit value; this class gives no meaning to specific numbers.
     */
    @ApiModelProperty("售后")
    private Integer isShowAfterSales;

    @ApiModelProperty("电子券码")
    private Integer isShowVoucherCode;

    @ApiModelProperty("立即预约")
    private Integer isShowAppointmentNow;

    public Integer getIsShowAfterSales() {
        return isShowAfterSales;
    }

    public void setIsShowAfterSales(Integer isShowAfterSales) {
        this.isShowAfterSales = isShowAfterSales;
    }

    public Integer getIsShowVoucherCode() {
        return isShowVoucherCode;
    }

    public void setIsShowVoucherCode(Integer isShowVoucherCode) {
        this.isShowVoucherCode = isShowVoucherCode;
    }

    public Integer getIsShowAppointmentNow() {
        return isShowAppointmentNow;
    }

    public void setIsShowAppointmentNow(Integer isShowAppointmentNow) {
        this.isShowAppointmentNow = isShowAppointmentNow;
    }
}
