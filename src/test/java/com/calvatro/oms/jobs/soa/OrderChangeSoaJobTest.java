/*
 * Drives the order-changing SOA methods of SoOrderpayFlowService, MDTService, UpdateOrderService
 * and OutOrderStatusService through the soa helper, then reads back with jdbc the rows they leave
 * in so, so_item, so_orderpay_fllow and related tables. Each test seeds its own orders with
 * insertOrder, using codes from newOrderCode and user ids from newUserId, and reads back only
 * those codes. A reply is judged by its flag, code, errorMessage or data fields. Several refusals
 * are also checked to leave the stored status as it was.
 */
package com.calvatro.oms.jobs.soa;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;

/**
 * Orders changed from outside: payment callback (SoOrderpayFlowService), store-system cancel
 * (MDTService), address change (UpdateOrderService), channel status (OutOrderStatusService).
 */
class OrderChangeSoaJobTest extends SoaTestSupport {

    /**
     * Loads the single so row of an order as a column-to-value map; JdbcTemplate.queryForMap
     * throws when zero or several rows match, so each call also asserts that the order exists
     * once.
     */
    private Map<String, Object> so(String code) {
        return jdbc.queryForMap("SELECT * FROM so WHERE order_code = ?", code);
    }

    /**
     * Statuses of every so_item row of the order, in no set order, which is why callers compare
     * them with containsOnly.
     */
    private List<Integer> itemStatuses(String code) {
        return jdbc.queryForList("SELECT item_status FROM so_item WHERE order_code = ?", Integer.class, code);
    }

    @Test
    void payCallbackRecordsThePaymentAndMarksTheOrderPaid() {
        String code = newOrderCode();
        // Seeded at status 1010, from which a payment of 120 is accepted here and one of 130 is
        // refused in the next test.
        insertOrder(code, newUserId(), 1010);

        // The payment number is built from the order code, so the flow row this call writes can be
        // found by it; the repeat below sends the very same body.
        JSONObject out = soa("SoOrderpayFlowService", "saveOrderpayFllow",
                obj("orderCode", code, "amount", 120, "paymentChannel", 5, "paymentNo", "T4-PAY-" + code));

        assertThat(out.getBoolean("flag")).isTrue();
        Map<String, Object> so = so(code);
        assertThat(so.get("order_status")).isEqualTo(1020);
        // Payment status 3, together with status 1020 and a confirm date, is the paid state the
        // callback must reach.
        assertThat(so.get("order_payment_status")).isEqualTo(3);
        assertThat(so.get("order_payment_confirm_date")).isNotNull();
        assertThat(jdbc.queryForObject("SELECT count(*) FROM so_orderpay_fllow WHERE order_code = ? AND payment_no = ? AND amount = 120",
                Integer.class, code, "T4-PAY-" + code)).isEqualTo(1);

        // the same callback again is answered as success and records nothing more
        JSONObject again = soa("SoOrderpayFlowService", "saveOrderpayFllow",
                obj("orderCode", code, "amount", 120, "paymentChannel", 5, "paymentNo", "T4-PAY-" + code));
        assertThat(again.getBoolean("flag")).isTrue();
        // Counting every flow row of the order, not only those with this payment number, proves
        // that the repeated callback wrote no row at all.
        assertThat(jdbc.queryForObject("SELECT count(*) FROM so_orderpay_fllow WHERE order_code = ?", Integer.class, code)).isEqualTo(1);
    }

