/*
 * Exercises the pre-return service. createPreOrderReturn stores a header in pre_so_return and its
 * lines in pre_so_return_item, keyed by outRefundId. queryPreOrderReturnDetail reads the header
 * back by outOid and outRefundId, and changePreOrderReturn updates it. Keys carry
 * System.nanoTime() so repeated runs don't collide, and the second test checks that refused
 * creates leave no row behind.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 预售后单：ody.soa.oms.PreOrderReturnService 新增 / 查询详情 / 更新
 */
class PreOrderReturnSoaJobTest extends AfterSaleTestSupport {

    /**
     * Path prefix for the pre-return service; the method name is appended for each call.
     */
    static final String PRE = "/soa/ody.soa.oms.PreOrderReturnService/";

    @Test
    void createQueryAndChange() {
        String outOid = "T2-OO-" + System.nanoTime();
        String outRefundId = outOid + "-RF";
        // isAllReturn 0 is a partial return, which requires returnItemList; each numIid becomes
        // one item row.
        JSONObject created = soa(PRE + "createPreOrderReturn", ImmutableMap.of("isAllReturn", 0, "outOid", outOid, "outRefundId", outRefundId,
                "sysSource", "110001", "returnItemList", Arrays.asList(ImmutableMap.of("numIid", 701), ImmutableMap.of("numIid", 702))));
        assertThat(created.getBoolean("data")).as(created.toJSONString()).isTrue();
        assertThat(jdbc.queryForList("select num_iid from pre_so_return_item where out_refund_id = ?", Long.class, outRefundId)).containsExactlyInAnyOrder(701L, 702L);

        JSONObject detail = soa(PRE + "queryPreOrderReturnDetail", ImmutableMap.of("outOid", outOid, "outRefundId", outRefundId));
        JSONObject d = detail.getJSONObject("data");
        assertThat(d.getString("outRefundId")).as(detail.toJSONString()).isEqualTo(outRefundId);
        assertThat(d.getString("sysSource")).isEqualTo("110001");
        assertThat(d.getInteger("isAllReturn")).isZero();

        // After the change, the row's is_handled reads 0.
        JSONObject changed = soa(PRE + "changePreOrderReturn", ImmutableMap.of("outOid", outOid, "outRefundId", outRefundId, "sysSource", "110001"));
        assertThat(changed.getBoolean("data")).as(changed.toJSONString()).isTrue();
        assertThat(jdbc.queryForObject("select is_handled from pre_so_return where out_refund_id = ?", Integer.class, outRefundId)).isZero();
    }

    @Test
    void checksRefuseBadRequests() {
        String outOid = "T2-OO-" + System.nanoTime();
        // An empty outRefundId is rejected before the item list is checked.
        JSONObject blank = soa(PRE + "createPreOrderReturn", ImmutableMap.of("isAllReturn", 0, "outOid", outOid, "outRefundId", "", "sysSource", "110001"));
        assertThat(blank.getString("errorMessage")).isEqualTo("外部售后单号不能为空");

        // Same partial return as above but with no returnItemList, so the item check refuses it
        // and nothing is stored for this outOid.
        JSONObject noItems = soa(PRE + "createPreOrderReturn", ImmutableMap.of("isAllReturn", 0, "outOid", outOid, "outRefundId", outOid + "-RF", "sysSource", "110001"));
        assertThat(noItems.getString("errorMessage")).isEqualTo("非整单售后时，预售后单明细不能为空");
        assertThat(jdbc.queryForObject("select count(*) from pre_so_return where out_oid = ?", Integer.class, outOid)).isZero();

        // The refused creates stored nothing, so the detail lookup for that key fails.
        JSONObject missing = soa(PRE + "queryPreOrderReturnDetail", ImmutableMap.of("outOid", outOid, "outRefundId", outOid + "-RF"));
        assertThat(missing.getBoolean("flag")).isFalse();
    }
}
