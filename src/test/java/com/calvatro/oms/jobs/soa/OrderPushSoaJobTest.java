/*
 * Pushes order events in through OmsOrderService, UpdateOrderService and
 * OrderSelfPickCheckoutService using the soa helper of H4SoaTestSupport, and checks the replies
 * and the rows in so, so_item, so_package, so_orderpay_fllow, pre_so, so_address_modify_record,
 * so_give, so_error and xx_so. Orders come from the order helpers at a chosen status and their
 * items from itemIds, and some tests adjust columns with jdbc before the call.
 * OutputCaptureExtension supplies a CapturedOutput, so the online delivery test can inspect a
 * logged request body. That test sets system properties and clears them in a finally block, so
 * later tests do not see them.
 */
package com.calvatro.oms.jobs.soa;

import static org.assertj.core.api.Assertions.assertThat;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.springframework.boot.test.system.CapturedOutput;
import org.springframework.boot.test.system.OutputCaptureExtension;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * Orders changed or pushed from outside through OmsOrderService (payment, delivery, status
 * push / bought goods / stock freeze / offline push), UpdateOrderService (picking, address
 * record and callback, presell update) and OrderSelfPickCheckoutService.
 */
@ExtendWith(OutputCaptureExtension.class)
class OrderPushSoaJobTest extends H4SoaTestSupport {

    /**
     * Service names passed as the first argument of soa.
     */
    private static final String OMS = "OmsOrderService";
    private static final String UPD = "UpdateOrderService";

    @Test
    void deliveryShipsEveryItemInOnePackage() {
        String code = order(1040);
        // itemIds gives the so_item ids of the order; the body below names the first two.
        List<Long> items = itemIds(code);

        // Quantities 2 and 1 cover both items in full, three units in all, which is what lets the
        // reply report isAllShiped 1 and move the order to 1060.
        JSONObject out = soa(OMS, "orderDelivery", obj("orderNumber", code, "expressCompanyCode", "sf", "expressCompanyName", "顺丰",
                "waybillNumber", "H4-SF-" + code, "shipItemList", Arrays.asList(
                        obj("itemId", items.get(0), "deliveryItemQuantity", 2), obj("itemId", items.get(1), "deliveryItemQuantity", 1))));

        assertThat(out.getBoolean("flag")).isTrue();
        assertThat(out.getJSONObject("data").getInteger("isAllShiped")).isEqualTo(1);
        assertThat(so(code, "order_status")).isEqualTo(1060);
        // queryForMap throws unless exactly one package row exists, so this also checks that both
        // items went into one package.
        Map<String, Object> pack = jdbc.queryForMap("SELECT delivery_express_nbr, delivery_company_name FROM so_package WHERE order_code = ?", code);
        assertThat(pack.get("delivery_express_nbr")).isEqualTo("H4-SF-" + code);
        assertThat(pack.get("delivery_company_name")).isEqualTo("顺丰");
        // One so_package_item row per shipped item.
        assertThat(jdbc.queryForObject("SELECT count(*) FROM so_package_item WHERE order_code = ?", Integer.class, code)).isEqualTo(2);
    }

