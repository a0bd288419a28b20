/*
 * Enum pairing each constant with an Integer code and a message string, read through getCode and
 * getMsg.
 */
package com.calvatro.oms.backend.order.omsenum;

/**
 * OMS 数值编码枚举：订单取消类型、系统取消原因配置。
 * <p>
 * 取消原因的 code 同时是原因明细字典（dict_bu_config_item 的 itemCode，见
 * InitializedSoConstant.REASON_DETAIL_MAP）的 key；字典里没有时用 msg。
 */
public enum OmsEnums {

    /** 订单取消类型（同 SoConstant.ORDER_CANCEL_TYPE_USR/ORDER_CANCEL_TYPE_SYS） */
    ORDER_CANCEL_TYPE_USERCANCEL(0, "用户取消"),
    /**
     * Both system-cancel types share code 1, so looking a constant up by code alone cannot tell
     * them apart; only the constant itself can.
     */
    ORDER_CANCEL_TYPE_CONFIRMTIMEOUT(1, "超时未接单系统取消"),
    ORDER_CANCEL_TYPE_PTERROR(1, "平台异常系统取消"),

    /** 系统取消原因 */
    REASON_CONFIG_CANCELORDER_SYSTEM(1000, "系统取消"),
    /**
     * Reason items run from 1001 to 1010, just above the group code 1000, and each code in that
     * range is used once.
     */
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_CSWZF(1001, "超时未支付系统取消"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_PTSBQX(1002, "平台失败取消"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_SJCSWJDQX(1003, "商家超时未接单取消"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_XTBHCF(1004, "系统驳回处方"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YHQXWZ(1005, "用户取消问诊"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSBHCFSQ(1006, "医生驳回处方申请"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSCSWKF(1007, "医生超时未开方"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSCSWSF(1008, "药师超时未审方"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSSFBTG(1009, "药师审方不通过"),
    REASON_CONFIG_CANCELORDER_SYSTEM_ITEM_YSWJZQX(1010, "医生未接诊取消");

    /**
     * Code is an Integer, so compare with equals, not ==. Boxed values outside the cached range
     * -128 to 127, such as 1000, can be distinct objects.
     */
    private final Integer code;

    private final String msg;

    OmsEnums(Integer code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
