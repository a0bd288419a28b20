/*
 * Defines delivery-order statuses whose codes rise along the delivery path from 3000 to 3050, plus
 * 9000 for closed. The codes 3037 to 3039 fill the gap between dispatching and signed.
 */
package com.calvatro.oms.backend.common.enums.kd;

/**
 * 中台配送单状态
 */
public enum MiddlePlatPackageStatus {

    /**
     * 待调度
     */
    READY_TO_DISPATCH(3000),

    /**
     * 已接单
     */
    HAS_RECEIVE_ORDER(3010),

    /**
     * 已取货
     */
    HAS_FETCH_GOODS(3020),

    /**
     * 配送中
     */
    DISPATCHING(3030),
    /**
     * 清关
     */
    CLEARANCE(3037),
    /**
     * 疑难
     */
    DIFFICULT(3038),
    /**
     * 转投
     */
    HAS_SEND_TO(3039),
    /**
     * 已签收
     */
    HAS_ARRIVED(3040),

    /**
     * 已退回
     */
    HAS_RETURN(3050),

    /**
     * 已关闭
     */
    CLOSED(9000),;


    /**
     * The field is final with no setter, so a status code cannot change at run time.
     */
    private final Integer code;

    MiddlePlatPackageStatus(Integer code) {
        this.code = code;
    }

    public Integer getCode() {
        return code;
    }
}