    /** online B2C delivery (buType 1): the waybill is asked from POP with the store's contact (from the settings) as sender */
    @Test
    void onlineDeliveryAsksTheWaybillWithTheStoreAsSender(CapturedOutput output) {
        String code = order(1040);
        // The online path is run on an order whose sys_source is first set to this value.
        jdbc.update("UPDATE so SET sys_source = '0000240003' WHERE order_code = ?", code);
        List<Long> items = itemIds(code);
        // Store contact values keyed by the suffixes the property names take; ImmutableMap keeps
        // this insertion order.
        Map<String, String> store = ImmutableMap.<String, String>builder().put("storeId", "11").put("contactName", "H4店长")
                .put("contactsMobile", "13800000011").put("contactInformation", "021-0011").put("provinceName", "上海市").put("cityName", "上海市")
                .put("regionName", "浦东新区").put("detailAddress", "张江路11号").put("thirdOrgCode", "ORG-11").build();
        // Each value is published as a system property under the prefix, so the service can take
        // the store contact from the settings during the call.
        store.forEach((k, v) -> System.setProperty("merchant.standin.store.h4." + k, v));
        JSONObject out;
        try {
            // No waybill or express company is sent; with buType 1 the waybill comes back in the
            // reply.
            out = soa(OMS, "orderDelivery", obj("orderNumber", code, "buType", 1, "shipItemList", Arrays.asList(
                    obj("itemId", items.get(0), "deliveryItemQuantity", 2), obj("itemId", items.get(1), "deliveryItemQuantity", 1))));
        } finally {
            // Cleared in finally, so a failing call does not leave the store settings in the JVM
            // for later tests.
            store.keySet().forEach(k -> System.clearProperty("merchant.standin.store.h4." + k));
        }

        // as() puts the whole reply into the failure message.
        assertThat(out.getBoolean("flag")).as(out.toJSONString()).isTrue();
        String waybill = out.getJSONObject("data").getString("waybillNumber");
        assertThat(waybill).isNotBlank();
        // The package row stores the same waybill number the reply returned.
        assertThat(jdbc.queryForObject("SELECT delivery_express_nbr FROM so_package WHERE order_code = ?", String.class, code)).isEqualTo(waybill);
        // The lookahead and the [^\n]* parts keep the match on one log line after the request
        // prefix. That line must hold a merchantOrderId starting with the order code and a dash,
        // and also the sender mobile 13800000011 from the settings, in either order.
        assertThat(output.getOut()).containsPattern("b2c-logistics-create 请求:(?=[^\\n]*\"merchantOrderId\":\"" + code + "-)[^\\n]*\"senderMobile\":\"13800000011\"");
    }

    @Test
    void paymentNoticeMarksTheOrderPaidOnce() {
        // Seeded at 1010, so the notice can move it to 1020.
        String code = order(1010);

        JSONObject out = soa(OMS, "orderPayment", obj("orderCode", code, "payAmount", 120, "outPaymentNo", "H4-OPN-" + code));

        // OmsOrderService puts the outcome in data as a boolean, unlike the flag checks of the
        // other services.
        assertThat(out.getBoolean("data")).isTrue();
        assertThat(so(code, "order_status")).isEqualTo(1020);
        assertThat(so(code, "order_payment_status")).isEqualTo(3);
        // queryForMap demands exactly one flow row, holding the amount and the outPaymentNo sent.
        Map<String, Object> flow = jdbc.queryForMap("SELECT amount, out_payment_no FROM so_orderpay_fllow WHERE order_code = ?", code);
        assertThat((BigDecimal) flow.get("amount")).isEqualByComparingTo("120");
        assertThat(flow.get("out_payment_no")).isEqualTo("H4-OPN-" + code);
        // an order already paid is answered as success and gets no second flow
        assertThat(soa(OMS, "orderPayment", obj("orderCode", code, "payAmount", 120)).getBoolean("data")).isTrue();
        // Still one flow row after the repeat notice, which sent no outPaymentNo at all.
        assertThat(jdbc.queryForObject("SELECT count(*) FROM so_orderpay_fllow WHERE order_code = ?", Integer.class, code)).isEqualTo(1);
    }

