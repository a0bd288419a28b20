/*
 * Covers the ODTS_TO_OMS handlers for item updates, after-sale creation, update and approval,
 * refund status, and group results. Each message is published once with publish and checked with
 * poll within 30 seconds. Orders come from seedOrder, with item A (2 at 5, 10 in total) and item B
 * (1 at 20). Returns come from seedReturn, which returns one of each for 25 and gives back the
 * outward return code that tests look rows up by. Two tests publish before the rows they act on
 * exist and count on the message being delivered again later.
 */
package com.calvatro.oms.jobs.mq;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * ODTS 渠道消息（主题 ODTS_TO_OMS）经 OdtsOmsMQConsumer 和 OdtsMessageRegistry 交给商品行更新、售后新增/更新/审核通过、
 * 退款状态、拼团结果的 handler。
 */
class OdtsReturnMessageJobTest extends H3MqTestSupport {

    static final String TOPIC = "ODTS_TO_OMS";

    @Test
    void itemUpdateWritesOnlyNamedFieldsOfMatchedItem() throws Exception {
        String code = seedOrder(1050);
        JSONObject data = new JSONObject();
        data.put("orderCode", code);
        // Matching on the order code plus 7002 targets item B only.
        data.put("thirdMerchantProductCode", "7002");
        data.put("remark", "H3 渠道备注");
        data.put("outSkuCode", "H3-SKU-B");
        // productCname is in data but not in updateFields, so it must stay unchanged.
        data.put("productCname", "H3 不更新");
        JSONObject updates = new JSONObject();
        updates.put("eqFields", new String[] {"orderCode", "thirdMerchantProductCode"});
        updates.put("updateFields", new String[] {"remark", "outSkuCode"});
        publish(TOPIC, "SO_ITEM_UPDATE", odts("SO_ITEM_UPDATE", data, updates));
        // Waits on out_sku_code, then checks that remark landed on B but not on A.
        assertThat(poll(() -> "H3-SKU-B".equals(value("select out_sku_code from so_item where order_code = ? and third_merchant_product_code = '7002'", code)))).isTrue();
        List<Map<String, Object>> items = jdbc.queryForList("select remark, product_cname, out_sku_code from so_item where order_code = ? order by id", code);
        assertThat(items.get(0).get("remark")).isNull();
        assertThat(items.get(1).get("remark")).isEqualTo("H3 渠道备注");
        assertThat(items.get(1).get("product_cname")).isEqualTo("H3药B");
    }

    @Test
    void returnAddCreatesReturnWithItemsAndSkipsUnknownOrder() throws Exception {
        String code = seedOrder(1070);
        List<Long> items = itemIds(code);
        JSONObject unknown = new JSONObject();
        unknown.put("orderCode", "H3-NO-ORDER-" + System.nanoTime());
        // The outward code is built from the real order's code, so its absence can be checked at
        // the end.
        unknown.put("outReturnCode", code + "-BAD");
        unknown.put("isAllReturn", 1);
        publish(TOPIC, "SO_RETURN_ADD", odts("SO_RETURN_ADD", Collections.singletonList(unknown), null));

        JSONObject ret = new JSONObject();
        ret.put("orderCode", code);
        ret.put("outReturnCode", code + "-RT");
        ret.put("type", 1);
        ret.put("returnReason", "H3 渠道退款");
        // One unit of each item; 5 + 20 gives the 25 asserted below as apply_return_amount.
        ret.put("returnItems", Arrays.asList(ImmutableMap.of("soItemId", items.get(0), "returnProductItemNum", 1),
                ImmutableMap.of("soItemId", items.get(1), "returnProductItemNum", 1)));
        publish(TOPIC, "SO_RETURN_ADD", odts("SO_RETURN_ADD", Collections.singletonList(ret), null));
        assertThat(poll(() -> value("select id from so_return where out_return_code = ?", code + "-RT") != null)).isTrue();
        Map<String, Object> row = jdbc.queryForMap("select * from so_return where out_return_code = ?", code + "-RT");
        assertThat(row.get("order_code")).isEqualTo(code);
        assertThat(row.get("return_status")).isEqualTo(4000);
        // The outward order code must be taken from the order row.
        assertThat(row.get("out_order_code")).isEqualTo(code + "-OUT");
        assertThat(((Number) row.get("apply_return_amount")).intValue()).isEqualTo(25);
        // The return item rows must point at both order items, in id order.
        assertThat(jdbc.queryForList("select so_item_id from so_return_item where return_id = ? order by so_item_id", Long.class, row.get("id")))
                .containsExactlyElementsOf(items);
        // 订单不存在的售后单不建
        assertThat(value("select id from so_return where out_return_code = ?", code + "-BAD")).isNull();
    }

