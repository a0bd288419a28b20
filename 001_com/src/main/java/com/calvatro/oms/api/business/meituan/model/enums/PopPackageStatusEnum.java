/*
 * Pairs each delivery state with an internal code, a partner status number and a message template,
 * and looks constants up by either number. Unlike the sibling enums, the template filler does not
 * read the constant's own remark. The caller passes the template in, so the result depends only on
 * the arguments. Lookups fall back to WAIT_DELIVER for null or unmatched input.
 */
package com.calvatro.oms.api.business.meituan.model.enums;

import java.util.EnumSet;

import org.apache.commons.lang3.StringUtils;

/**
 * 配送订单状态
 */
public enum PopPackageStatusEnum {
    WAIT_DELIVER(3000,"待调度",0,"药店已接单，正在备货"),
    ACCEPTED(3010,"已接单",2,"配送员已接单，前往取货"),
    PICKED(3020,"已取货",4,"配送员已取货，正在派送中"),
    DELIVERED(3040,"已送达",5,"您的订单已由本人签收。如您未收到商品，可以联系配送员：{deliverName}，电话：{deliverMobile}"),
    CANCEL(9000,"已取消",6,"已取消，取消原因：{cancelReason}"),
    ;

    private Integer code;
    private String name;
    private Integer popStatus;
    private String remark;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPopStatus() {
        return popStatus;
    }

    public void setPopStatus(Integer popStatus) {
        this.popStatus = popStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * The remark parameter shadows the field, and reassigning it only rebinds the local copy. It
     * must be non-null whenever any of the three values is not blank, because replace is then
     * called on it. For example, passing DELIVERED.getRemark(), "X", "" and null fills the name
     * and leaves {deliverMobile} in place.
     */
    public String getWaybillContent(String remark, String deliverName, String deliverMobile, String cancelReason) {
        if (StringUtils.isNotBlank(deliverName)) {
            remark = remark.replace("{deliverName}", deliverName);
        }
        if (StringUtils.isNotBlank(deliverMobile)) {
            remark = remark.replace("{deliverMobile}", deliverMobile);
        }
        if(StringUtils.isNotBlank(cancelReason)){
            remark = remark.replace("{cancelReason}", cancelReason);
        }
        return remark;
    }
    PopPackageStatusEnum(Integer code, String name, Integer popStatus, String remark) {
        this.code = code;
        this.name = name;
        this.popStatus = popStatus;
        this.remark = remark;
    }
    /**
     * 通过合作方状态码找枚举
     */
    public static PopPackageStatusEnum getByPopStatus(Integer popStatus) {
        if (null == popStatus) {
            return WAIT_DELIVER;
        }
        // No constant carries status number 1 or 3, so those inputs resolve to WAIT_DELIVER, as
        // does any number above 6.
        return EnumSet.allOf(PopPackageStatusEnum.class).stream().filter(p->popStatus.equals(p.getPopStatus())).findFirst().orElse(WAIT_DELIVER);
    }
    /**
     * 通过状态码找枚举
     */
    public static PopPackageStatusEnum getByCode(Integer code) {
        if (null == code) {
            return WAIT_DELIVER;
        }
        // Internal code 3030 has no constant in this enum, so getByCode(3030) returns
        // WAIT_DELIVER.
        return EnumSet.allOf(PopPackageStatusEnum.class).stream().filter(p->code.equals(p.getCode())).findFirst().orElse(WAIT_DELIVER);
    }
}