    @Test
    void goodsBoughtAndStockFreezeStateOfItems() {
        // One user owns all three orders, so queryGoodsBought and the freeze query see them
        // together.
        long userId = h4User();
        String delivered = order(userId, 1060);
        String closed = order(userId, 9000);
        String paid = order(userId, 1020);
        // Links every item of the 1060 order to a package item row; the closed and paid orders get
        // none.
        jdbc.update("INSERT INTO so_package_item(company_id,is_deleted,order_code,so_item_id) SELECT 2915,0,order_code,id FROM so_item WHERE order_code = ?", delivered);

        // Of the three product ids asked, only 601 and 602 come back.
        JSONObject bought = soa(OMS, "queryGoodsBought", obj("userId", userId, "storeMpIds", Arrays.asList(601, 602, 699))).getJSONObject("data");
        assertThat(bought.getJSONArray("storeMpIds").toJavaList(Long.class)).containsExactlyInAnyOrder(601L, 602L);

        // An item id the test expects to match no so_item row.
        long unknown = 999_999_999_999L;
        // The ids go in the order delivered, closed, paid, unknown, and containsExactly below
        // expects the results in that same order.
        JSONObject freeze = soa(OMS, "querySoItemStockFreeze", obj("soItemIdList",
                Arrays.asList(itemIds(delivered).get(0), itemIds(closed).get(0), itemIds(paid).get(0), unknown))).getJSONObject("data");
        // shipped = 2 (kept), closed = 1 (released), paid = 0 (frozen), unknown = 1 with a message
        assertThat(freeze.getJSONArray("resultList").stream().map(r -> ((JSONObject) r).getInteger("status")))
                .containsExactly(2, 1, 0, 1);
        // The fourth result, for the unknown id, carries the item-does-not-exist message.
        assertThat(freeze.getJSONArray("resultList").getJSONObject(3).getString("message")).isEqualTo("明细不存在");
    }

    @Test
    void statusPushOfAChannelOrder() {
        String code = order(1060);
        // The push finds the order by this out code.
        jdbc.update("UPDATE so SET out_order_code = ? WHERE order_code = ?", "H4-OUT-" + code, code);

        assertThat(soa(OMS, "orderStatusPush", obj("outOrderCode", "H4-OUT-" + code, "sysSource", "110001")).getBoolean("data")).isTrue();
        // The same out code under another sysSource finds no order, so the lookup uses both
        // values.
        assertThat(soa(OMS, "orderStatusPush", obj("outOrderCode", "H4-OUT-" + code, "sysSource", "OTHER")).getString("errorMessage"))
                .isEqualTo("订单不存在");
    }

    @Test
    void offlineOrderPushToErpRecordsTheResult() {
        // nanoTime keeps the offline order code apart between runs.
        String xxd = "H4-XXD-" + System.nanoTime();
        // An offline order with sync_flag 0 and amount 110, followed by its two item rows.
        jdbc.update("INSERT INTO xx_so(company_id,is_deleted,xxd_code,order_code,sync_flag,order_amount) VALUES (2915,0,?,?,0,110)", xxd, h4Code());
        jdbc.update("INSERT INTO xx_so_item(company_id,is_deleted,xxd_code,store_mp_id,product_item_num) VALUES (2915,0,?,601,2),(2915,0,?,602,1)", xxd, xxd);

        JSONObject out = soa(OMS, "xxdSoPushErp", obj("xxdCode", xxd));

        // Success is reported inside data.success.
        assertThat(out.getJSONObject("data").getBoolean("success")).isTrue();
        // the ERP's stand-in takes the push, so it is recorded as synced (1) with its time
        Map<String, Object> row = jdbc.queryForMap("SELECT sync_flag, sync_time FROM xx_so WHERE xxd_code = ?", xxd);
        assertThat(row.get("sync_flag")).isEqualTo(1);
        // sync_time is written along with sync_flag.
        assertThat(row.get("sync_time")).isNotNull();
        // The not-found message repeats the xxd code that was asked for.
        assertThat(soa(OMS, "xxdSoPushErp", obj("xxdCode", "H4-XXD-NONE")).getString("errorMessage")).isEqualTo("线下订单不存在: H4-XXD-NONE");
    }

