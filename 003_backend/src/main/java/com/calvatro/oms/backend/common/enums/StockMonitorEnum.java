/*
 * Names the three points at which stock is checked: after delivery, after an after-sale completes,
 * and after an order is cancelled. Each has a string type code equal to its constant name and a
 * description.
 */
package com.calvatro.oms.backend.common.enums;

public enum StockMonitorEnum {
    /**
     * 检查类型Enum
     */
    DELIVERY("DELIVERY","发货后检查"),
    RETURN("RETURN","售后完成检查"),
    CANCEL("CANCEL","取消订单后检查")
    ;
    private  String minotorType;

    private  String desc;

    StockMonitorEnum(String minotorType, String desc) {
        this.minotorType = minotorType;
        this.desc = desc;
    }

    public String getMinotorType() {
        return minotorType;
    }

    /**
     * Enum constants are shared, so a setter here changes the value for every caller.
     */
    public void setMinotorType(String minotorType) {
        this.minotorType = minotorType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
