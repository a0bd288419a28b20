/*
 * Maps a return request's source code, type number and status code to the labels and buyer-facing
 * texts shown for it, one constant per combination with the texts held in its fields. The lookups
 * scan every constant in declaration order and take the first one whose source matches, whose type
 * list holds the given type or types, and whose status matches. When nothing matches they fall
 * back to FRONT_B2C_1_RETURN_STATUS_4000. A status-only lookup ignores source and type. Constants
 * are shared singletons, so the public setters change what every later lookup returns.
 */
package com.calvatro.oms.api.business.order.model.enums;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

public enum FrontReturnStatusEnum {

    /**
     * B2C 售后类型1 待卖家审核的状态
     */
    FRONT_B2C_1_RETURN_STATUS_4000("110001", Arrays.asList(1, 2), 4000, "待审核", "待卖家处理", "请等待卖家处理", "你已成功发起退款申请，请耐心等待卖家处理", Arrays.asList("卖家同意或者超时未处理，系统将退款给你。", "如果卖家拒绝，你可以再次发起售后申请或申请平台客服介入。")),
    /**
     * B2C 售后类型1 审核通过的状态
     */
    FRONT_B2C_1_RETURN_STATUS_4010("110001", Arrays.asList(1), 4010, "审核通过", "退款中", "卖家退款中", null,null),
    /**
     * B2C 售后类型2 审核通过并且填充物流的状态
     */
    FRONT_B2C_2_RETURN_STATUS_4010("110001", Arrays.asList(2), 4010, "审核通过", "退货并填物流单号", "请退货并填写物流信息", "卖家已同意退货申请，请尽快退货", Arrays.asList("未与卖家协商一致，请勿使用到付或平邮，以免卖家拒签。", "请填写真实退货信息，逾期未填写，退货申请将关闭。")),
    /**
     * B2C 售后类型1 拒绝的状态
     */
    FRONT_B2C_1_RETURN_STATUS_4020("110001", Arrays.asList(1, 2), 4020, "审核不通过", "卖家拒绝", "卖家已拒绝", "拒绝原因：买家已签收；拒绝说明：已电联确认", Arrays.asList("你可以修改申请后再次发起，卖家会重新处理。", "如果你超时未处理，本次申请将自动关闭。")),
    /**
     * B2C 售后类型1 退款中的状态
     */
    FRONT_B2C_1_RETURN_STATUS_4040("110001", Arrays.asList(1, 2), 4040, "卖家退款中", "退款中", "卖家退款中", null,null),
    /**
     * B2C 售后类型1、2 已完成的状态
     */
    FRONT_B2C_1_RETURN_STATUS_4099("110001", Arrays.asList(1, 2), 4099, "已完成", "退款成功", "退款成功", null,null),

    /**
     * B2C 售后类型1、2 售后撤销的状态
     */
    FRONT_B2C_1_RETURN_STATUS_9000_2("110001", Arrays.asList(1, 2), 9000, "已关闭", "退款关闭", "退款关闭", "因你撤销退款申请，退款已关闭",null),

    /**
     * B2C 售后类型3 待卖家审核通过
     */
    FRONT_B2C_3_RETURN_STATUS_4000("110001", Arrays.asList(3), 4000, "审核通过", "待卖家处理", "请等待卖家处理", "你已成功发起退款申请，请耐心等待卖家处理", Arrays.asList("卖家同意后，请按照给出的退货地址退货，并反馈退货运单号。", "如果卖家拒绝，你可以再次发起售后申请或申请平台客服介入。", "如果卖家超时未处理，退货申请将达成，请按照系统给出的退货地址退货。")),

