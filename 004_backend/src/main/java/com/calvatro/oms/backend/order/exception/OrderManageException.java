package com.calvatro.oms.backend.order.exception;

/**
 * 订单管理异常: a failure of an order operation, with the error code returned to the SOA caller.
 */
public class OrderManageException extends Exception {

    private static final long serialVersionUID = 1L;

    private final String errorCode;

    public OrderManageException(String errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
