/*
 * PARENT is declared first, so ordinal 0 maps to code 2. Compare by getCode, never by ordinal.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * 订单是否叶子订单（so.isLeaf，同 SoConstant.SO_IS_LEAF_1/SO_IS_LEAF_2）：1 叶子订单（子单或未拆单），2 拆单后的父单
 */
public enum SoIsLeafEnum {

    PARENT(2, "父订单"),
    CHILDREN(1, "子订单");

    private final Integer code;

    private final String name;

    SoIsLeafEnum(Integer code, String name) {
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
