/*
 * Channel codes used on the open interface. Each constant pairs a code string with a display name,
 * and no lookup by code is offered.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * 开放接口渠道编码
 */
public enum OpenApiCodeEnum {

    CHANNEL_CODE_MDT("MDT", "MDT"),
    CHANNEL_CODE_SKERP("SKERP", "SK ERP");

    private final String code;

    private final String name;

    OpenApiCodeEnum(String code, String name) {
        this.code = code;
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
