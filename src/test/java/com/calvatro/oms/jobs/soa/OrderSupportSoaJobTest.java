/*
 * Drives SOA services over HTTP against orders written straight into the database, then checks the
 * JSON answer and the table rows it should have changed. Each test seeds rows through the
 * inherited helpers (insertOrder, newOrderCode, newUserId) or plain SQL, calls soa with a service
 * and method name, and asserts on flag, data, errorMessage or column values. Seeded rows carry
 * per-run values such as fresh order codes, random user ids or tag strings, so queries filtered by
 * them match only rows the test wrote. One test fires concurrent calls from a thread pool to check
 * that a counter ends up in a single row with no lost increments.
 */
package com.calvatro.oms.jobs.soa;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The other SOA services of 001_com: payment and status through OmsOrderService, pharmacist audit, code and
 * config lists, promotion / rebate / point exchange, split and combined orders.
 */
class OrderSupportSoaJobTest extends SoaTestSupport {

    /**
     * Builds a per-call marker from T4 plus the nanosecond clock in upper-case base 36; it serves
     * as a category, channel or app-channel value so lookups by it match only this test's rows.
     */
    private static String tag() {
        return "T4" + Long.toString(System.nanoTime(), 36).toUpperCase();
    }

    @Test
    void omsPayFinishMarksTheOrderPaidAndRecordsTheFlow() {
        String code = newOrderCode();
        // The helper order has status 1010, the status this test expects payment to move on from.
        insertOrder(code, newUserId(), 1010);

        // The helper's own note gives order amount 110 plus delivery fee 10, and the test expects
        // 120 to be accepted as the full payment.
        JSONObject out = soa("OmsOrderService", "orderPayFinish",
                obj("orderCode", code, "payAmount", 120, "paymentChannel", 5, "paymentNo", "T4-PF-" + code));

        assertThat(out.getBoolean("flag")).isTrue();
        Map<String, Object> so = jdbc.queryForMap("SELECT order_status, order_payment_status FROM so WHERE order_code = ?", code);
        assertThat(so.get("order_status")).isEqualTo(1020);
        // Paying moves order_status from 1010 to 1020 and sets order_payment_status to 3.
        assertThat(so.get("order_payment_status")).isEqualTo(3);
        // isEqualByComparingTo uses compareTo, so a DECIMAL read back as 120.00 still matches 120.
        assertThat(jdbc.queryForList("SELECT amount FROM so_orderpay_fllow WHERE order_code = ?", java.math.BigDecimal.class, code))
                .singleElement().satisfies(a -> assertThat(a).isEqualByComparingTo("120"));

        // only the outer order code given
        String byOut = newOrderCode();
        insertOrder(byOut, newUserId(), 1010);
        jdbc.update("UPDATE so SET out_order_code = ? WHERE order_code = ?", "OUT-" + byOut, byOut);
        // The request carries no orderCode, so the service must find the order through
        // out_order_code alone.
        assertThat(soa("OmsOrderService", "orderPayFinish", obj("outOrderCode", "OUT-" + byOut, "payAmount", 120, "paymentNo", "T4-PF-" + byOut))
                .getBoolean("flag")).isTrue();
        assertThat(jdbc.queryForObject("SELECT order_status FROM so WHERE order_code = ?", Integer.class, byOut)).isEqualTo(1020);
        // Exactly one flow row per paid order.
        assertThat(jdbc.queryForObject("SELECT count(*) FROM so_orderpay_fllow WHERE order_code = ?", Integer.class, byOut)).isEqualTo(1);

        // a payment that differs from what is due is refused
        String other = newOrderCode();
        insertOrder(other, newUserId(), 1010);
        // 100 is below the 120 accepted above, so the service answers flag false with its mismatch
        // message.
        JSONObject wrong = soa("OmsOrderService", "orderPayFinish", obj("orderCode", other, "payAmount", 100, "paymentNo", "x"));
        assertThat(wrong.getBoolean("flag")).isFalse();
        assertThat(wrong.getString("errorMessage")).isEqualTo("支付金额与应付金额不相符");
    }

