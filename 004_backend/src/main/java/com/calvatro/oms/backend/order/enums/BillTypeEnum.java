/*
 * Lists exception work-order document types by code and name; the codes present are 1, 2 and 4 to
 * 8. enums.ewo holds another BillTypeEnum with only code 7, so imports must pick the right
 * package.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * 异常工单单据类型（1：三方转单，2：发货，3：签收；4：正向单据条目差异；5：逆向单据条目差异；
 * 6：逆向转单异常；7：中台同步erp异常；8：中台锁单异常）
 */
public enum BillTypeEnum {

    THIRD_TRANS_ORDER(1, "三方转单"),
    DELIVER_GOODS(2, "发货"),
    THIRD_TRANS_ORDER_NUM(4, "正向单据条目差异"),
    THIRD_TRANS_RETURN_NUM(5, "逆向单据条目差异"),
    THIRD_TRANS_RETURN(6, "逆向转单异常"),
    ZT_NOT_PUSH_ERP(7, "中台同步erp异常"),
    ZT_LOCK_FAILT_ERP(8, "中台锁单异常");

    private final Integer code;

    private final String name;

    BillTypeEnum(Integer code, String name) {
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
