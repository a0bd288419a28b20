/*
 * Covers two list calls. getReturnList pages returns by apply_time between startTime and endTime,
 * newest first, and embeds each return's items and the parent order status. getReturnInfoList
 * reports, per order line and per return type, how many units and how much money can still be
 * returned. The list test pins both seeded returns to a random far-off day so that only they fall
 * in the time window.
 */
package com.calvatro.oms.jobs.aftersale;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ThreadLocalRandom;

import org.junit.jupiter.api.Test;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.google.common.collect.ImmutableMap;

/**
 * 售后单列表 OrderReturnService.getReturnList（按申请时间分页，带商品行）与售后类型信息 getReturnInfoList
 */
class ReturnListSoaJobTest extends AfterSaleTestSupport {

    /**
     * The year is 2 followed by three digits from 100 to 998, the month 1–12 and the day 1–28, so
     * the date is always valid, e.g. 2537-06-14.
     */
    @Test
    void returnListPagesByApplyTimeWithItems() {
        // 别人不写的一天
        String day = String.format("2%03d-%02d-%02d", ThreadLocalRandom.current().nextInt(100, 999),
                ThreadLocalRandom.current().nextInt(1, 13), ThreadLocalRandom.current().nextInt(1, 29));
        String orderCode = seedOrder("110001", null);
        String older = seedReturn(orderCode, 4000, 1);
        String newer = seedReturn(orderCode, 4010, 1);
        // Apply times of 10:00 and 11:00 on that day fix the order of the two returns.
        jdbc.update("update so_return set apply_time = ? where return_code = ?", day + " 10:00:00", older);
        jdbc.update("update so_return set apply_time = ? where return_code = ?", day + " 11:00:00", newer);

        // With pageSize 1, page 1 holds only the later return, while totalCount still counts both.
        JSONObject r = soa(ORDER_RETURN + "getReturnList", ImmutableMap.of("pageIndex", 1, "pageSize", 1,
                "startTime", day + " 00:00:00", "endTime", day + " 23:59:59"));

        JSONObject data = r.getJSONObject("data");
        assertThat(data.getJSONObject("pagination").getInteger("totalCount")).isEqualTo(2);
        JSONArray rows = data.getJSONArray("data");
        assertThat(rows).extracting(o -> ((JSONObject) o).getString("returnCode")).containsExactly(newer);
        assertThat(rows.getJSONObject(0).getInteger("orderStatus")).isEqualTo(1070);
        assertThat(rows.getJSONObject(0).getJSONArray("itemList")).extracting(i -> ((JSONObject) i).getString("productCname"))
                .containsExactlyInAnyOrder("药A", "药B");
    }

    @Test
    void returnInfoTellsWhatIsLeftToReturnPerLine() {
        String orderCode = seedOrder("110001", null);
        seedReturn(orderCode, 4000, 1);

        // The reply has one entry per order line and return type, and the entries are filtered by
        // storeMpId.
        List<JSONObject> infos = soa(ORDER_RETURN + "getReturnInfoList", ImmutableMap.of("orderCodeList", Collections.singletonList(orderCode)))
                .getJSONArray("data").toJavaList(JSONObject.class);

        // 药A 2 件退了 1 件：还可退 1 件 5 元（仅退款、退货退款两种）；药B 1 件已退完
        assertThat(infos).filteredOn(i -> i.getLong("storeMpId") == 601)
                .extracting(i -> i.getInteger("type") + ":" + i.getBigDecimal("availableReturnProductItemNum").intValue() + ":" + i.getBigDecimal("availableReturnProductAmount").intValue())
                .containsExactlyInAnyOrder("2:1:5", "3:1:5");
        assertThat(infos).filteredOn(i -> i.getLong("storeMpId") == 602)
                .extracting(i -> i.getBigDecimal("availableReturnProductItemNum").intValue()).containsExactly(0);
    }

    @Test
    void listRequestsWithoutPageOrWithBadTimeAreRefused() {
        // A pageIndex of 0 is refused before any query runs.
        JSONObject noPage = soa(ORDER_RETURN + "getReturnList", ImmutableMap.of("pageIndex", 0, "pageSize", 10));
        assertThat(noPage.getString("errorMessage")).isEqualTo("分页获取售后单列表，页码及页大小必须大于0");
        // An endTime that can't be parsed as a date is refused with the date-format message.
        JSONObject badTime = soa(ORDER_RETURN + "getReturnList", ImmutableMap.of("pageIndex", 1, "pageSize", 10, "endTime", "H5-bad"));
        assertThat(badTime.getString("errorMessage")).isEqualTo("获取订单列表，日期格式转换错误");
        // An empty order list returns empty data, not an error.
        assertThat(soa(ORDER_RETURN + "getReturnInfoList", ImmutableMap.of("orderCodeList", Collections.emptyList())).getJSONArray("data")).isEmpty();
    }
}
