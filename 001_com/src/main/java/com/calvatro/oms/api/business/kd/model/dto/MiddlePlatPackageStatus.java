/*
 * Defines the internal package-status codes. 3000–3050 are the codes produced by
 * EleBirdPackageStatusEnum, and CLOSED (9000) has no counterpart there. There is no lookup by
 * code.
 */
package com.calvatro.oms.api.business.kd.model.dto;

/**
 * 中台轨迹状态
 */
public enum MiddlePlatPackageStatus {

    /**
     * 备货中，等待接单中
     **/
    READY_TO_DISPATCH(3000),
    /**
     * 已接单
     **/
    HAS_RECEIVE_ORDER(3010),
    /**
     * 已取货
     **/
    HAS_FETCH_GOODS(3020),
    /**
     * 待配送
     */
    DISPATCHING(3030),
    /**
     * 已到达
     **/
    HAS_ARRIVED(3040),
    /**
     * 已退回
     **/
    HAS_RETURN(3050),
    /**
     * 已关闭
     **/
    CLOSED(9000);

    /**
     * Final and without a setter, so each constant's code is fixed.
     */
    private final Integer code;

    MiddlePlatPackageStatus(Integer code) {
        this.code = code;

    }

    public Integer getCode() {
        return code;
    }
}
