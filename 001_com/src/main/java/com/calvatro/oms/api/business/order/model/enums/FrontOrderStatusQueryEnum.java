/*
 * Translates the tab a customer picks in the front-end order list into the back-end order status
 * codes used to filter the query. Each constant pairs one front code (1 to 6) with an array of
 * back codes. getBackCodeByFrontCode scans the constants in declaration order and hands back a
 * copy of the matching array.
 */
package com.calvatro.oms.api.business.order.model.enums;

/**
 * 前台"我的订单"查询状态与后台订单状态的对应关系
 * 后台订单状态：1010待支付；1020待确认；1030待支付；1040待发货；1050待履约；1060待收货；1070已签收；1999已完成；9000已取消
 */
public enum FrontOrderStatusQueryEnum {

    /**
     * 待付款
     */
    WAIT_PAY(1, new Integer[]{1010}),
    /**
     * 待发货
     */
    WAIT_DELIVERY(2, new Integer[]{1020, 1030, 1040, 1050}),
    /**
     * 待收货
     */
    WAIT_RECEIVER(3, new Integer[]{1060}),
    /**
     * 待评价
     */
    WAIT_COMMENT(4, new Integer[]{1070}),
    /**
     * 已完成
     */
    COMPLETE(5, new Integer[]{1999}),
    /**
     * 已取消
     */
    CANCEL(6, new Integer[]{9000});

    private final Integer frontCode;

    private final Integer[] backCode;

    FrontOrderStatusQueryEnum(Integer frontCode, Integer[] backCode) {
        this.frontCode = frontCode;
        this.backCode = backCode;
    }

    public Integer getFrontCode() {
        return frontCode;
    }

    /**
     * 返回一份拷贝，调用方可以随意修改
     */
    public Integer[] getBackCode() {
        // For example, front code 2 yields a new array {1020, 1030, 1040, 1050} on every call.
        return backCode.clone();
    }

    /**
     * 前台状态转后台状态，前台状态为空或不存在时返回null（即不按状态过滤）
     */
    public static Integer[] getBackCodeByFrontCode(Integer frontCode) {
        if (frontCode == null) {
            return null;
        }
        for (FrontOrderStatusQueryEnum e : values()) {
            // frontCode is compared with equals, so boxed values outside the Integer cache still
            // match. The front codes are distinct, so the first match is the only one.
            if (e.frontCode.equals(frontCode)) {
                return e.getBackCode();
            }
        }
        return null;
    }
}
