/*
 * Holds the integer codes for after-sales orders: four return types, nine return statuses, and
 * single flag values for refund, appeal, pick-up, send-back and return method.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 售后单常量
 */
public class ReturnConstant {

    /**
     * 售后类型 RO:仅退款(未收到货) RD:仅退款(已收到货) RR:退货退款 RE:换货
     */
    public static final Integer RETURN_TYPE_RO = 1;
    public static final Integer RETURN_TYPE_RD = 2;
    public static final Integer RETURN_TYPE_RR = 3;
    public static final Integer RETURN_TYPE_RE = 4;

    /**
     * 售后状态
     * 4000:待审核 4001:待审核(客诉/申诉) 4010:审核通过 4020:审核不通过
     * 4030:待验货 4040:验货通过 4041:验货不通过 4099:退款完成 9000:已关闭
     */
    public static final Integer RETURN_STATUS_TO_AUDIT = 4000;
    /**
     * 4001 is a second awaiting-audit value for complaint or appeal cases; a test against 4000
     * alone does not match it.
     */
    public static final Integer RETURN_STATUS_TO_AUDIT_APPEAL = 4001;
    public static final Integer RETURN_STATUS_AUDIT_PASS = 4010;
    public static final Integer RETURN_STATUS_AUDIT_REJECT = 4020;
    public static final Integer RETURN_STATUS_TO_CHECK = 4030;
    public static final Integer RETURN_STATUS_CHECK_PASS = 4040;
    public static final Integer RETURN_STATUS_CHECK_REJECT = 4041;
    public static final Integer RETURN_STATUS_COMPLETED = 4099;
    /**
     * 9000 is the same number as OrderStatus.CLOSED and PackageStatusEnum.CANCEL, so the field
     * holding the value decides what it means.
     */
    public static final Integer RETURN_STATUS_CLOSED = 9000;

    /** 退款状态 2:退款完成 */
    public static final Integer REFUND_STATUS_2 = 2;

    /** 是否申诉 1:是 */
    public static final Integer IS_APPEAL_1 = 1;

    /** 是否上门取件 1:是 */
    public static final Integer IS_PICK_UP_1 = 1;

    /** 寄回状态 1:已寄回 */
    public static final Integer SEND_BACK_STATUS_1 = 1;

    /** 退货方式 0:买家自行寄回 */
    public static final Integer GOODS_RETURN_TYPE_0 = 0;

    private ReturnConstant() {
    }
}
