/*
 * Source codes 1 to 4 for offline orders created by after-sale, address change, manual entry or
 * ERP sync. The fields are public and writable.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * 线下单
 */
public enum XxSoTypeEnum {
    AFTERSALE(1,"售后创建线下单"),
    MODIFY_ADDRESS(2,"修改地址创建线下单"),
    DIY(3, "人工创建线下单"),
    ERP_SYNC(4, "ERP同步线下单")
    ;

    public int code;
    public String desc;

    XxSoTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
