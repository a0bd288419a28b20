/*
 * Warehouse kinds keyed by an integer type. No lookup method exists, so callers compare getType
 * themselves.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * 仓库类型
 */
public enum WarehouseTypeEnum {

    WARE_HOUSE_TYPE_0(0, "虚拟仓"),
    WARE_HOUSE_TYPE_1(1, "实体仓");

    private final Integer type;

    private final String name;

    WarehouseTypeEnum(Integer type, String name) {
        this.type = type;
        this.name = name;
    }

    public Integer getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
