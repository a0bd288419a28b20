/*
 * Triggers the channel intake jobs through the executor and checks how pre_so rows become so rows
 * and pre_so_return rows become so_return rows. Each test seeds the channel tables by SQL with
 * codes from newCode and runs a job with runJob. It then waits with await until is_handled reaches
 * the expected value: 1 for converted, 2 for failed with a reason, 99 for an order that already
 * existed. The failure tests then supply what was missing and run the matching compensation job
 * with explicit codes, so only the listed rows are retried.
 */
package com.calvatro.oms.jobs.flow;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * 渠道订单与售后的转单 job：preSoFlowJob 与 CompensatePreSoFlowJob（pre_so → so，流程 CHANNEL_SO），preSoReturnFlowJob 与
 * compensatePreSoReturnFlowJob（pre_so_return → so_return，流程 PRE_SO_RETURN），经执行器触发。
 */
class ChannelIntakeFlowJobTest extends FlowJobTestSupport {

    /**
     * Shared by every seeded row and checked on the created order.
     */
    private static final String SYS_SOURCE = "H2SRC";

    /**
     * Seeds an unhandled pre-order (is_handled 0) whose total of 35 is the product amount 30 plus
     * the delivery fee 5. orderCode may be null to model a channel order that has no order code
     * yet.
     */
    private void insertPreSo(String outOrderCode, String orderCode) {
        jdbc.update("insert into pre_so (company_id, is_deleted, out_order_code, order_code, sys_source, order_status, is_handled,"
                + " store_id, merchant_name, recipient_name, recipient_mobile, recipient_address, total_amount, product_amount,"
                + " order_delivery_fee, merchant_note) values (?, 0, ?, ?, ?, 1030, 0, '77', 'H2 shop', 'H2 buyer', '13800000000',"
                + " 'H2 road 1', 35, 30, 5, 'H2 note')", COMPANY_ID, outOrderCode, orderCode, SYS_SOURCE);
    }

    /**
     * Seeds an unhandled refund of 25 with two items whose num_iid values, 8001 and 8002, equal
     * the third-party product codes insertSo writes. A refund against an order from insertSo
     * therefore matches both lines.
     */
    private void insertPreSoReturn(String outRefundId, String outOid) {
        jdbc.update("insert into pre_so_return (company_id, is_deleted, out_refund_id, out_oid, sys_source, is_all_return,"
                + " refund_fee, reason, created, is_handled, is_appeal) values (?, 0, ?, ?, ?, 0, 25, 'H2 reason', now(), 0, 0)",
                COMPANY_ID, outRefundId, outOid, SYS_SOURCE);
        for (int i = 1; i <= 2; i++) {
            jdbc.update("insert into pre_so_return_item (company_id, is_deleted, num_iid, out_refund_id) values (?, 0, ?, ?)",
                    COMPANY_ID, 8000 + i, outRefundId);
        }
    }

    private Map<String, Object> preSo(String outOrderCode) {
        return jdbc.queryForMap("select * from pre_so where out_order_code = ?", outOrderCode);
    }

    private Map<String, Object> preSoReturn(String outRefundId) {
        return jdbc.queryForMap("select * from pre_so_return where out_refund_id = ?", outRefundId);
    }

