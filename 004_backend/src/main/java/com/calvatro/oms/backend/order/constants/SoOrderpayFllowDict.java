package com.calvatro.oms.backend.order.constants;

/**
 * 订单支付流水字典
 */
public class SoOrderpayFllowDict {

    /** 流水类型 1:支付（同 SoConstant.SO_PAYFLLOW_TYPE_1） */
    public static final Integer PAYMENT = 1;

    /** 流水方向 0:收款 */
    public static final Integer FLLOW_TYPE_0 = 0;

    private SoOrderpayFllowDict() {
    }
}