    @Test
    void returnUpdateToAuditTakesTypeFromChannelItems() throws Exception {
        String code = seedOrder(1070);
        String matched = seedReturn(code, 4000, 1);
        String noChannelItems = seedReturn(code, 4000, 1);
        // Channel items exist only for matched; num_iid 7001 and 7002 equal the item codes of the
        // seeded order.
        jdbc.update("insert into pre_so_return_item(company_id,is_deleted,num_iid,out_refund_id) values (2915,0,7001,?),(2915,0,7002,?)",
                matched, matched);
        JSONObject updates = new JSONObject();
        updates.put("eqFields", new String[] {"outReturnCode"});
        // type is listed in updateFields but absent from toAudit's data, so its new value comes
        // from the handler; the test expects 3 when channel items match.
        updates.put("updateFields", new String[] {"returnStatus", "type", "returnReason"});
        // 渠道明细对不上订单商品：不能定售后类型，不更新
        publish(TOPIC, "SO_RETURN_UPDATE", odts("SO_RETURN_UPDATE", toAudit(code, noChannelItems, "H3 不应写入"), updates));
        publish(TOPIC, "SO_RETURN_UPDATE", odts("SO_RETURN_UPDATE", toAudit(code, matched, "H3 改为退货退款"), updates));
        // Waits only for matched; noChannelItems is checked after that, expecting its reason still
        // null and its type still 1.
        assertThat(poll(() -> "H3 改为退货退款".equals(value("select return_reason from so_return where out_return_code = ?", matched)))).isTrue();
        // 商品已签收且有退货方式：退货退款
        assertThat(value("select type from so_return where out_return_code = ?", matched)).isEqualTo(3);
        assertThat(value("select return_reason from so_return where out_return_code = ?", noChannelItems)).isNull();
        assertThat(value("select type from so_return where out_return_code = ?", noChannelItems)).isEqualTo(1);
    }

    /**
     * Data for an update to status 4000 with goods return type 1; outOrderCode matches seedOrder's
     * -OUT code.
     */
    static JSONObject toAudit(String code, String outReturnCode, String reason) {
        JSONObject data = new JSONObject();
        data.put("outReturnCode", outReturnCode);
        data.put("outOrderCode", code + "-OUT");
        data.put("returnStatus", 4000);
        data.put("goodsReturnType", 1);
        data.put("returnReason", reason);
        return data;
    }

    @Test
    void returnPassAuditsWithChannelOperator() throws Exception {
        String code = seedOrder(1070);
        // A return of type 3, which the assertions below tie to is_pick_up 1.
        String out = seedReturn(code, 4000, 3);
        // The message is keyed by the internal return code, so that code is read back through the
        // outward one.
        String returnCode = (String) value("select return_code from so_return where out_return_code = ?", out);
        publish(TOPIC, "SO_RETURN_PASS", odts("SO_RETURN_PASS", ImmutableMap.of("returnCode", returnCode, "auditReason", "H3 渠道同意"), null));
        assertThat(poll(() -> Integer.valueOf(4010).equals(value("select return_status from so_return where return_code = ?", returnCode)))).isTrue();
        Map<String, Object> row = jdbc.queryForMap("select * from so_return where return_code = ?", returnCode);
        // 没有操作人和审核人时记为 third_operate；退货退款要上门取件
        assertThat(row.get("audit_user_name")).isEqualTo("third_operate");
        assertThat(row.get("audit_reason")).isEqualTo("H3 渠道同意");
        assertThat(row.get("is_pick_up")).isEqualTo(1);
        // A history row must be written alongside the audit.
        assertThat((String) value("select record_content from so_return_handle_history where return_code = ?", returnCode))
                .contains("商家已同意售后申请");
    }

    @Test
    void refundStatusIsResentUntilReturnsOfTheOrderExist() throws Exception {
        String code = seedOrder(1070);
        // Keyed by the order's outward code, with refundStatus sent in updates.
        publish(TOPIC, "REFUND_STATUS", odts("REFUND_STATUS", ImmutableMap.of("outOrderCode", code + "-OUT"),
                ImmutableMap.of("refundStatus", "4099")));
        // 售后单晚于消息到达：消息重投后再处理
        Thread.sleep(2_000);
        // Both returns are written only after the message has been sent.
        String first = seedReturn(code, 4010, 1);
        String second = seedReturn(code, 4010, 1);
        assertThat(poll(() -> jdbc.queryForList("select return_status from so_return where out_return_code in (?, ?)", Integer.class, first, second)
                .stream().allMatch(s -> s == 4099))).isTrue();
        // Every return of the order must end with refund_status 2.
        assertThat(jdbc.queryForList("select refund_status from so_return where order_code = ?", Integer.class, code)).containsOnly(2);
    }