    /**
     * B2C 售后类型3 填写物流单号
     */
    FRONT_B2C_3_RETURN_STATUS_4010("110001", Arrays.asList(3), 4010, "审核通过", "退货并填物流单号", "请退货并填写物流信息", "卖家已同意退货申请，请尽快退货", Arrays.asList("未与卖家协商一致，请勿使用到付或平邮，以免卖家拒签。", "请填写真是退货信息，逾期未填写，退货申请将关闭。")),
    /**
     * B2C 售后类型3 卖家拒绝
     */
    FRONT_B2C_3_RETURN_STATUS_4020("110001", Arrays.asList(3), 4020, "审核不通过", "卖家已拒绝", "卖家已拒绝", "拒绝原因：买家已签收；拒绝说明：已电联确认", Arrays.asList("你可以修改申请后再次发起，卖家会重新处理。", "如果你超时未处理，本次申请将自动关闭。")),

    /**
     * B2C 售后类型3 待验货并退款
     */
    FRONT_B2C_3_RETURN_STATUS_4030("110001", Arrays.asList(3), 4030, "待验货", "等待卖家验货并退款", "请等待卖家收货并退款", "如果卖家收到货品并验收无误，将操作退款给你", Arrays.asList("当卖家拒绝退款，可以再次发起售后申请或申请平台客服介入。", "如果卖家超时未处理，将自动退款给你。")),

    /**
     * B2C 售后类型3 验货通过
     */
    FRONT_B2C_3_RETURN_STATUS_4040("110001", Arrays.asList(3), 4040, "验货通过", "退款中", "卖家退款中", null,null),

    /**
     * B2C 售后类型3 验货不通过
     */
    FRONT_B2C_3_RETURN_STATUS_4041("110001", Arrays.asList(3), 4041, "验货不通过", "卖家拒绝", "卖家已拒绝", "拒绝原因：买家已签收；拒绝说明：已电联确认", Arrays.asList("你可以修改申请后再次发起，卖家会重新处理。", "如果你超时未处理，本次申请将自动关闭。")),

    /**
     * B2C 售后类型3 已完成
     */
    FRONT_B2C_3_RETURN_STATUS_4099("110001", Arrays.asList(3), 4099, "已完成", "退款成功", "退款成功", null,null),
    /**
     * B2C 售后类型3 关闭的状态
     */
    FRONT_B2C_3_RETURN_STATUS_9000("110001", Arrays.asList(3), 9000, "已关闭", "退款关闭", "退款关闭", "由于你逾期未处理，退款关闭",null),


    /************ 逆向订单售后状态  *************/
    // --------------------订单状态4000
    // 订单:4000
    // 1001210003展示:待卖家处理
    // 文案:你已成功发起退款申请，请耐心等待卖家处理
    FRONT_1001210003_B2C_1_RETURN_STATUS_4000("1001210003", Arrays.asList(1, 2), 4000, "待审核", "待卖家处理", "请等待卖家处理", "你已成功发起退款申请，请耐心等待卖家处理", Arrays.asList("卖家同意或者超时未处理，系统将退款给你。", "如果卖家拒绝，你可以再次发起售后申请或申请平台客服介入。")),

    // 订单:4010
    // 1001210003展示:退款中
    // 文案：卖家退款中
    FRONT_1001210003_B2C_1_RETURN_STATUS_4010("1001210003", Arrays.asList(1), 4010, "审核通过", "退款中", "卖家退款中", null,null),
    /**
     * Source "1001210003" with type 2 and status 4010 resolves here, not to the constant above,
     * because that constant's type list holds only 1.
     */
    FRONT_1001210003_B2C_2_RETURN_STATUS_4010("1001210003", Arrays.asList(2), 4010, "审核通过", "退货并填物流单号", "请退货并填写物流信息", "卖家已同意退货申请，请尽快退货", Arrays.asList("未与卖家协商一致，请勿使用到付或平邮，以免卖家拒签。", "请填写真实退货信息，逾期未填写，退货申请将关闭。")),

    // 订单:4020
    // 1001210003展示:审核不通过 卖家已拒绝
    // 文案：拒绝原因：买家已签收；拒绝说明：已电联确认
    FRONT_1001210003_B2C_1_RETURN_STATUS_4020("1001210003", Arrays.asList(1, 2), 4020, "审核不通过", "卖家拒绝", "卖家已拒绝", "拒绝原因：买家已签收；拒绝说明：已电联确认", Arrays.asList("你可以修改申请后再次发起，卖家会重新处理。", "如果你超时未处理，本次申请将自动关闭。")),

