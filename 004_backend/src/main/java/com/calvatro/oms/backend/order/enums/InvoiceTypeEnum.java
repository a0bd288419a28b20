/*
 * Holds the single invoice type, code 2 for the VAT special invoice, with getters for code and
 * name.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 发票类型（同 SoConstant.INVOICE_TYPE_1/INVOICE_TYPE_2）
 */
public enum InvoiceTypeEnum {

    ADDED(2, "增值税专用发票");

    private final Integer code;

    private final String name;

    InvoiceTypeEnum(Integer code, String name) {
        this.code = code;
        this.name = name;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
