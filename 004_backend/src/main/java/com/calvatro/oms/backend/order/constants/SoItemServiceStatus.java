/*
 * Holds the single status value, 1, that marks an order item's service code as used.
 */
package com.calvatro.oms.backend.order.constants;

/**
 * 订单商品服务码状态
 */
public class SoItemServiceStatus {

    /** 服务码已使用 */
    public static final Integer SERVICE_STATUS_IS_USE = 1;

    private SoItemServiceStatus() {
    }
}