    @Test
    void refundAgreedByRefundIdCompletesFullyReturnedOrder() throws Exception {
        String code = seedOrder(1070);
        // refundId is matched against the out_return_code of the return inserted below.
        String refundId = code + "-RF";
        publish(TOPIC, "REFUND_STATUS_BYREFUNDID", odts("REFUND_STATUS_BYREFUNDID", ImmutableMap.of("refundId", refundId),
                ImmutableMap.of("refundStatus", "4099", "auditUser", "H3 渠道审核", "auditTime", System.currentTimeMillis())));
        // 售后单晚于消息到达：消息退回重投；售后单退全部商品（A 2 件、B 1 件），申请 30 元、运费 2 元
        Thread.sleep(2_000);
        // Applies for 30 with freight 2. The asserted actual_return_amount of 28 is the applied
        // amount less the freight.
        jdbc.update("insert into so_return(company_id,is_deleted,order_code,return_code,out_return_code,return_status,type,merchant_id,user_id,"
                + "apply_return_amount,freight,sys_source,create_time,apply_time) values (2915,0,?,?,?,4000,1,10,9001,30,2,'110001',now(),now())",
                code, code + "-R", refundId);
        Long returnId = (Long) value("select id from so_return where out_return_code = ?", refundId);
        List<Long> items = itemIds(code);
        // Returns all 2 of A and the single B, covering each item's full quantity; the test
        // expects the order to reach 1999.
        jdbc.update("insert into so_return_item(company_id,is_deleted,return_id,order_code,so_item_id,mp_id,product_cname,return_product_item_num,"
                + "apply_return_amount) values (2915,0,?,?,?,501,'H3药A',2,10),(2915,0,?,?,?,502,'H3药B',1,20)",
                returnId, code, items.get(0), returnId, code, items.get(1));
        assertThat(poll(() -> Integer.valueOf(1999).equals(value("select order_status from so where order_code = ?", code)))).isTrue();
        Map<String, Object> row = jdbc.queryForMap("select * from so_return where id = ?", returnId);
        assertThat(row.get("return_status")).isEqualTo(4099);
        assertThat(row.get("refund_status")).isEqualTo(2);
        assertThat(((Number) row.get("actual_return_amount")).intValue()).isEqualTo(28);
        assertThat(row.get("audit_user_name")).isEqualTo("H3 渠道审核");
        assertThat(row.get("refund_time")).isNotNull();
    }

    @Test
    void groupFailureClosesOrdersOfTheGroup() throws Exception {
        // A nanoTime string groups only this test's two orders.
        String sourceCode = String.valueOf(System.nanoTime());
        List<String> codes = Arrays.asList(seedOrder(1020), seedOrder(1020));
        for (String code : codes) {
            // Both orders join the group with promotion status 1006, which the message then
            // changes to 1003.
            jdbc.update("update so set source_code = ?, order_source = 1, order_promotion_status = 1006 where order_code = ?", sourceCode, code);
        }
        publish(TOPIC, "SYNC_GROUP_RESULT", odts("SYNC_GROUP_RESULT",
                ImmutableMap.of("companyId", 2915, "data", ImmutableMap.of("sourceCode", sourceCode, "status", 1003, "type", 1)), null));
        assertThat(poll(() -> codes.stream().allMatch(c -> Integer.valueOf(9000).equals(value("select order_status from so where order_code = ?", c)))))
                .isTrue();
        for (String code : codes) {
            Map<String, Object> so = so(code);
            assertThat(so.get("order_promotion_status")).isEqualTo(1003);
            assertThat(so.get("is_cancelled")).isEqualTo(1);
        }
    }

    /** 售后单（两个商品行各退 1 件），返回外部售后单号 */
    String seedReturn(String orderCode, int status, int type) {
        // nanoTime modulo one million keeps the suffix to at most six digits.
        String returnCode = orderCode + "-R" + System.nanoTime() % 1_000_000;
        jdbc.update("insert into so_return(company_id,is_deleted,order_code,return_code,out_return_code,out_order_code,return_status,type,"
                + "merchant_id,user_id,store_id,apply_return_amount,sys_source,create_time,apply_time)"
                + " values (2915,0,?,?,?,?,?,?,10,9001,20,25,'110001',now(),now())",
                orderCode, returnCode, returnCode + "-OUT", orderCode + "-OUT", status, type);
        // The id is read back to link the return items to this return.
        Long returnId = (Long) value("select id from so_return where return_code = ?", returnCode);
        List<Long> items = itemIds(orderCode);
        // One unit of A at 5 and one of B at 20, which adds up to the apply_return_amount of 25
        // above.
        jdbc.update("insert into so_return_item(company_id,is_deleted,return_id,order_code,so_item_id,mp_id,product_cname,return_product_item_num,"
                + "apply_return_amount) values (2915,0,?,?,?,501,'H3药A',1,5),(2915,0,?,?,?,502,'H3药B',1,20)",
                returnId, orderCode, items.get(0), returnId, orderCode, items.get(1));
        // Callers look returns up by this outward code, not by return_code.
        return returnCode + "-OUT";
    }
}
