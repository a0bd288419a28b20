/*
 * Fixed set of message-queue topics this service consumes, each pairing a topic string with a
 * short Chinese description. In every constant the code equals the constant's own name, so name()
 * and getCode() return the same text.
 */
package com.calvatro.oms.backend.common.enums;

/**
 * MQ 消费 topic。code 即 topic 名，ConsumerUtil 以 code 建消费者并缓存。
 */
public enum MqConsumerTopicEnum {

    OMS_ORDER_UPDATE("OMS_ORDER_UPDATE", "订单变更"),
    ORDER_INTERCEPTION_REPLY("ORDER_INTERCEPTION_REPLY", "订单拦截回复"),
    LOGISTICS_TO_OMS_CALLBACK("LOGISTICS_TO_OMS_CALLBACK", "物流回调"),
    PRODUCT_TO_OMS_SWAP_BINDING("PRODUCT_TO_OMS_SWAP_BINDING", "商品换绑"),
    PRODUCT_TO_OMS_STOCK_CALLBACK("PRODUCT_TO_OMS_STOCK_CALLBACK", "库存操作回调"),
    PRESCRIPTION_CENTER_QUEUE("PRESCRIPTION_CENTER_QUEUE", "处方中心处方状态");

    /**
     * Must stay unique across constants, since consumers are keyed and cached by it.
     */
    private final String code;

    private final String desc;

    MqConsumerTopicEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
