/*
 * Holds the single POP delivery-order status, 3000 awaiting dispatch, the same code as
 * PackageStatusEnum.WAIT_DELIVER.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * POP 配送单状态（与 api 侧 meituan PopPackageStatusEnum 同一套状态码）
 */
public enum PopPackageStatusEnum {

    WAIT_DELIVER(3000, "待调度");

    private final Integer code;

    private final String name;

    PopPackageStatusEnum(Integer code, String name) {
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