    @Test
    void pickingCompletedMovesAShippedOrderToDeliverAndOnlyFlagsASelfPickOne() {
        // Both orders start at 1030; only selfPick gets a self-picker mobile, and that is what
        // changes the outcome.
        String shipped = order(1030);
        String selfPick = order(1030);
        jdbc.update("UPDATE so SET self_picker_mobile = '13900004914' WHERE order_code = ?", selfPick);

        assertThat(soa(UPD, "orderPickingCompleted", obj("orderCode", shipped)).getBoolean("data")).isTrue();
        assertThat(soa(UPD, "orderPickingCompleted", obj("orderCode", selfPick)).getBoolean("data")).isTrue();

        // The order without a self-picker moves to 1050, the self-pick one keeps 1030, and both
        // get picking_status 1.
        assertThat(so(shipped, "order_status")).isEqualTo(1050);
        assertThat(so(shipped, "picking_status")).isEqualTo(1);
        assertThat(so(selfPick, "order_status")).isEqualTo(1030);
        assertThat(so(selfPick, "picking_status")).isEqualTo(1);
    }

    @Test
    void selfPickCheckoutSignsTheOrderAndItsItems() {
        String code = order(1050);
        // Checkout runs on an order at 1050 that has a self-picker mobile.
        jdbc.update("UPDATE so SET self_picker_mobile = '13900004914' WHERE order_code = ?", code);

        JSONObject out = soa("OrderSelfPickCheckoutService", "updateSelfPickCode", obj("orderCode", code, "selfPickCode", "H4-PICK"));

        assertThat(out.getBoolean("data")).isTrue();
        // The order is signed at 1070 and stores the pick code sent.
        assertThat(so(code, "order_status")).isEqualTo(1070);
        assertThat(so(code, "self_pick_code")).isEqualTo("H4-PICK");
        assertThat(jdbc.queryForList("SELECT item_status FROM so_item WHERE order_code = ?", Integer.class, code)).containsOnly(1070);
        // un_delivery_num of every item drops to zero; the per-element check compares by value, so
        // scale does not matter.
        assertThat(jdbc.queryForList("SELECT un_delivery_num FROM so_item WHERE order_code = ?", BigDecimal.class, code))
                .allSatisfy(n -> assertThat(n).isEqualByComparingTo("0"));
    }

    @Test
    void addressChangeOfAChannelOrderIsRecordedThenConfirmedByTheChannel() {
        // h4Code gives a code with no so row yet, so the order exists only in pre_so.
        String code = h4Code();
        String platformId = "H4-PO-" + code;
        // The pre_so row holds the old address under the channel order id and sysSource 110001.
        jdbc.update("INSERT INTO pre_so(company_id,is_deleted,out_order_code,order_code,sys_source,recipient_address,recipient_name) VALUES (2915,0,?,?,'110001','Old Road','Li')",
                platformId, code);

        // the order is not yet in so: only the change request is recorded
        JSONObject recorded = soa(UPD, "modifyOrderAddress", obj("platformOrderId", platformId, "sysSource", "110001", "province", "上海",
                "city", "上海市", "area", "徐汇区", "addressDetail", "New Road 9", "shipName", "Wang", "shipMobile", "13700004914"));
        // The change record has status 0, keeps the old address taken from pre_so, and holds the
        // new one sent.
        assertThat(recorded.getBoolean("flag")).isTrue();
        Map<String, Object> record = jdbc.queryForMap("SELECT address_status, good_receiver_address, new_good_receiver_address FROM so_address_modify_record WHERE order_code = ?", code);
        assertThat(record.get("address_status")).isEqualTo(0);
        assertThat(record.get("good_receiver_address")).isEqualTo("Old Road");
        assertThat(record.get("new_good_receiver_address")).isEqualTo("New Road 9");

        // meanwhile the order arrived; the channel confirms the change
        insertOrder(code, h4User(), 1030);
        // result 0 confirms the change.
        JSONObject confirmed = soa(UPD, "modifyAddressCallBack", obj("platformOrderId", platformId, "sysSource", "110001", "result", 0));
        assertThat(confirmed.getBoolean("flag")).isTrue();
        // Confirmation sets the record to 1 and writes the new address into pre_so and into the so
        // row inserted meanwhile, receiver name and area included.
        assertThat(jdbc.queryForObject("SELECT address_status FROM so_address_modify_record WHERE order_code = ?", Integer.class, code)).isEqualTo(1);
        assertThat(jdbc.queryForObject("SELECT recipient_address FROM pre_so WHERE out_order_code = ?", String.class, platformId)).isEqualTo("New Road 9");
        assertThat(so(code, "good_receiver_address")).isEqualTo("New Road 9");
        assertThat(so(code, "good_receiver_name")).isEqualTo("Wang");
        assertThat(so(code, "good_receiver_area")).isEqualTo("徐汇区");
    }

