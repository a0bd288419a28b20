/*
 * Drives the after-sale return service end to end through soa(). Each test seeds an order, and
 * usually a return, with the inherited helpers. It then calls one or more service methods with an
 * immutable request map and checks two things: the JSON reply's flag, code, errorMessage or data,
 * and the so_return rows read back through returnRow() and jdbc. Every test works only on the
 * order code its own seedOrder call returns, so no test depends on data written by another.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * SOA 售后：ody.soa.oms.OrderReturnService 申请 / 审核 / 查询 / 撤销 / 详情
 */
class OrderReturnSoaJobTest extends AfterSaleTestSupport {

    @Test
    void applyThenAuditThenQuery() {
        String orderCode = seedOrder("110001", null);
        List<Long> items = itemIds(orderCode);
        // Applies for two lines with amounts 5 and 20. This yields one return whose
        // apply_return_amount is their sum, 25, plus one so_return_item row per submitted line.
        // items.get(0) and items.get(1) are the first two line ids itemIds found for the seeded
        // order.
        JSONObject added = soa(ORDER_RETURN + "addReturn", ImmutableMap.of("orderCode", orderCode, "type", 1, "returnReason", "不想要了",
                "itemList", Arrays.asList(
                        ImmutableMap.of("soItemId", items.get(0), "returnProductItemNum", 1, "applyReturnAmount", 5, "storeMpId", 601),
                        ImmutableMap.of("soItemId", items.get(1), "returnProductItemNum", 1, "applyReturnAmount", 20, "storeMpId", 602))));

        assertThat(added.getBoolean("flag")).as(added.toJSONString()).isTrue();
        JSONArray created = added.getJSONArray("data");
        assertThat(created).hasSize(1);
        String returnCode = created.getJSONObject(0).getString("returnCode");
        Map<String, Object> row = returnRow(returnCode);
        // A fresh application is stored with status 4000; the audit below moves it to 4010.
        assertThat(((Number) row.get("return_status")).intValue()).isEqualTo(4000);
        assertThat(((Number) row.get("apply_return_amount")).intValue()).isEqualTo(25);
        assertThat(jdbc.queryForObject("select count(*) from so_return_item where return_id = ?", Integer.class, row.get("id"))).isEqualTo(2);

        JSONObject audited = soa(ORDER_RETURN + "auditReturn", ImmutableMap.of("pass", true, "returnCode", returnCode));
        assertThat(audited.getBoolean("data")).as(audited.toJSONString()).isTrue();
        Map<String, Object> after = returnRow(returnCode);
        assertThat(((Number) after.get("return_status")).intValue()).isEqualTo(4010);
        // The request names no auditor, yet the row still records soa_operate as the audit user.
        assertThat(after.get("audit_user_name")).isEqualTo("soa_operate");

        // queryReturnList takes a list of order codes; the one return of this order must be the
        // only hit.
        JSONObject listed = soa(ORDER_RETURN + "queryReturnList", ImmutableMap.of("orderCode", Collections.singletonList(orderCode)));
        assertThat(listed.getJSONArray("data")).extracting(o -> ((JSONObject) o).getString("returnCode")).containsExactly(returnCode);

        JSONObject returnItems = soa(ORDER_RETURN + "queryReturnItemVOList", ImmutableMap.of("returnCode", returnCode));
        // Each returned line is matched as soItemId:quantity, so the lines may come back in any
        // order.
        assertThat(returnItems.getJSONArray("data")).extracting(o -> ((JSONObject) o).getLong("soItemId") + ":" + ((JSONObject) o).getIntValue("returnProductItemNum"))
                .containsExactlyInAnyOrder(items.get(0) + ":1", items.get(1) + ":1");
        // 查询没选的字段留空：行上不带售后单的 id 与申请金额
        assertThat(returnItems.getJSONArray("data")).extracting(o -> ((JSONObject) o).get("id") + "/" + ((JSONObject) o).get("applyReturnAmount"))
                .containsOnly("null/null");
        // An unknown return code comes back as an error message rather than as an empty list.
        JSONObject noReturn = soa(ORDER_RETURN + "queryReturnItemVOList", ImmutableMap.of("returnCode", returnCode + "-NONE"));
        assertThat(noReturn.getString("errorMessage")).isEqualTo("找不到对应的额售后单");
    }

