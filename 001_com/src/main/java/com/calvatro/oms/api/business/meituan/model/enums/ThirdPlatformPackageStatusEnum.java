/*
 * Defines the same five states, internal codes, partner status numbers and templates as
 * PopPackageStatusEnum, under a separate type whose getRemark and lookups are named like those of
 * PackageStatusEnum. The partner number lives in thirdPlatformLogistcsStatus, though the
 * constructor parameter and the lookup use the meituanCode name. getRemark copies the template
 * before filling it. Both lookups return WAIT_DELIVER instead of null for a null or unmatched
 * value.
 */
package com.calvatro.oms.api.business.meituan.model.enums;

import java.util.EnumSet;

import org.apache.commons.lang3.StringUtils;

/**
 * 配送订单状态
 */
public enum ThirdPlatformPackageStatusEnum {
    WAIT_DELIVER(3000,"待调度",0,"药店已接单，正在备货"),
    ACCEPTED(3010,"已接单",2,"配送员已接单，前往取货"),
    PICKED(3020,"已取货",4,"配送员已取货，正在派送中"),
    DELIVERED(3040,"已送达",5,"您的订单已由本人签收。如您未收到商品，可以联系配送员：{deliverName}，电话：{deliverMobile}"),
    CANCEL(9000,"已取消",6,"已取消，取消原因：{cancelReason}"),
    ;

    private Integer code;
    private String name;
    /**
     * The value is shared per constant, so setThirdPlatformLogistcsStatus changes the number that
     * getByMeituanCode matches for every later lookup.
     */
    private Integer thirdPlatformLogistcsStatus;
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

    public Integer getThirdPlatformLogistcsStatus() {
        return thirdPlatformLogistcsStatus;
    }

    public void setThirdPlatformLogistcsStatus(Integer thirdPlatformLogistcsStatus) {
        this.thirdPlatformLogistcsStatus = thirdPlatformLogistcsStatus;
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
        // Starts from the field and rebinds only the local copy, so repeated calls with different
        // riders each see the untouched template. CANCEL with a blank cancelReason returns its
        // text with {cancelReason} still in it.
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
    ThirdPlatformPackageStatusEnum(Integer code, String name, Integer meituanCode, String remark) {
        this.code = code;
        this.name = name;
        this.thirdPlatformLogistcsStatus = meituanCode;
        this.remark = remark;
    }
    /**
     * 通过合作方状态码找枚举
     */
    public static ThirdPlatformPackageStatusEnum getByMeituanCode(Integer meituanCode) {
        if (null == meituanCode) {
            return WAIT_DELIVER;
        }
        // Example: 4 gives PICKED and 5 gives DELIVERED, while 3, 40 or any other unlisted number
        // returns WAIT_DELIVER, the same constant returned for 0.
        return EnumSet.allOf(ThirdPlatformPackageStatusEnum.class).stream().filter(p->meituanCode.equals(p.getThirdPlatformLogistcsStatus())).findFirst().orElse(WAIT_DELIVER);
    }
    /**
     * 通过状态码找枚举
     */
    public static ThirdPlatformPackageStatusEnum getByCode(Integer code) {
        if (null == code) {
            return WAIT_DELIVER;
        }
        // 3030 has no constant here, so getByCode(3030) returns WAIT_DELIVER.
        return EnumSet.allOf(ThirdPlatformPackageStatusEnum.class).stream().filter(p->code.equals(p.getCode())).findFirst().orElse(WAIT_DELIVER);
    }
}
