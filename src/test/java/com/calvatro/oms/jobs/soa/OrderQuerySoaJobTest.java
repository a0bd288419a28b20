/*
 * Checks the order-query service through the SOA call path. Each test seeds `so` rows with
 * insertOrder, using a fresh order code and user id so that rows other tests leave in the shared
 * database stay out of its results. It then calls soa(service, method, params) and reads the
 * returned JSON envelope: `flag`, a business `code` on failure, and a `data` object on success.
 * The registration test also queries tables directly through jdbc, to compare what is stored with
 * what the service reads back.
 */
package com.calvatro.oms.jobs.soa;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/** OrderQueryService getOrder / listOrder / countOrder through the SOA host. */
class OrderQuerySoaJobTest extends SoaTestSupport {

    @Test
    void getOrderReturnsTheOrderWithItsStatusAndAmounts() {
        // The fresh code and user id keep this order apart from every other row, so the lookup by
        // code can only find this one.
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1010);

        JSONObject out = soa("OrderQueryService", "getOrder", obj("orderCode", code));

        assertThat(out.getBoolean("flag")).isTrue();
        JSONObject data = out.getJSONObject("data");
        assertThat(data.getString("orderCode")).isEqualTo(code);
        assertThat(data.getInteger("orderStatus")).isEqualTo(1010);
        // The label is checked together with status 1010, so the service derives this text from
        // the stored status.
        assertThat(data.getString("orderStatusStr")).isEqualTo("待支付");
        // 110 order amount + 10 delivery fee still to pay
        assertThat(data.getBigDecimal("remainPaymentAmount")).isEqualByComparingTo("120");
        assertThat(data.getString("goodReceiverName")).isEqualTo("Zhang");
    }

    @Test
    void listOrderPagesTheUsersOrders() {
        long userId = newUserId();
        String first = newOrderCode();
        String second = newOrderCode();
        // Both orders belong to one user and have different create times, but only membership is
        // asserted, so the page's sort order is left free.
        insertOrder(first, userId, 1010, "2026-01-01 10:00:00");
        insertOrder(second, userId, 1020, "2026-01-01 11:00:00");

        JSONObject out = soa("OrderQueryService", "listOrder", obj("userId", userId, "currentPage", 1, "itemsPerPage", 10));

        assertThat(out.getBoolean("flag")).isTrue();
        JSONObject data = out.getJSONObject("data");
        // (total comes from the signed-in user's order summary; this call has no session, so it is not asserted)
        JSONArray rows = data.getJSONArray("listObj");
        // A page size of 10 is above the two rows inserted, so page 1 must hold both.
        assertThat(rows).hasSize(2);
        assertThat(rows.stream().map(r -> ((JSONObject) r).getString("orderCode"))).containsExactlyInAnyOrder(first, second);
    }

    @Test
    void countOrderSumsOrdersInTheTimeWindowLeavingClosedOnesOut() {
        // a time window nobody else writes into
        String day = String.format("2%03d-%02d-%02d", ThreadLocalRandom.current().nextInt(100, 999),
                ThreadLocalRandom.current().nextInt(1, 13), ThreadLocalRandom.current().nextInt(1, 29));
        long userId = newUserId();
        insertOrder(newOrderCode(), userId, 1010, day + " 10:00:00");
        insertOrder(newOrderCode(), userId, 1020, day + " 11:00:00");
        // This status-9000 order falls inside the same window, and the count assertions below show
        // it is excluded.
        insertOrder(newOrderCode(), userId, 9000, day + " 12:00:00");

        JSONObject out = soa("OrderQueryService", "countOrder",
                obj("createTimeFromStr", day + " 00:00:00", "createTimeToStr", day + " 23:59:59"));

        assertThat(out.getBoolean("flag")).isTrue();
        JSONObject data = out.getJSONObject("data");
        // Three orders were inserted and the 9000 one is dropped, giving 2. Each remaining order
        // adds 110 to the amount and 10 to the delivery fee, so the sums are 220 and 20.
        assertThat(data.getLong("countNum")).isEqualTo(2L);
        assertThat(data.getBigDecimal("sumOrderAmount")).isEqualByComparingTo("220");
        assertThat(data.getBigDecimal("sumDeliveryFee")).isEqualByComparingTo("20");
    }

    @Test
    void queriesRefuseUnknownOrderAndMissingScope() {
        String unknown = newOrderCode();
        JSONObject notFound = soa("OrderQueryService", "getOrder", obj("orderCode", unknown));
        // An unknown code gives a failed envelope with business code 080002, not a success with
        // empty data.
        assertThat(notFound.getBoolean("flag")).isFalse();
        assertThat(notFound.getString("code")).isEqualTo("080002");

        // a list query needs a scope (order codes, user, merchant or store)
        JSONObject noScope = soa("OrderQueryService", "listOrder", obj("currentPage", 1, "itemsPerPage", 10));
        // Only the flag is asserted; the error code for a missing scope is left unchecked.
        assertThat(noScope.getBoolean("flag")).isFalse();
    }

    @Test
    void epidemicRegistrationIsStoredEncryptedAndReadBackPlain() {
        String code = newOrderCode();
        insertOrder(code, newUserId(), 1020);

        JSONObject saved = soa("OrderQueryService", "queryEpidemicDrugUseInfo",
                obj("orderCode", code, "mobile", "13800001111", "emergencyContactMobile", "13900002222"));

        assertThat(saved.getBoolean("flag")).isTrue();
        // The returned row id is used both for the direct SQL reads and for the read-back call.
        Long id = saved.getJSONObject("data").getLong("id");
        // The stored mobile is non-blank yet differs from the plain number, so the value is
        // transformed before storage.
        assertThat(jdbc.queryForObject("SELECT mobile FROM epidemic_drug_use_info WHERE id = ?", String.class, id))
                .isNotBlank().isNotEqualTo("13800001111");
        // Saving the registration also writes status 3 onto the order's own row.
        assertThat(jdbc.queryForObject("SELECT epidemic_register_status FROM so WHERE order_code = ?", Integer.class, code)).isEqualTo(3);
        JSONObject read = soa("OrderQueryService", "getEpidemicDrugUseInfo", obj("id", id));
        assertThat(read.getJSONObject("data").getString("mobile")).isEqualTo("13800001111");
        assertThat(read.getJSONObject("data").getString("emergencyContactMobile")).isEqualTo("13900002222");
    }
}
