/*
 * Defines the refund (after-sale) statuses, each pairing a numeric code with a back-office label
 * and a storefront label. Several back-office states (4000, 4010, 4030, 4040) share the storefront
 * text "退款中". getStatusStr(Integer) scans every constant to map a stored code back to its
 * constant.
 */
package com.calvatro.oms.backend.common.enums;

import java.util.EnumSet;
import java.util.Objects;

/**
 * 退款状态
 *
 */
public enum ReturnStatusEnum {
    /**
     * 4000:待审核 ,前台显示为[退款中]
     *
     */
    FRONT_RETURN_STATUS_4000(4000, "待审核", "退款中"),
    /**
     * Has the same back-office label as 4000, but its storefront label adds a complaint-type
     * suffix.
     */
    FRONT_RETURN_STATUS_4001(4001, "待审核", "退款中-客诉类型"),
    /**
     * 4010:审核通过,前台显示[退款中]
     */
    FRONT_RETURN_STATUS_4010(4010, "审核通过", "退款中"),
    /**
     * 4020:审核不通过,前台显示[拒绝退款]
     */
    FRONT_RETURN_STATUS_4020(4020, "审核不通过", "拒绝退款"),
    /**
     * 4030:待验货,前台显示[退款中]
     */
    FRONT_RETURN_STATUS_4030(4030, "待验货", "退款中"),
    /**
     * 4040:验货通过,前台显示[退款中]
     */
    FRONT_RETURN_STATUS_4040(4040, "验货通过", "退款中"),
    /**
     * 4041:验货不通过,前台显示[拒绝退款]
     */
    FRONT_RETURN_STATUS_4041(4041, "验货不通过", "拒绝退款"),
    /**
     * 4099.退款完成,前台显示[退款成功]
     */
    FRONT_RETURN_STATUS_4099(4099, "已完成", "退款成功"),
    /**
     * 9000.关闭,前台显示[退款关闭]
     */
    FRONT_RETURN_STATUS_9000(9000, "已关闭", "退款关闭"),
    ;

    private Integer status;

    private String statusStr;

    private String frontStatusStr;

    public String getFrontStatusStr() {
        return frontStatusStr;
    }

    public void setFrontStatusStr(String frontStatusStr) {
        this.frontStatusStr = frontStatusStr;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    ReturnStatusEnum(Integer status, String statusStr, String frontStatusStr) {
        this.status = status;
        this.statusStr = statusStr;
        this.frontStatusStr = frontStatusStr;
    }

    /**
     * Matches on the code with Objects.equals and returns the constant, not a string. A null or
     * unknown code falls back to FRONT_RETURN_STATUS_4000 instead of null: 4041 gives
     * FRONT_RETURN_STATUS_4041, while 1234 gives FRONT_RETURN_STATUS_4000.
     */
    public static ReturnStatusEnum getStatusStr(Integer status) {
        return EnumSet.allOf(ReturnStatusEnum.class).stream().filter(t -> Objects.equals(t.getStatus(), status)).findFirst().orElse(FRONT_RETURN_STATUS_4000);
    }

}