    // 订单:4040
    // 1001210003展示:卖家退款中
    // 文案：卖家退款中
    FRONT_1001210003_B2C_1_RETURN_STATUS_4040("1001210003", Arrays.asList(1, 2), 4040, "卖家退款中", "退款中", "卖家退款中", null,null),

    // 订单:4099
    // 1001210003展示:已完成
    // 文案：已完成
    FRONT_1001210003_B2C_1_RETURN_STATUS_4099("1001210003", Arrays.asList(1, 2), 4099, "已完成", "退款成功", "退款成功", null,null),
    // --------------------订单状态9000
    // 9000:关闭
    //1001210003展示:退款关闭
    //文案：因你撤销退款申请，退款已关闭
    FRONT_1001210003_B2C_1_RETURN_STATUS_9000_2("1001210003", Arrays.asList(1, 2), 9000, "已关闭", "退款关闭", "退款关闭", "因你撤销退款申请，退款已关闭", null),


    /**
     * B2C 售后类型3 待卖家审核通过
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_4000("1001210003", Arrays.asList(3), 4000, "审核通过", "待卖家处理", "请等待卖家处理", "你已成功发起退款申请，请耐心等待卖家处理", Arrays.asList("卖家同意后，请按照给出的退货地址退货，并反馈退货运单号。", "如果卖家拒绝，你可以再次发起售后申请或申请平台客服介入。", "如果卖家超时未处理，退货申请将达成，请按照系统给出的退货地址退货。")),

    /**
     * B2C 售后类型3 填写物流单号
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_4010("1001210003", Arrays.asList(3), 4010, "审核通过", "退货并填物流单号", "请退货并填写物流信息", "卖家已同意退货申请，请尽快退货", Arrays.asList("未与卖家协商一致，请勿使用到付或平邮，以免卖家拒签。", "请填写真是退货信息，逾期未填写，退货申请将关闭。")),
    /**
     * B2C 售后类型3 卖家拒绝
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_4020("1001210003", Arrays.asList(3), 4020, "审核不通过", "卖家已拒绝", "卖家已拒绝", "拒绝原因：买家已签收；拒绝说明：已电联确认", Arrays.asList("你可以修改申请后再次发起，卖家会重新处理。", "如果你超时未处理，本次申请将自动关闭。")),

    /**
     * B2C 售后类型3 待验货并退款
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_4030("1001210003", Arrays.asList(3), 4030, "待验货", "等待卖家验货并退款", "请等待卖家收货并退款", "如果卖家收到货品并验收无误，将操作退款给你", Arrays.asList("当卖家拒绝退款，可以再次发起售后申请或申请平台客服介入。", "如果卖家超时未处理，将自动退款给你。")),

    /**
     * B2C 售后类型3 验货通过
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_4040("1001210003", Arrays.asList(3), 4040, "验货通过", "退款中", "卖家退款中", null,null),

    /**
     * B2C 售后类型3 验货不通过
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_4041("1001210003", Arrays.asList(3), 4041, "验货不通过", "卖家拒绝", "卖家已拒绝", "拒绝原因：买家已签收；拒绝说明：已电联确认", Arrays.asList("你可以修改申请后再次发起，卖家会重新处理。", "如果你超时未处理，本次申请将自动关闭。")),

    /**
     * B2C 售后类型3 已完成
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_4099("1001210003", Arrays.asList(3), 4099, "已完成", "退款成功", "退款成功", null,null),
    /**
     * B2C 售后类型3 关闭的状态
     */
    FRONT_1001210003_B2C_3_RETURN_STATUS_9000("1001210003", Arrays.asList(3), 9000, "已关闭", "退款关闭", "退款关闭", "由于你逾期未处理，退款关闭",null),