    @Test
    void cancelClosesOnlyReturnsWaitingForAudit() {
        String orderCode = seedOrder("110001", null);
        // Two returns on one order, one at 4000 and one at 4010, let the test show that cancel
        // acts on the first and refuses the second.
        String waiting = seedReturn(orderCode, 4000, 1);
        String passed = seedReturn(orderCode, 4010, 1);

        // The cancel names only the outer code returnCode-OUT, which seedReturn gives the return,
        // so the lookup must work without returnCode.
        JSONObject ok = soa(ORDER_RETURN + "cancelReturn", ImmutableMap.of("outReturnCode", waiting + "-OUT"));
        assertThat(ok.getBoolean("data")).as(ok.toJSONString()).isTrue();
        Map<String, Object> closed = returnRow(waiting);
        assertThat(((Number) closed.get("return_status")).intValue()).isEqualTo(9000);
        // 只改状态，其余字段保留
        assertThat(closed.get("order_code")).isEqualTo(orderCode);

        // Cancelling the already audited return by returnCode fails, and its status stays at 4010.
        JSONObject refused = soa(ORDER_RETURN + "cancelReturn", ImmutableMap.of("returnCode", passed));
        assertThat(refused.getBoolean("flag")).isFalse();
        assertThat(((Number) returnRow(passed).get("return_status")).intValue()).isEqualTo(4010);
    }

    @Test
    void userLogisticsThenComplete() {
        String orderCode = seedOrder("110001", null);
        String returnCode = seedReturn(orderCode, 4010, 3);

        // Logistics are saved before completeReturn. The final row keeps the courier number and
        // the company name, not the company id, in logistics_company.
        JSONObject logistics = soa(ORDER_RETURN + "updateReturnLogistics", ImmutableMap.of("returnCode", returnCode, "courierNumber", "SF123",
                "deliveryCompanyId", "SF", "deliveryCompanyName", "顺丰"));
        assertThat(logistics.getBoolean("data")).as(logistics.toJSONString()).isTrue();
        JSONObject completed = soa(ORDER_RETURN + "completeReturn", ImmutableMap.of("returnCode", returnCode));
        assertThat(completed.getBoolean("data")).as(completed.toJSONString()).isTrue();

        Map<String, Object> row = returnRow(returnCode);
        assertThat(row.get("courier_number")).isEqualTo("SF123");
        assertThat(row.get("logistics_company")).isEqualTo("顺丰");
        // 4099 is the end status, reached here and also by the refund callback.
        assertThat(((Number) row.get("return_status")).intValue()).isEqualTo(4099);
    }

    @Test
    void refundCallbackCompletesReturn() {
        String orderCode = seedOrder("110001", null);
        String returnCode = seedReturn(orderCode, 4010, 1);
        String refundmentCode = returnCode + "-RF";
        // A refundment with amount 25 and status 1 is tied to the return by return_code; the
        // callback below refers to it by refundmentCode.
        jdbc.update("insert into refundment(company_id,is_deleted,order_code,return_code,refundment_code,amount,refundment_status) values (2915,0,?,?,?,25,1)",
                orderCode, returnCode, refundmentCode);

        JSONObject r = soa(ORDER_RETURN + "refundCallback", ImmutableMap.of("returnCode", returnCode,
                "refundDetailsDTOList", Collections.singletonList(ImmutableMap.of("refundmentCode", refundmentCode))));

        // One callback moves the return to 4099 and sets refund_status 2. It copies the refund's
        // 25 into actual_return_amount and also sets the refundment row to status 2.
        assertThat(r.getBoolean("data")).as(r.toJSONString()).isTrue();
        Map<String, Object> row = returnRow(returnCode);
        assertThat(((Number) row.get("return_status")).intValue()).isEqualTo(4099);
        assertThat(((Number) row.get("refund_status")).intValue()).isEqualTo(2);
        assertThat(((Number) row.get("actual_return_amount")).intValue()).isEqualTo(25);
        assertThat(jdbc.queryForObject("select refundment_status from refundment where refundment_code = ?", Integer.class, refundmentCode)).isEqualTo(2);
    }