    @Test
    void payCallbackRefusesMoreThanIsDueAndAMissingPaymentNo() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1010);

        // 130 is above the 120 the previous test shows is accepted, so the callback refuses it
        // with code 080037.
        JSONObject over = soa("SoOrderpayFlowService", "saveOrderpayFllow",
                obj("orderCode", code, "amount", 130, "paymentChannel", 5, "paymentNo", "T4-PAY-" + code));
        assertThat(over.getBoolean("flag")).isFalse();
        assertThat(over.getString("code")).isEqualTo("080037");

        // The amount here is the accepted 120, so the only fault left is the missing paymentNo,
        // reported as 080041.
        JSONObject noPaymentNo = soa("SoOrderpayFlowService", "saveOrderpayFllow",
                obj("orderCode", code, "amount", 120, "paymentChannel", 5));
        assertThat(noPaymentNo.getBoolean("flag")).isFalse();
        assertThat(noPaymentNo.getString("code")).isEqualTo("080041");

        // Neither refusal moved the order off 1010 or wrote a payment flow row.
        assertThat(so(code).get("order_status")).isEqualTo(1010);
        assertThat(jdbc.queryForObject("SELECT count(*) FROM so_orderpay_fllow WHERE order_code = ?", Integer.class, code)).isZero();
    }

    @Test
    void storeSystemCancelClosesTheOrderAndItsItems() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1020);

        // The cancel reason is stored exactly as sent, Chinese text included.
        JSONObject out = soa("MDTService", "cancelOrder", obj("orderCode", code, "cancelReason", "T4 缺货"));

        assertThat(out.getBoolean("flag")).isTrue();
        Map<String, Object> so = so(code);
        assertThat(so.get("order_status")).isEqualTo(9000);
        assertThat(so.get("order_cs_cancel_reason")).isEqualTo("T4 缺货");
        assertThat(so.get("order_cancel_date")).isNotNull();
        // The cancel reaches every item row, not only the order row.
        assertThat(itemStatuses(code)).containsOnly(9000);

        // A code that was never inserted gives a failed reply whose message contains the
        // order-not-found text.
        JSONObject unknown = soa("MDTService", "cancelOrder", obj("orderCode", newOrderCode(), "cancelReason", "x"));
        assertThat(unknown.getBoolean("flag")).isFalse();
        assertThat(unknown.getString("errorMessage")).contains("没有找到该订单");
    }

    @Test
    void addressChangeWritesTheNewReceiver() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1020);

        // platformOrderId is sent along with the order code, and success is reported both by flag
        // and by data.resultCode 1.
        JSONObject out = soa("UpdateOrderService", "updateOrderAddress", obj("orderCode", code, "platformOrderId", "P-" + code,
                "province", "上海", "city", "上海市", "area", "浦东新区", "street", "张江镇",
                "addressDetail", "New Road 9", "shipMobile", "13700000000", "shipName", "Wang"));

        assertThat(out.getBoolean("flag")).isTrue();
        assertThat(out.getJSONObject("data").getString("resultCode")).isEqualTo("1");
        Map<String, Object> so = so(code);
        assertThat(so.get("good_receiver_province")).isEqualTo("上海");
        assertThat(so.get("good_receiver_area")).isEqualTo("浦东新区");
        assertThat(so.get("good_receiver_address")).isEqualTo("New Road 9");
        assertThat(so.get("good_receiver_mobile")).isEqualTo("13700000000");
        assertThat(so.get("good_receiver_name")).isEqualTo("Wang");

        // an order in neither so nor pre_so, and a missing platform order id
        JSONObject unknown = soa("UpdateOrderService", "updateOrderAddress",
                obj("orderCode", newOrderCode(), "platformOrderId", "P", "addressDetail", "x"));
        // The unknown order is told apart through data.resultCode 3002, so data is still filled in
        // this reply.
        assertThat(unknown.getJSONObject("data").getString("resultCode")).isEqualTo("3002");
        // With only orderCode, lacking platformOrderId and every address field, the call is
        // refused with flag false.
        JSONObject missing = soa("UpdateOrderService", "updateOrderAddress", obj("orderCode", code));
        assertThat(missing.getBoolean("flag")).isFalse();
    }

    @Test
    void channelStatusMovesAnOrderToDeliveredAndCompletedButRefusesAnUnreachableStatus() {
        String toDeliver = newOrderCode();
        // Seeded at 1050, so the push to 1060 is a step the service accepts.
        insertOrder(toDeliver, newUserId(), 1050);
        String paid = newOrderCode();
        // Seeded at 1020, from which 1999 is not accepted.
        insertOrder(paid, newUserId(), 1020);

        JSONObject out = soa("OutOrderStatusService", "updateOutOrderStatus", obj("orderCode", toDeliver, "orderStatus", 1060));
        assertThat(out.getBoolean("flag")).isTrue();
        assertThat(so(toDeliver).get("order_status")).isEqualTo(1060);
        // The new status is written to each item as well as to the order.
        assertThat(itemStatuses(toDeliver)).containsOnly(1060);

        // completed only after delivered or signed
        JSONObject refused = soa("OutOrderStatusService", "updateOutOrderStatus", obj("orderCode", paid, "orderStatus", 1999));
        assertThat(refused.getBoolean("flag")).isFalse();
        assertThat(refused.getString("errorMessage")).isEqualTo("订单目标状态异常");
        // The refused push leaves the order at 1020.
        assertThat(so(paid).get("order_status")).isEqualTo(1020);

        // completed after delivered
        JSONObject completed = soa("OutOrderStatusService", "updateOutOrderStatus", obj("orderCode", toDeliver, "orderStatus", 1999));
        // The same target 1999 that was refused for the 1020 order is accepted now that this order
        // stands at 1060, so the check depends on the current status and the push to 1060 above
        // has to run first.
        assertThat(completed.getBoolean("flag")).isTrue();
        assertThat(so(toDeliver).get("order_status")).isEqualTo(1999);

        JSONObject unknown = soa("OutOrderStatusService", "updateOutOrderStatus", obj("orderCode", newOrderCode(), "orderStatus", 1060));
        // With no so row for the code, the reply carries the order-number-does-not-exist message.
        assertThat(unknown.getString("errorMessage")).isEqualTo("订单号不存在");
    }

    @Test
    void amountChangeSharesTheReductionOverTheItems() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1010);

        // Worked numbers: the freight reduction of 4 takes the delivery fee to 6, and the goods
        // reduction of 10 is split by item amount, 10 × 60/100 = 6 and 10 × 40/100 = 4, leaving
        // the items at 54 and 36.
        JSONObject out = soa("UpdateOrderService", "updateOrderAmount",
                obj("orderCode", code, "thirdFreightReducedAmount", 4, "platformGoodsReducedAmount", 10));

        assertThat(out.getBoolean("flag")).isTrue();
        Map<String, Object> so = so(code);
        // isEqualByComparingTo ignores BigDecimal scale, so a column value such as 100.00 still
        // equals "100".
        assertThat((java.math.BigDecimal) so.get("order_amount")).isEqualByComparingTo("100");
        assertThat((java.math.BigDecimal) so.get("order_delivery_fee")).isEqualByComparingTo("6");
        // 10 off shared by weight over the items of 60 and 40
        assertThat(jdbc.queryForList("SELECT product_item_amount FROM so_item WHERE order_code = ? ORDER BY id", java.math.BigDecimal.class, code))
                .usingElementComparator(java.math.BigDecimal::compareTo).containsExactly(new java.math.BigDecimal("54"), new java.math.BigDecimal("36"));

        // only a to-pay order can change its amounts
        String paid = newOrderCode();
        // A 1020 order gets the same request and must be refused with the status-error message.
        insertOrder(paid, newUserId(), 1020);
        JSONObject refused = soa("UpdateOrderService", "updateOrderAmount",
                obj("orderCode", paid, "thirdFreightReducedAmount", 4, "platformGoodsReducedAmount", 10));
        assertThat(refused.getString("errorMessage")).isEqualTo("订单状态异常，不可修改");
    }

    @Test
    void outOrderCodeAndCommentStatusUpdates() {
        long userId = newUserId();
        String code = newOrderCode();
        // Seeded at 1070; once the comments are saved, the order is expected at 1999.
        insertOrder(code, userId, 1070);
        String outCode = "T4OUT-" + code;

        assertThat(soa("UpdateOrderService", "updateOutOrderCode", obj("orderCode", code, "outOrderCode", outCode)).getBoolean("flag")).isTrue();
        assertThat(so(code).get("out_order_code")).isEqualTo(outCode);
        String other = newOrderCode();
        insertOrder(other, userId, 1020);
        // A second order of the same user asks for the out code already given to the first and is
        // refused, because that code already exists under the channel.
        JSONObject taken = soa("UpdateOrderService", "updateOutOrderCode", obj("orderCode", other, "outOrderCode", outCode));
        assertThat(taken.getString("errorMessage")).isEqualTo("此外部订单号在此渠道下已存在");

        // The two item ids of the commented order; the call below names both.
        List<Long> itemIds = jdbc.queryForList("SELECT id FROM so_item WHERE order_code = ?", Long.class, code);
        // Each item is named by id, and the userId sent is the one the order was seeded with.
        JSONObject commented = soa("UpdateOrderService", "updateCommentStatusByOrderCodeAndUserId", obj("orderCode", code, "userId", userId,
                "orderItemList", java.util.Arrays.asList(obj("id", itemIds.get(0)), obj("id", itemIds.get(1)))));
        assertThat(commented.getBoolean("flag")).isTrue();
        // Once every item is commented, the order row's comment_status becomes 1 as well.
        assertThat(so(code).get("comment_status")).isEqualTo(1);
        // signed order without a pending return is completed
        assertThat(so(code).get("order_status")).isEqualTo(1999);
        assertThat(jdbc.queryForList("SELECT comment_status FROM so_item WHERE order_code = ?", Integer.class, code)).containsOnly(1);
    }

    @Test
    void channelRefundCancelClosesAnUnsyncedOrder() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1020);

        // refundStatus is sent as the string "9" for an order seeded at 1020.
        JSONObject out = soa("OutOrderStatusService", "cancelOrderWithRefundStatus", obj("orderCode", code, "refundStatus", "9"));

        assertThat(out.getBoolean("flag")).isTrue();
        Map<String, Object> so = so(code);
        // The order and each item are closed at 9000 with the fixed third-party-cancel reason.
        assertThat(so.get("order_status")).isEqualTo(9000);
        assertThat(so.get("order_cs_cancel_reason")).isEqualTo("三方取消订单");
        assertThat(itemStatuses(code)).containsOnly(9000);

        JSONObject unknown = soa("OutOrderStatusService", "cancelOrderWithRefundStatus", obj("orderCode", newOrderCode(), "refundStatus", "9"));
        // An unknown order is reported with code 070018 rather than only through errorMessage.
        assertThat(unknown.getString("code")).isEqualTo("070018");
    }

    @Test
    void grouponResultMarksTheGroupOrdersAndAFailedGroupCancelsThem() {
        // nanoTime makes the group code differ between runs, and the F suffix gives the failing
        // group a source code of its own.
        String group = "T4G" + System.nanoTime();
        String made = newOrderCode();
        insertOrder(made, newUserId(), 1020);
        String failed = newOrderCode();
        insertOrder(failed, newUserId(), 1020);
        String failedGroup = group + "F";
        // Marks each order as a group order: order_source 1, its group's source_code and promotion
        // status 1006.
        jdbc.update("UPDATE so SET order_source = 1, source_code = ?, order_promotion_status = 1006 WHERE order_code = ?", group, made);
        jdbc.update("UPDATE so SET order_source = 1, source_code = ?, order_promotion_status = 1006 WHERE order_code = ?", failedGroup, failed);

        // Status 1002 for the group is copied into order_promotion_status while order_status stays
        // at 1020.
        JSONObject success = soa("UpdateOrderService", "updatePoolingOrderStatus", obj("sourceCode", group, "status", 1002, "type", 1));
        assertThat(success.getBoolean("flag")).isTrue();
        assertThat(so(made).get("order_promotion_status")).isEqualTo(1002);
        assertThat(so(made).get("order_status")).isEqualTo(1020);

        // Status 1003 is copied too, and it also closes the group's order at 9000.
        JSONObject failure = soa("UpdateOrderService", "updatePoolingOrderStatus", obj("sourceCode", failedGroup, "status", 1003, "type", 1));
        assertThat(failure.getBoolean("flag")).isTrue();
        assertThat(so(failed).get("order_promotion_status")).isEqualTo(1003);
        assertThat(so(failed).get("order_status")).isEqualTo(9000);

        // Without a status the call is refused.
        JSONObject missing = soa("UpdateOrderService", "updatePoolingOrderStatus", obj("sourceCode", group, "type", 1));
        assertThat(missing.getBoolean("flag")).isFalse();
    }
}