    /************ 逆向订单售后状态  *************/
    // --------------------订单状态4000
    // 订单:4000
    // 110003展示:待卖家处理
    // 文案:你已成功发起退款申请，请耐心等待卖家处理，如果卖家超时未处理将自动退款。
    FRONT_O2O_1_RETURN_STATUS_4000("110003", Arrays.asList(1,2), 4000, "待审核", "待卖家处理", "请等待卖家处理", "你已成功发起退款申请，请耐心等待卖家处理，如果卖家超时未处理将自动退款。", null),

    // 订单:4040
    // 110003展示:卖家退款中
    // 文案：卖家退款中
    FRONT_O2O_1_RETURN_STATUS_4040("110003", Arrays.asList(1,2), 4040, "审核通过", "退款中", "卖家退款中", null,null),


    // 订单:4041
    // 110003展示:卖家已拒绝
    // 文案：拒绝原因：买家已签收；拒绝说明；已电联确认
    FRONT_O2O_1_RETURN_STATUS_4041("110003", Arrays.asList(1,2), 4041, "验货不通过", "卖家拒绝", "卖家已拒绝", "拒绝原因：买家已签收；拒绝说明；已电联确认", null),

    // 订单:4099
    // 110003展示:已完成
    // 文案：已完成
    FRONT_O2O_1_RETURN_STATUS_4099("110003", Arrays.asList(1,2), 4099, "已完成", "退款成功", "退款成功",null,null),
    // --------------------订单状态9000
    // 9000:关闭
    //110003展示:退款关闭
    //文案：你已成功发起退款申请，请耐心等待卖家处理，如果卖家超时未处理将自动退款
    FRONT_O2O_1_RETURN_STATUS_9000("110003", Arrays.asList(1, 2, 3), 9000, "已关闭", "退款关闭","退款关闭", "你已成功发起退款申请，请耐心等待卖家处理，如果卖家超时未处理将自动退款",null),

    /**
     * Constants declared above this point are searched in this order, so if two of them share a
     * source and status and have overlapping type lists, the earlier one wins. For example, the
     * list lookup with an empty type list, source "110001" and status 4000 returns
     * FRONT_B2C_1_RETURN_STATUS_4000 because it comes first.
     */
    ;

    /**
     * Source code compared by exact string equality, such as "110001", "1001210003" or "110003".
     */
    private String sysSource;
    /**
     * Type numbers this constant answers for. It is a fixed-size list from Arrays.asList, so only
     * its elements can be replaced, not added or removed.
     */
    private List<Integer> typeList;
    /**
     * Status code, such as 4000 or 9000, shared by several constants that differ in source or
     * type.
     */
    private Integer status;
    private String statusStr;
    private String frontStatusStr;
    private String typeStr;
    /**
     * Holds null for several constants, for example every 4040 and 4099 entry, so readers must
     * allow for null.
     */
    private String typeStr1;
    /**
     * Lines of hints; null for every "110003" constant and for the 4010 type 1, 4040, 4099 and
     * 9000 entries.
     */
    private List<String> typeStr2 ;

    /**
     * Every declared constant is built here, so for those constants sysSource and typeList are
     * always set and status is never null.
     */
    FrontReturnStatusEnum(String sysSource, List<Integer> typeList, Integer status, String statusStr, String frontStatusStr, String typeStr, String typeStr1, List<String> typeStr2){
        this.sysSource = sysSource;
        this.status = status;
        this.statusStr = statusStr;
        this.frontStatusStr = frontStatusStr;
        this.typeStr = typeStr;
        this.typeStr1 = typeStr1;
        this.typeStr2 = typeStr2;
        this.typeList = typeList;
    }


    /**
     * Leaves sysSource and typeList null, so a constant built this way never matches a non-null
     * source in the lookups below.
     */
    FrontReturnStatusEnum(Integer status, String statusStr, String frontStatusStr, String typeStr, String typeStr1, List<String> typeStr2){
        this.status = status;
        this.statusStr = statusStr;
        this.frontStatusStr = frontStatusStr;
        this.typeStr = typeStr;
        this.typeStr1 = typeStr1;
        this.typeStr2 = typeStr2;
    }

    /**
     * Replaces the hint list on the shared constant, so every later caller of getTypeStr2 sees the
     * new list.
     */
    public void setTypeStr2(List<String> typeStr2) {
        this.typeStr2 = typeStr2;
    }

