/*
 * Lists package delivery statuses with a code, a short name and a customer-facing remark;
 * getByCode() maps a stored code back and returns null for null or unknown codes.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 包裹配送状态（与 api 侧 meituan PackageStatusEnum 同一套状态码）
 */
public enum PackageStatusEnum {

    WAIT_DELIVER(3000, "待调度", "药店已接单，正在备货"),
    ACCEPTED(3010, "已接单", "配送员已接单，前往取货"),
    PICKED(3020, "已取货", "配送员已取货，正在派送中"),
    DISPATCHED(3030, "派件", "配送员已派件"),
    /**
     * Remarks keep placeholders such as {deliverName} and {deliverMobile} as literal text, and
     * getRemark() returns them unfilled.
     */
    DELIVERED(3040, "已送达", "您的订单已由本人签收。如您未收到商品，可以联系配送员：{deliverName}，电话：{deliverMobile}"),
    RETURNED(3050, "已退回", "已退回"),
    /**
     * Cancel uses 9000, outside the 3000–3050 run of the delivery steps.
     */
    CANCEL(9000, "已取消", "已取消，取消原因：{cancelReason}");

    private final Integer code;

    private final String name;

    private final String remark;

    PackageStatusEnum(Integer code, String name, String remark) {
        this.code = code;
        this.name = name;
        this.remark = remark;
    }

    public Integer getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getRemark() {
        return remark;
    }

    /**
     * 按状态码取枚举，null 或未知的状态码返回 null。
     */
    public static PackageStatusEnum getByCode(Integer code) {
        for (PackageStatusEnum value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
