/*
 * Publishes prescription-centre and product-centre messages with publish, waits with poll for the
 * resulting database state, then reads single columns back with value. Orders come from seedOrder
 * with a status. Further rows such as prescriptions, delivery items and item bindings are inserted
 * directly for company 2915. Details are read only after poll has reported the expected state.
 */
package com.calvatro.oms.jobs.mq;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 商品中心、处方中心发来的消息（各自订阅）：处方状态变更、库存操作结果、商品换绑。
 */
class ProductMessageJobTest extends H3MqTestSupport {

    @Test
    void prescriptionStatusIsWrittenByOrderCodeOrPrescriptionId() throws Exception {
        // Both orders start at 1050. The first is addressed by order code, the second only by its
        // prescription id (its code plus -P).
        String byOrder = seedOrder(1050);
        String byPrescription = seedOrder(1050);
        String prescriptionId = byPrescription + "-P";
        for (String code : Arrays.asList(byOrder, byPrescription)) {
            // Each rx row starts at audit status 0, so statuses 2 and 3 can only come from the
            // messages.
            jdbc.update("insert into so_order_rx(company_id,is_deleted,order_code,prescription_id,prescription_audit_status) values (2915,0,?,?,0)",
                    code, code + "-P");
        }
        // 既无订单号也无处方id：忽略
        publish("calvatro_PRESCRIPTION_CENTER_QUEUE", null, "{\"prescriptionStatus\":9}");
        JSONObject msg = new JSONObject();
        msg.put("orderCode", byOrder);
        msg.put("prescriptionStatus", 2);
        msg.put("prescriptionUrl", "http://127.0.0.1/h3-rx.png");
        // The rx order code and audit time belong only to the order-code message. The
        // prescription-id message carries neither, which the last assertion relies on.
        msg.put("rxOrderCode", byOrder + "-RX");
        msg.put("auditTime", "2026-12-01 10:00:00");
        publish("calvatro_PRESCRIPTION_CENTER_QUEUE", null, msg.toJSONString());
        publish("calvatro_PRESCRIPTION_CENTER_QUEUE", null, JSON.toJSONString(ImmutableMap.of("prescriptionId", prescriptionId, "prescriptionStatus", 3)));
        // A single poll covers both messages, so it waits until both rows are written.
        assertThat(poll(() -> Integer.valueOf(2).equals(rxStatus(byOrder)) && Integer.valueOf(3).equals(rxStatus(byPrescription)))).isTrue();
        Map<String, Object> rx = jdbc.queryForMap("select * from so_order_rx where order_code = ?", byOrder);
        assertThat(rx.get("cfzx_prescription_url")).isEqualTo("http://127.0.0.1/h3-rx.png");
        assertThat(rx.get("rx_order_code")).isEqualTo(byOrder + "-RX");
        // The audit time is compared as minute-precision text via date_format, which avoids
        // depending on the Java type the driver returns for the column.
        assertThat(value("select date_format(prescription_audit_time, '%Y-%m-%d %H:%i') from so_order_rx where order_code = ?", byOrder))
                .isEqualTo("2026-12-01 10:00");
        // The prescription-id message had no rxOrderCode, so that row's column is still null.
        assertThat(value("select rx_order_code from so_order_rx where order_code = ?", byPrescription)).isNull();
    }

    /**
     * The cast lets callers compare with Integer.valueOf(n).equals(...), which is false rather
     * than failing when the value is null.
     */
    Integer rxStatus(String orderCode) {
        return (Integer) value("select prescription_audit_status from so_order_rx where order_code = ?", orderCode);
    }

    @Test
    void stockCallbackFinishesVirtualResultAndRejectsRealResultFromEmptyState() throws Exception {
        String code = seedOrder(1050);
        // At least two item ids are needed. The second item is linked to a do_item row holding a
        // frozen_real_message_id.
        List<Long> items = itemIds(code);
        long frozenMessageId = System.nanoTime();
        jdbc.update("insert into do_item(company_id,is_deleted,order_code,so_item_id,frozen_real_message_id) values (2915,0,?,?,?)",
                code, items.get(1), frozenMessageId);
        // One message with two entries: billCode names the first item by its own id with status 1,
        // and the second item by the frozen message id with status 2.
        String body = JSON.toJSONString(Arrays.asList(ImmutableMap.of("billCode", String.valueOf(items.get(0)), "status", 1),
                ImmutableMap.of("billCode", String.valueOf(frozenMessageId), "status", 2)));
        publish("PRODUCT_TO_OMS_STOCK_CALLBACK", null, body);
        // 店铺库存结果：直接完毕（3）；实体库存结果从空状态来：数据异常，不写
        assertThat(poll(() -> "3".equals(value("select ext_field1 from so_item where id = ?", items.get(0))))).isTrue();
        // No poll is needed here: both entries came in the same message, and the first entry's
        // result has already been seen.
        assertThat(value("select ext_field1 from so_item where id = ?", items.get(1))).isNull();
    }

    @Test
    void swapBindingRebindsItemsOfOpenOrdersAndRecordsTheMessage() throws Exception {
        String open = seedOrder(1050);
        String shipped = seedOrder(1060);
        // origin is a run-unique store product id, and origin + 1 is the id that items are rebound
        // to.
        long origin = System.nanoTime();
        // Only lines with mp_id 501 in the two orders get the origin id. The count of 1 for the
        // shipped order below depends on it having one such line.
        jdbc.update("update so_item set store_mp_id = ? where order_code in (?, ?) and mp_id = 501", origin, open, shipped);
        JSONObject swap = new JSONObject();
        swap.put("originStoreMpId", origin);
        swap.put("newStoreMpId", origin + 1);
        swap.put("newMpId", 9501);
        swap.put("newCode", "H3-NEW");
        swap.put("newMpName", "H3 换绑新品");
        // The body is a JSON array holding one swap entry.
        publish("PRODUCT_TO_OMS_SWAP_BINDING", null, JSON.toJSONString(Collections.singletonList(swap)));
        assertThat(poll(() -> value("select id from so_item where order_code = ? and store_mp_id = ?", open, origin + 1) != null)).isTrue();
        Map<String, Object> item = jdbc.queryForMap("select * from so_item where order_code = ? and mp_id = 9501", open);
        assertThat(item.get("code")).isEqualTo("H3-NEW");
        assertThat(item.get("product_cname")).isEqualTo("H3 换绑新品");
        // 已发货订单的商品行不换
        assertThat(value("select count(*) from so_item where order_code = ? and store_mp_id = ?", shipped, origin)).isEqualTo(1L);
        // The sync record gets its own poll, keyed by the origin id and the PRODUCT_SWAP_BINDING
        // bu_type.
        assertThat(poll(() -> value("select sync_status from oms_sync where union_bu_id = ? and bu_type = 'PRODUCT_SWAP_BINDING'", origin) != null))
                .isTrue();
        assertThat(value("select sync_status from oms_sync where union_bu_id = ?", origin)).isEqualTo(1);
        assertThat(value("select is_handled from swap_binding_track where origin_store_mp_id = ?", origin)).isEqualTo(1);
    }
}
