/*
 * Lists prescription progress codes with the stage each belongs to and a display message;
 * getByCode() turns a stored code back into a constant.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 处方进度（so_prescription_progress.prescriptionProgressCode）。
 * <p>
 * sort 为进度所处阶段：1 问诊接诊，2 医生开方，3 药师审方；同一订单展示阶段最靠后的进度。
 */
public enum SoPrescriptionProgressType {

    DOCTOR_TIMEOUT_NOT_ACCEPT(1, 1, "医生超时未接诊"),
    USER_CANCEL_CONSULT(2, 1, "用户取消问诊"),
    DOCTOR_REJECT_PRESCRIPTION(3, 2, "医生驳回处方申请"),
    DOCTOR_PRESCRIBED(4, 2, "医生已开方，待药师审方"),
    DOCTOR_TIMEOUT_NOT_PRESCRIBE(5, 2, "医生超时未开方"),
    PHARMACIST_AUDIT_PASS(6, 3, "药师审方通过"),
    PHARMACIST_AUDIT_REJECT(7, 3, "药师审方不通过"),
    PHARMACIST_TIMEOUT_NOT_AUDIT(8, 3, "药师超时未审方"),
    /**
     * Code 9 is declared last but belongs to stage 2, so declaration order is not stage order;
     * compare getSort() instead, e.g. codes 4 (sort 2) and 6 (sort 3) show 6.
     */
    SYSTEM_REJECT_PRESCRIPTION(9, 2, "系统驳回处方");

    private final Integer code;

    private final Integer sort;

    private final String message;

    SoPrescriptionProgressType(Integer code, Integer sort, String message) {
        this.code = code;
        this.sort = sort;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getSort() {
        return sort;
    }

    public String getMessage() {
        return message;
    }

    /**
     * null 或未知的进度码返回 null。
     */
    public static SoPrescriptionProgressType getByCode(Integer code) {
        // A null code matches nothing because Integer.equals(null) is false, so the loop falls
        // through to null.
        for (SoPrescriptionProgressType value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
