/*
 * Holds shared integer flags and status values for orders (yes/no, manual channel, commented,
 * picking done, gift buy type, pay and ship notify operations) and sorts promotion types into four
 * fixed groups; the class cannot be instantiated.
 */
package com.calvatro.oms.backend.order.constants;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 订单字典
 */
public class OrderDict {

    /** 是 */
    public static final Integer YES = 1;

    /** 否 */
    public static final Integer NO = 0;

    /** 订单渠道 9:人工下单（同 SoConstant.ORDER_CHANNEL_TYPE_MANUAL） */
    public static final Integer SO_ORDER_CHANNEL_MANUAL = 9;

    /** 评价状态 1:已评价 */
    public static final Integer COMMENT_STATUS_1 = 1;

    /** 拣货状态 1:拣货完成 */
    public static final Integer ORDER_PICKING_STATUS_1 = 1;

    /** 商品购买类型 4:满赠（赠品） */
    public static final Integer ORDER_ITEM_BUY_TYPE_4 = 4;

    /** 订单状态变更通知操作类型 20:支付（同 OrderStatus.PAIED.operate） */
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_20 = 20;

    /** 订单状态变更通知操作类型 40:发货（同 OrderStatus.DELIVERED.operate） */
    public static final Integer ORDER_STATUS_CHANGE_NOTIFY_OPERATE_40 = 40;

    /**
     * 促销类型分组（促销类型 1:单一促销 2:满额促销 3:满量促销 4:赠送类促销 5:加价购，10:单品促销价）
     */
    public static final List<Integer> SINGLE = Collections.unmodifiableList(Arrays.asList(1, 10));
    /**
     * The groups do not overlap: each promotion type from the javadoc sits in exactly one list,
     * e.g. type 3 only in FULL. The wrapped lists throw UnsupportedOperationException on add or
     * remove.
     */
    public static final List<Integer> FULL = Collections.unmodifiableList(Arrays.asList(2, 3));
    public static final List<Integer> GIFT = Collections.unmodifiableList(Arrays.asList(4));
    public static final List<Integer> PURCHASE = Collections.unmodifiableList(Arrays.asList(5));

    private OrderDict() {
    }
}