    /**
     * 待转单的渠道订单（两行商品）转为订单，预订单置为已处理 1；订单已存在的预订单直接置为 99
     */
    @Test
    void preSoFlowJobTurnsChannelOrdersIntoOrders() throws Exception {
        String orderCode = newCode("SO");
        String outOrderCode = newCode("OUT");
        insertPreSo(outOrderCode, orderCode);
        // Item i gets channel code 9000 + i, quantity i and amount 10 × i: 9001 with 1 and 10,
        // then 9002 with 2 and 20.
        for (int i = 1; i <= 2; i++) {
            jdbc.update("insert into pre_so_item (company_id, is_deleted, out_order_code, channel_item_code, product_code,"
                    + " product_name_zh, product_item_num, product_item_amount, unit) values (?, 0, ?, ?, ?, ?, ?, ?, 'box')",
                    COMPANY_ID, outOrderCode, String.valueOf(9000 + i), "P" + i, "H2 product " + i, i, 10 * i);
        }
        String doneOrderCode = newCode("SO");
        String doneOutOrderCode = newCode("OUT");
        // An order already exists for this pre-order, so the job should mark it 99 without making
        // a second order.
        insertSo(doneOrderCode, 1030, doneOutOrderCode, SYS_SOURCE);
        insertPreSo(doneOutOrderCode, doneOrderCode);
        // 渠道来的预订单还没有订单号
        String noCodeOutOrderCode = newCode("OUT");
        // This pre-order gets one item, so its only gap is the missing order code.
        insertPreSo(noCodeOutOrderCode, null);
        jdbc.update("insert into pre_so_item (company_id, is_deleted, out_order_code, channel_item_code, product_name_zh,"
                + " product_item_num, product_item_amount) values (?, 0, ?, '9201', 'H2 product', 1, 30)", COMPANY_ID, noCodeOutOrderCode);

        // One run of the job must handle all three pre-orders.
        assertThat(runJob(21001, "preSoFlowJob", "")).contains("execute end(finish)");

        // await returns the last row read even on timeout, so the following assertion reports the
        // state it ended in.
        Map<String, Object> preSo = await(() -> preSo(outOrderCode), p -> Integer.valueOf(1).equals(p.get("is_handled")));
        assertThat(preSo.get("is_handled")).isEqualTo(1);
        assertThat(preSo.get("handle_time")).isNotNull();
        Map<String, Object> so = jdbc.queryForMap("select * from so where order_code = ?", orderCode);
        // The store id text '77' on the pre-order comes back as the number 77 on the order.
        assertThat(so).containsEntry("out_order_code", outOrderCode).containsEntry("sys_source", SYS_SOURCE)
                .containsEntry("order_status", 1030).containsEntry("good_receiver_name", "H2 buyer")
                .containsEntry("order_remark_merchant", "H2 note").containsEntry("store_id", 77L);
        assertThat(jdbc.queryForList("select third_merchant_product_code from so_item where order_code = ? order by id",
                String.class, orderCode)).containsExactly("9001", "9002");
        assertThat(preSo(doneOutOrderCode).get("is_handled")).isEqualTo(99);
        // The order code the job assigned is read back from the pre-order and must match the order
        // found by the outer code.
        Map<String, Object> noCode = await(() -> preSo(noCodeOutOrderCode), p -> Integer.valueOf(1).equals(p.get("is_handled")));
        assertThat(intValue("select count(*) from so where out_order_code = ? and order_code = ?", noCodeOutOrderCode,
                noCode.get("order_code"))).isEqualTo(1);
        // The pre-order that already had an order still has exactly one.
        assertThat(intValue("select count(*) from so where out_order_code = ?", doneOutOrderCode)).isEqualTo(1);
    }

    /**
     * 没有商品的渠道订单下单失败，预订单置为 2 并记原因；商品到达后补偿 job（按外部订单号、近一天建的）转单成功
     */
    @Test
    void failedOrderIntakeIsMarkedAndCompensated() throws Exception {
        String orderCode = newCode("SO");
        String outOrderCode = newCode("OUT");
        // No items are inserted, which makes the first run fail.
        insertPreSo(outOrderCode, orderCode);

        assertThat(runJob(21001, "preSoFlowJob", "")).contains("execute end(finish)");

        Map<String, Object> failed = await(() -> preSo(outOrderCode), p -> Integer.valueOf(2).equals(p.get("is_handled")));
        assertThat(failed.get("is_handled")).isEqualTo(2);
        // The reason is stored in error_remark, and no order was created.
        assertThat((String) failed.get("error_remark")).contains("下单商品为空");
        assertThat(intValue("select count(*) from so where order_code = ?", orderCode)).isZero();

        jdbc.update("insert into pre_so_item (company_id, is_deleted, out_order_code, channel_item_code, product_name_zh,"
                + " product_item_num, product_item_amount) values (?, 0, ?, '9101', 'H2 late product', 1, 35)", COMPANY_ID, outOrderCode);
        // Job id 21004, with params selecting by start and the outer order code; the pre-order now
        // has its item and is converted.
        assertThat(runJob(21004, "CompensatePreSoFlowJob", "start=1&outOrderCodes=" + outOrderCode)).contains("execute end(finish)");

        assertThat(await(() -> preSo(outOrderCode), p -> Integer.valueOf(1).equals(p.get("is_handled"))).get("is_handled")).isEqualTo(1);
        // Only the late item, code 9101, ends up on the order.
        assertThat(jdbc.queryForList("select third_merchant_product_code from so_item where order_code = ?", String.class, orderCode))
                .containsExactly("9101");
    }

