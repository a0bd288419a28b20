/*
 * Holds integer type ids for virtual and physical gift and pick-up cards, groupings of those ids,
 * and two card status codes.
 */
package com.calvatro.oms.backend.order.constants;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Interface fields are implicitly public static final; TYPE_CARDS holds all four ids, and
 * VIRUTAL_CARDS holds only the two virtual ones.
 */
public interface GiftCardConstant {

    /**虚拟礼品卡1id*/
    Integer TYPE_V_GIFT_CARD = 33;

    /**实体礼品卡1id*/
    Integer TYPE_R_GIFT_CARD = 34;

    /**虚拟自提卡id*/
    Integer TYPE_V_PICK_UP_CARD = 35;

    /**实体自提卡id*/
    Integer TYPE_R_PICEK_UP_CARD = 36;

    /**礼品卡类型*/
    Set<Integer> TYPE_CARDS = ImmutableSet.of(TYPE_V_GIFT_CARD, TYPE_R_GIFT_CARD, TYPE_V_PICK_UP_CARD, TYPE_R_PICEK_UP_CARD);

    /**虚拟卡**/
    Set<Integer> VIRUTAL_CARDS = ImmutableSet.of(TYPE_V_GIFT_CARD, TYPE_V_PICK_UP_CARD);

    /**已绑定**/
    Integer STATUS_BIND = 1;

    /**已使用**/
    Integer STATUS_USED = 2;
}
