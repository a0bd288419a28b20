/*
 * Each constant's code string equals its own constant name, so getCode and name() return the same
 * text, while msg holds the display label.
 */
package com.calvatro.oms.backend.order.omsenum;

/**
 * OMS 字符编码枚举：数据同步业务类型、MQ 消息标签、同步 sql 字典编码。
 */
public enum OmsStrEnums {

    /** OMS_ORDER_UPDATE 消息标签：地址变更 */
    ADDRESS_CHANGE("ADDRESS_CHANGE", "地址变更"),
    /** 数据同步业务类型：推送ERP锁单 */
    OMS_PUSH_ERP_LOCK("OMS_PUSH_ERP_LOCK", "推送ERP锁单"),
    /** 数据同步业务类型：商品换绑 */
    PRODUCT_SWAP_BINDING("PRODUCT_SWAP_BINDING", "商品换绑"),
    /** 同步 sql 字典（OMS_SYNC）编码：异常包裹通知客服建单 */
    OMS_SYNC_EXCEPTION_PACKAGE_TO_KF_CREATE_BILL("OMS_SYNC_EXCEPTION_PACKAGE_TO_KF_CREATE_BILL", "异常包裹通知客服建单");

    /**
     * A lookup may match on name() or getCode(). Renaming a constant without its code would make
     * the two disagree.
     */
    private final String code;

    private final String msg;

    OmsStrEnums(String code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
