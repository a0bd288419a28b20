/*
 * Supplies order error codes through ICodeMessage; the message is an i18n key, not display text,
 * so it has to be resolved before it is shown.
 */
package com.calvatro.oms.backend.order.enums;

import com.calvatro.project.message.ICodeMessage;

/**
 * 订单错误码（message 为国际化 key）
 */
public enum OrderCodeEnum implements ICodeMessage {

    ORDER_NO_IS_NOT_EXIST("080100", "order.no.is.not.exist");

    private final String code;

    private final String message;

    OrderCodeEnum(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String getCode() {
        return this.code;
    }

    @Override
    public String getMessage() {
        return this.message;
    }
}
