/*
 * Lists the exception types, each with a lookup code, a display name, the processing strategy that
 * handles it and an integer group. getByCode resolves a code string to its constant, and
 * ExceptionDetailEnum pairs these types with bill types and nodes.
 */
package com.calvatro.oms.backend.order.enums;

import com.jzt.yvan.oss.util.StringUtils;

public enum ExceptionTypeEnum {

    /**
     * Code formats differ between groups (hyphen, underscore or bare digits) and lookup is an
     * exact string match, so "SHZDYC-005" finds nothing while "SHZDYC_005" finds SHZDYC_005.
     */
    QTYC_000("QTYC-000","其他",ProcessStrategyEnum.STRATEGY_QTYC_000, 1),
    ZDYC_001("ZDYC-001","缺少三方商品ID",ProcessStrategyEnum.STRATEGY_ZDYC_001, 1),
    ZDYC_002("ZDYC-002","缺少中台商品映射",ProcessStrategyEnum.STRATEGY_ZDYC_002, 1),
    ZDYC_003("ZDYC-003","组合品子品异常",ProcessStrategyEnum.STRATEGY_ZDYC_003, 1),

    /**
     * For these entries the code is only the digits and the FHYC prefix appears only in the
     * constant name; getByCode("100003") returns FHYC_100003.
     */
    FHYC_100000("100000","其他(中台->三方)",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_100001("100001","订单状态已变更",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_100002("100002","系统繁忙",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_100003("100003","订单已关闭",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_100004("100004","发货信息有误",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_100005("100005","订单禁止发货",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_100006("100006","拆单订单回传失败",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_100007("100007","订单已申请售后",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),

    FHYC_200000("200000","其他(ERP->中台)",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    FHYC_200001("200001","商品不存在",ProcessStrategyEnum.STRATEGY_FHYC_001, 2),
    /**
     * Unlike its neighbours, this code keeps the prefix, the strategy is null and the group is 7
     * rather than 2.
     */
    FHYC_200002("FHYC_200002","正向订单同步erp漏单",null, 7),

    LDYC_001("LDYC_001","正向订单漏取消订单",ProcessStrategyEnum.STRATEGY_LDYC_001, 4),
    LDYC_002("LDYC_002","正向订单漏待发货订单",ProcessStrategyEnum.STRATEGY_LDYC_001, 4),
    /**
     * No strategy is set, so getProcessStrategyEnum returns null for this type.
     */
    LDYC_003("LDYC_003","漏售后单(可忽略)",null, 5),
    LDYC_004("LDYC_004","漏售后单",ProcessStrategyEnum.STRATEGY_LDYC_001, 5),


    SHZDYC_001("SHZDYC-001","没有可用的售后商品",ProcessStrategyEnum.STRATEGY_LDYC_001, 6),

    SHZDYC_002("SHZDYC-002","售后匹配商品数据为空",ProcessStrategyEnum.STRATEGY_LDYC_001, 6),

    SHZDYC_003("SHZDYC-003","查询订单商品数据为空",ProcessStrategyEnum.STRATEGY_LDYC_001, 6),

    SHZDYC_004("SHZDYC-004","订单so数据为空",ProcessStrategyEnum.STRATEGY_LDYC_001, 6),

    SHZDYC_005("SHZDYC_005","其他",ProcessStrategyEnum.STRATEGY_LDYC_001, 6),

    SHZDYC_006("SHZDYC_006","锁单异常",null, 8),
    ;






    private String code;
    private String name;
    private ProcessStrategyEnum processStrategyEnum;
    /**
     * Group number, which does not follow the code prefix: FHYC_200002 is 7 while the other FHYC
     * entries are 2.
     */
    private Integer type;

    ExceptionTypeEnum(String code, String name, ProcessStrategyEnum processStrategyEnum, Integer type) {
        this.code = code;
        this.name = name;
        this.processStrategyEnum = processStrategyEnum;
        this.type = type;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ProcessStrategyEnum getProcessStrategyEnum() {
        return processStrategyEnum;
    }

    public void setProcessStrategyEnum(ProcessStrategyEnum processStrategyEnum) {
        this.processStrategyEnum = processStrategyEnum;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    /**
     * 根据 枚举值code获取枚举值
     *
     * @param code code
     * @return ExceptionTypeEnum
     */
    public static ExceptionTypeEnum getByCode(String code) {
        // A blank code returns null without scanning.
        if (StringUtils.isBlank(code)) {
            return null;
        }
        // All declared codes are distinct, so the first equal code is the only one; an unknown
        // code falls through to null.
        for (ExceptionTypeEnum value : values()) {
            if (value.getCode().equals(code)) {
                return value;
            }
        }
        return null;
    }

}
