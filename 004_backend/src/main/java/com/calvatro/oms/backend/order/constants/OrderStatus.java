/*
 * Maps each order status code to its name, to the status shown to shoppers and to the operate code
 * used in status-change notifications; of() turns a stored code back into a constant. Several
 * back-end statuses share one front status, e.g. 1020, 1030, 1031, 1040 and 1050 all show as 1050
 * 待发货, so a front code cannot be mapped back to a single status.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 订单状态。
 * <p>
 * code 为订单表 orderStatus 的值；frontCode/frontName 为前台展示的状态（待付款、待发货、待收货、
 * 已签收、已完成、已取消），同一前台状态可对应多个订单状态；operate 为订单状态变更通知的操作类型。
 */
public enum OrderStatus {

    TO_PAY(1010, "待支付", 1010, "待付款", 10),
    PAIED(1020, "已支付", 1050, "待发货", 20),
    TO_AUDIT(1030, "待审核", 1050, "待发货", 21),
    TO_CONFIRM(1031, "待确认", 1050, "待发货", 22),
    CONFIRMED(1040, "已确认", 1050, "待发货", 23),
    TO_DELIVERY(1050, "待发货", 1050, "待发货", 30),
    DELIVERED(1060, "已发货", 1060, "待收货", 40),
    SIGNED(1070, "已签收", 1070, "已签收", 50),
    COMPLETED(1999, "已完成", 1999, "已完成", 60),
    CLOSED(9000, "已关闭", 9000, "已取消", 90);

    public final Integer code;

    public final String name;

    public final Integer frontCode;

    public final String frontName;

    public final Integer operate;

    OrderStatus(Integer code, String name, Integer frontCode, String frontName, Integer operate) {
        this.code = code;
        this.name = name;
        this.frontCode = frontCode;
        this.frontName = frontName;
        this.operate = operate;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * 按订单状态码取枚举，null 或未知的状态码返回 null。
     */
    public static OrderStatus of(Integer code) {
        if (code == null) {
            return null;
        }
        // Linear scan over the ten constants; their codes are distinct, so at most one matches.
        for (OrderStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }
}
