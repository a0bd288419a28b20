/*
 * Maps each delivery state to an internal code, a partner code and a customer-facing message
 * template, and resolves either code back to a constant. Both lookups scan the constants in
 * declaration order and fall back to WAIT_DELIVER for null or unmatched input. Callers therefore
 * never receive null, but they cannot tell an unknown code from a real waiting state. getRemark
 * fills the template placeholders and returns a new string.
 */
package com.calvatro.oms.api.business.meituan.model.enums;

import java.util.EnumSet;

import org.apache.commons.lang3.StringUtils;

/**
 * 配送订单状态
 */
public enum  PackageStatusEnum {
    WAIT_DELIVER(3000,"待调度",0,"药店已接单，正在备货"),
    ACCEPTED(3010,"已接单",20,"配送员已接单，前往取货"),
    PICKED(3020,"已取货",30,"配送员已取货，正在派送中"),
    DISPATCHED(3030,"派件",40,"配送员已派件"),
    DELIVERED(3040,"已送达",50,"您的订单已由本人签收。如您未收到商品，可以联系配送员：{deliverName}，电话：{deliverMobile}"),
    RETURNED(3050,"已退回",60,"已退回"),
    CANCEL(9000,"已取消",99,"已取消，取消原因：{cancelReason}"),
    ;

    /**
     * Each constant is a single shared instance, so calling a setter changes the value that every
     * caller sees for that constant from then on.
     */
    private Integer code;
    private String name;
    private Integer meituanCode;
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

    public Integer getMeituanCode() {
        return meituanCode;
    }

    public void setMeituanCode(Integer meituanCode) {
        this.meituanCode = meituanCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * 填充占位符后返回，不改动枚举自身的模板
     */
    public String getRemark(String deliverName, String deliverMobile, String cancelReason) {
        // String.replace returns a new string, so the constant's remark stays as declared. A blank
        // argument leaves its placeholder in the text: DELIVERED with deliverName blank and
        // deliverMobile set keeps {deliverName} literally. A placeholder that a template lacks is
        // simply not found, so passing a cancelReason to ACCEPTED changes nothing.
        String result = remark;
        if (StringUtils.isNotBlank(deliverName)) {
            result = result.replace("{deliverName}", deliverName);
        }
        if (StringUtils.isNotBlank(deliverMobile)) {
            result = result.replace("{deliverMobile}", deliverMobile);
        }
        if(StringUtils.isNotBlank(cancelReason)){
            result = result.replace("{cancelReason}", cancelReason);
        }
        return result;
    }
    PackageStatusEnum(Integer code, String name, Integer meituanCode, String remark) {
        this.code = code;
        this.name = name;
        this.meituanCode = meituanCode;
        this.remark = remark;
    }
    /**
     * 通过合作方状态码找枚举
     */
    public static PackageStatusEnum getByMeituanCode(Integer meituanCode) {
        if (null == meituanCode) {
            return WAIT_DELIVER;
        }
        // Partner codes are unique, so findFirst picks the only match: 30 gives PICKED, 60 gives
        // RETURNED, and 7 falls back to WAIT_DELIVER.
        return EnumSet.allOf(PackageStatusEnum.class).stream().filter(p->meituanCode.equals(p.getMeituanCode())).findFirst().orElse(WAIT_DELIVER);
    }
    /**
     * 通过状态码找枚举
     */
    public static PackageStatusEnum getByCode(Integer code) {
        if (null == code) {
            return WAIT_DELIVER;
        }
        // Example: 3030 gives DISPATCHED, while 3060 falls back to WAIT_DELIVER, the same constant
        // that 3000 returns.
        return EnumSet.allOf(PackageStatusEnum.class).stream().filter(p->code.equals(p.getCode())).findFirst().orElse(WAIT_DELIVER);
    }
}
