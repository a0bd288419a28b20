/*
 * Maps an after-sale (return) document status code to two labels: the back-office status text and
 * the shorter wording shown to customers. Several back-office states collapse into the same
 * customer label, such as 退款中 for 4000, 4010, 4030 and 4040. Lookup goes through the static
 * getStatusStr, which, despite its name, gives back the enum constant rather than a string.
 */
package com.calvatro.oms.api.business.order.model.enums;

import java.util.EnumSet;
import java.util.Objects;

/**
 * 订单列表上展示的售后状态（按售后单状态码，不区分渠道和售后类型）
 * 状态码与文案同后台的退款状态(ReturnStatusEnum)一致
 */
public enum FrontReturnSOStatusEnum {

    /**
     * 4000:待审核,前台显示为[退款中]
     */
    FRONT_RETURN_STATUS_4000(4000, "待审核", "退款中"),
    /**
     * 4001:待审核(客诉类型),前台显示为[退款中-客诉类型]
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
     * 4099:退款完成,前台显示[退款成功]
     */
    FRONT_RETURN_STATUS_4099(4099, "已完成", "退款成功"),
    /**
     * 9000:关闭,前台显示[退款关闭]
     */
    FRONT_RETURN_STATUS_9000(9000, "已关闭", "退款关闭");

    /**
     * The status codes are distinct across constants, which makes the first-match lookup
     * unambiguous.
     */
    private final Integer status;

    private final String statusStr;

    private final String frontStatusStr;

    FrontReturnSOStatusEnum(Integer status, String statusStr, String frontStatusStr) {
        this.status = status;
        this.statusStr = statusStr;
        this.frontStatusStr = frontStatusStr;
    }

    public Integer getStatus() {
        return status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getFrontStatusStr() {
        return frontStatusStr;
    }

    /**
     * 按状态码查找，找不到(或为空)时返回4000
     */
    public static FrontReturnSOStatusEnum getStatusStr(Integer status) {
        // Objects.equals tolerates a null argument, so null simply matches nothing instead of
        // throwing, and EnumSet.allOf iterates in declaration order. For example, 4041 gives
        // FRONT_RETURN_STATUS_4041, whose front label is 拒绝退款. An unlisted code such as 4050 ends
        // up showing 退款中, so a new status needs its own constant here.
        return EnumSet.allOf(FrontReturnSOStatusEnum.class).stream().filter(t -> Objects.equals(t.getStatus(), status))
                .findFirst().orElse(FrontReturnSOStatusEnum.FRONT_RETURN_STATUS_4000);
    }
}
