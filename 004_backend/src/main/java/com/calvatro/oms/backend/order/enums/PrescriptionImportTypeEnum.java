/*
 * Holds data-task type 20, the import of prison prescription orders, with getters for code and
 * name.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 处方导入任务类型（数据任务 taskType）
 */
public enum PrescriptionImportTypeEnum {

    PRISON_PRESCRIPTION_ORDER_UPLOAD(20, "监狱处方订单导入");

    private final Integer code;

    private final String name;

    PrescriptionImportTypeEnum(Integer code, String name) {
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