    /**
     * 渠道售后按渠道商品匹配订单的两行商品，转为售后单（申请金额取渠道退款金额），预售后单置为已处理 1
     */
    @Test
    void preSoReturnFlowJobTurnsChannelRefundsIntoReturns() throws Exception {
        String orderCode = newCode("SO");
        String outOrderCode = newCode("OUT");
        // An order with both item codes exists before the refund, so the first run succeeds.
        insertSo(orderCode, 1070, outOrderCode, SYS_SOURCE);
        String outRefundId = newCode("RF");
        insertPreSoReturn(outRefundId, outOrderCode);

        assertThat(runJob(21002, "preSoReturnFlowJob", "")).contains("execute end(finish)");

        assertThat(await(() -> preSoReturn(outRefundId), p -> Integer.valueOf(1).equals(p.get("is_handled"))).get("is_handled"))
                .isEqualTo(1);
        Map<String, Object> soReturn = jdbc.queryForMap("select * from so_return where out_return_code = ?", outRefundId);
        assertThat(soReturn.get("order_code")).isEqualTo(orderCode);
        // Compared by prefix because the stored decimal may carry a scale, such as 25.00.
        assertThat(soReturn.get("apply_return_amount").toString()).startsWith("25");
        // Both refund items matched, so both third-party codes appear on the return in insertion
        // order.
        assertThat(jdbc.queryForList("select third_merchant_product_code from so_return_item where return_id = ? order by id",
                String.class, soReturn.get("id"))).containsExactly("8001", "8002");
    }

    /**
     * 订单还没有时转单失败，预售后单置为 2 并记原因；订单到达后补偿 job（按外部售后单号）转单成功。
     * 渠道商品都不在订单里时同样置为 2。
     */
    @Test
    void failedRefundIntakeIsMarkedAndCompensated() throws Exception {
        String outOrderCode = newCode("OUT");
        String outRefundId = newCode("RF");
        // This refund points to an outer order code that has no order yet.
        insertPreSoReturn(outRefundId, outOrderCode);
        String otherOutOrderCode = newCode("OUT");
        String otherOrderCode = newCode("SO");
        // The other order has a single item, H2-OTHER, which matches neither 8001 nor 8002 from
        // insertPreSoReturn.
        jdbc.update("insert into so (company_id, is_deleted, order_code, out_order_code, sys_source, order_status, is_leaf)"
                + " values (?, 0, ?, ?, ?, 1070, 1)", COMPANY_ID, otherOrderCode, otherOutOrderCode, SYS_SOURCE);
        jdbc.update("insert into so_item (company_id, is_deleted, order_code, product_item_num, third_merchant_product_code)"
                + " values (?, 0, ?, 1, 'H2-OTHER')", COMPANY_ID, otherOrderCode);
        String unmatchedRefundId = newCode("RF");
        insertPreSoReturn(unmatchedRefundId, otherOutOrderCode);

        assertThat(runJob(21002, "preSoReturnFlowJob", "")).contains("execute end(finish)");

        Map<String, Object> failed = await(() -> preSoReturn(outRefundId), p -> Integer.valueOf(2).equals(p.get("is_handled")));
        assertThat(failed.get("is_handled")).isEqualTo(2);
        assertThat(failed.get("error_time")).isNotNull();
        assertThat(await(() -> preSoReturn(unmatchedRefundId), p -> Integer.valueOf(2).equals(p.get("is_handled"))).get("is_handled"))
                .isEqualTo(2);
        // Neither failed refund may create a return.
        assertThat(intValue("select count(*) from so_return where out_return_code in (?, ?)", outRefundId, unmatchedRefundId)).isZero();

        String orderCode = newCode("SO");
        // Creating the missing order now lets the compensation retry succeed.
        insertSo(orderCode, 1070, outOrderCode, SYS_SOURCE);
        // Only outRefundId is passed, so the unmatched refund is not retried and stays at 2, as
        // the last assertion checks.
        assertThat(runJob(21003, "compensatePreSoReturnFlowJob", "outRefundIds=" + outRefundId)).contains("execute end(finish)");

        assertThat(await(() -> preSoReturn(outRefundId), p -> Integer.valueOf(1).equals(p.get("is_handled"))).get("is_handled"))
                .isEqualTo(1);
        assertThat(jdbc.queryForObject("select order_code from so_return where out_return_code = ?", String.class, outRefundId))
                .isEqualTo(orderCode);
        assertThat(preSoReturn(unmatchedRefundId).get("is_handled")).isEqualTo(2);
    }
}
