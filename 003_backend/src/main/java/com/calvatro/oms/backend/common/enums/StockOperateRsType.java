/*
 * Result codes for stock release or unfreeze, stored as strings: "1" for shop stock, "2" for
 * physical stock, "3" for both finished. The fields are final, so these values cannot change.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * 库存操作结果
 */
public enum StockOperateRsType {
    VIRTUAL_STOCK_DONE("1","店铺库存-释放或解冻完毕"),
    STOCK_DONE("2","实体库存-释放或解冻完毕"),
    STOCK_OPETATE_FINISH("3","库存-释放或解冻完毕")
    ;

    final String status;
    final String desc;

    StockOperateRsType(String status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    public String getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }
}
