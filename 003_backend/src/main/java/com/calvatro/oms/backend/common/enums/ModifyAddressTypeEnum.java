/*
 * Address-change handling states with numeric codes and descriptions; codes run 0 to 5, then jump
 * to 98 (UNKNOW) and 99 (IGNORE).
 */
package com.calvatro.oms.backend.common.enums;

public enum ModifyAddressTypeEnum {

    APPLY(0,"申请修改"),
    CONFIRM(1,"三方已修改"),
    HANDLED(2,"已处理"),
    OUTFAIL(3,"三方申请修改失败"),
    LOCKFAIL(4,"锁单失败"),
    DELIVERED(5,"订单已发货"),
    UNKNOW(98,"未知"),
    IGNORE(99,"无需处理");

    public int code;
    public String desc;

    ModifyAddressTypeEnum(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }
}