    @Test
    void presellUpdateChangesFeeAndGivenPoints() {
        long userId = h4User();
        String code = order(userId, 1010);
        // Makes the order a source-9 order with payment type 1 and payment status 0, the
        // online-not-yet-paid case the reply reflects.
        jdbc.update("UPDATE so SET order_source = 9, order_payment_status = 0, order_payment_type = 1 WHERE order_code = ?", code);
        List<Long> items = itemIds(code);
        // One order-level point gift of 10 with no item, and one gift per item of 4 and 6.
        jdbc.update("INSERT INTO so_give(company_id,is_deleted,order_code,give_type,give_amount,so_item_id) VALUES (2915,0,?,'point',10,NULL),(2915,0,?,'point',4,?),(2915,0,?,'point',6,?)",
                code, code, items.get(0), code, items.get(1));

        // Sends a new delivery fee of 15, order points of 30, and item points of 12 and 18.
        JSONObject out = soa(UPD, "updateOrder", obj("orderCode", code, "userId", userId, "orderSource", 9, "orderDeliveryFee", 15, "orderGivePoints", 30,
                "soItemUpdateList", Arrays.asList(obj("id", items.get(0), "pmGivePoints", 12), obj("id", items.get(1), "pmGivePoints", 18))));

        assertThat(out.getBoolean("flag")).isTrue();
        // online payment not yet paid: web status 1 (to pay)
        assertThat(out.getJSONObject("data").getInteger("orderWebStatus")).isEqualTo(1);
        assertThat((BigDecimal) so(code, "order_delivery_fee")).isEqualByComparingTo("15");
        assertThat((BigDecimal) so(code, "order_give_points")).isEqualByComparingTo("30");
        // The update also sets promotion status 3003.
        assertThat(so(code, "order_promotion_status")).isEqualTo(3003);
        // Sorting on so_item_id IS NOT NULL puts the order-level row first, then the item rows by
        // id, so 30, 12, 18 shows that every gift row was overwritten with the new points.
        assertThat(jdbc.queryForList("SELECT give_amount FROM so_give WHERE order_code = ? ORDER BY so_item_id IS NOT NULL, so_item_id", BigDecimal.class, code))
                .usingElementComparator(BigDecimal::compareTo).containsExactly(new BigDecimal("30"), new BigDecimal("12"), new BigDecimal("18"));
    }