    @Test
    void omsStatusCompletedCompletesByOutOrderCode() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1060);
        // The service is called with the outer code only, so the order needs one set.
        jdbc.update("UPDATE so SET out_order_code = ? WHERE order_code = ?", "OUT-" + code, code);

        JSONObject out = soa("OmsOrderService", "orderStatusCompleted", obj("outOrderCode", "OUT-" + code, "sysSource", "110001"));

        assertThat(out.getBoolean("flag")).isTrue();
        Map<String, Object> so = jdbc.queryForMap("SELECT order_status, order_complete_date FROM so WHERE order_code = ?", code);
        // Completion moves status 1060 to 1999 and stamps the completion date.
        assertThat(so.get("order_status")).isEqualTo(1999);
        assertThat(so.get("order_complete_date")).isNotNull();
    }

    @Test
    void pharmacistAuditWritesTheCheck() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1030);
        // A pending check row with pharmacist_check 0 must exist, otherwise rxAudit answers with
        // the no-audit message checked at the end.
        jdbc.update("INSERT INTO so_ordonnance_check(company_id,is_deleted,order_code,check_type,pharmacist_check) VALUES (?,0,?,1,0)", COMPANY_ID, code);

        // The external code is the order code plus the suffix _1; the assertions below read the
        // row stored under the bare order code.
        JSONObject out = soa("OrderRxService", "rxAudit", obj("externalCode", code + "_1", "pharmacistCheck", 1,
                "pharmacist", "Dr T4", "pharmacistId", 77, "pharmacistReason", "ok"));

        assertThat(out.getBoolean("flag")).isTrue();
        Map<String, Object> check = jdbc.queryForMap("SELECT * FROM so_ordonnance_check WHERE order_code = ?", code);
        assertThat(check.get("pharmacist_check")).isEqualTo(1);
        assertThat(check.get("pharmacist")).isEqualTo("Dr T4");
        assertThat(check.get("pharmacist_check_time")).isNotNull();

        // the pharmacist-check list shows the audit
        JSONObject listed = soa("OrdonnanceCheckService", "getOrdonnanceCheckVo", obj("orderCodes", Arrays.asList(code), "startItem", 0, "pageSize", 10));
        // listObj must hold only this order's check, now with auditStatus 1 and the pharmacist
        // name.
        assertThat(listed.getJSONObject("data").getJSONArray("listObj")).singleElement().satisfies(c -> {
            assertThat(((JSONObject) c).getInteger("auditStatus")).isEqualTo(1);
            assertThat(((JSONObject) c).getString("pharmacist")).isEqualTo("Dr T4");
        });
        // a page shorter than the matches still gives the count of all of them
        String other = newOrderCode();
        insertOrder(other, newUserId(), 1030);
        jdbc.update("INSERT INTO so_ordonnance_check(company_id,is_deleted,order_code,check_type) VALUES (?,0,?,1)", COMPANY_ID, other);
        // Two matching orders and pageSize 1: one row comes back while total still counts both.
        JSONObject paged = soa("OrdonnanceCheckService", "getOrdonnanceCheckVo", obj("orderCodes", Arrays.asList(code, other), "startItem", 0, "pageSize", 1));
        assertThat(paged.getJSONObject("data").getJSONArray("listObj")).hasSize(1);
        assertThat(paged.getJSONObject("data").getLong("total")).isEqualTo(2);

        // A fresh order code has no check row, which gives the error message asserted next.
        JSONObject none = soa("OrderRxService", "rxAudit", obj("externalCode", newOrderCode() + "_1", "pharmacistCheck", 1));
        assertThat(none.getString("errorMessage")).isEqualTo("订单没有处方药审核信息");
    }

    @Test
    void prescriptionSaveAddsOrUpdatesByOutOrderCodeAndIsFoundByItsNumber() {
        String added = newOrderCode(), updated = newOrderCode();
        insertOrder(added, newUserId(), 1030);
        insertOrder(updated, newUserId(), 1030);
        jdbc.update("UPDATE so SET out_order_code = CONCAT('OUT-', order_code) WHERE order_code IN (?, ?)", added, updated);
        // Seeds a prescription for the second order first, so the batch call below has to update
        // that row and must not add a second one.
        soa("OrderRxService", "orderRxSave", Arrays.asList(obj("outOrderCode", "OUT-" + updated, "cfjNumber", "CFJ-" + updated, "patientName", "Li")));

        // Three entries: a new prescription, a name change for the seeded one, and one whose outer
        // code belongs to no order and carries prescUrl not-a-url.
        JSONObject out = soa("OrderRxService", "orderRxSave", Arrays.asList(
                obj("outOrderCode", "OUT-" + added, "cfjNumber", "CFJ-" + added, "patientName", "Wang", "patientSex", "男", "patientAge", 30),
                obj("outOrderCode", "OUT-" + updated, "patientName", "Li Si"),
                obj("outOrderCode", "OUT-" + updated + "-X", "prescUrl", "not-a-url")));

        // Each answer is turned into outerCode:code; containsExactly also fixes the order, so the
        // entry refused with 400 comes first, followed by the two others with 200 in request
        // order.
        assertThat(out.getJSONArray("data")).extracting(r -> ((JSONObject) r).getString("outOrderCode") + ":" + ((JSONObject) r).getInteger("code"))
                .containsExactly("OUT-" + updated + "-X:400", "OUT-" + added + ":200", "OUT-" + updated + ":200");
        // The sex string is stored as 1 and cfjNumber lands in prescription_id.
        assertThat(jdbc.queryForMap("SELECT patient_name, patient_sex, patient_age, prescription_id FROM so_order_rx WHERE order_code = ?", added))
                .containsEntry("patient_name", "Wang").containsEntry("patient_sex", 1).containsEntry("patient_age", 30).containsEntry("prescription_id", "CFJ-" + added);
        // containsExactly with one value proves the update did not insert a duplicate row.
        assertThat(jdbc.queryForList("SELECT patient_name FROM so_order_rx WHERE order_code = ?", String.class, updated)).containsExactly("Li Si");

        // OrderRxQuery answers true only for a stored prescription id; the suffixed id gives
        // false.
        assertThat(soa("OrderRxService", "OrderRxQuery", obj("prescriptionId", "CFJ-" + added)).getBoolean("data")).isTrue();
        assertThat(soa("OrderRxService", "OrderRxQuery", obj("prescriptionId", "CFJ-" + added + "-X")).getBoolean("data")).isFalse();
    }

    @Test
    void codeListsAndDictionaryUpdate() {
        String category = tag();
        // Two codes in the tagged category with sort 1 and 2; the list must come back in that sort
        // order.
        jdbc.update("INSERT INTO code(pool,category,code,name,sort,is_available,company_id,is_deleted,language) VALUES "
                + "('oms',?,'A','甲',1,1,?,0,'zh_CN'),('oms',?,'B','乙',2,1,?,0,'zh_CN')", category, COMPANY_ID, category, COMPANY_ID);
        JSONObject codes = soa("OrderCodeSoaService", "listByCategorys", obj("categorys", Arrays.asList(category)));
        assertThat(codes.getBoolean("flag")).isTrue();
        // The answer nests the lists under data.data, keyed by category name.
        JSONArray list = codes.getJSONObject("data").getJSONObject("data").getJSONArray(category);
        assertThat(list.stream().map(c -> ((JSONObject) c).getString("name"))).containsExactly("甲", "乙");

        jdbc.update("INSERT INTO dict_code(category,code,name,is_available,is_deleted,company_id) VALUES (?,'X','old',1,0,?)", category, COMPANY_ID);
        JSONObject updated = soa("UpdateDictCodeService", "updateDictCode", obj("category", category, "code", "X", "name", "new"));
        // A known category and code returns inner code 200 and renames the row.
        assertThat(updated.getJSONObject("data").getInteger("code")).isEqualTo(200);
        assertThat(jdbc.queryForObject("SELECT name FROM dict_code WHERE category = ? AND code = 'X'", String.class, category)).isEqualTo("new");
        JSONObject unknown = soa("UpdateDictCodeService", "updateDictCode", obj("category", category, "code", "NOPE", "name", "new"));
        // A code with no row in the category returns inner code 400.
        assertThat(unknown.getJSONObject("data").getInteger("code")).isEqualTo(400);
    }

    @Test
    void autoConfigAndThirdChannelConfigQueries() {
        String tag = tag();
        // The tag doubles as the app channel, so only this config row can match the query;
        // trigger_after_minutes 30 is expected back as the string "30".
        jdbc.update("INSERT INTO so_auto_config(company_id,is_deleted,type,order_source,app_channels,trigger_after_minutes) VALUES (?,0,41,0,?,30)", COMPANY_ID, tag);
        JSONObject auto = soa("OrderSoAutoConfigService", "getSoAutoConfigVO", obj("appChannels", tag, "type", 41));
        assertThat(auto.getJSONArray("data")).singleElement()
                .satisfies(c -> assertThat(((JSONObject) c).getString("triggerAfterMinutes")).isEqualTo("30"));

        // Two rows share the channel; only the P2/PL2 filter tells them apart, so exactly one must
        // return.
        jdbc.update("INSERT INTO third_channel_config(company_id,is_deleted,product_code,channel_code,plan_code) VALUES (?,0,'P1',?,'PL1'),(?,0,'P2',?,'PL2')",
                COMPANY_ID, tag, COMPANY_ID, tag);
        JSONObject third = soa("ThirdChannelConfigService", "queryThirdChannelConfig", obj("channelCode", tag, "productCode", "P2", "planCode", "PL2"));
        assertThat(third.getJSONArray("data")).singleElement().satisfies(c -> {
            assertThat(((JSONObject) c).getString("channelCode")).isEqualTo(tag);
            assertThat(((JSONObject) c).getString("productCode")).isEqualTo("P2");
        });
    }

    @Test
    void promotionItemsRebateAndPointExchange() throws Exception {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1020);
        // Two promotion rows, ids 81 and 82, on the helper order's two products 501 and 502.
        jdbc.update("INSERT INTO so_promotion_item(company_id,is_deleted,order_code,promotion_id,promotion_type,mp_id,product_item_num,amount_share_promotion,promotion_name) "
                + "VALUES (?,0,?,81,1,501,2,5,'满减'),(?,0,?,82,2,502,1,3,'折扣')", COMPANY_ID, code, COMPANY_ID, code);
        JSONObject promotions = soa("PromotionItemService", "querySoPromotionItemList", obj("orderCode", code));
        // This service reports success as string code "0", not through flag.
        assertThat(promotions.getString("code")).isEqualTo("0");
        assertThat(promotions.getJSONArray("data").stream().map(p -> ((JSONObject) p).getLong("promotionId"))).containsExactlyInAnyOrder(81L, 82L);

        // commission rebate (finance code 1) of one store item: deduct 30 from 100
        jdbc.update("INSERT INTO so_rebate(company_id,is_deleted,order_code,store_mp_id,rebate_type,rebate_amount) VALUES (?,0,?,601,2,100)", COMPANY_ID, code);
        // Store product 601 is the helper's first item; the rebate row starts at 100.
        JSONObject deducted = soa("OrderRebateService", "updateRebateAmount",
                obj("orderCode", code, "distributorModel", 1, "storeMpId", 601, "interestsVal", 30, "orderFlag", 2));
        assertThat(deducted.getBoolean("flag")).isTrue();
        // 100 minus 30 leaves 70.
        assertThat(jdbc.queryForObject("SELECT rebate_amount FROM so_rebate WHERE order_code = ?", java.math.BigDecimal.class, code)).isEqualByComparingTo("70");
        // Deducting 300 from the remaining 70 would give -230, so the service refuses with its
        // negative-rebate message.
        JSONObject negative = soa("OrderRebateService", "updateRebateAmount",
                obj("orderCode", code, "distributorModel", 1, "storeMpId", 601, "interestsVal", 300, "orderFlag", 2));
        assertThat(negative.getString("errorMessage")).isEqualTo("返利金额为负数");

        long userId = newUserId();
        // Adds 3 for a new user id with operationType 0.
        soa("SoItemPointExchangeSoaService", "updateExchangedNumForUserIdAndStoreMpIdWithTx",
                obj("userId", userId, "storeMpId", 601, "operationNum", 3, "operationType", 0));
        // Takes 1 with operationType 1, so the total should go from 3 to 2.
        soa("SoItemPointExchangeSoaService", "updateExchangedNumForUserIdAndStoreMpIdWithTx",
                obj("userId", userId, "storeMpId", 601, "operationNum", 1, "operationType", 1));
        JSONObject exchanged = soa("SoItemPointExchangeSoaService", "getExchangedNumForUserIdAndStoreMpId", obj("userId", userId, "storeMpId", 601));
        // The response field name toatlExchangedNum is read exactly as the service spells it.
        assertThat(exchanged.getJSONObject("data").getInteger("toatlExchangedNum")).isEqualTo(2);

        // exchanges of one user and product at the same time all count, in one row
        long together = newUserId();
        // Ten threads run twenty increments of 1 for one user and product, so first-time inserts
        // and updates race.
        ExecutorService pool = Executors.newFixedThreadPool(10);
        for (int i = 0; i < 20; i++) {
            // The lambda returns a value, so submit treats it as a Callable; its result and any
            // exception stay in the unread Future, and failures show only through the final count.
            pool.submit(() -> soa("SoItemPointExchangeSoaService", "updateExchangedNumForUserIdAndStoreMpIdWithTx",
                    obj("userId", together, "storeMpId", 601, "operationNum", 1, "operationType", 0)));
        }
        pool.shutdown();
        // awaitTermination returns false on timeout, which fails the test rather than reading a
        // partial count.
        assertThat(pool.awaitTermination(1, TimeUnit.MINUTES)).isTrue();
        // A single row holding 20 shows no duplicate rows were inserted and no increment was lost.
        assertThat(jdbc.queryForList("SELECT toatl_exchanged_num FROM so_item_point_exchange WHERE user_id = ?", Integer.class, together)).containsExactly(20);
    }

    @Test
    void splitByStoreAndCombinedOrderQuery() {
        // Two items on stores 11 and 12 are expected to produce one child order per store.
        JSONObject split = soa("OrderSplitService", "splitOrderUpgrade", obj("sysSource", "110001", "orderItemList", Arrays.asList(
                obj("mpId", 501, "storeMpId", 611, "productItemNum", 2, "merchantId", 1, "storeId", 11, "productPriceFinal", 30),
                obj("mpId", 502, "storeMpId", 612, "productItemNum", 1, "merchantId", 1, "storeId", 12, "productPriceFinal", 40))));
        assertThat(split.getBoolean("flag")).isTrue();
        assertThat(split.getJSONObject("data").getJSONArray("childOrderList").stream().map(c -> ((JSONObject) c).getLong("storeId")))
                .containsExactlyInAnyOrder(11L, 12L);

        // A random id from newUserId serves as the store id, so the combined query by store should
        // find only this order.
        long storeId = newUserId();
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1020);
        jdbc.update("UPDATE so SET store_id = ? WHERE order_code = ?", storeId, code);
        // Gives item 501 a relation product id; the query must report it as combineProductId.
        jdbc.update("UPDATE so_item SET relation_mp_id = 9901 WHERE order_code = ? AND mp_id = 501", code);
        // Paging here is 1-based page with limit.
        JSONObject combined = soa("OrderCombineService", "queryCombineOrderByPage", obj("storeId", storeId, "page", 1, "limit", 10));
        assertThat(combined.getJSONObject("data").getLong("total")).isEqualTo(1L);
        assertThat(combined.getJSONObject("data").getJSONArray("data").getJSONObject(0).getLong("combineProductId")).isEqualTo(9901L);
    }

    @Test
    void unpaidTimeoutCancelClosesAnOverdueOrder() {
        // type 0 = unpaid cancel after 30 minutes, for a channel only these tests use
        jdbc.update("INSERT INTO so_auto_config(company_id,is_deleted,type,order_source,app_channels,trigger_after_minutes) "
                + "SELECT ?,0,0,0,'T4TIMEOUT',30 FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM so_auto_config WHERE type = 0 AND app_channels = 'T4TIMEOUT')", COMPANY_ID);
        String overdue = newOrderCode();
        // A fixed past create time, far more than 30 minutes before now.
        insertOrder(overdue, newUserId(), 1010, "2025-01-01 10:00:00");
        String fresh = newOrderCode();
        // Timestamp.toString gives yyyy-mm-dd hh:mm:ss with fractional seconds; the first 19
        // characters drop the fraction to match the helper's text format.
        insertOrder(fresh, newUserId(), 1010, new java.sql.Timestamp(System.currentTimeMillis()).toString().substring(0, 19));
        // Ties both orders to the channel of the config row inserted above.
        jdbc.update("UPDATE so SET sys_source = 'T4TIMEOUT' WHERE order_code IN (?, ?)", overdue, fresh);

        JSONObject out = soa("OmsOrderService", "checkOutTimeOrderStatus", obj("orderCodeList", Arrays.asList(overdue, fresh)));

        assertThat(out.getBoolean("flag")).isTrue();
        // The overdue order is cancelled to 9000, and so is every one of its items.
        assertThat(jdbc.queryForObject("SELECT order_status FROM so WHERE order_code = ?", Integer.class, overdue)).isEqualTo(9000);
        assertThat(jdbc.queryForList("SELECT item_status FROM so_item WHERE order_code = ?", Integer.class, overdue)).containsOnly(9000);
        // The fresh order is inside the 30 minutes and keeps 1010.
        assertThat(jdbc.queryForObject("SELECT order_status FROM so WHERE order_code = ?", Integer.class, fresh)).isEqualTo(1010);
    }

    @Test
    void orderRxUrlIsAddedThenReplacedAndAudited() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1030);

        assertThat(soa("OmsOrderService", "updateOrderRx", obj("orderCode", code, "prescriptionUrl", "http://rx/1.png")).getBoolean("flag")).isTrue();
        // A second call for the same order is expected to replace the URL and not add a row.
        assertThat(soa("OmsOrderService", "updateOrderRx", obj("orderCode", code, "prescriptionUrl", "http://rx/2.png")).getBoolean("flag")).isTrue();

        // containsExactly with one URL checks both the replacement and that no second row exists.
        assertThat(jdbc.queryForList("SELECT prescription_url FROM so_order_rx WHERE order_code = ?", String.class, code)).containsExactly("http://rx/2.png");

        // the third-party pharmacist's audit lands on the same prescription
        assertThat(soa("OrderPrescriptionProgressService", "thirdPrescriptionAudit",
                obj("orderCode", code, "thirdPrescriptionId", "TP-" + code, "auditStatus", 1)).getBoolean("flag")).isTrue();
        // The third-party audit writes its status and id onto the same so_order_rx row.
        Map<String, Object> rx = jdbc.queryForMap("SELECT prescription_audit_status, third_prescription_id FROM so_order_rx WHERE order_code = ?", code);
        assertThat(rx.get("prescription_audit_status")).isEqualTo(1);
        assertThat(rx.get("third_prescription_id")).isEqualTo("TP-" + code);
        // An order code with no so row gives the not-found message.
        assertThat(soa("OmsOrderService", "updateOrderRx", obj("orderCode", newOrderCode(), "prescriptionUrl", "x")).getString("errorMessage"))
                .isEqualTo("订单不存在");
    }

    @Test
    void freightTemplatesArePagedByMerchant() {
        // A random id serves as the merchant id so only the two templates below match.
        long merchantId = newUserId();
        jdbc.update("INSERT INTO freight_template(company_id,is_deleted,merchant_id,name,type,charge_way,channel_mode,is_dft,is_available) "
                + "VALUES (?,0,?,'T4 模板A',1,1,'110001',0,1),(?,0,?,'T4 模板B',1,2,'110001',1,1)", COMPANY_ID, merchantId, COMPANY_ID, merchantId);

        // Paging uses currentPage and itemsPerPage, and total counts both templates.
        JSONObject out = soa("FreightService", "findFreightTemplatePage", obj("merchantId", merchantId, "currentPage", 1, "itemsPerPage", 10));

        assertThat(out.getBoolean("flag")).isTrue();
        assertThat(out.getJSONObject("data").getLong("total")).isEqualTo(2L);
        assertThat(out.getJSONObject("data").getJSONArray("listObj").stream().map(t -> ((JSONObject) t).getString("name")))
                .containsExactlyInAnyOrder("T4 模板A", "T4 模板B");
    }
}