    public String getSysSource() {
        return sysSource;
    }

    /**
     * Changing the source moves this constant to a different key for every later lookup by source.
     */
    public void setSysSource(String sysSource) {
        this.sysSource = sysSource;
    }

    public List<Integer> getTypeList() {
        return typeList;
    }

    /**
     * A new list changes which type numbers this constant answers for in both getStatusTypeStr
     * overloads.
     */
    public void setTypeList(List<Integer> typeList) {
        this.typeList = typeList;
    }

    public List<String> getTypeStr2() {
        return typeStr2;
    }

    public String getTypeStr() {
        return typeStr;
    }

    public void setTypeStr(String typeStr) {
        this.typeStr = typeStr;
    }

    public String getTypeStr1() {
        return typeStr1;
    }

    public void setTypeStr1(String typeStr1) {
        this.typeStr1 = typeStr1;
    }
    public Integer getStatus() {
        return status;
    }

    /**
     * Changes the key used by all three lookups for this constant, for every caller.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public void setStatusStr(String statusStr) {
        this.statusStr = statusStr;
    }

    public String getFrontStatusStr() {
        return frontStatusStr;
    }

    public void setFrontStatusStr(String frontStatusStr) {
        this.frontStatusStr = frontStatusStr;
    }

    /**
     * Sets only the three status fields, leaving source, type list and all text fields null.
     */
    FrontReturnStatusEnum(Integer status, String statusStr, String frontStatusStr){
        this.status = status;
        this.statusStr = statusStr;
        this.frontStatusStr = frontStatusStr;
    }


    /**
     * Matches on status alone, so it returns the first declared constant with that code. For
     * example, 4010 gives FRONT_B2C_1_RETURN_STATUS_4010 whatever the source or type. Null gives
     * the fallback, because every declared constant has a non-null status; an unknown code such as
     * 5000 also gives the fallback.
     */
    public static FrontReturnStatusEnum getStatusStr(Integer status) {
        return EnumSet.allOf(FrontReturnStatusEnum.class).stream().filter(t -> Objects.equals(t.getStatus(), status))
                .findFirst().orElse(FrontReturnStatusEnum.FRONT_B2C_1_RETURN_STATUS_4000);
    }

    /**
     * A constant matches when all three keys agree. For example, source "110001", type 2 and
     * status 4010 skips FRONT_B2C_1_RETURN_STATUS_4010 (its type list is [1]) and returns
     * FRONT_B2C_2_RETURN_STATUS_4010. Source "110003", type 3 and status 4000 finds nothing,
     * because that constant's list is [1, 2], so FRONT_B2C_1_RETURN_STATUS_4000 is returned.
     */
    public static FrontReturnStatusEnum getStatusTypeStr(String sysSource, Integer type, Integer status) {
        return EnumSet.allOf(FrontReturnStatusEnum.class).stream().filter(t -> Objects.equals(t.getSysSource(), sysSource) && t.getTypeList().contains(type)
                &&  Objects.equals(t.getStatus(), status))
                .findFirst().orElse(FrontReturnStatusEnum.FRONT_B2C_1_RETURN_STATUS_4000);
    }

    /**
     * Requires every given type to be in the constant's list, using containsAll. For example,
     * source "110003", types [1, 3] and status 9000 returns FRONT_O2O_1_RETURN_STATUS_9000, whose
     * list is [1, 2, 3]. With status 4000 the same types fall back, since that list is [1, 2]. An
     * empty type list matches any constant with the same source and status.
     */
    public static FrontReturnStatusEnum getStatusTypeStr(String sysSource, List<Integer> type, Integer status) {
        return EnumSet.allOf(FrontReturnStatusEnum.class).stream().filter(t -> Objects.equals(t.getSysSource(), sysSource) && t.getTypeList().containsAll(type)
                &&  Objects.equals(t.getStatus(), status))
                .findFirst().orElse(FrontReturnStatusEnum.FRONT_B2C_1_RETURN_STATUS_4000);
    }


}
