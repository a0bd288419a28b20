/*
 * Links order statuses to a timeout value and an exception code. The five pre-delivery statuses
 * share timeout 24 and one code, while DELIVERED has timeout 72 and a separate code.
 */
package com.calvatro.oms.backend.common.model.dto.event.request;

import com.calvatro.oms.backend.order.constants.OrderStatus;

public enum KfExceptionOrderStatusEnum {

      PAIED(OrderStatus.PAIED.code, 24, "oms_order_status_warning_unsend"),
      TO_CONFIRM(OrderStatus.TO_CONFIRM.code,24, "oms_order_status_warning_unsend"),
      CONFIRMED(OrderStatus.CONFIRMED.code, 24, "oms_order_status_warning_unsend"),
      TO_AUDIT(OrderStatus.TO_AUDIT.code, 24, "oms_order_status_warning_unsend"),
      TO_DELIVERY(OrderStatus.TO_DELIVERY.code, 24, "oms_order_status_warning_unsend"),
      DELIVERED(OrderStatus.DELIVERED.code,  72, "oms_order_status_warning_undone")
    ;

    /**
     * Taken from the code field of the OrderStatus constant with the same name.
     */
    private Integer status;

    private Integer timeout;

    private String exceptionCode;


    public Integer getStatus() {
        return status;
    }

    /**
     * Each enum constant is a single shared instance, so a setter call changes the value for every
     * user in the JVM.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public Integer getTimeout() {
        return timeout;
    }

    public void setTimeout(Integer timeout) {
        this.timeout = timeout;
    }

    public String getExceptionCode() {
        return exceptionCode;
    }

    public void setExceptionCode(String exceptionCode) {
        this.exceptionCode = exceptionCode;
    }

    /**
     * The arguments come in the order status, timeout, exception code, matching the constant
     * declarations above.
     */
    KfExceptionOrderStatusEnum(Integer status, int timeout, String exceptionCode){
        this.exceptionCode = exceptionCode;
        this.timeout = timeout;
        this.status = status;
    }
}
