/*
 * Works out which actions the storefront may offer for one order and returns them as a set of this
 * enum's constants. calc picks a handler by payment type, that handler picks a table by order
 * source, and the table maps the order's status, turned into a front code by OrderStatus, to a
 * fixed set. Any key missing along the way ends in an empty set through applyFunc. calc then drops
 * review when the comment status is not 0, and drops shipping query for virtual orders. Every
 * lookup map is built anew on each call, and nothing is shared between calls.
 */
package com.calvatro.oms.backend.order.constants;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.calvatro.oms.backend.order.enums.SoTypeEnum;
import com.calvatro.oms.backend.order.model.po.SoPO;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.apache.curator.shaded.com.google.common.base.Objects;

/**
 * The constants serve only as flags in the sets built below; none carries data of its own.
 */
public enum FrontOrderOperation {
    CAN_PAY,
    CAN_PAY_BOOKING,
    CAN_AFTER_SALE,
    CAN_CONFIRM_RECEIVE,
    CAN_REVIEW,
    CAN_QUERY_SHIPPING,
    CAN_DELETE,
    CAN_PAY_REMAINING,
    CAN_CANCEL,
    CAN_BATCH_AFTER_SALE,
    CAN_RECART;

    public static Set<FrontOrderOperation> calc(SoPO so) {
        // Only three payment types are keyed here; any other value makes get return null, which
        // applyFunc turns into an empty set, so no action is offered.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l1Map = ImmutableMap.of(
                SoConstant.PAY_METHOD_ONLINE, FrontOrderOperation::calcPayOnline,
                SoConstant.PAY_METHOD_BANK_TX, FrontOrderOperation::calcPayBanktx,
                SoConstant.PAY_METHOD_BY_RECEIVER, FrontOrderOperation::calcPayByreceiver);
        Set<FrontOrderOperation> ret = applyFunc(so, l1Map.get(so.getOrderPaymentType()));
        // Objects.equal compares the boxed value, so a null comment status also counts as not 0
        // and drops CAN_REVIEW.
        if (!Objects.equal(0, so.getCommentStatus())) {
            // Handlers return immutable sets (ImmutableSet or Collections.emptySet), so removing
            // in place would throw UnsupportedOperationException; copying first makes the removal
            // legal.
            ret = new HashSet<>(ret);
            ret.remove(CAN_REVIEW);
        }
        // Example: an online order from the normal source in SIGNED status starts with REVIEW,
        // QUERY_SHIPPING, AFTER_SALE, BATCH_AFTER_SALE and RECART; with comment status 1 and a
        // virtual type it ends as AFTER_SALE, BATCH_AFTER_SALE and RECART.
        if (SoTypeEnum.VIRTUAL.matches(so.getOrderType())) {
            // Copy again, because ret is still the immutable handler result when the comment check
            // above did not run.
            ret = new HashSet<>(ret);
            ret.remove(CAN_QUERY_SHIPPING);
        }
        return ret;
    }

    static Set<FrontOrderOperation> calcPayOnline(SoPO so) {
        // Restaurant and point orders share the normal table.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l2Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(SoConstant.ORDER_SOURCE_NORMAL, FrontOrderOperation::calcPayOnlineSourceNormal)
                .put(SoConstant.ORDER_SOURCE_GROUPON, FrontOrderOperation::calcPayOnlineSourceGroupon)
                .put(SoConstant.ORDER_SOURCE_PRESELL, FrontOrderOperation::calcPayOnlineSourcePresell)
                .put(SoConstant.ORDER_SOURCE_CUT_DOWN, FrontOrderOperation::calcPayOnlineSourceCutdown)
                .put(SoConstant.ORDER_SOURCE_SCAN_BAR, FrontOrderOperation::calcPayOnlineSourceScan)
                .put(SoConstant.ORDER_SOURCE_EXPERIENCE, FrontOrderOperation::calcPayOnlineSourceExp)
                .put(SoConstant.ORDER_SOURCE_RESTAURANT, FrontOrderOperation::calcPayOnlineSourceNormal)
                .put(SoConstant.ORDER_SOURCE_POINT, FrontOrderOperation::calcPayOnlineSourceNormal)
                .build();
        // Unlike the bank-transfer path, an unlisted source falls back to the normal table rather
        // than yielding nothing.
        return applyFunc(so, l2Map.getOrDefault(so.getOrderSource(), FrontOrderOperation::calcPayOnlineSourceNormal));
    }

    static Set<FrontOrderOperation> calcPayOnlineSourceNormal(SoPO so) {
        // This is the only table that offers CAN_RECART in every status it lists.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l3Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(OrderStatus.TO_PAY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_PAY, CAN_CANCEL, CAN_RECART))
                .put(OrderStatus.TO_DELIVERY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE, CAN_RECART))
                .put(OrderStatus.DELIVERED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_CONFIRM_RECEIVE, CAN_QUERY_SHIPPING, CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE, CAN_RECART))
                .put(OrderStatus.SIGNED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_REVIEW, CAN_QUERY_SHIPPING, CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE, CAN_RECART))
                .put(OrderStatus.COMPLETED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_QUERY_SHIPPING, CAN_RECART, CAN_DELETE))
                .put(OrderStatus.CLOSED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_DELETE, CAN_RECART))
                .build();
        // OrderStatus.of yields null for a status it cannot map, and the order then gets no
        // actions.
        OrderStatus orderStatus = OrderStatus.of(so.getOrderStatus());
        // A status that maps but has no row in the table also gets an empty set, through
        // applyFunc.
        return orderStatus != null ? applyFunc(so, l3Map.get(orderStatus.frontCode)) : Collections.emptySet();
    }

    static Set<FrontOrderOperation> calcPayOnlineSourceGroupon(SoPO so) {
        // While the order waits for delivery, after-sale is offered only when the promotion status
        // equals the success constant. equals is called on the constant, so a null promotion
        // status gives an empty set rather than an exception. This table never offers CAN_RECART.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l3Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(OrderStatus.TO_PAY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_PAY, CAN_CANCEL))
                .put(OrderStatus.TO_DELIVERY.frontCode, s -> SoConstant.ORDER_PROMOTION_STATUS_SUCCESS.equals(s.getOrderPromotionStatus()) ? ImmutableSet.of(CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE) : Collections.emptySet())
                .put(OrderStatus.DELIVERED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_CONFIRM_RECEIVE, CAN_QUERY_SHIPPING, CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE))
                .put(OrderStatus.SIGNED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_REVIEW, CAN_QUERY_SHIPPING, CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE))
                .put(OrderStatus.COMPLETED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_QUERY_SHIPPING, CAN_DELETE))
                .put(OrderStatus.CLOSED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_DELETE))
                .build();
        OrderStatus orderStatus = OrderStatus.of(so.getOrderStatus());
        return orderStatus != null ? applyFunc(so, l3Map.get(orderStatus.frontCode)) : Collections.emptySet();
    }

    static Set<FrontOrderOperation> calcPayOnlineSourcePresell(SoPO so) {
        // Orders awaiting payment offer both the booking and the remaining-payment actions in
        // place of CAN_PAY, whichever payment stage they are in, because the lambda ignores the
        // order.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l3Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(OrderStatus.TO_PAY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_PAY_BOOKING, CAN_PAY_REMAINING, CAN_CANCEL))
                .put(OrderStatus.TO_DELIVERY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE))
                .put(OrderStatus.DELIVERED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_CONFIRM_RECEIVE, CAN_QUERY_SHIPPING, CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE))
                .put(OrderStatus.SIGNED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_REVIEW, CAN_QUERY_SHIPPING, CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE))
                .put(OrderStatus.COMPLETED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_QUERY_SHIPPING, CAN_DELETE))
                .put(OrderStatus.CLOSED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_DELETE))
                .build();
        OrderStatus orderStatus = OrderStatus.of(so.getOrderStatus());
        return orderStatus != null ? applyFunc(so, l3Map.get(orderStatus.frontCode)) : Collections.emptySet();

    }

    static Set<FrontOrderOperation> calcPayOnlineSourceCutdown(SoPO so) {
        // Cut-down orders never offer batch after-sale or re-cart; after-sale while waiting for
        // delivery is offered without any promotion check.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l3Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(OrderStatus.TO_PAY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_PAY, CAN_CANCEL))
                .put(OrderStatus.TO_DELIVERY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_AFTER_SALE))
                .put(OrderStatus.DELIVERED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_CONFIRM_RECEIVE, CAN_QUERY_SHIPPING, CAN_AFTER_SALE))
                .put(OrderStatus.SIGNED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_REVIEW, CAN_QUERY_SHIPPING, CAN_AFTER_SALE))
                .put(OrderStatus.COMPLETED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_QUERY_SHIPPING, CAN_DELETE))
                .put(OrderStatus.CLOSED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_DELETE))
                .build();
        OrderStatus orderStatus = OrderStatus.of(so.getOrderStatus());
        return orderStatus != null ? applyFunc(so, l3Map.get(orderStatus.frontCode)) : Collections.emptySet();

    }

    static Set<FrontOrderOperation> calcPayOnlineSourceScan(SoPO so) {
        // There is no TO_DELIVERY row, so a scan order waiting for delivery gets no actions;
        // SIGNED offers no shipping query, and COMPLETED offers only delete.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l3Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(OrderStatus.TO_PAY.frontCode, (SoPO o) -> ImmutableSet.of(CAN_PAY, CAN_CANCEL))
                .put(OrderStatus.DELIVERED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_CONFIRM_RECEIVE, CAN_QUERY_SHIPPING, CAN_AFTER_SALE, CAN_BATCH_AFTER_SALE, CAN_RECART))
                .put(OrderStatus.SIGNED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_REVIEW, CAN_AFTER_SALE))
                .put(OrderStatus.COMPLETED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_DELETE))
                .put(OrderStatus.CLOSED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_DELETE))
                .build();
        OrderStatus orderStatus = OrderStatus.of(so.getOrderStatus());
        return orderStatus != null ? applyFunc(so, l3Map.get(orderStatus.frontCode)) : Collections.emptySet();

    }

    static Set<FrontOrderOperation> calcPayOnlineSourceExp(SoPO so) {
        // Only three statuses have rows, and the TO_DELIVERY row is explicitly empty. Any other
        // status, TO_PAY included, yields an empty set, so these orders never get pay, cancel,
        // review or delete.
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l3Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(OrderStatus.TO_DELIVERY.frontCode, (SoPO o) -> ImmutableSet.of())
                .put(OrderStatus.DELIVERED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_CONFIRM_RECEIVE, CAN_QUERY_SHIPPING))
                .put(OrderStatus.COMPLETED.frontCode, (SoPO o) -> ImmutableSet.of(CAN_QUERY_SHIPPING))
                .build();
        OrderStatus orderStatus = OrderStatus.of(so.getOrderStatus());
        return orderStatus != null ? applyFunc(so, l3Map.get(orderStatus.frontCode)) : Collections.emptySet();
    }

    static Set<FrontOrderOperation> calcPayBanktx(SoPO so) {
        Map<Integer, Function<SoPO, Set<FrontOrderOperation>>> l2Map = ImmutableMap.<Integer, Function<SoPO, Set<FrontOrderOperation>>>builder()
                .put(SoConstant.ORDER_SOURCE_NORMAL, FrontOrderOperation::calcPayBanktxSourceNormal)
                .put(SoConstant.ORDER_SOURCE_GROUPON, FrontOrderOperation::calcPayBanktxSourceGroupon)
                .put(SoConstant.ORDER_SOURCE_PRESELL, FrontOrderOperation::calcPayBanktxSourcePresell)
                .put(SoConstant.ORDER_SOURCE_CUT_DOWN, FrontOrderOperation::calcPayBanktxSourceCutdown)
                .put(SoConstant.ORDER_SOURCE_RESTAURANT, FrontOrderOperation::calcPayBanktxSourceNormal)
                .put(SoConstant.ORDER_SOURCE_POINT, FrontOrderOperation::calcPayBanktxSourceNormal)
                .build();
        // Plain get with no default: an unlisted source, such as scan or experience, gives an
        // empty set on this path.
        return applyFunc(so, l2Map.get(so.getOrderSource()));
    }

    /**
     * Bank-transfer orders reuse the online table for the same source, so editing that table
     * changes both payment paths.
     */
    static Set<FrontOrderOperation> calcPayBanktxSourceNormal(SoPO so) {
        return calcPayOnlineSourceNormal(so);
    }

    /**
     * Same sharing as the normal case, with the groupon promotion gate included.
     */
    static Set<FrontOrderOperation> calcPayBanktxSourceGroupon(SoPO so) {
        return calcPayOnlineSourceGroupon(so);
    }

    /**
     * Shares the presell table, including the two payment actions offered together.
     */
    static Set<FrontOrderOperation> calcPayBanktxSourcePresell(SoPO so) {
        return calcPayOnlineSourcePresell(so);
    }

    static Set<FrontOrderOperation> calcPayBanktxSourceCutdown(SoPO so) {
        return calcPayOnlineSourceCutdown(so);
    }

    /**
     * Pay-on-receipt ignores the order source and always uses the normal online table.
     */
    static Set<FrontOrderOperation> calcPayByreceiver(SoPO so) {
        return calcPayOnlineSourceNormal(so);
    }

    /**
     * Single null guard for every lookup: a missing map entry becomes an empty immutable set
     * instead of a NullPointerException.
     */
    private static Set<FrontOrderOperation> applyFunc(SoPO so, Function<SoPO, Set<FrontOrderOperation>> func) {
        if (func != null) {
            return func.apply(so);
        } else {
            return Collections.emptySet();
        }
    }

}
