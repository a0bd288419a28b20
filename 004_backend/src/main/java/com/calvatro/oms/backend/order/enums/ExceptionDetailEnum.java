/*
 * Catalogues each OMS exception case as a fixed combination of bill type, exception type and the
 * node where it is raised, plus a description. getByCode maps such a triple back to its constant.
 * The exception type of each case leads on to a ProcessStrategyEnum, which is null for
 * FHYC_200002, LDYC_003 and SHZDYC_006.
 */
package com.calvatro.oms.backend.order.enums;

/**
 * oms异常处理类型
 */
public enum ExceptionDetailEnum {


    /**
     * These two cases share bill type and node and differ only in exception type, so a lookup must
     * pass the exact type to tell them apart.
     */
    SO_MISS_CANCEL_ORDER(BillTypeEnum.THIRD_TRANS_ORDER_NUM, ExceptionTypeEnum.LDYC_001, ExceptionNodeEnum.THIRD_TO_POP,"正向订单漏取消订单"),
    SO_MISS_NOT_DELIVER_ORDER(BillTypeEnum.THIRD_TRANS_ORDER_NUM, ExceptionTypeEnum.LDYC_002, ExceptionNodeEnum.THIRD_TO_POP,"正向订单漏待发货订单"),

    SO_TRANSFORM_ERROR(BillTypeEnum.THIRD_TRANS_ORDER, ExceptionTypeEnum.QTYC_000, ExceptionNodeEnum.POP_TO_ZT,"转单异常"),
    SO_NOT_PUSH_ERP(BillTypeEnum.ZT_NOT_PUSH_ERP, ExceptionTypeEnum.FHYC_200002, ExceptionNodeEnum.ZT_TO_ERP,"正向订单同步erp漏单"),
    /**
     * The three delivery cases share bill type and FHYC_200000, and only the node separates them.
     * For example, (DELIVER_GOODS, FHYC_200000, POP_TO_THIRD) resolves to
     * ERP_DELIVER_GOODS_NOT_PUSH_THIRD.
     */
    ERP_DELIVER_GOODS_NOT_PUSH_ZT(BillTypeEnum.DELIVER_GOODS, ExceptionTypeEnum.FHYC_200000, ExceptionNodeEnum.DELIVERY_NOTIFY_ZT,"erp发货未同步到中台"),
    ERP_DELIVER_GOODS_NOT_PUSH_ODTS(BillTypeEnum.DELIVER_GOODS, ExceptionTypeEnum.FHYC_200000, ExceptionNodeEnum.DELIVERY_NOTIFY_POP,"发货未通知ODTS"),
    ERP_DELIVER_GOODS_NOT_PUSH_THIRD(BillTypeEnum.DELIVER_GOODS, ExceptionTypeEnum.FHYC_200000, ExceptionNodeEnum.POP_TO_THIRD,"odts未同步三方平台订单"),

    /**
     * The descriptions of these two are identical, so desc cannot tell them apart. The exception
     * type does, and LDYC_003 has no processing strategy.
     */
    SO_RETURN_MISS_SO_NOT_EXIST(BillTypeEnum.THIRD_TRANS_RETURN_NUM, ExceptionTypeEnum.LDYC_003, ExceptionNodeEnum.THIRD_TO_POP,"逆向订单漏售后单"),
    SO_RETURN_MISS_SO_EXIST(BillTypeEnum.THIRD_TRANS_RETURN_NUM, ExceptionTypeEnum.LDYC_004, ExceptionNodeEnum.THIRD_TO_POP,"逆向订单漏售后单"),  // 同上
    SO_RETURN_TRANSFORM_ERROR(BillTypeEnum.THIRD_TRANS_RETURN, ExceptionTypeEnum.SHZDYC_005, ExceptionNodeEnum.POP_TO_ZT,"未及时转单"),
    ZT_LOCK_ORDER_FAILT(BillTypeEnum.ZT_LOCK_FAILT_ERP, ExceptionTypeEnum.SHZDYC_006, ExceptionNodeEnum.ZT_TO_ERP,"锁单异常");

    /**
     * Enum constants are single shared instances, so any setter call below changes the value for
     * every user, and also what getByCode matches.
     */
    private ExceptionTypeEnum exceptionTypeEnum;
    private BillTypeEnum billTypeEnum;
    private ExceptionNodeEnum exceptionNodeEnum;
    private String desc;

    public ExceptionTypeEnum getExceptionTypeEnum() {
        return exceptionTypeEnum;
    }

    public void setExceptionTypeEnum(ExceptionTypeEnum exceptionTypeEnum) {
        this.exceptionTypeEnum = exceptionTypeEnum;
    }

    public BillTypeEnum getBillTypeEnum() {
        return billTypeEnum;
    }

    public void setBillTypeEnum(BillTypeEnum billTypeEnum) {
        this.billTypeEnum = billTypeEnum;
    }

    public ExceptionNodeEnum getExceptionNodeEnum() {
        return exceptionNodeEnum;
    }

    public void setExceptionNodeEnum(ExceptionNodeEnum exceptionNodeEnum) {
        this.exceptionNodeEnum = exceptionNodeEnum;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Arguments run bill type, exception type, node, description, which is not the field order;
     * each constant above follows this order.
     */
    ExceptionDetailEnum(BillTypeEnum billTypeEnum, ExceptionTypeEnum exceptionTypeEnum, ExceptionNodeEnum exceptionNodeEnum,String desc) {
        this.billTypeEnum = billTypeEnum;
        this.exceptionTypeEnum = exceptionTypeEnum;
        this.exceptionNodeEnum = exceptionNodeEnum;
        this.desc=desc;
    }

    /**
     * 根据单据类型、异常类型及异常节点获取枚举值
     *
     * @param billTypeEnum 单据类型
     * @param exceptionTypeEnum 异常类型
     * @param exceptionNodeEnum 异常节点
     * @return ExceptionDetailEnum，未匹配时为null
     */
    public static ExceptionDetailEnum getByCode(BillTypeEnum billTypeEnum, ExceptionTypeEnum exceptionTypeEnum, ExceptionNodeEnum exceptionNodeEnum) {
        // Scans in declaration order and compares by identity. Every declared triple is distinct,
        // so at most one constant matches, and with the declared values a null argument matches
        // nothing.
        for (ExceptionDetailEnum c : ExceptionDetailEnum.values()) {
            if (c.billTypeEnum == billTypeEnum && c.exceptionTypeEnum==exceptionTypeEnum && c.exceptionNodeEnum==exceptionNodeEnum) {
                return c;
            }
        }
        return null;
    }


}
