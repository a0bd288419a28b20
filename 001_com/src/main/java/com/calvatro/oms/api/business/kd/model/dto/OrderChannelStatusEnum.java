/*
 * Gives each order status code a display label for four channels: b2c, o2o, self pickup and
 * service. One static lookup per channel turns a code into that channel's label. The lookups
 * differ only in which name field they return.
 */
package com.calvatro.oms.api.business.kd.model.dto;

/**
 * desc: 各渠道中的（同城配服务，b2c,自提）订单状态枚举
 */

public enum OrderChannelStatusEnum {

    //     1010  等待付款
    TO_BE_PAID(1010, "等待付款", "等待付款", "等待付款", "等待付款"),
    //     1050 等待发货
    TO_BE_DELIVERED(1050, "等待发货", "", "", ""),
    //     1060 已出库等待收货
    TO_BE_RECEIVED(1060, "商品出库、等待收货", "等待接单、配送中", "等待接单**、等待自提", "等待体检"),
    //     9000 订单取消
    ORDER_CANCELLATION(9000, "订单取消", "订单取消", "订单取消", "订单取消"),
    //     1999 完成
    ORDER_COMPLETED(1999, "已完成", "已完成", "已完成", "已完成");

    /**
     * 状态码，及 b2c、o2o、自提、服务类四种渠道下的状态名称
     */
    private Integer code;
    /**
     * TO_BE_DELIVERED has an empty string, not null, for the o2o, pickup and service names.
     * Lookups for 1050 in those channels therefore return "" rather than null.
     */
    private String b2cName;
    private String o2oName;
    private String selfExtractionName;
    private String serverName;

    OrderChannelStatusEnum(Integer code, String b2cName, String o2oName, String selfExtractionName, String serverName) {
        this.code = code;
        this.b2cName = b2cName;
        this.o2oName = o2oName;
        this.selfExtractionName = selfExtractionName;
        this.serverName = serverName;
    }

    public Integer getCode() {
        return code;
    }

    /**
     * These setters rewrite the shared enum constant, so a change is seen by every later lookup
     * anywhere in the JVM.
     */
    public void setCode(Integer code) {
        this.code = code;
    }

    public String getB2cName() {
        return b2cName;
    }

    public void setB2cName(String b2cName) {
        this.b2cName = b2cName;
    }

    public String getO2oName() {
        return o2oName;
    }

    public void setO2oName(String o2oName) {
        this.o2oName = o2oName;
    }

    public String getSelfExtractionName() {
        return selfExtractionName;
    }

    public void setSelfExtractionName(String selfExtractionName) {
        this.selfExtractionName = selfExtractionName;
    }

    public String getServerName() {
        return serverName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    /**
     * Scans the constants until a code matches by equals. For example, 1060 returns "商品出库、等待收货". A
     * null or unlisted code, such as 1000, returns null, so callers must check for null before
     * using the label.
     */
    public static String getB2CToName(Integer code) {
        OrderChannelStatusEnum[] values = values();
        for (OrderChannelStatusEnum value : values) {
            if (value.getCode().equals(code)) {
                return value.getB2cName();
            }
        }
        return null;
    }

    /**
     * Uses the same scan as getB2CToName but returns the o2o label. For example, 1060 returns
     * "等待接单、配送中", and 1050 returns "".
     */
    public static String getO2OToName(Integer code) {
        OrderChannelStatusEnum[] values = values();
        for (OrderChannelStatusEnum value : values) {
            if (value.getCode().equals(code)) {
                return value.getO2oName();
            }
        }
        return null;
    }

    /**
     * Uses the same scan, returning the self-pickup label. For example, 1060 returns
     * "等待接单**、等待自提", and an unknown code returns null.
     */
    public static String getSelfExtractionToName(Integer code) {
        OrderChannelStatusEnum[] values = values();
        for (OrderChannelStatusEnum value : values) {
            if (value.getCode().equals(code)) {
                return value.getSelfExtractionName();
            }
        }
        return null;
    }

    /**
     * Uses the same scan, returning the service label. For example, 1060 returns "等待体检", 9000
     * returns "订单取消", and an unknown code returns null.
     */
    public static String getServerProductToName(Integer code) {
        OrderChannelStatusEnum[] values = values();
        for (OrderChannelStatusEnum value : values) {
            if (value.getCode().equals(code)) {
                return value.getServerName();
            }
        }
        return null;
    }


    public static void main(String[] args) {

    }
}