    @Test
    void changesRefuseOrdersInTheWrongStateOrUnknown() {
        // picking of a delivered order is refused and recorded as an order error
        String delivered = order(1060);
        // Picking of a 1060 order is refused with a message ending in the order code.
        assertThat(soa(UPD, "orderPickingCompleted", obj("orderCode", delivered)).getString("errorMessage"))
                .isEqualTo("订单状态已发货，不能修改信息，订单号：" + delivered);
        // The same refusal is written to so_error with a picking prefix and without the order
        // code.
        assertThat(jdbc.queryForObject("SELECT error_msg FROM so_error WHERE order_code = ?", String.class, delivered))
                .isEqualTo("拣货-订单状态已发货，不能修改信息");
        // checkout of a closed order, and of an unknown one
        String closed = order(9000);
        // A 9000 order is refused at checkout; an unknown code gets order-not-found.
        assertThat(soa("OrderSelfPickCheckoutService", "updateSelfPickCode", obj("orderCode", closed, "selfPickCode", "X")).getString("errorMessage"))
                .isEqualTo("订单状态已关闭，不能修改信息，订单号：" + closed);
        assertThat(soa("OrderSelfPickCheckoutService", "updateSelfPickCode", obj("orderCode", h4Code(), "selfPickCode", "X")).getString("errorMessage"))
                .isEqualTo("订单不存在");
        // presell update of an order that is not presell, or with items that are not the order's
        long userId = h4User();
        String normal = order(userId, 1010);
        // order_source 0 on a 1010 order is refused as not a presell order.
        assertThat(soa(UPD, "updateOrder", obj("orderCode", normal, "userId", userId, "orderSource", 0, "orderDeliveryFee", 10,
                "soItemUpdateList", Arrays.asList(obj("id", itemIds(normal).get(0))))).getString("errorMessage"))
                .isEqualTo("当前订单不是预售订单，不能修改信息，订单号：" + normal);
        // address change of a shipped order is refused; a callback of an unknown channel order too
        String shipped = order(1060);
        // An address change for a 1060 order is refused with code -2.
        JSONObject late = soa(UPD, "modifyOrderAddress", obj("orderCode", shipped, "addressDetail", "x"));
        assertThat(late.getString("code")).isEqualTo("-2");
        assertThat(late.getString("errorMessage")).isEqualTo("订单已发货");
        // With result given, an unknown channel order is not found; without result, the same call
        // fails on incomplete parameters, so the parameter check comes before the lookup.
        assertThat(soa(UPD, "modifyAddressCallBack", obj("platformOrderId", "H4-NONE", "sysSource", "110001", "result", 0)).getString("errorMessage"))
                .isEqualTo("找不到相关订单");
        assertThat(soa(UPD, "modifyAddressCallBack", obj("platformOrderId", "H4-NONE", "sysSource", "110001")).getString("errorMessage"))
                .isEqualTo("请求参数不完整");
        // payment of an unknown order, goods bought without a user
        assertThat(soa(OMS, "orderPayment", obj("orderCode", h4Code(), "payAmount", 1)).getString("errorMessage")).isEqualTo("订单不存在");
        assertThat(soa(OMS, "queryGoodsBought", obj("storeMpIds", Arrays.asList(601))).getBoolean("flag")).isFalse();
    }

    @Test
    void channelRefusalOfAnAddressChangeLeavesTheAddress() {
        String code = h4Code();
        String platformId = "H4-PO-" + code;
        // pre_so holds the old address, and a pending change record exists with status 0 and no
        // failures.
        jdbc.update("INSERT INTO pre_so(company_id,is_deleted,out_order_code,order_code,sys_source,recipient_address) VALUES (2915,0,?,?,'110001','Old Road')", platformId, code);
        jdbc.update("INSERT INTO so_address_modify_record(company_id,is_deleted,order_code,out_order_code,address_status,new_good_receiver_address,fail_times) "
                + "VALUES (2915,0,?,?,0,'New Road',0)", code, platformId);

        // result 1 is the channel's refusal, which the service still answers with flag true.
        assertThat(soa(UPD, "modifyAddressCallBack", obj("platformOrderId", platformId, "sysSource", "110001", "result", 1)).getBoolean("flag")).isTrue();

        Map<String, Object> record = jdbc.queryForMap("SELECT address_status, fail_reason FROM so_address_modify_record WHERE order_code = ?", code);
        // The record moves to 3 with the third-party failure reason, and pre_so keeps the old
        // address.
        assertThat(record.get("address_status")).isEqualTo(3);
        assertThat(record.get("fail_reason")).isEqualTo("三方申请修改失败");
        assertThat(jdbc.queryForObject("SELECT recipient_address FROM pre_so WHERE out_order_code = ?", String.class, platformId)).isEqualTo("Old Road");
    }
}