    @Test
    void detailWithAllFieldsCarriesItemsAndOrderStatus() {
        String orderCode = seedOrder("110001", null);
        String returnCode = seedReturn(orderCode, 4000, 1);

        // fields=allFields asks for the full detail, which carries the parent order's status and
        // the item lines.
        JSONObject r = soa(ORDER_RETURN + "getAftersaleOrderDetail", ImmutableMap.of("returnCode", returnCode, "fields", "allFields"));

        JSONObject d = r.getJSONObject("data");
        assertThat(d.getString("returnCode")).as(r.toJSONString()).isEqualTo(returnCode);
        // orderStatus comes from the order, not the return; 1070 is what the seeded order carries.
        assertThat(d.getInteger("orderStatus")).isEqualTo(1070);
        assertThat(d.getJSONArray("itemList")).extracting(o -> ((JSONObject) o).getString("productCname")).containsExactlyInAnyOrder("药A", "药B");
    }

    @Test
    void mistakesAreReportedWithoutWriting() {
        // An unknown order code yields code 080019, and no so_return row is written for it.
        JSONObject unknownOrder = soa(ORDER_RETURN + "addReturn", ImmutableMap.of("orderCode", "T2-NO-SUCH", "type", 1, "itemList", Collections.emptyList()));
        assertThat(unknownOrder.getBoolean("flag")).isFalse();
        assertThat(unknownOrder.getString("code")).isEqualTo("080019");
        assertThat(jdbc.queryForObject("select count(*) from so_return where order_code = 'T2-NO-SUCH'", Integer.class)).isZero();

        JSONObject unknownReturn = soa(ORDER_RETURN + "auditReturn", ImmutableMap.of("pass", true, "returnCode", "T2-NO-SUCH"));
        assertThat(unknownReturn.getString("errorMessage")).isEqualTo("售后单不存在");

        // A cancel with neither returnCode nor outReturnCode is refused.
        JSONObject noCodes = soa(ORDER_RETURN + "cancelReturn", ImmutableMap.of("remark", "x"));
        assertThat(noCodes.getBoolean("flag")).isFalse();

        // currentPage is required, and its absence is reported as a field-level validation
        // message.
        JSONObject noPage = soa(ORDER_RETURN + "queryReturnPage", ImmutableMap.of("merchantId", 10, "itemsPerPage", 10));
        assertThat(noPage.getString("errorMessage")).isEqualTo("currentPage:不能为null");

        // A refund callback whose return and refundment are both unknown fails.
        JSONObject unknownRefund = soa(ORDER_RETURN + "refundCallback", ImmutableMap.of("returnCode", "T2-NO-SUCH",
                "refundDetailsDTOList", Collections.singletonList(ImmutableMap.of("refundmentCode", "T2-NO-SUCH-RF"))));
        assertThat(unknownRefund.getBoolean("flag")).isFalse();
    }

    @Test
    void pageQueryFiltersByMerchantAndAddsItems() {
        String orderCode = seedOrder("110001", null);
        String returnCode = seedReturn(orderCode, 4000, 1);
        // Adds the clock's last six digits to 7,000,000 (nanoTime ...123456 gives 7,123,456), so
        // other tests' returns stay out of the filter and total can be exactly 1.
        long merchantId = 7_000_000L + System.nanoTime() % 1_000_000L;
        jdbc.update("update so_return set merchant_id = ? where return_code = ?", merchantId, returnCode);

        // includeItems=true makes each page row carry returnItemList; the seeded return holds both
        // order lines.
        JSONObject r = soa(ORDER_RETURN + "queryReturnPage", ImmutableMap.of("merchantId", merchantId, "currentPage", 1, "itemsPerPage", 10, "includeItems", true));

        JSONObject page = r.getJSONObject("data");
        assertThat(page.getLong("total")).as(r.toJSONString()).isEqualTo(1L);
        JSONObject first = page.getJSONArray("listObj").getJSONObject(0);
        assertThat(first.getString("returnCode")).isEqualTo(returnCode);
        assertThat(first.getJSONArray("returnItemList")).hasSize(2);
    }
}
